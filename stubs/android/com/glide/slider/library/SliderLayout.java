// Stand-in for GlideSlider's SliderLayout (no registry serves the library): a FrameLayout holding
// a ViewPager of the slides added, with auto-cycling and a row of dots as the page indicator.
package com.glide.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.transformers.BaseTransformer;
import com.glide.slider.library.tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    /**
     * Only two transformers exist in this stub, where the library's enum offers many more page
     * effects.
     */
    public enum Transformer {
        Default,
        ZoomOutSlide
    }

    /**
     * Only one preset exists here, whereas the library also offers indicator positions along other
     * edges and corners.
     */
    public enum PresetIndicators {
        Center_Bottom
    }

    private final ViewPagerEx viewPager;
    private final LinearLayout indicator;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 4000;
    private boolean cycling = false;
    private boolean stopCyclingWhenTouch = true;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1)
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliders.size(), true);
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPagerEx(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    public int getSliderImageCount() {
        return sliders.size();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < sliders.size())
            viewPager.setCurrentItem(position, true);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.ZoomOutSlide) {
            setPagerTransformer(false, new BaseTransformer() {
                @Override
                protected void onTransform(View view, float position) {
                    float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setAlpha(1f - Math.min(1f, Math.abs(position)) * 0.5f);
                }
            });
        } else {
            viewPager.setPageTransformer(false, null);
        }
    }

    public void setPagerTransformer(boolean reverseDrawingOrder, BaseTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    /**
     * The argument is ignored: the dots always sit centered at the bottom, where the constructor
     * placed them.
     */
    public void setPresetIndicator(PresetIndicators presetIndicator) {
        indicator.setVisibility(VISIBLE);
        updateIndicator();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void stopCyclingWhenTouch(boolean stop) {
        this.stopCyclingWhenTouch = stop;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        cycling = true;
        handler.postDelayed(cycle, duration);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (cycling && stopCyclingWhenTouch && ev.getAction() == MotionEvent.ACTION_DOWN)
            stopAutoCycle();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling)
            startAutoCycle();
    }

    private void updateIndicator() {
        if (indicator.getVisibility() != VISIBLE)
            return;
        indicator.removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < sliders.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, params);
        }
    }
}
