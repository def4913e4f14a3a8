/*
 * Holds public string constants, each a word in snake_case or camelCase that can fill the url,
 * url2 or url3 segments of ApiService. All are final compile-time constants, so their text is
 * inlined into any class that uses them, and changing one requires rebuilding that class.
 */
package evcl.energyabsolute.co.th.evcl.API;

public class Parh {

    /**
     * The value keeps camelCase like its name, unlike most entries, so the text must be kept
     * exactly as written.
     */
    public static final String masterFilter = "masterFilter";
    public static final String masterdata = "masterdata";
    public static final String specialPromotion = "special_promotion";
    public static final String news = "news";
    public static final String addTransactionPaymentOutstanding = "add_transaction_payment_outstanding";
    public static final String infoPaymentOutstanding = "info_payment_outstanding";
    public static final String banner = "banner";
    public static final String openedProject = "opened_project";
    public static final String project = "project";

    public static final String all = "all";
    public static final String plugConnector = "plug_connector";
    public static final String usedService = "used_service";
    public static final String checkStatusDoorClosed = "check_status_door_closed";
    public static final String checkStatusPlug = "check_status_plug";
    public static final String lastPaymentChannel = "lastPaymentChannel";
    public static final String countries = "countries";
    public static final String provinces = "provinces";
    public static final String districts = "districts";
    public static final String payment = "payment";
    public static final String paymentOutstanding = "payment_outstanding";
    public static final String payAgain = "pay_again";
    public static final String cancelPayment = "cancel_payment";
    public static final String subdistricts = "subdistricts";
    public static final String getClientType = "getClientType";
    public static final String notification = "notification";
    public static final String paymentChannel = "payment_channel";
    public static final String list = "list";
    public static final String forgot = "forgot";
    public static final String add = "add";
    public static final String checkOutSummary = "check_out_summary";
    public static final String informationPayment = "information_payment";
    public static final String isExpiredBeforeCharging = "is_expired_before_charging";
    public static final String reserve = "reserve";
    public static final String checkReserve = "check_reserve";
    public static final String reserveConnector = "reserve_connector";
    public static final String booking = "booking";
    public static final String emergencyStop = "emergency_stop";
    public static final String latest = "latest";
    public static final String received = "received";
    public static final String profile = "profile";
    public static final String shortProfile = "short_profile";
    public static final String confirmPassword = "confirm_password";
    public static final String edit = "edit";
    public static final String listConnector = "list_connector";
    public static final String moreConnector = "more_connector";
    public static final String fromToDestination = "from_to_destination";
    public static final String nextToDestination = "next_to_destination";
    public static final String delete = "delete";
    public static final String owner = "owner";
    public static final String map = "map";
    public static final String charging = "charging";
    public static final String favorites = "favorites";
    public static final String preview = "preview";
    public static final String total = "total";
    public static final String report = "report";
    public static final String agreement = "agreement";
    public static final String serviceRate = "service_rate";
    public static final String sendOTP = "send_otp";
    public static final String verifyOTP = "verify_otp";
    public static final String verify = "verify";
    public static final String register = "register";
    public static final String login = "login";
    public static final String useForAdditional = "use_for_additional";
    public static final String geographic = "geographic";
    public static final String place = "place";
    public static final String car = "car";
    public static final String process = "process";
    public static final String schedule = "schedule";
    /**
     * Same text as schedule above, so the two names are interchangeable.
     */
    public static final String Schedule = "schedule";
    public static final String contact = "contact";
    public static final String upload = "upload";
    public static final String picture = "picture";
    /**
     * The name and value differ here: GetVERSION holds version.
     */
    public static final String GetVERSION = "version";
    public static final String imageStep = "image_step";
    public static final String expiredCharging = "expired_charging";
    public static final String nearby = "nearby";
    public static final String search = "search";
    public static final String joinBusiness = "join_business";
    public static final String info = "info";
    public static final String transmitLine = "transmit_line";
    public static final String security = "security";
    public static final String lockCar = "lock_car";
    public static final String allowPDPA = "allow_pdpa";
    public static final String textPDPA = "text_pdpa";
    public static final String feedback = "feedback";
    public static final String partnership = "partnership";
    public static final String carBrand = "car_brand";
    public static final String carModel = "car_model";
    public static final String user = "user";
    public static final String estimateBattery = "estimate_battery";
    public static final String getEnergyCharging = "get_energy_charging";
    /**
     * The value is all lowercase, istokenvalid, unlike the camelCase name.
     */
    public static final String isTokenValid = "istokenvalid";
    public static final String logout = "logout";
    public static final String getCharging = "get_charging";
    public static final String billing = "billing";
    public static final String scanQrCodeCharger = "scan_qr_code_charger";
    public static final String remoteStart = "remote_start";
    public static final String stations = "stations";
    /**
     * creditCards holds creditcards, with no underscore.
     */
    public static final String creditCards = "creditcards";
    public static final String ferryInfo = "ferry_info";
    public static final String pier = "pier";
    public static final String scanCheckIn = "scan_check_in";
    public static final String scanCheckOut = "scan_check_out";
    public static final String accessCodeCheckIn = "access_code_check_in";
    public static final String accessCheckOut = "access_check_out";
    public static final String closeDoor = "close_door";
    public static final String openDoor = "open_door";
    public static final String giftCard = "gift_card";
    public static final String warningTimeEndOffPeak = "warning_time_end_off_peak";
    public static final String openScan = "open_scan";
    public static final String accessCode = "access_code";
    public static final String extra = "extra";
    public static final String announce = "announce";
    public static final String checkOut = "check_out";
    public static final String deleteAccount = "delete_account";
    public static final String reasonDeleteAccount = "reason_delete_account";
    public static final String checkInfoBeforeDeleteAccount = "check_info_before_delete_account";
}
