/*
 * Lets the user pick the app language by reordering a two-row list, where the row dragged to the
 * top is the language applied. When the view is built, the stored language is placed first. Rows
 * can only be dragged up or down, and each time a drag ends AdapterSettings passes the top row's
 * code to update. update saves the code in lowercase, switches the locale, and redraws the
 * description in the new strings and font. It then notifies the hosting activity through
 * onUpdateChangeLang, which onAttach takes from that activity.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter.AdapterSettings;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter.DragListener;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter.ItemAdapter;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter.ItemTouchMove;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSettingsBinding;

import java.util.ArrayList;
import java.util.List;

public class SettingsLang extends Fragment implements DragListener {

    //----------------------------------------------------------------------------------------------------
    /**
     * Identify
     */
    private ItemTouchHelper touchHelper;
    /**
     * Created in onViewCreated and used by drag to start a drag from a row's handle, so drag
     * relies on the view having been built.
     */
    private LayoutSettingsBinding B;
    /**
     * Host activity cast in onAttach. It stays null if the cast fails, and update then skips the
     * notification.
     */
    private onUpdateChangeLang updateChangeLang;

    //----------------------------------------------------------------------------------------------------
    /**
     * Main Method
     */
    public interface onUpdateChangeLang {
        void onUpdate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_settings, container, false);
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            LinearLayoutManager layout = new LinearLayoutManager(getActivity());
            List<ItemAdapter> list = new ArrayList<>();
            // The current language goes first because the top row counts as the selected one. For
            // example, with "th" stored the order is TH, EN; with any other value it is EN, TH.
            if (new Config(getActivity()).getLanguage().equals("th")) {
                list.add(item(R.drawable.ic_flag_th, getResources().getString(R.string.langTH), "TH"));
                list.add(item(R.drawable.ic_flag_us, getResources().getString(R.string.langEN), "EN"));
            } else {
                list.add(item(R.drawable.ic_flag_us, getResources().getString(R.string.langEN), "EN"));
                list.add(item(R.drawable.ic_flag_th, getResources().getString(R.string.langTH), "TH"));
            }
            B.listSchedule.setLayoutManager(layout);

            // The fragment is passed as the DragListener, so a touch on a row's handle calls drag
            // below.
            AdapterSettings AC = new AdapterSettings(list, this);
            ItemTouchMove callback = new ItemTouchMove(AC);
            touchHelper = new ItemTouchHelper(callback);
            // ItemTouchMove forwards moves and drag-end events to the adapter, which reorders the
            // list and then reports the top language.
            touchHelper.attachToRecyclerView(B.listSchedule);

            B.listSchedule.setAdapter(AC);
            // update receives the top row's language code every time a drag ends, even when the
            // order has not changed.
            AC.onChangeLanguage(this::update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Identify
     */
    private ItemAdapter item(int drawable, String name, String lang) {
        ItemAdapter obj = new ItemAdapter();
        obj.set(drawable, name, lang);
        return obj;
    }

    private void update(String lang) {
        try {
            if (getActivity() != null) {
                // Codes arrive as "TH" or "EN" and are stored and applied in lowercase, which
                // matches the "th" comparison in onViewCreated.
                new Config(getActivity()).setConfig("lang", lang.toLowerCase());
                LocaleManager.setLocale(getActivity(), lang.toLowerCase());
                // The description is re-read after the locale switch so it shows in the new
                // language, and its font is applied again.
                B.description.setText(getResources().getString(R.string.descSettingsLang));
                Typeface font = CustomFont.getTypeFace(getActivity());
                CustomFont.setFontTextView(B.description, font, 14f);
                if (updateChangeLang != null) updateChangeLang.onUpdate();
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
    public void drag(RecyclerView.ViewHolder viewHolder) {
        // Starts the drag at once instead of waiting for a long press. It is called from the
        // adapter's touch listener on ACTION_DOWN.
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface throws ClassCastException here. The
            // exception is printed and updateChangeLang stays null.
            updateChangeLang = (onUpdateChangeLang) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
