/*
 * Starts the delete-account flow. It fetches the deletion reasons from `reason_delete_account`,
 * shows them in a single-choice list and keeps the chosen id and text. Next stays disabled until a
 * row is tapped. Next opens `DeleteAccountActivity` with `reasonID` and `reason` extras, and this
 * screen stays below it in the back stack.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.menu.account.Account;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutDeleteAccountBinding;

import java.net.HttpURLConnection;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAccountController extends AppCompatActivity {

    private final Activity activity = this;
    private LayoutDeleteAccountBinding B;
    /**
     * Stays null until a row is tapped. Next is only enabled from the tap handler, so the extra
     * sent is always a real id.
     */
    private String selected = null;
    /**
     * Holds the text of the chosen reason, which is sent along with its id.
     */
    private String reason = "";
    /**
     * Lets `onResume` tell the first resume after `onCreate` apart from later returns to this
     * screen.
     */
    private boolean isFirstLoad = true;

    /**
     * A missing activity registration is only logged, so the call returns without opening
     * anything.
     */
    public static void newInstance(Context context) {
        Intent intent;
        try {
            intent = new Intent(context, DeleteAccountController.class);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            LocaleManager.setLocale(activity, new Config(activity).getLanguage());
            B = DataBindingUtil.setContentView(activity, R.layout.layout_delete_account);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(view -> onBackPressed());
            B.toolbarName.setText(getResources().getString(R.string.delacc));


            //Update Layout

            B.btnNext.setVisibility(View.VISIBLE);
            // Starts disabled because no reason is chosen yet.
            B.btnNext.setEnabled(false);
            B.btnNext.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), DeleteAccountActivity.class);
                intent.putExtra("reasonID", selected);
                intent.putExtra("reason", reason);
                startActivity(intent);
            });

            // Only the app's default parameters are sent. The reason list does not depend on any
            // earlier choice.
            Map<String, String> param = HttpManager.getParamDefault(this);

            new HttpManager(this).isAuthentication().init(HttpManager.CENTER).getService()
                    .Get("user", "reason_delete_account", param)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            try {
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    ReasonClass dataReasonClass = new Gson().fromJson(response.body(), ReasonClass.class);
                                    if (dataReasonClass.success) {
                                        // Show
                                       onCreateMenu(dataReasonClass.data);
                                    } else {
                                        // When the server reports failure, its message is shown
                                        // through the variant that also takes this activity. The
                                        // screen is of no use without a list of reasons.
                                        HandleResponse.onResponseMessageWarningWithExit(activity, dataReasonClass.message, activity);
                                    }
                                } else {
                                    HandleResponse.onResponseHttp(activity, response.code(), response.message());
                                }
                            } catch (Exception e) {
                                // A parse error in a 200 response shows the same retry warning as
                                // a network failure.
                                new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the list from the server data. The tap handler changes the same `response.reason`
     * objects the adapter reads, then rebinds everything.
     */
    private void onCreateMenu(ReasonClass.Data response) {
        try {

            B.setHeader(response.header);
            B.setDesc(response.description);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            B.recyclerView.setLayoutManager(layoutManager);
            AdapterDeleteAccount adapterDeleteAccount = new AdapterDeleteAccount(response.reason);
            adapterDeleteAccount.onItemItemClickListener((selectID, selectPosition) -> {
                selected = selectID;
                reason = response.reason.get(selectPosition).reason;
                B.btnNext.setEnabled(true);
                // Only rows whose id matches the tapped id (ignoring case) are marked. For
                // example, tapping the row with id "3" after "1" clears "1" and marks "3".
                // `notifyDataSetChanged` then redraws both highlights.
                for (ReasonClass.Reason p : response.reason) {
                    p.setStatus(response.reason.get(selectPosition).id.equalsIgnoreCase(p.id));
                }
                adapterDeleteAccount.notifyDataSetChanged();
            });
            B.recyclerView.setAdapter(adapterDeleteAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume right after `onCreate` is skipped because the title was just set. Later
        // resumes reset the title only when `Account.isChangeFont` is true, which
        // `PaymentController.onUpdate` sets.
        if (isFirstLoad) {
            isFirstLoad = false; // Not reload
        } else {
            if (Account.isChangeFont) {
                // update toolbar title
                B.toolbarName.setText(getResources().getString(R.string.delacc));
            }
        }
    }
}
