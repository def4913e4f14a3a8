/*
 * Holds the Gson models for the car endpoints: a list response with success, message and car
 * records; a single-record detail response; and lists of provinces, brands and models. JSON keys
 * come from @SerializedName. Fields without an annotation, such as the data lists, use their Java
 * names. The per-car record is also marked for Parcel serialization so it can be passed between
 * screens.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.car;

import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.charger.station.information.ServiceUnit;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class ClassCar {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    /**
     * Initialised empty, so a ClassCar built with new, as in the list request's bypass path,
     * returns an empty list rather than null.
     */
    private final List<data> data = new ArrayList<>();

    public List<data> getData() {
        return data;
    }

    /**
     * BEAN serialization is requested here; the parcel form carries the string fields and the
     * connector list.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class data {

        @SerializedName("car_brand_id")
        public String carBrandId;

        @SerializedName("car_brand_name")
        public String carBrandName;

        @SerializedName("car_model_id")
        public String carModelId;

        @SerializedName("car_model_name")
        public String carModelName;

        @SerializedName("car_license")
        public String carLicense;

        @SerializedName("province_id")
        public String provinceId;

        @SerializedName("province_name")
        public String provinceName;

        @SerializedName("chassis_no")
        public String chassisNo;

        @SerializedName("picture")
        public String picture;

        @SerializedName("on_board")
        public String onBoard;

        @SerializedName("battery")
        public String battery;

        @SerializedName("battery_size")
        public String batterySize;

        @SerializedName("on_board_charger")
        public String onBoardCharger;

        @SerializedName("car_type_symbol")
        public String symbol;

        /**
         * PagerCar reads these ids: "1" and "2" show the two type icons, "3" shows the CCS icon,
         * and any other value is ignored.
         */
        @SerializedName("connector_type_id")
        public List<String> connectorTypeId = new ArrayList<>();

        /**
         * Has no serialized name and defaults to null; it is not carried in the parcel form.
         */
        public ServiceUnit.processData processData = null;
    }

    public static class detail {

        @SerializedName("success")
        public boolean success;

        @SerializedName("message")
        public String message;

        /**
         * Starts as an empty record, so getData() is non-null for a detail built with new.
         */
        private final data data = new data();

        public data getData() {
            return data;
        }
    }

    public static class province {

        private final List<province.data> data = new ArrayList<>();

        public List<data> getData() {
            return data;
        }

        public static class data {

            @SerializedName("name")
            public String provinceName;

            @SerializedName("pro_id")
            public String provinceId;
        }
    }

    /**
     * Package-private along with its fields, so only code in this package can read brand entries.
     */
    static class carBrand {

        private final List<carBrand.data> data = new ArrayList<>();

        public List<carBrand.data> getData() {
            return data;
        }

        static class data {

            @SerializedName("car_brand_id")
            String carBrandId;

            @SerializedName("car_brand_name")
            String carBrandName;
        }
    }

    public static class carModel {

        private final List<data> data = new ArrayList<>();

        public List<data> getData() {
            return data;
        }

        public static class data {

            @SerializedName("car_model_id")
            public String carModelId;

            @SerializedName("car_model_name")
            public String carModelName;
        }
    }
}
