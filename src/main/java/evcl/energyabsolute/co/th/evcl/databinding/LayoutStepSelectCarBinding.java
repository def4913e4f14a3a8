/*
 * Holds the four views of the car-selection step, a ViewPager, its CircleIndicator, a remark text
 * and a next button, as final public fields. Static factories inflate
 * R.layout.layout_step_select_car or bind an existing view of it. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones,
 * which call ViewDataBinding.inflateInternal or bind.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutStepSelectCarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView remark;

  /**
   * Argument order must match the subclass call; the pager and indicator are stored as separate
   * fields, and nothing here links one to the other.
   */
  protected LayoutStepSelectCarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, CircleIndicator indicator, ViewPager pager, TextView remark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.pager = pager;
    this.remark = remark;
  }

  @NonNull
  public static LayoutStepSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Even with attachToRoot false, a non-null root still lends its layout parameters to the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStepSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStepSelectCarBinding>inflateInternal(inflater, R.layout.layout_step_select_car, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStepSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent-less inflation: the caller attaches the returned root and supplies its layout
    // parameters.
    return ViewDataBinding.<LayoutStepSelectCarBinding>inflateInternal(inflater, R.layout.layout_step_select_car, null, false, component);
  }

  public static LayoutStepSelectCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStepSelectCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_step_select_car.
    return (LayoutStepSelectCarBinding)bind(component, view, R.layout.layout_step_select_car);
  }
}
