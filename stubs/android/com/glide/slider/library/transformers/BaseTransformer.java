// Stand-in for GlideSlider's BaseTransformer (no registry serves the library): a page transformer
// whose subclasses implement onTransform.
package com.glide.slider.library.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
