/*
 * Data shapes for a place list response. res holds a success flag, a message and a list of Datum.
 * Each Datum holds a place's id, name, coordinates, distance, thumbnail URL and opening text. Both
 * are marked @Parcel BEAN so that the wrapper classes copy their public fields, and Datum is also
 * Serializable.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

public class ListPlaceClass {
    @Parcel(Parcel.Serialization.BEAN)
    public static class res {
        public boolean success;
        public String message;
        public ArrayList<Datum> data = new ArrayList<>();
    }
    @Parcel(Parcel.Serialization.BEAN)
    public static class Datum implements Serializable {
        public String place_id;
        public String place_name;
        public double latitude;
        public double longitude;
        public String distance;
        public String thumbnail_url;
        /**
         * The annotation names the Gson JSON key for this field.
         */
        @SerializedName("opens")
        public String opens;
        public String open_text;
    }
}
