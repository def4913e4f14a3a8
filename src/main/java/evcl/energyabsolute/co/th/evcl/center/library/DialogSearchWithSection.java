/*
 * Shows a titled, cancelable list in which some entries are gray header rows and the rest are
 * selectable items, and returns the tapped item's id and name. Builder fills a Controller, and
 * build() stores it in a static field. init hands the Controller's list to AdapterSearch, routes
 * the adapter's selection to the Controller's listener, and then closes the dialog. Headers and
 * items share one row layout, so each bind resets click handling, foreground and background for
 * the row's kind.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.DialogFragment;
import evcl.energyabsolute.co.th.evcl.center.customClass.ViewInterface;
import evcl.energyabsolute.co.th.evcl.databinding.DialogSearchBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ListItemSearchBinding;

import java.util.ArrayList;

/**
 * Dialog listing items grouped under header rows; reports id and name of the selected item.
 */
public class DialogSearchWithSection extends DialogFragment {

    private DialogSearchBinding binding;
    /**
     * Static, so every shown instance reads the settings of the most recently built dialog.
     */
    private static Controller controller;

    public static class Builder {

        private final Controller controller = new Controller();

        public Builder setTitle(String title) {
            controller.title = title;
            return this;
        }

        public Builder setData(ArrayList<data> list) {
            controller.list = list;
            return this;
        }

        /**
         * Registers the callback that receives the selected item's id and name.
         */
        public Builder onItemSelectPosition(ViewInterface.onItemSelectCarBrand onItemSelectCarBrand) {
            controller.onItemSelectCarBrand = onItemSelectCarBrand;
            return this;
        }

        public DialogSearchWithSection build() {
            return DialogSearchWithSection.newInstance(controller);
        }

    }

    private static DialogSearchWithSection newInstance(Controller controller) {
        DialogSearchWithSection.controller = controller;
        return new DialogSearchWithSection();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A back press or a tap outside closes the dialog without reporting a selection.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        try {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.title.setText(controller.title);
            binding.listItem.setLayoutManager(layoutManager);
            AdapterSearch adapter = new AdapterSearch(controller.list);
            binding.listItem.setAdapter(adapter);
            adapter.onItemSelectCarBrand((id, name) -> {
                // The dialog dismisses only when a listener was set; otherwise a tap leaves it
                // open.
                if (controller.onItemSelectCarBrand != null) {
                    controller.onItemSelectCarBrand.onSelected(id, name);
                    dismissAllowingStateLoss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One row of the list: header true makes it a gray section title with no click handling, and
     * only non-header rows report their id. The defaults are false and empty strings, so an unset
     * row is shown as a selectable item with an empty name and id.
     */
    public static class data {
        private boolean header = false;
        private String name = "";
        private String id = "";

        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    static class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

        private final ArrayList<data> listItem;
        private ViewInterface.onItemSelectCarBrand listener;

        AdapterSearch(ArrayList<data> listItem) {
            this.listItem = listItem;
        }

        @NonNull
        @Override
        public AdapterSearch.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_search, parent, false);
            return new AdapterSearch.ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            try {
                final data item = listItem.get(position);
                // Holders are recycled between headers and items, so both branches set the
                // listener, the foreground and the background; otherwise a header's gray
                // background or missing foreground could carry over to an item row.
                if (item.isHeader()) {
                    // Header rows are not selectable
                    holder.binding.name.setText(item.name);
                    holder.binding.selected.setOnClickListener(null);
                    holder.binding.selected.setForeground(null);
                    holder.binding.selected.setBackgroundColor(Color.parseColor("#CCCCCC"));
                } else {
                    holder.binding.name.setText(item.name);
                    // item is captured at bind time, so the callback reports the row currently
                    // bound to this holder.
                    holder.binding.selected.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onSelected(item.getId(), item.getName());
                        }
                    });
                    // Restores the foreground saved when the holder was created, which an earlier
                    // header bind may have cleared.
                    holder.binding.selected.setForeground(holder.foreground);
                    holder.binding.selected.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            private final ListItemSearchBinding binding;
            private final Drawable foreground;

            ViewHolder(ListItemSearchBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Saved once from the inflated layout so that item rows can get it back after a
                // header bind set it to null.
                this.foreground = binding.selected.getForeground();
            }
        }

        /**
         * The listener is read at click time, so rows bound before this call still use it.
         */
        void onItemSelectCarBrand(ViewInterface.onItemSelectCarBrand listener) {
            this.listener = listener;
        }

    }

    private static class Controller {
        private String title;
        private ArrayList<data> list;
        /**
         * Receives the id and name of the selected non-header row.
         */
        private ViewInterface.onItemSelectCarBrand onItemSelectCarBrand;
    }

}
