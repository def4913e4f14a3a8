/*
 * Plain data holders that Gson fills from station and connector JSON replies, with @SerializedName
 * mapping each JSON key to its field. A station-list reply becomes ClassStation, whose data list
 * holds one data object per station. A connector reply becomes connector, whose data list holds
 * groupCharger entries; each of these nests groupChargerModel entries, which in turn hold
 * listConnector entries. listConnector and groupCharger carry @Parcel so their wrapper classes can
 * pass them through Android Parcels. Every list field starts as an empty ArrayList, so an object
 * made by its constructor has no null lists.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.station;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@SuppressWarnings("unused")
public class ClassStation {
    private final List<data> data = new ArrayList<>();

    public List<ClassStation.data> getData() {
        return data;
    }

    /**
     * Contact details that owner holds under "detail".
     */
    public static class ownerDetail {
        @SerializedName("company_name")
        public String companyName;

        @SerializedName("phone")
        public String phone;

        @SerializedName("address")
        public String address;

        @SerializedName("image")
        public String image;

    }

    /**
     * Pairs an owner's detail block with the stations listed under "station", each parsed as a
     * data object.
     */
    public static class owner {
        @SerializedName("detail")
        public ownerDetail detail = new ownerDetail();

        @SerializedName("station")
        public List<ClassStation.data> station = new ArrayList<>();

    }

    /**
     * An id and name pair; data keeps a list of these under "process_mode".
     */
    public static class processMode {
        @SerializedName("process_mode_id")
        public String processModeId;

        @SerializedName("process_mode_name")
        public String processModeName;

    }

    /**
     * ClassStation$listConnector$$Parcelable copies all thirteen fields below in a fixed order, so
     * a new field here must be added to its write and read as well.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class listConnector {
        @SerializedName("discharge_electricity")
        public String dischargeElectricity;

        /**
         * A JSON boolean; if the key is absent the field stays false.
         */
        @SerializedName("connector_available")
        public boolean connectorAvailable;

        @SerializedName("connector_type_id")
        public String connectorTypeId;

        @SerializedName("connector_name")
        public String connectorName;

        @SerializedName("parking_lot")
        public String parkingLot;

        @SerializedName("connector_type_name")
        public String connectorTypeName;

        @SerializedName("status")
        public String status;

        @SerializedName("connector_id")
        public String connectorId;

        @SerializedName("charger_id")
        public String chargerId;

        @SerializedName("process_mode_id")
        public String processModeId;

        @SerializedName("description")
        public String description;

        @SerializedName("charger_available")
        public boolean chargerAvailable;

        @SerializedName("charger_type_name")
        public String chargerTypeName;
    }

    public static class groupChargerModel {
        @SerializedName("name")
        public String name;

        @SerializedName("list_connector")
        public List<ClassStation.listConnector> listConnectors = new ArrayList<>();

        @SerializedName("picture")
        public String picture;

        @SerializedName("description")
        public String description;
    }

    /**
     * Parcelled by ClassStation$groupCharger$$Parcelable, which also walks listChargerModel and
     * each model's connectors.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class groupCharger {
        @SerializedName("charger_type_id")
        public String charger_type_id;

        @SerializedName("charger_type_name")
        public String charger_type_name;

        @SerializedName("name")
        public String name;

        /**
         * Filled from the JSON key "details". Each entry is one charger model with its own
         * connectors.
         */
        @SerializedName("details")
        public List<ClassStation.groupChargerModel> listChargerModel = new ArrayList<>();

        @SerializedName("description")
        public String description;
    }

    /**
     * The connector service reply: a message plus the groupCharger list under "data".
     */
    public static class connector {
        @SerializedName("message")
        public String message;

        /**
         * Matched by field name to the JSON key "data", as in the outer class.
         */
        private final List<ClassStation.groupCharger> data = new ArrayList<>();

        public List<ClassStation.groupCharger> getData() {
            return data;
        }
    }

    public static class workDay {
        @SerializedName("time")
        public String time;

        @SerializedName("name")
        public String name;

    }

    public static class data {

        /**
         * Starts as true. Gson can also fill it from a "success" key by field name. The station
         * detail request sets it to false when the reply's success flag is false and returns the
         * object with every other field at its default.
         */
        public boolean success = true;

        @SerializedName("id")
        public String stationId;

        @SerializedName("status_id")
        public String statusId;

        @SerializedName("category")
        public String category;

        @SerializedName("distance")
        public String distance;

        /**
         * Stays false when the reply has no "is_low_priority" key.
         */
        @SerializedName("is_low_priority")
        public boolean isLowPriority = false;

        @SerializedName("low_priority_text")
        public String textLowPriority;

        /**
         * If the key is absent, longitude and latitude stay at 0.0.
         */
        @SerializedName("longitude")
        public double longitude;

        @SerializedName("station_favorite")
        public boolean isFavorite;

        @SerializedName("latitude")
        public double latitude;

        @SerializedName("address")
        public String address;

        @SerializedName("status")
        public String status;

        @SerializedName("ocpi_id")
        public String ocpi_id;

        @SerializedName("description")
        public String description;

        @SerializedName("facilities")
        public String facilities;

        @SerializedName("remark_charger_type")
        public String remarkChargerType;

        @SerializedName("work_day_message")
        public String workDayMessage;

        @SerializedName("work_day_status")
        public String workDayStatus;

        @SerializedName("phone")
        public String phone;

        @SerializedName("work_day_open")
        public boolean workDayOpen;

        @SerializedName("can_be_reserve")
        public boolean canBeReserve;

        @SerializedName("can_be_walk_in")
        public boolean canBeWalkIn;

        @SerializedName("support_access_code")
        public boolean supportAccessCode;

        @SerializedName("name")
        public String stationName;

        /**
         * Connectors listed directly on a station, as opposed to the grouped layout in
         * groupCharger.
         */
        @SerializedName("list_connector")
        public List<ClassStation.listConnector> listConnectors = new ArrayList<>();

        @SerializedName("pictures")
        public List<String> pictures = new ArrayList<>();

        @SerializedName("work_day")
        public List<ClassStation.workDay> workDays = new ArrayList<>();

        @SerializedName("process_mode")
        public List<ClassStation.processMode> processModes = new ArrayList<>();

    }
}
