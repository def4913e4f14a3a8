/*
 * Fetches report data from the center API and hands parsed results to a listener. Callers pick a
 * request with service, optionally set bookingNo, then call one of the response overloads, which
 * stores the listener and starts the request at once. The used-service and payment-list requests
 * parse into listReport, pass its items through setAddHeader, and call the ListReport listener;
 * the billing request parses into payment and calls the ListPayment listener. Responses other than
 * 200 go to HandleResponse.onResponseHttp and transport failures show a warning, so the listener
 * is only called with a 200 result.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportServices {

    /**
     * Request selectors for service; manage ignores any other value, including the default 0 left
     * when service is never called.
     */
    public static final int LIST_USED_SERVICE = 1;
    public static final int LIST_PAYMENT = 2;
    public static final int PAYMENT_DETAIL = 3;

    /**
     * Receives the results of both LIST_USED_SERVICE and LIST_PAYMENT, so those requests must be
     * started through response(ListReport).
     */
    private ReportInterface.ListReport listenerReport;
    /**
     * Receives only PAYMENT_DETAIL results and is set by response(ListPayment).
     */
    private ReportInterface.ListPayment listPayment;
    private int service;
    private final Context context;
    /**
     * Sent as booking_no with PAYMENT_DETAIL, so it must be set before response is called for that
     * request.
     */
    private String bookingNo;

    public ReportServices(Context context) {
        this.context = context;
    }

    public ReportServices service(int service) {
        this.service = service;
        return this;
    }

    public ReportServices bookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
        return this;
    }

    /**
     * service must already be set, because this call dispatches the request right away; the
     * listener runs later, from Retrofit's enqueue callback.
     */
    public void response(ReportInterface.ListReport listener) {
        this.listenerReport = listener;
        manage();
    }

    public void response(ReportInterface.ListPayment listPayment) {
        this.listPayment = listPayment;
        manage();
    }

    /**
     * Dispatches on the service code; an unmatched code starts no request and calls no listener.
     */
    private void manage() {
        switch (service) {
            case LIST_USED_SERVICE:
                getListReportUsedService();
                break;

            case LIST_PAYMENT:
                getListReportPayment();
                break;

            case PAYMENT_DETAIL:
                getBilling();
                break;
        }
    }

    private void getListReportUsedService() {
        try {

            // enqueue only queues the request. The catch below covers failures while building it,
            // and in that case neither the listener nor a warning is triggered.
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER)
                    .getService()
                    .Get("report", "used_service", HttpManager.getParamDefault(context))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Only status 200 is parsed; any other code is handed to
                            // HandleResponse with the response message, and the listener is not
                            // called.
                            if (response.code() == 200) {
                                listReport l = new Gson().fromJson(response.body(), listReport.class);
                                l.data = setAddHeader(l.data);
                                listenerReport.onResponse(l);
                            } else {
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Runs when Retrofit reports a failure instead of a response; it shows
                            // a fixed warning and does not call the listener.
                            new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getListReportPayment() {
        try {

            new HttpManager(context).isAuthentication().init(HttpManager.CENTER)
                    .getService()
                    .Get("report", "payment", HttpManager.getParamDefault(context))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                listReport l = new Gson().fromJson(response.body(), listReport.class);
                                l.data = setAddHeader(l.data);
                                // Payment lists go to listenerReport, the same listener the
                                // used-service list uses.
                                listenerReport.onResponse(l);
                            } else {
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBilling() {
        try {
            // booking_no is added on top of the default parameters returned for this context.
            Map<String, String> param = HttpManager.getParamDefault(context);
            param.put("booking_no", bookingNo);

            new HttpManager(context).isAuthentication().init(HttpManager.CENTER)
                    .getService()
                    .Get("report", "billing", param)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                // The billing body is mapped to payment without header insertion
                                // and delivered to listPayment.
                                payment l = new Gson().fromJson(response.body(), payment.class);
                                listPayment.onResponse(l);
                            } else {
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Inserts a date header item before every item that starts a new date.
    private List<itemsListReport> setAddHeader(List<itemsListReport> data) {
        try {
            List<itemsListReport> sort = new ArrayList<>();

            // Example: items A (new_date, d1), B, C (new_date, d2) give [header d1, A, B, header
            // d2, C]; each header row carries only dateTime and isHeader.
            for (itemsListReport i : data) {
                if (i.isNewDate) {
                    itemsListReport h = new itemsListReport();
                    h.dateTime = i.dateTime;
                    h.isHeader = true;
                    sort.add(h);
                }
                sort.add(i);
            }

            return sort;

        } catch (Exception e) {
            // A null data list throws on iteration and lands here, so the input is returned
            // unchanged.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Gson target for the used-service and payment list responses; data starts as an empty list
     * when the JSON has no data member.
     */
    public static class listReport {
        @SerializedName("success")
        public boolean success;

        @SerializedName("data")
        public List<itemsListReport> data = new ArrayList<>();
    }

    /**
     * One report row. Rows built by setAddHeader have isHeader true and only dateTime set, while
     * parsed rows start with isHeader false.
     */
    public static class itemsListReport {
        boolean isHeader = false;

        @SerializedName("booking_no")
        public String bookingNo;

        @SerializedName("booking")
        public Booking booking = new Booking();

        @SerializedName("timestamp")
        String timestamp;

        /**
         * Read from new_date; setAddHeader inserts a header row before each row where this is
         * true.
         */
        @SerializedName("new_date")
        boolean isNewDate;

        @SerializedName("date_time")
        String dateTime;

        @SerializedName("in_process")
        public boolean in_process;

        @SerializedName("text_process")
        String text_process;

        @SerializedName("station_name")
        String stationName;

        @SerializedName("address")
        String address;

        @SerializedName("picture")
        public String picture;
    }

    /**
     * Response of the billing request, also parceled through ReportServices$payment$$Parcelable.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class payment {
        @SerializedName("data")
        public List<paymentDetails> data = new ArrayList<>();
    }

    /**
     * One billing entry; its fields and items form the exact sequence that
     * ReportServices$paymentDetails$$Parcelable writes and reads.
     */
    @Parcel(Parcel.Serialization.BEAN)
    static class paymentDetails {
        @SerializedName("name")
        String name;

        @SerializedName("date")
        String date;

        @SerializedName("station_name")
        String stationName;

        @SerializedName("card_number")
        String cardNumber;

        @SerializedName("ref_number")
        String refNumber;

        @SerializedName("transaction_number")
        String transactionNumber;

        @SerializedName("total_payment")
        String totalPayment;

        @SerializedName("items")
        List<textItem> items = new ArrayList<>();
    }

    /**
     * Left and right text pair parsed from the JSON members l and r, and parceled inline by the
     * paymentDetails wrapper.
     */
    static class textItem {
        @SerializedName("l")
        String left;

        @SerializedName("r")
        String right;
    }

    /**
     * Booking data nested in each report row under the booking member.
     */
    public static class Booking {
        @SerializedName("station_name")
        public String station_name;
        @SerializedName("station_desc")
        public String station_desc;
        @SerializedName("date")
        public String date;
        @SerializedName("is_expired")
        public boolean is_expired;
        @SerializedName("parking_lot")
        public String parking_lot;
        @SerializedName("plug")
        public boolean plug;
        @SerializedName("is_first_charging")
        public boolean is_first_charging;
        @SerializedName("is_have_charging")
        public boolean is_have_charging;
        @SerializedName("charger_type_id")
        public String charger_type_id;
        @SerializedName("check_in")
        public boolean check_in;
        @SerializedName("connector_id")
        public String connector_id;
        @SerializedName("charger_id")
        public String charger_id;
        @SerializedName("booking_no")
        public String booking_no;
        @SerializedName("picture")
        public String picture;
        @SerializedName("more_connector")
        public boolean more_connector;
    }

}
