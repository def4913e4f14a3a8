/*
 * Exposes typed, non-null handles to the views of layout_step_summary_charging: text views for
 * check-in, check-out, date, energy, time, fees and totals, plus seven image views, a header
 * frame, an additional section and a scroll container. The overloads of inflate and bind that take
 * no component add DataBindingUtil's default component and forward. The overloads that take one
 * hand it, with this layout's resource, to inflateInternal or the base bind. A concrete subclass
 * builds the views and passes them to the protected constructor, which stores each in a final
 * field.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract, so the static factories return a concrete subclass that does the view lookup and
 * styling.
 */
public abstract class LayoutStepSummaryChargingBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView checkIn;

  @NonNull
  public final TextView checkOut;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView descServiceFee;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View endLine;

  @NonNull
  public final TextView energy;

  @NonNull
  public final TextView extraName;

  /**
   * The seven image views are numbered 2 to 8 by name. The constructor takes them in name order,
   * so a subclass must pass imageView7 before imageView8 whatever slots they come from.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * The additional section is a ConstraintLayout here, so code written against this binding works
   * with its constraint children directly.
   */
  @NonNull
  public final ConstraintLayout layoutAdditional;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final TextView noAdditional;

  @NonNull
  public final TextView overTime;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeToUse;

  @NonNull
  public final TextView totalAmount;

  /**
   * Many parameters share a type, so a swapped pair of TextView or ImageView arguments still
   * compiles but wires a field to the wrong view. The order here must match what subclasses pass.
   */
  protected LayoutStepSummaryChargingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, TextView checkIn, TextView checkOut, TextView date,
      TextView descServiceFee, View endLine, TextView energy, TextView extraName,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ImageView imageView8,
      ConstraintLayout layoutAdditional, FrameLayout layoutHeader, NestedScrollView nestedScrollView3,
      TextView noAdditional, TextView overTime, TextView serviceFee, TextView textView,
      TextView timeToUse, TextView totalAmount) {
    // The local field count goes to the base class untouched; the fields are final, so this
    // constructor is the only place they can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkIn = checkIn;
    this.checkOut = checkOut;
    this.date = date;
    this.descServiceFee = descServiceFee;
    this.endLine = endLine;
    this.energy = energy;
    this.extraName = extraName;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.layoutAdditional = layoutAdditional;
    this.layoutHeader = layoutHeader;
    this.nestedScrollView3 = nestedScrollView3;
    this.noAdditional = noAdditional;
    this.overTime = overTime;
    this.serviceFee = serviceFee;
    this.textView = textView;
    this.timeToUse = timeToUse;
    this.totalAmount = totalAmount;
  }

  @NonNull
  public static LayoutStepSummaryChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers only give the inflater, parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStepSummaryChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation against the given parent: with attachToRoot true the root is added to that parent,
    // with false the parent only provides layout parameters.
    return ViewDataBinding.<LayoutStepSummaryChargingBinding>inflateInternal(inflater, R.layout.layout_step_summary_charging, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepSummaryChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached two-argument variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStepSummaryChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutStepSummaryChargingBinding>inflateInternal(inflater, R.layout.layout_step_summary_charging, null, false, component);
  }

  public static LayoutStepSummaryChargingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStepSummaryChargingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must be the root of this same layout
    // resource.
    return (LayoutStepSummaryChargingBinding)bind(component, view, R.layout.layout_step_summary_charging);
  }
}
