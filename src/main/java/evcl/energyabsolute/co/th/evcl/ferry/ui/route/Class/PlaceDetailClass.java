/*
 * Data shapes for a single place's detail response. res wraps the success flag, a message and one
 * Data with place info, coordinates, a list of picture strings and opening text. String fields
 * default to an empty string and pictures to an empty list, and @SerializedName("open") sets the
 * Gson key for open.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaceDetailClass {
    /**
     * res and Data are inner classes, not static ones, so creating one with new needs an enclosing
     * PlaceDetailClass instance.
     */
    public class res{
        public boolean success;
        public String message = "";
        public Data data;
    }
    public class Data implements Serializable {
        public String place_id = "";
        public String place_name = "";
        public double latitude;
        public double longitude;
        public String place_information = "";
        public ArrayList<String> pictures = new ArrayList<>();
        @SerializedName("open")
        public String open= "";
        public String open_text = "";
        public String distance = "";

    }
}
