/*
 * Hosts scanner tabs and returns the first result to its caller. onCreate sets up the toolbar and
 * calls init, which adds a QR scanner tab and, unless the extra "access_code" is false, an access
 * code tab. Each tab gets a custom label in the app font. When either HMS or GMS is unavailable,
 * switching tabs shows or hides the scanner's camera surface. Whichever fragment calls onResult
 * finishes the activity with RESULT_OK and extras "code" and "result".
 */
package evcl.energyabsolute.co.th.evcl.center.library.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.TabLayoutWithToolbarBinding;

import java.util.Objects;

public class ScanActivityResult extends AppCompatActivity implements UpdateResults {
    private TabLayoutWithToolbarBinding B;
    /**
     * Kept as an Activity reference for calls that need a context.
     */
    private final Activity activity = this;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B = DataBindingUtil.setContentView(activity,
                R.layout.tab_layout_with_toolbar);
        try {
            intent = getIntent();
            B.toolbarName.setText(getResources().getString(R.string.walkIn));
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(view -> onBackPressed());
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            B.pager.clearAnimation();
            PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager());
            adapter.addPager(new QRScannerGoogleVision(), getResources().getString(R.string.scanQRCode));

            // The extra defaults to true, so callers that do not set it get both tabs.
            if (intent.getBooleanExtra("access_code", true)) {
                adapter.addPager(new AccessCode(), getResources().getString(R.string.accessCode));
            }

            B.pager.setAdapter(adapter);
            B.tabLayout.setupWithViewPager(B.pager);
            // The TabLayout's first child holds one view per tab, so its child count matches the
            // number of pages added above, either 1 or 2.
            ViewGroup vg = (ViewGroup) B.tabLayout.getChildAt(0);
            final Typeface typeFace = CustomFont.getTypeFace(activity);
            final int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                TextView tabViewChild1 = new TextView(activity);
                tabViewChild1.setGravity(Gravity.CENTER_HORIZONTAL);
                tabViewChild1.setTypeface(typeFace);
                tabViewChild1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                // Labels come from the adapter in insertion order, so index 0 is the QR scanner
                // title.
                String tabChildText1 = adapter
                        .getTitle()
                        .get(j).toString();
                //  Set Tab Child Text
                tabViewChild1.setText(tabChildText1);
                // requireNonNull fails fast if the tab count and the child count ever disagree.
                Objects.requireNonNull(B.tabLayout.getTabAt(j)).setCustomView(tabViewChild1);
            }

            B.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is always the QR scanner because it was added first. Its surface
                    // is visible only while that tab is selected.
                    if (!Var.isHmsAvailable(getApplicationContext()) || !Var.isGmsAvailables(getApplicationContext())) {
                        QRScannerGoogleVision qrScannerGoogleVision = (QRScannerGoogleVision) adapter.getItem(0);
                        if (tab.getPosition() == 0) {
                            qrScannerGoogleVision.onShowSurfaceView();
                        } else {
                            qrScannerGoogleVision.onHideSurfaceView();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(int type, String result) {
        try {
            Intent intent = new Intent();
            intent.putExtra("code", type);
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
