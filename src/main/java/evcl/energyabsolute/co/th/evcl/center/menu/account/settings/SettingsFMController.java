/*
 * Hosts one settings sub-page under a toolbar and picks the fragment from the "action" extra that
 * newInstance sets. LANG shows the language page, and any other value shows the contact page with
 * a combined contact and feedback title. As the language page's listener, it receives onUpdate
 * once a language is saved. It then sets the shared Account.isChangeFont flag so the settings list
 * rebuilds on return, and re-reads its own title in the new locale.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.menu.account.Account;
import evcl.energyabsolute.co.th.evcl.center.menu.account.Contact;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class SettingsFMController extends AppCompatActivity implements SettingsLang.onUpdateChangeLang {

    //----------------------------------------------------------------------------------------------------
    /**
     * Identify
     */
    public static final int LANG = 1;
    /**
     * Action codes for the "action" extra. Only LANG is tested, so CONTACT and any other value
     * both lead to the contact page.
     */
    public static final int CONTACT = 2;
    private final Activity activity = this;
    private MainControllerBinding B;

    //----------------------------------------------------------------------------------------------------
    /**
     * Main Class
     */
    public static void newInstance(Context context, int action) {
        try {
            Intent intent = new Intent(context, SettingsFMController.class);
            // The caller's action code travels in the intent and is read once, in onCreate.
            intent.putExtra("action", action);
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
        // Applied before inflation so that the first title shows in the stored language.
        LocaleManager.setLocale(activity, new Config(activity).getLanguage());
        B = DataBindingUtil.setContentView(activity, R.layout.main_controller);
        try {
            Intent intent = getIntent();
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            // With no extra, the default of 1 equals LANG, so the language page opens.
            if (intent.getIntExtra("action", 1) == LANG) {
                B.toolbarName.setText(getResources().getString(R.string.changeLanguage));
                onStartFragment(B.container.getId(), new SettingsLang());
            } else {
                // Both parts come from resources, so the joined title follows the current locale.
                String text = getResources().getString(R.string.contact) + " & " + getResources().getString(R.string.feedback);
                B.toolbarName.setText(text);
                onStartFragment(B.container.getId(), new Contact());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Extends Method
     */
    @Override
    public void onUpdate() {
        try {
            // SettingsController.onResume reads this flag to rebuild its menu. The title below is
            // re-read so that it appears in the locale just applied.
            Account.isChangeFont = true;
            B.toolbarName.setText(getResources().getString(R.string.changeLanguage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
