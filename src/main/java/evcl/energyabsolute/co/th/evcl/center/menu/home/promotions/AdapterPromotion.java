/*
 * RecyclerView adapter that turns a list of promotions into rows showing each promotion's image.
 * Each row's selected view, when tapped, starts PromotionController with that promotion's id.
 * Because no "action" extra is sent, the controller opens the detail fragment and not the list.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home.promotions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPromotionCenterBinding;

import java.util.List;

public class AdapterPromotion extends RecyclerView.Adapter<AdapterPromotion.ViewHolder> {
    /**
     * Held by reference and never copied, so getItemCount always reports the size of the caller's
     * list.
     */
    private final List<PromotionController.itemPromotions> list;
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView always calls before binding,
     * and used later to start the detail activity.
     */
    private Context context;

    public AdapterPromotion(List<PromotionController.itemPromotions> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemPromotionCenterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_promotion_center, parent, false);
        return new ViewHolder(binding);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPromotionCenterBinding binding;

        ViewHolder(ItemPromotionCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // Image paths are relative, so the API base URL is prefixed; noFade makes the image
            // appear with no fade-in animation.
            Picasso.get().load(Config.apiURL() + list.get(position).image).noFade().into(holder.binding.image);
            holder.binding.selected.setOnClickListener(view -> {
                Intent intent = new Intent(context, PromotionController.class);
                // Only the id is passed, so PromotionController falls into its detail branch
                // because action is missing.
                intent.putExtra("id", list.get(position).id);
                context.startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
