/*
 * Gson models for charging responses: chargingData wraps the success flag, message and an
 * infoDataCharging payload, which ChargingService fills from every successful charging call.
 * summaryCheckOut and summaryCheckOutN describe a check-out summary. The first maps snake_case
 * keys onto camelCase fields with @SerializedName; the second, with its Detail and Header parts,
 * names its fields after the keys themselves.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.charging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassCharging {
    public static class chargingData {
        @SerializedName("success")
        public boolean success;

        @SerializedName("message")
        public String message;

        @SerializedName("data")
        public infoDataCharging data;

        /**
         * Gson builds this class through its no-argument constructor, so a response without a
         * "data" key still yields an empty infoDataCharging instead of null.
         */
        public chargingData(){
            this.data = new infoDataCharging();
        }
    }

    public static class infoDataCharging{
        @SerializedName("demo")
        public String demo;

        @SerializedName("is_charging")
        public boolean isCharging;

        @SerializedName("start_parking")
        public boolean startParking;

        @SerializedName("can_recharge")
        public boolean canRecharge;

        @SerializedName("is_first_charging")
        public boolean isFirstCharging;

        /**
         * The Java name differs from the key: this flag is read from must_close_door and stays
         * false when the key is absent.
         */
        @SerializedName("must_close_door")
        public boolean isCloseDoor = false;

        /**
         * Unlike statusProgress and the other text fields, this is an int, as are durationTime and
         * maxDurationTime; Gson leaves 0 when the key is absent.
         */
        @SerializedName("charging_status")
        public int chargingStatus;

        @SerializedName("charging_status_name")
        public String chargingStatusName;

        @SerializedName("process_mode_id")
        public String processModeId;

        @SerializedName("energy")
        public String energy;

        @SerializedName("usage_time")
        public String usageTime;

        @SerializedName("percent_energy")
        public String percentEnergy;

        @SerializedName("is_check_in")
        public boolean isCheckIn;

        @SerializedName("status_progress")
        public String statusProgress;

        @SerializedName("status_progress_two")
        public String statusProgressTwo;

        @SerializedName("emergency_stop")
        public boolean emergencyStop;

        @SerializedName("door_opened")
        public boolean doorOpened;

        @SerializedName("overtime")
        public boolean overtime;

        @SerializedName("overtime_minute")
        public String overTimeMinute;

        @SerializedName("service_fee")
        public String serviceFee;

        @SerializedName("desc_service_fee")
        public String descServiceFee;

        @SerializedName("connector_max_power")
        public String connectorMaxPower;

        @SerializedName("desired_energy")
        public String desiredEnergy;

        @SerializedName("duration_time")
        public int durationTime;

        @SerializedName("max_duration_time")
        public int maxDurationTime;

        /**
         * Read from close_page, not from a key named after the field.
         */
        @SerializedName("close_page")
        public boolean isClose;

        @SerializedName("booking_date")
        public String bookingDate;

        @SerializedName("is_expired")
        public boolean isExpired;

        /**
         * Defaults to "0", and battery defaults to an empty string. These initializers survive
         * only when the key is absent, since an explicit JSON null overwrites them.
         */
        @SerializedName("energy_price")
        public String energyPrice = "0";

        @SerializedName("more_connector")
        public boolean moreConnector;

        @SerializedName("battery")
        public String battery = "";

        @SerializedName("smart_management")
        public boolean smartManagement;

        @SerializedName("is_low_priority")
        public boolean isLowPriority = false;

        @SerializedName("low_priority_text")
        public String textLowPriority;

        @SerializedName("invalid_charger")
        public boolean isInvalidCharger;

    }

    /**
     * A non-static inner class, as are Detail and Header, so creating one with new needs an
     * enclosing ClassCharging instance. Its field names are the JSON keys as written.
     */
    public class summaryCheckOutN {
        public String parking_no;
        public String payment_no;
        public String total_amount;
        public String door_name;
        public String station_name;
        public String extra_desc;
        public String description;
        public List<Detail> detail;
        public Header header;
        public boolean pay_extra;
        public double pay_total;
        public String pay_desc;
    }

    public class Detail {
        public String key;
        public String value;
        public String description;
    }

    public class Header {
        public boolean pay_additional;
        public String pay_additional_description;
        public String pay_total_additional;
        public String summary_description;
        public String summary_total_payment;
    }

    public static class summaryCheckOut {
        @SerializedName("parking_no")
        public String parkingNo;

        @SerializedName("payment_no")
        public String paymentNo;

        @SerializedName("total_amount")
        public String totalAmount;

        @SerializedName("door_name")
        public String doorName;

        @SerializedName("station_name")
        public String stationName;

        @SerializedName("address")
        public String address;

        @SerializedName("extra_desc")
        public String extraDesc;

        @SerializedName("service_date")
        public String serviceDate;

        @SerializedName("service_desc")
        public String serviceDesc;

        @SerializedName("service_fee")
        public String serviceFee;

        @SerializedName("check_in")
        public String checkIn;

        @SerializedName("check_out")
        public String checkOut;

        @SerializedName("using_time")
        public String usingTime;

        @SerializedName("over_time")
        public String overTime;

        @SerializedName("energy")
        public String energy;

        @SerializedName("pay_extra")
        public boolean payExtra;

        /**
         * pay_total is a double here and in summaryCheckOutN, while totalAmount is kept as text.
         */
        @SerializedName("pay_total")
        public double payTotal;

        @SerializedName("pay_desc")
        public String payDesc;
    }
}
