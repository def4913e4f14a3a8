/*
 * Applies a language code as the JVM default locale and as the locale of the app's resources. It
 * either updates the existing resources in place or wraps a new configuration context.
 */
package evcl.energyabsolute.co.th.evcl.center.config;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleManager extends ContextWrapper {

    @SuppressWarnings("SameParameterValue")
    public static void setLocale(Context context, String language) {
        Configuration conf = context.getResources().getConfiguration();
        final Locale locale = new Locale(language);
        Locale.setDefault(locale);
        final Resources res = context.getResources();
        conf.setLocale(locale);
        context.createConfigurationContext(conf);
        // This changes the existing Resources object in place, so code holding those resources
        // sees the new locale.
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public LocaleManager(Context base) {
        super(base);
    }

    @SuppressWarnings("unused")
    public static LocaleManager setLocale(Context c) {
        // The language comes from Config, which falls back to the device locale's language when
        // none is saved.
        c = c.createConfigurationContext(setLang(c, new Config(c).getLanguage()));

        return new LocaleManager(c);
    }

    private static Configuration setLang(Context context, String language) {
        Configuration cfg = context.getResources().getConfiguration();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Changes the resources' own Configuration object and returns that same instance.
        cfg.setLocale(locale);
        return cfg;
    }
}
