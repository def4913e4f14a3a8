/*
 * Holds the Gson models for booking JSON responses. A process response nests a processDetail with
 * car, unit, parking, group and extra-service data. Access-code and QR-scan responses share one
 * data type, and connector listings are split under ac and dc keys. Each @SerializedName ties a
 * field to its JSON key, which may differ from the field name. Nested objects and lists are
 * created by field initializers, so a key missing from the JSON leaves an empty object or list
 * rather than null. Five classes are marked for Parceler with BEAN serialization and have matching
 * Parcelable wrappers in this package.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class ClassPreBooking {
    /**
     * Parceler BEAN mode; the matching wrapper in this package writes only an identity key, not
     * these fields.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class process{
        @SerializedName("message") public String message;
        @SerializedName("success") public boolean success;

        /**
         * Defaults to an empty processDetail, so reading data fields does not hit a null data
         * object when the response lacks a data key.
         */
        @SerializedName("data") public processDetail data = new processDetail();
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class processDetail{
        @SerializedName("process_mode_id") public String processModeId;
        @SerializedName("process_mode_name") public String processModeName;
        /**
         * Primitive, so an absent key reads as false.
         */
        @SerializedName("more_connector") public boolean moreConnector;
        @SerializedName("discharge") public String discharge;
        @SerializedName("car") public car car = new car();
        @SerializedName("hide_customize_mode_unit") public String hide_customize_mode_unit;
        @SerializedName("unit") public unit unit = new unit();
        /**
         * The JSON key parking maps to listParking; the list starts empty, and Gson replaces it
         * when the key is present.
         */
        @SerializedName("parking") public List<parking> listParking = new ArrayList<>();
        @SerializedName("detail_group_car") public detailGroupCar detailGroupCar = new detailGroupCar();
        @SerializedName("extra_service") public extraService extra = new extraService();
    }

    public static class detailGroupCar{
        @SerializedName("on_board") public String onBoard;
        @SerializedName("charger_discharge") public String chargerDischarge;
        @SerializedName("notice") public String notice;
        /**
         * The JSON key is use_charger; an absent key leaves false.
         */
        @SerializedName("use_charger") public boolean isUseCharger;
    }

    public static class unit{
        @SerializedName("notice") public String notice;
        /**
         * time_period feeds timeService and station_open_time feeds timeServiceDesc, so these
         * field names do not match their keys.
         */
        @SerializedName("time_period") public String timeService;
        @SerializedName("station_open_time") public String timeServiceDesc;
        @SerializedName("min_amount") public String min_amount;
        @SerializedName("max_amount") public String max_amount;
        @SerializedName("service_fee") public serviceFee serviceFee = new serviceFee();
        @SerializedName("service_rate") public serviceRate serviceRate = new serviceRate();
        @SerializedName("remaining_color") public remainingColor remainingColor = new remainingColor();
        @SerializedName("desired_color") public desiredColor desiredColor = new desiredColor();
        @SerializedName("price") public String price;
        @SerializedName("percent_remaining") public String percentRemaining;
        /**
         * remaining and desired are ints that read as 0 when absent, while the percent values next
         * to them arrive as strings.
         */
        @SerializedName("remaining") public int remaining;
        @SerializedName("desired_battery") public String desiredBattery;
        @SerializedName("percent_desired") public String percentDesired;
        @SerializedName("desired") public int desired;
        @SerializedName("connector") public connector connector = new connector();
        @SerializedName("text_full_charge") public String text_full_charge;
        @SerializedName("warning_text") public String warning_text;
        @SerializedName("warning_min_amount") public String warning_min_amount;
        @SerializedName("warning_max_amount") public String warning_max_amount;
        /**
         * Each entry is a list_amount with id and amount as strings; the list is empty when the
         * key is absent.
         */
        @SerializedName("list_amount") public ArrayList<list_amount> list_amount = new ArrayList<>();

    }

    public static class list_amount{
        @SerializedName("id") public String id;
        @SerializedName("amount") public String amount;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class car{
        @SerializedName("car_license") public String carLicense;
        @SerializedName("car_brand_name") public String carBrandName;
        @SerializedName("car_model_name") public String carModelName;
        @SerializedName("car_province_id") public String carProvinceId;
        @SerializedName("car_province") public String carProvince;
        @SerializedName("description") public String description;
    }

    public static class parking{
        @SerializedName("id") public String id;
        @SerializedName("description") public String description;
        /**
         * Starts as a non-null string, so callers get a string even when warning_msg is missing.
         */
        @SerializedName("warning_msg") public String msg = "";
        /**
         * Boxed Boolean: it stays null when disabled is absent, and unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("disabled") public Boolean disable;
    }

    public static class accessCode{
        @SerializedName("message") public String message;
        @SerializedName("success") public boolean success;
        @SerializedName("data") public dataAccessCode data = new dataAccessCode();
    }

    public static class dataAccessCode{
        @SerializedName("booking_no") public String bookingNo;
        @SerializedName("station_id") public String stationId;
        @SerializedName("station_name") public String stationName;
        @SerializedName("charger_id") public String chargerId;
        @SerializedName("connector_id") public String connectorId;
        @SerializedName("parking_lot") public String parkingLot;
        @SerializedName("process_mode_id") public String processModeId;
        /**
         * Each boolean here reads as false when its key is missing, so false cannot tell an absent
         * key from a value sent as false.
         */
        @SerializedName("is_charging") public boolean isCharging;
        @SerializedName("description") public String description;
        @SerializedName("check_in") public boolean checkIn;
        @SerializedName("plug") public boolean plug;
        @SerializedName("is_expired") public boolean isExpired;
        @SerializedName("have_booking") public boolean haveBooking;
        @SerializedName("more_connector") public boolean moreConnector;
    }

    public static class scanQrCode {
        @SerializedName("message") public String message;
        @SerializedName("success") public boolean success;
        /**
         * accessCode and scanQrCode both decode their data into dataAccessCode.
         */
        @SerializedName("data") public dataAccessCode data = new dataAccessCode();
    }

    public static class moreConnector{
        @SerializedName("picture") public String picture;
        @SerializedName("notice") public String notice;
        /**
         * ac and dc use the same detail type, each with its own connector list.
         */
        @SerializedName("ac") public moreConnectorDetail ac = new moreConnectorDetail();
        @SerializedName("dc") public moreConnectorDetail dc = new moreConnectorDetail();
    }

    public static class moreConnectorDetail{
        @SerializedName("power") public String power;
        @SerializedName("type") public String type;
        @SerializedName("notice") public String notice;
        @SerializedName("list") public List<connector> list = new ArrayList<>();
    }

    public static class connector{
        @SerializedName("connector_name") public String connectorName;
        @SerializedName("connector_id") public String connectorId;
        /**
         * connector_type_id and connector_type_name land in id and name, while connector_id goes
         * to connectorId.
         */
        @SerializedName("connector_type_id") public String id;
        @SerializedName("connector_type_name") public String name;
        @SerializedName("description") public String desc;
        @SerializedName("status_id") public String statusId;
        @SerializedName("status") public String status;
        @SerializedName("parking_lot") public String parkingLot;
        @SerializedName("process_mode_id") public String processModeId;
    }

    public static class desiredColor{
        /**
         * Both colour classes read the JSON key hex into color.
         */
        @SerializedName("hex") public String color;
    }

    public static class remainingColor{
        @SerializedName("hex") public String color;
    }

    public static class serviceRate{
        /**
         * right maps to price and left to sPrice, the same pairing serviceFee uses.
         */
        @SerializedName("right") public String price;
        @SerializedName("left") public String sPrice;
        @SerializedName("detail") public List<textLeftRight> detail = new ArrayList<>();
    }

    public static class serviceFee{
        @SerializedName("right") public String price;
        @SerializedName("left") public String sPrice;
        @SerializedName("notice") public String notice;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class textLeftRight{
        /**
         * Also used as list items in serviceRate.detail and extraService.list.
         */
        @SerializedName("left") public String left;
        @SerializedName("right") public String right;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class extraService{
        @SerializedName("description") public String description;
        /**
         * Entries share textLeftRight, which its Parcelable wrapper rebuilds with null left and
         * right.
         */
        @SerializedName("list") public List<textLeftRight> list = new ArrayList<>();
    }
}
