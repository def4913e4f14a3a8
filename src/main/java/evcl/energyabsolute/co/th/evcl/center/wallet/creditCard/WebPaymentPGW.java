/*
 * Shows the gateway's payment page from the "url" extra in a WebView driven by the SDK's
 * PGWWebViewClient. The client's transaction-status callback stores the payment token, and each
 * page-finished event checks it. Once the token is non-empty, the screen returns it with RESULT_OK
 * after a 2500 ms delay and closes.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet.creditCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ccpp.pgw.sdk.android.callback.PGWWebViewClientCallback;
import com.ccpp.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;
import com.ccpp.pgw.sdk.android.core.authenticate.PGWWebViewClient;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;

public class WebPaymentPGW extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web_payment);
        try {
            Intent intent = getIntent();
            WebView webPayment = findViewById(R.id.webView);
            webPayment.getSettings().setBuiltInZoomControls(true);
            webPayment.getSettings().setSupportZoom(true);
            webPayment.getSettings().setLoadWithOverviewMode(true);
            webPayment.getSettings().setUseWideViewPort(true);
            webPayment.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webPayment.getSettings().setJavaScriptEnabled(true);
            webPayment.getSettings().setDomStorageEnabled(true);
            // The SDK client reports the transaction status through the first callback and page
            // events through the second. Both are fields initialised at construction, so they
            // exist before onCreate runs.
            webPayment.setWebViewClient(new PGWWebViewClient(mTransactionStatusCallback, mWebViewClientCallback));
            webPayment.loadUrl(intent.getStringExtra("url"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty until the status callback fires; onPageFinished treats empty as not finished.
     */
    String _paymentToken = "";
    private final PGWWebViewTransactionStatusCallback mTransactionStatusCallback = paymentToken -> _paymentToken = paymentToken;
    private final PGWWebViewClientCallback mWebViewClientCallback = new PGWWebViewClientCallback() {
        @Override
        public void onPageFinished(String url) {
            // Pages that finish before the token arrives do nothing. If several pages finish after
            // it, each schedules its own delayed return.
            if (!_paymentToken.isEmpty()) {
                Handler handler = new Handler();
                // Leaving with back instead keeps the default canceled result, so the caller stays
                // open.
                handler.postDelayed(() -> {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("paymentToken", _paymentToken);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }, 2500);
            }
        }

        @Override
        public void onPageStarted(String url) {

        }

        @Override
        public void shouldOverrideUrlLoading(String url) {

        }
    };
}
