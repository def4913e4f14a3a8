/*
 * Gives typed access to the views of the home layout, either by inflating that layout or by
 * wrapping a view already inflated from it. Every factory ends in a ViewDataBinding base call
 * keyed by R.layout.home, so the layout resource and these fields must stay in step. The abstract
 * class only holds the view references passed to its constructor, and a subclass supplies the
 * binding behaviour. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.SliderLayout;

import me.relex.circleindicator.CircleIndicator;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView allNews;

  @NonNull
  public final TextView allPromotion;

  @NonNull
  public final CardView cardbanner;

  @NonNull
  public final FrameLayout headerPromotion;

  @NonNull
  public final SliderLayout imageView3;

  @NonNull
  public final CircleIndicator indicatorBanner;

  @NonNull
  public final CircleIndicator indicatorPromotion;

  /**
   * Holds the binding of an included layout rather than a plain view. The views inside that layout
   * are reached through this object's own fields.
   */
  @NonNull
  public final ItemScheduleReportBinding itemLatestActivity;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutLatestActivity;

  @NonNull
  public final RecyclerView listNews;

  @NonNull
  public final RecyclerView listPromotion;

  @NonNull
  public final GridView menuService;

  @NonNull
  public final ViewPager pagerBanner;

  @NonNull
  public final SliderLayout Promotion3;

  /**
   * Stores each reference as given, so the caller must already have found every view in the
   * inflated tree. _localFieldCount tells the base class how many observable slots to track.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allNews, TextView allPromotion, CardView cardbanner, FrameLayout headerPromotion, SliderLayout imageView3, CircleIndicator indicatorBanner, CircleIndicator indicatorPromotion, ItemScheduleReportBinding itemLatestActivity, LinearLayout layoutBanner, LinearLayout layoutLatestActivity, RecyclerView listNews, RecyclerView listPromotion, GridView menuService, ViewPager pagerBanner, SliderLayout Promotion3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNews = allNews;
    this.allPromotion = allPromotion;
    this.cardbanner = cardbanner;
    this.headerPromotion = headerPromotion;
    this.imageView3 = imageView3;
    this.indicatorBanner = indicatorBanner;
    this.indicatorPromotion = indicatorPromotion;
    this.itemLatestActivity = itemLatestActivity;
    this.layoutBanner = layoutBanner;
    this.layoutLatestActivity = layoutLatestActivity;
    this.listNews = listNews;
    this.listPromotion = listPromotion;
    this.menuService = menuService;
    this.pagerBanner = pagerBanner;
    this.Promotion3 = Promotion3;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches. The root's layout parameters come from the
    // layout alone, and the caller must add the returned root to a container itself.
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home, null, false, component);
  }

  public static HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view to the binding mapper keyed by R.layout.home. The view is expected to be the
    // root of that layout, since the mapper finds the views through tags set on it.
    return (HomeBinding)bind(component, view, R.layout.home);
  }
}
