/*
 * Shows the report menu screen with two entries, used service and payment, and opens
 * ReportFMController with the matching action when one is tapped. onCreate applies the saved
 * language, inflates the filter layout, sets up the toolbar and then builds the menu list.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.menu.account.AdapterMenuAccount;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ClassAccount;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFilterBinding;

import java.util.ArrayList;

public class ReportController extends AppCompatActivity {

    private final Activity activity = ReportController.this;
    private LayoutFilterBinding binding;

    /**
     * Starts this screen from any context. If no activity matches the intent, the error is only
     * logged.
     */
    public static void newInstance(Context context) {
        try {
            Intent intent = new Intent(context, ReportController.class);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = new Config(getApplicationContext());
        // The locale is set before the layout is inflated and before any string is read, so the
        // title and menu names come from the chosen language.
        LocaleManager.setLocale(this,config.getLanguage());
        binding = DataBindingUtil.setContentView(activity, R.layout.layout_filter);
        try {
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // The back arrow does the same as the system back action.
            binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            binding.toolbarName.setText(getResources().getString(R.string.report));
            onCreateMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCreateMenu() {
        try {
            ArrayList<ClassAccount.Menu> listMenu = new ArrayList<>();
            listMenu.add(menu(getResources().getString(R.string.reportUsedService), "USED_SERVICE"));
            listMenu.add(menu(getResources().getString(R.string.reportPayment), "PAYMENT"));

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            binding.recyclerView.setLayoutManager(layoutManager);
            AdapterMenuAccount adapterMenuAccount = new AdapterMenuAccount(listMenu);
            adapterMenuAccount.onItemItemClickListener(option -> {
                // The callback's value is compared only with USED_SERVICE, so any other value,
                // PAYMENT included, opens the payment report.
                if (option.equals("USED_SERVICE")) {
                    ReportFMController.newInstance(activity, ReportFMController.USE_SERVICE);
                } else {
                    ReportFMController.newInstance(activity, ReportFMController.PAYMENT);
                }
            });
            binding.recyclerView.setAdapter(adapterMenuAccount);
        } catch (Exception e) {
            // A failure before setAdapter is logged and leaves the list without entries.
            e.printStackTrace();
        }
    }

    /**
     * Builds a menu entry with icon 0, a display name and a key.
     */
    private ClassAccount.Menu menu(String name, String key) {
        ClassAccount.Menu menu = new ClassAccount.Menu();
        menu.setIcon(0);
        menu.setName(name);
        menu.setKey(key);
        return menu;
    }
}
