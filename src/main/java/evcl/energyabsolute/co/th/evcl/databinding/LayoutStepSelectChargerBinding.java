/*
 * Gives typed access to the views of the layout_step_select_charger layout and creates or attaches
 * that layout through ViewDataBinding. The static inflate and bind overloads that take no
 * component look up DataBindingUtil's default component and forward to the overloads that take
 * one. Those pass it, with the same layout resource, to inflateInternal or to the base class's
 * bind. A subclass supplies the views to the protected constructor, which keeps them in final
 * fields for the binding's lifetime.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract, so callers get a concrete subclass through the static factories below rather than by
 * constructing one.
 */
public abstract class LayoutStepSelectChargerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout layoutNotice;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtNotice;

  /**
   * The local field count goes straight to the base class; each view is assigned once here because
   * every field is final.
   */
  protected LayoutStepSelectChargerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, FrameLayout layoutNotice, LinearLayout linearLayout2, ViewPager pager,
      TabLayout tabLayout, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutNotice = layoutNotice;
    this.linearLayout2 = linearLayout2;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.txtNotice = txtNotice;
  }

  @NonNull
  public static LayoutStepSelectChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers only pass the inflater, parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStepSelectChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, so changing the layout resource
    // means changing both calls.
    return ViewDataBinding.<LayoutStepSelectChargerBinding>inflateInternal(inflater, R.layout.layout_step_select_charger, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepSelectChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStepSelectChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached; the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.<LayoutStepSelectChargerBinding>inflateInternal(inflater, R.layout.layout_step_select_charger, null, false, component);
  }

  public static LayoutStepSelectChargerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStepSelectChargerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view passed in must be the root of this
    // same layout resource.
    return (LayoutStepSelectChargerBinding)bind(component, view, R.layout.layout_step_select_charger);
  }
}
