/*
 * Holds one language row's data: the flag drawable resource, the display name and the language
 * code. set fills all three at once and can be called again to replace them. The getters return
 * the values unchanged for AdapterSettings to bind and report.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter;

public class ItemAdapter {

    //----------------------------------------------------------------------------------------------------
    /**
     * Identify
     */
    private int drawable;
    private String name, lang;

    //----------------------------------------------------------------------------------------------------
    /**
     * Method : Reset Data
     */
    public void set(int drawable, String name, String lang) {
        this.drawable = drawable;
        this.name = name;
        this.lang = lang;
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Method : Get Data
     */
    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public String getLang() { return lang; }
}
