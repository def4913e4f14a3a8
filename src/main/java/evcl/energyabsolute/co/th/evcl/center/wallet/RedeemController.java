/*
 * Shows a preview of redeeming the card whose number comes in the "card_no" intent extra, then
 * submits the redemption when the user asks. onCreate wires the redeem button and then calls
 * onLoadService, which POSTs the card number to the info route and fills the card number, current
 * balance, redeem amount and resulting balance from the reply's "data" object. The button POSTs
 * the same card number to the add route, and a readable reply shows its message in a success
 * dialog whose confirm sets RESULT_OK and finishes. Both requests share the dialog field, and each
 * callback dismisses whichever progress dialog that field holds when it runs.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.API.Route;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutRedeemCardBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemController extends AppCompatActivity {

    Activity activity = this;
    /**
     * Holds the most recently built progress dialog; every request builds a new one and stores it
     * here, replacing the previous reference.
     */
    private CustomizeDialog dialog;
    LayoutRedeemCardBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(activity, R.layout.layout_redeem_card);
        binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        try{
            // The click listener is wired before onLoadService, so it is in place while the
            // preview request is still running. The button stays disabled while a redeemAdd
            // request with the card_no runs.
            binding.btnRedeem.setOnClickListener(v -> {
                // Disabling first stops repeated taps from sending a second redeem request; both
                // failure paths below turn it back on, while success leaves it off because the
                // activity finishes.
                binding.btnRedeem.setEnabled(false);
                dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
                dialog.show(getSupportFragmentManager(),"");
                Map<String,String> params = new HashMap<>();
                // getStringExtra yields null when the extra is missing, and that null goes into
                // the map as it is; the preview request sends the same value.
                params.put("card_no",getIntent().getStringExtra("card_no"));
                new HttpManager(activity)
                        .isAuthentication()
                        .init(HttpManager.CENTERS)
                        .getService()
                        .POST(Route.redeem,Route.redeemAdd,
                                HttpManager.getMultiParam(activity),
                                params
                        ).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try{
                            dialog.dismissAllowingStateLoss();
                            JsonObject responseObj = response.body();
                            // Retrofit leaves the body null for non-2xx replies. This throws into
                            // the catch, which answers as the reply status says. Any 2xx body shows its
                            // "message" text, whatever the outcome it reports.
                            Objects.requireNonNull(responseObj);
                            String json = responseObj.toString();
                            JSONObject obj = new JSONObject(json);
                            String message = obj.getString("message");
                            new CustomizeDialog.ShowDialog(activity)
                                    .setType(CustomizeDialog.SUCCESS)
                                    .setTitle("")
                                    .setContent(message)
                                    .onClickListener(()->{

                                        // The caller gets RESULT_OK only once the user confirms
                                        // the success dialog, not when the reply arrives.
                                        setResult(RESULT_OK);
                                        finish();
                                    })
                                    .isHideCancel()
                                    .show();

                        }catch (Exception e){
                            e.printStackTrace();
                            // Re-enabling lets the user retry after a non-2xx reply or a body
                            // without a "message" string; HandleResponse then reports using the
                            // reply's status code and reason text.
                            binding.btnRedeem.setEnabled(true);
                            HandleResponse.onResponseHttp(activity, response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismissAllowingStateLoss();
                        binding.btnRedeem.setEnabled(true);
                        t.printStackTrace();
                        // Reached when no HTTP reply arrives at all, such as with no connection;
                        // the warning text is fixed whatever the throwable's cause.
                        new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                    }
                });
            });
            onLoadService();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    private void onLoadService(){
        try{
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(),"");
            Map<String,String> params = new HashMap<>();
            params.put("card_no",getIntent().getStringExtra("card_no"));
            new HttpManager(activity)
                    .isAuthentication()
                    .init(HttpManager.CENTERS)
                    .getService()
                    .POST(Route.redeem,Route.redeemInfo,
                            HttpManager.getMultiParam(activity),
                            params
                    ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try{
                        dialog.dismissAllowingStateLoss();
                        // Any other status only closes the progress dialog. A body that lacks one
                        // of the four keys stops at that key, so the views after it keep their
                        // layout text.
                        if (response.code()==200) {
                            JsonObject responseObj = response.body();
                            Objects.requireNonNull(responseObj);
                            String json = responseObj.toString();
                            JSONObject obj = new JSONObject(json);
                            JSONObject data = obj.getJSONObject("data");
                            binding.cardNumber.setText(data.getString("card_no"));
                            binding.walletBalance.setText(data.getString("current_balance"));
                            binding.redeemAmount.setText(data.getString("redeem"));
                            binding.newBalance.setText(data.getString("balance"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A transport failure is only logged; the preview stays unfilled and the
                    // button stays usable.
                    dialog.dismissAllowingStateLoss();
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both the back key and the toolbar arrow route here, so either way out reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }
}
