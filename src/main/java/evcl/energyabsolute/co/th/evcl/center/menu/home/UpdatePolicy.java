/*
 * Shows the terms-and-conditions page in a WebView and lets the user accept it once they have
 * scrolled to the end. The activity registers itself as the scroll view's scroll listener, and
 * onScrollChanged is the only code here that enables the accept button. Tapping accept shows a
 * progress dialog and sends an authenticated multipart POST for the "user"/"update_policy"
 * endpoint. Any HTTP response closes the dialog and the screen, while a network failure closes
 * only the dialog so the user stays here.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutUpdatePolicyBinding;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePolicy extends AppCompatActivity implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Alias for this, passed wherever an Activity rather than a listener or fragment context is
     * needed.
     */
    Activity activity = this;
    LayoutUpdatePolicyBinding binding;
    Config config;

    /**
     * Kept as a field so the asynchronous callbacks can dismiss it; each tap on accept replaces it
     * with a new dialog.
     */
    private CustomizeDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.layout_update_policy);
        try {
            config = new Config(getApplicationContext());
            // The page path ends with the language read from Config, so the terms load in the
            // app's configured language.
            binding.webView.loadUrl("https://app.example/termsandconditions/"+config.getLanguage());
            // Registered on the scroll view's tree observer, so every scroll of the page reaches
            // onScrollChanged below.
            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(this);

            binding.btnAccept.setOnClickListener(view -> {
                dialog = (CustomizeDialog) new CustomizeDialog.Builder()
                        .setType(CustomizeDialog.PROGRESS)
                        .setTitle(getResources().getString(R.string.loading))
                        .build();
                dialog.show(getSupportFragmentManager(),"");

                HttpManager httpManager = new HttpManager(activity);
                // The request body holds only the default parts that HttpManager puts in; nothing
                // is added for this call.
                MultipartBody.Builder builder = HttpManager.getMultiParamNonBuilder(activity);
                httpManager.isAuthentication().init(HttpManager.CENTERS).getService().POST("user","update_policy",builder.build()).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The status code is not checked, so the screen finishes on any server
                        // reply, error codes included.
                        dialog.dismissAllowingStateLoss();
                        finish();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network failure the activity stays open, so accept can be tapped
                        // again and sends a new request.
                        dialog.dismissAllowingStateLoss();
                        t.printStackTrace();
                    }
                });
            });
        } catch (Exception e) {
            // Setup errors are only logged, and the screen stays with whatever was bound before
            // the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged() {
        // Enable the accept button once the user has scrolled to the bottom
        View view = (View) binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1);
        // Distance from the visible bottom edge to the bottom of the last child; for example, a
        // child bottom of 2400 with height 800 and scrollY 1600 gives 0.
        int diff = (view.getBottom() - (binding.scrollView.getHeight() + binding.scrollView
                .getScrollY()));

        // Only an exact match enables the button, and nothing here disables it again once enabled.
        if (diff == 0) {
            binding.btnAccept.setEnabled(true);
        }
    }
}
