/*
 * Lists a station's opening times from the JSON string passed in the "data" extra, which the
 * details screen fills with its station object. It shows the station name. Then, for each entry in
 * "opening_times", it appends a two-column row (day on the left, value on the right) followed by a
 * gray divider to listItem. A missing key or malformed JSON is caught and printed, and the rows
 * already added stay.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutOpenTimeOcpiBinding;

import org.json.JSONArray;
import org.json.JSONObject;

public class StationOpenTimesOCPI extends AppCompatActivity {
    /**
     * Context used to build each row's views.
     */
    private final Activity activity = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutOpenTimeOcpiBinding B = DataBindingUtil.setContentView(activity, R.layout.layout_open_time_ocpi);

        try {

            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener((view) -> onBackPressed());

            Intent intent = getIntent();
            String data = intent.getStringExtra("data");

            // Parsing is inside the try, so malformed data leaves only the empty layout and the
            // working toolbar.
            JSONObject object = new JSONObject(data);

            B.name.setText(object.getString("name"));

            // Each entry needs both "day" and "value". An entry missing either one throws and
            // stops the loop at that entry.
            JSONArray jsonArray = object.getJSONArray("opening_times");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object_list = jsonArray.getJSONObject(i);

                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    // Both columns have width 0 and weight 0.5, so each takes half the row.
                    frameLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));

                    TextView Day = new TextView(activity);
                    // Start alignment here and end alignment on the value keep the day against the
                    // leading edge and the time against the trailing edge, mirrored in
                    // right-to-left layouts.
                    Day.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);

                    Day.setText(object_list.getString("day"));
                    CustomFont.customFont(Day);
                    frameLayout.addView(Day);
                    linearLayout.addView(frameLayout);
                }
                {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));

                    TextView Value = new TextView(activity);
                    Value.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_END);

                    Value.setText(object_list.getString("value"));
                    CustomFont.customFont(Value);
                    frameLayout.addView(Value);
                    linearLayout.addView(frameLayout);
                }

                B.listItem.addView(linearLayout);

                {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));

                    FrameLayout horizontalLine = new FrameLayout(activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

                    layoutParams.topMargin = 25;
                    horizontalLine.setLayoutParams(layoutParams);
                    horizontalLine.setBackgroundColor(Color.parseColor("#E9E9E9"));

                    frameLayout.addView(horizontalLine);
                    B.listItem.addView(frameLayout);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
