/*
 * Shows the settings screen: a toolbar with a back arrow and a one-row menu whose only entry,
 * keyed "LANG", opens the language page through SettingsFMController. onCreate applies the stored
 * language before inflating the layout, so the title and row text resolve in that language, and
 * then builds the menu. onResume rebuilds the title and menu only after the first resume, and only
 * while the shared Account.isChangeFont flag is set. SettingsFMController raises that flag when a
 * new language is saved.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings;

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
import evcl.energyabsolute.co.th.evcl.center.menu.account.Account;
import evcl.energyabsolute.co.th.evcl.center.menu.account.AdapterMenuAccount;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ClassAccount;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFilterBinding;

import java.util.ArrayList;

public class SettingsController extends AppCompatActivity {

    //----------------------------------------------------------------------------------------------------
    /**
     * Identify
     */
    private final Activity activity = this;
    /**
     * Binding for layout_filter, set in onCreate before the first menu build; onResume and
     * onCreateMenu both read it.
     */
    private LayoutFilterBinding B;
    /**
     * Marks the resume that directly follows onCreate. That resume is skipped because onCreate has
     * already built the menu, so only later returns, such as coming back from the language page,
     * can trigger a rebuild.
     */
    private boolean isFirstLoad = true;

    //----------------------------------------------------------------------------------------------------
    /**
     * Main Class
     */
    public static void newInstance(Context context) {
        // Starts this screen from any context. If no activity matches the intent, the error is
        // printed and nothing opens.
        try {
            Intent intent = new Intent(context, SettingsController.class);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Main Method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The locale must be set before setContentView so the inflated views and the strings
            // read below come out in the stored language.
            LocaleManager.setLocale(activity, new Config(activity).getLanguage());
            B = DataBindingUtil.setContentView(activity, R.layout.layout_filter);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            B.toolbarName.setText(getResources().getString(R.string.settings));
            onCreateMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            // The flag is read but not reset here, so once it is set, every later resume rebuilds
            // the title and menu.
            if (Account.isChangeFont) {
                B.toolbarName.setText(getResources().getString(R.string.settings));
                onCreateMenu();
            }
        }
    }


    //----------------------------------------------------------------------------------------------------
    /**
     * Extends Method
     */
    private void onCreateMenu() {
        try {
            /* Declare List & Adapter */
            ArrayList<ClassAccount.Menu> listAccount = new ArrayList<>();

            // The list holds a single row, and its key "LANG" is the value the click listener
            // below matches.
            ClassAccount.Menu language = menu(R.drawable.ic_language, getResources().getString(R.string.changeLanguage), "LANG");
            listAccount.add(language);

            LinearLayoutManager layout = new LinearLayoutManager(activity);
            B.recyclerView.setLayoutManager(layout);

            // Each build creates a fresh adapter and replaces the previous one, so after a
            // language change the row name is taken from the current resources.
            AdapterMenuAccount AMA = new AdapterMenuAccount(listAccount);
            AMA.onItemItemClickListener(key -> {
                if (key.equals("LANG")) {
                    // Opens the sub-page host with the LANG action, which shows the language
                    // fragment.
                    SettingsFMController.newInstance(activity,SettingsFMController.LANG);
                }
            });
            B.recyclerView.setAdapter(AMA);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one menu row from an icon resource, a display name and the key that is passed back
     * when the row is clicked.
     */
    private ClassAccount.Menu menu(int drawable, String name, String key) {
        ClassAccount.Menu obj = new ClassAccount.Menu();
        obj.setIcon(drawable);
        obj.setName(name);
        obj.setKey(key);
        return obj;
    }
}
