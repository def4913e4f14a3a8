/*
 * Gson target for the preview response: a list of items, each holding a media path and a file
 * extension that PreviewController uses to choose and load a viewer.
 */
package evcl.energyabsolute.co.th.evcl.center.preview;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

class PreviewClass {
    /**
     * The list starts empty, so a response without "data" gives zero pages instead of a null list.
     */
    final private List<data> data = new ArrayList<>();

    List<data> getData() {
        return data;
    }

    @Parcel(Parcel.Serialization.BEAN)
    static class data{
        @SerializedName("path")
        public String path = "";

        @SerializedName("extension")
        public String extension  = "";

        String getPath() {
            return path;
        }

        String getExtension() {
            return extension;
        }
    }
}
