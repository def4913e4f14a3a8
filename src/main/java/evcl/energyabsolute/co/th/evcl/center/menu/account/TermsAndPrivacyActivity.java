/*
 * Activity that shows the terms of service or the privacy policy in a WebView, chosen by an int
 * "page" extra that newInstance puts on the intent. onCreate applies the stored language before
 * inflating and wires the back button. It then loads a URL built from a fixed base, a page path
 * and the stored language code, so a language change changes the page fetched. Example: page 2
 * sets the privacy title and loads the base, then the privacy path, then the language.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;

public class TermsAndPrivacyActivity extends AppCompatActivity {
    /**
     * The switch in onCreate matches the literals 1 and 2, so these values must stay in step with
     * those cases.
     */
    public static int TERMS = 1, PRIVACY = 2;
    static final String web = "https://evstation.example/";
    static final String terms = "termsandconditions/";
    final String privacy = "privacypolicy/";
    /**
     * Public static join of base and terms path; setTerms appends the language to it.
     */
    public static final String webTerms = web + terms;

    Toolbar toolbar;
    TextView tToolbar;
    WebView webView;
    Config config;

    public static void newInstance(Context context,int page){
        // Starts from any Context; the page value travels as the "page" extra.
        context.startActivity(new Intent(context, TermsAndPrivacyActivity.class).putExtra("page",page));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new Config(getApplicationContext());
        // The locale is applied before setContentView, so the inflated toolbar strings use the
        // stored language.
        LocaleManager.setLocale(this, config.getLanguage());
        setContentView(R.layout.activity_terms_and_privacy);

        toolbar = findViewById(R.id.toolbar);
        tToolbar = findViewById(R.id.tToolbar);
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.webView);
        try {

            // A missing extra reads as -1, which matches no case and leaves both the title and the
            // web view empty.
            int page = getIntent().getIntExtra("page",-1);
            switch (page){
                case 1:{
                    setTerms();
                    break;
                }
                case 2:{
                    setPrivacy();
                    break;
                }
            }

            // The toolbar title is set bold at size 16 after the page title is chosen.
            CustomFont.setFontTextViewBold(tToolbar,CustomFont.getTypeFace(this),16);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setPrivacy(){
        tToolbar.setText(getResources().getString(R.string.privacy));
        webView.loadUrl(web + privacy + config.getLanguage());
    }
    private void setTerms(){
        tToolbar.setText(getResources().getString(R.string.termsOfServices));
        webView.loadUrl(webTerms + config.getLanguage());
    }

}
