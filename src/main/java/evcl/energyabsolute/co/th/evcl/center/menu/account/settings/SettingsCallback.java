/*
 * Callback contract that passes a newly chosen language code onward.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings;

public interface SettingsCallback {
    interface newLanguage { void language(String lang); }
}
