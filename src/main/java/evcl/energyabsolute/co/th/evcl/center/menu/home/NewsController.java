/*
 * Activity that hosts the news screens inside the main_controller layout. It applies the saved
 * language from Config before inflating, then sets a back-arrow toolbar titled with the news
 * string. It picks a fragment from the "action" extra: "ALL" shows ListAllNews, and any other
 * non-null action shows NewsDetails with the "id" extra passed as its argument. With no action
 * extra, no fragment is started.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class NewsController extends AppCompatActivity {

    /**
     * Reference to this activity, used as the content-view owner for data binding.
     */
    private final Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Config config = new Config(getApplicationContext());
        // The locale is set before setContentView, so the inflated layout and string lookups use
        // the chosen language.
        LocaleManager.setLocale(this, config.getLanguage());

        MainControllerBinding binding = DataBindingUtil.setContentView(activity, R.layout.main_controller);

        try {

            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            binding.toolbarName.setText(getResources().getString(R.string.news));

            Intent intent = getIntent();
            String action = intent.getStringExtra("action");

            if (action != null) {

                if (action.equals("ALL")) {
                    onStartFragment(binding.container.getId(), new ListAllNews());
                } else {
                    Bundle data = new Bundle();
                    data.putString("id", intent.getStringExtra("id"));

                    Fragment fragment = new NewsDetails();
                    fragment.setArguments(data);
                    onStartFragment(binding.container.getId(), fragment);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
