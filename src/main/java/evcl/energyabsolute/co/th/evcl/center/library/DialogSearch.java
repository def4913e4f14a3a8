/*
 * Shows a titled, cancelable list of strings and returns the position of the tapped row. Builder
 * fills a Controller, and build() stores it in a static field. init reads that Controller to set
 * the title and hand the list to AdapterSearch. The adapter forwards a row click to the dialog,
 * which passes the position on and closes.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
 * Dialog listing strings; reports the position of the selected one.
 */
public class DialogSearch extends DialogFragment {

    private DialogSearchBinding binding;
    /**
     * Static, so it holds the settings of the last built DialogSearch, and every instance shown
     * reads that one object.
     */
    private static Controller controller;

    public static class Builder {

        private final Controller controller = new Controller();

        public Builder setTitle(String mTitle) {
            controller.mTitle = mTitle;
            return this;
        }

        public Builder setData(ArrayList<String> list) {
            // The list is stored by reference, so the rows show its contents as they are when
            // bound.
            controller.mList = list;
            return this;
        }

        public Builder onItemSelectPosition(ViewInterface.onItemSelectPosition onItemSelectPosition) {
            controller.onItemSelectPosition = onItemSelectPosition;
            return this;
        }

        public DialogSearch build() {
            return DialogSearch.newInstance(controller);
        }

    }

    private static DialogSearch newInstance(Controller controller) {
        DialogSearch.controller = controller;
        return new DialogSearch();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A back press or a tap outside closes the dialog without reporting any position.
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
            binding.title.setText(controller.mTitle);
            binding.listItem.setLayoutManager(layoutManager);
            AdapterSearch adapterSearch = new AdapterSearch(controller.mList);
            binding.listItem.setAdapter(adapterSearch);
            // The dialog closes only when a listener was set; with none, taps do nothing and the
            // dialog stays open.
            adapterSearch.onItemSelectListener(position -> {
                if (controller.onItemSelectPosition != null) {
                    controller.onItemSelectPosition.onPosition(position);
                    dismissAllowingStateLoss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

        private final ArrayList<String> listItem;
        private ViewInterface.onItemSelectPosition listener;

        AdapterSearch(ArrayList<String> listItem) {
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
                // Each bind installs a new listener holding that row's position, so a recycled
                // holder reports the row it now shows.
                holder.binding.name.setText(listItem.get(position));
                holder.binding.selected.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onPosition(position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // mList must be non-null, because the count comes straight from its size.
            return listItem.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            private final ListItemSearchBinding binding;

            ViewHolder(ListItemSearchBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * The listener is read at click time, so rows bound before this call still use it.
         */
        void onItemSelectListener(ViewInterface.onItemSelectPosition listener) {
            this.listener = listener;
        }

    }

    private static class Controller {
        private String mTitle;
        private ArrayList<String> mList;
        private ViewInterface.onItemSelectPosition onItemSelectPosition;
    }

}
