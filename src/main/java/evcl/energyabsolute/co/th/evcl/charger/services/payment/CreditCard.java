/*
 * Fetches the user's saved credit cards as soon as it is constructed. The constructor sends an
 * authenticated GET to user/creditcards on the CENTER endpoint and returns at once, and the parsed
 * reply reaches the onResponse listener later. ClassCreditCard and data are the Gson models for
 * that reply. They are also marked for Parceler bean serialization so they can travel in Android
 * parcels.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.payment;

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

public class CreditCard {

    /**
     * Construction alone starts the request; the instance keeps no state, so a caller need not
     * hold on to it.
     */
    public CreditCard(Context context, final onResponse listener) {
        try {
            Map<String, String> params = HttpManager.getParamDefault(context);
            new HttpManager(context)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService().Get("user", "creditcards", params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // The listener gets the parsed data only on a 200. Other codes go to
                            // HandleResponse; onFailure gives the listener an unsuccessful result.
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                ClassCreditCard data = gson.fromJson(response.body()
                                        , ClassCreditCard.class);
                                listener.creditCard(data);
                            } else HandleResponse.onResponseHttp(context
                                    , response.code(), response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            t.printStackTrace();
                            // The listener gets a ClassCreditCard with success false and an empty
                            // data list.
                            listener.creditCard(new ClassCreditCard());
                        }
                    });
        } catch (Exception e) {
            // If building the call throws, the exception is printed and the listener is never
            // called.
            e.printStackTrace();
        }
    }

    public interface onResponse {
        void creditCard(ClassCreditCard data);
    }

    /**
     * Bean serialization works through getters and setters. These classes expose only public
     * fields, and their Parcelable wrappers carry no field values.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class ClassCreditCard {
        @SerializedName("success")
        public boolean success;
        @SerializedName("data")
        public List<data> data = new ArrayList<>();
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class data {
        @SerializedName("bank_name")
        public String bankName;
        @SerializedName("cardholder_name")
        public String cardholderName;
        @SerializedName("storecard_unique_id")
        public String storeCardUniqueID;
        @SerializedName("pan_marked")
        public String panMarked;
    }

}
