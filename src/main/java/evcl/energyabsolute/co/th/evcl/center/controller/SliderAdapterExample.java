/*
 * Feeds an auto image slider with SliderItem pages. Each page shows the item's description in
 * white over an image that Glide loads from the centers API base URL plus the item's image path.
 * Tapping a page opens its announce link with an ACTION_VIEW intent. The item list can be
 * replaced, appended to or trimmed, and each change notifies the slider to redraw.
 */
package evcl.energyabsolute.co.th.evcl.center.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
    private final Context context;
  
    private List<SliderItem> mSliderItems = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, so addItem and deleteItem change the caller's list too.
     */
    public void renewItems( List<SliderItem> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * position must be inside the list, or remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
      return  new   SliderAdapterExample.SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        try {
           // Any exception while binding is logged, leaving the page partly filled.
           final SliderItem sliderItem = mSliderItems.get(position);

            viewHolder.textViewDescription.setText(sliderItem.getDescription());
            viewHolder.textViewDescription.setTextSize(16f);
            viewHolder.textViewDescription.setTextColor(Color.WHITE);
            // Stretches the image to full height with wrapped width; the cast needs the image's
            // parent in the item layout to be a FrameLayout.
            FrameLayout.LayoutParams params  = (FrameLayout.LayoutParams) viewHolder.imageViewBackground.getLayoutParams();
            params.height=ViewGroup.LayoutParams.MATCH_PARENT;
            params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.imageViewBackground.setLayoutParams(params);

            // Base URL and image path are joined as they are, with no separator added between
            // them.
            String url = Config.apiURL(HttpManager.CENTERS)+sliderItem.getImageUrl();
            Glide.with(viewHolder.itemView)
                    .load(url)
                    .into(viewHolder.imageViewBackground);
            viewHolder.itemView.setOnClickListener(view -> {
                try {
                    // A null or empty link makes the tap do nothing. An exception from
                    // startActivity, such as no app able to open the link, is logged.
                    if(sliderItem.announce_url!= null && !sliderItem.announce_url.isEmpty()){

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sliderItem.announce_url));
                        context.startActivity(browserIntent);

                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Caches the item layout's views once per page, so binding does not look them up again.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
