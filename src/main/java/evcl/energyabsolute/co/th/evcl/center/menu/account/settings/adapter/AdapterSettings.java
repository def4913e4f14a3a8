/*
 * Shows the language rows and keeps their order in the list it was given, reordering that list in
 * place as rows are dragged. A touch down on a row's selected image asks the DragListener to start
 * a drag. ItemTouchMove then calls move for each step, selected when a row is picked up, and clear
 * when it is released. clear restores the row background and reports the language code of the row
 * now at index 0 to the newLanguage callback, so the top row becomes the chosen language.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsCallback;

import java.util.Collections;
import java.util.List;

public class AdapterSettings extends RecyclerView.Adapter<AdapterSettings.ViewHolder> implements ItemCallback {

    //----------------------------------------------------------------------------------------------------
    /**
     * Identify
     */
    private final List<ItemAdapter> mListItem;
    private final DragListener mDragListener;
    /**
     * Set through onChangeLanguage. While it is null, the end of a drag only resets the
     * background.
     */
    private SettingsCallback.newLanguage newLanguage;

    //----------------------------------------------------------------------------------------------------
    /**
     * Main Class
     */
    public AdapterSettings(List<ItemAdapter> list, DragListener dragListener) {
        mListItem = list;
        mDragListener = dragListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout row;
        ImageView selected, icFlag;
        TextView name;
        ViewHolder(View v) {
            super(v);

            row = v.findViewById(R.id.row);
            selected = v.findViewById(R.id.selected);
            icFlag = v.findViewById(R.id.icFlag);

            name = v.findViewById(R.id.name);
            // The font is applied once, when the holder is created, not on every bind.
            Typeface font = CustomFont.getTypeFace(name.getContext());
            CustomFont.setFontTextView(name, font, 14f);
        }
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Extends Method
     */
    @NonNull
    @Override
    public AdapterSettings.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_settings, parent, false);
        return new AdapterSettings.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSettings.ViewHolder holder, int position) {
        try {
            holder.icFlag.setImageResource(mListItem.get(position).getDrawable());
            holder.name.setText(mListItem.get(position).getName());
            // Returning false leaves the touch event to other handlers; the drag itself is started
            // by the listener on ACTION_DOWN.
            holder.selected.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) mDragListener.drag(holder);
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mListItem.size();
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Override Method
     */
    @Override
    public void move(int from, int to) {
        // Moves one item by adjacent swaps so the items in between shift by one place. For
        // example, move(2, 0) swaps 2 with 1, then 1 with 0, turning A,B,C into C,A,B.
        if(from < to) for (int i=from; i < to; i++) Collections.swap(mListItem, i, i + 1);
        else for(int i = from; i > to; i--) Collections.swap(mListItem, i, i -1);
        notifyItemMoved(from, to);
    }

    @Override
    public void selected(AdapterSettings.ViewHolder position) {
        // Highlights the row while it is picked up; clear sets the background back afterwards.
        position.row.setBackgroundColor(Color.parseColor("#4DCCCCCC"));
    }

    @Override
    public void clear(AdapterSettings.ViewHolder position) {
        position.row.setBackgroundColor(Color.parseColor("#FAFAFA"));
        // Index 0 is read after all moves, so the reported code is the language that ended on top,
        // whichever row was dragged.
        if (newLanguage != null) newLanguage.language(mListItem.get(0).getLang());
    }

    //----------------------------------------------------------------------------------------------------
    /**
     * Listener
     */
    public void onChangeLanguage(SettingsCallback.newLanguage newLanguageCallback) {
        newLanguage = newLanguageCallback;
    }
}
