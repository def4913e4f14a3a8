/*
 * Binds a list of news items to cover cards in a RecyclerView. Each card shows the item's picture,
 * loaded by Picasso from the API base URL joined with the item's relative picture path, and its
 * title in the custom typeface. Tapping a card starts NewsController with action "DETAIL" and the
 * item's id. The Context saved when a holder is created is the one later used to build and start
 * that Intent.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCoverNewsBinding;

import java.util.List;

public class AdapterCoverNews extends RecyclerView.Adapter<AdapterCoverNews.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first holder is
     * created; the click listeners read it.
     */
    private Context context;
    private final List<NewsClass.news> listNews;

    AdapterCoverNews(List<NewsClass.news> listNews) {
        this.listNews = listNews;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemCoverNewsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cover_news,
                parent,
                false);

        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final int pos = position;
        NewsClass.news mNews;

        // Any exception while binding one row is only printed, leaving that row showing whatever
        // the recycled holder held before.
        try {
            mNews = listNews.get(pos);

            Picasso.get().load(Config.apiURL() + mNews.picture).into(holder.binding.picture);
            holder.binding.title.setText(mNews.title);
            holder.binding.selected.setOnClickListener(view -> {
                Intent intent = new Intent(context, NewsController.class);
                intent.putExtra("action", "DETAIL");
                intent.putExtra("id", mNews.id);
                context.startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listNews.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemCoverNewsBinding binding;

        public ViewHolder(ItemCoverNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The font is applied once per holder when it is created, not on every bind.
            Typeface tf = CustomFont.getTypeFace(binding.title.getContext());
            CustomFont.setFontTextView(binding.title, tf, 14f);

        }
    }

}
