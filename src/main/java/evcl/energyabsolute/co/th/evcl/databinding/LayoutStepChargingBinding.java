/*
 * Base binding for layout_step_charging: thirty-six public final view references, among them a
 * SwipeRefreshLayout and a CircularProgressIndicator, set once by the protected constructor, plus
 * static factories. The inflate and bind overloads that take no component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.layout_step_charging and cast the result
 * to this type. A concrete subclass must pass the views in the constructor's parameter order.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract: callers get instances from the inflate and bind factories, not by direct construction.
 */
public abstract class LayoutStepChargingBinding extends ViewDataBinding {
  /**
   * Each field is public final and assigned once in the constructor, so callers use the views
   * directly without further lookups and cannot swap them later.
   */
  public final Button btnNegative;

  public final Button btnPositive;

  /**
   * Typed as CircularProgressIndicator, so the subclass must pass a view of exactly that class
   * here, not a plain View.
   */
  public final CircularProgressIndicator circularProgress;

  public final TextView descInfoFive;

  public final TextView descInfoFour;

  public final TextView descInfoOne;

  public final TextView descInfoThree;

  public final TextView descInfoTwo;

  public final TextView descProgress;

  public final TextView descStatus;

  public final FrameLayout frameLayout3;

  public final LinearLayout groupEnergy;

  public final LinearLayout groupTime;

  public final ImageView icInfoFive;

  public final ImageView icInfoFour;

  public final ImageView icInfoOne;

  public final ImageView icInfoThree;

  public final ImageView icInfoTwo;

  public final ImageView icStatus;

  public final TextView lblReceiveEnergy;

  public final LinearLayout linearLayout6;

  public final TextView percentEnergy;

  public final TextView receiveEnergy;

  public final TextView receiveEnergyPercent;

  /**
   * Exposed as SwipeRefreshLayout rather than as a plain ViewGroup, so callers can use its refresh
   * methods directly.
   */
  public final SwipeRefreshLayout refresh;

  public final TextView timeCharge;

  public final TextView titleTimeCharge;

  public final TextView txtInfoFive;

  public final TextView txtInfoFour;

  public final TextView txtInfoOne;

  public final TextView txtInfoThree;

  public final TextView txtInfoTwo;

  public final TextView txtProgress;

  public final TextView txtStatus;

  public final TextView txtUnderProgressOne;

  public final TextView txtUnderProgressTwo;

  /**
   * The order of these 36 view parameters, after the component, root and field count, is the
   * contract with the subclass's super call; two same-typed TextViews passed in swapped order
   * compile but bind to the wrong fields.
   */
  protected LayoutStepChargingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, CircularProgressIndicator circularProgress,
      TextView descInfoFive, TextView descInfoFour, TextView descInfoOne, TextView descInfoThree,
      TextView descInfoTwo, TextView descProgress, TextView descStatus, FrameLayout frameLayout3,
      LinearLayout groupEnergy, LinearLayout groupTime, ImageView icInfoFive, ImageView icInfoFour,
      ImageView icInfoOne, ImageView icInfoThree, ImageView icInfoTwo, ImageView icStatus,
      TextView lblReceiveEnergy, LinearLayout linearLayout6, TextView percentEnergy,
      TextView receiveEnergy, TextView receiveEnergyPercent, SwipeRefreshLayout refresh,
      TextView timeCharge, TextView titleTimeCharge, TextView txtInfoFive, TextView txtInfoFour,
      TextView txtInfoOne, TextView txtInfoThree, TextView txtInfoTwo, TextView txtProgress,
      TextView txtStatus, TextView txtUnderProgressOne, TextView txtUnderProgressTwo) {
    // super must run first; ViewDataBinding keeps the component and root view and sets up tracking
    // for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments do no null checks, so a field is null whenever the subclass passed null for
    // it.
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.circularProgress = circularProgress;
    this.descInfoFive = descInfoFive;
    this.descInfoFour = descInfoFour;
    this.descInfoOne = descInfoOne;
    this.descInfoThree = descInfoThree;
    this.descInfoTwo = descInfoTwo;
    this.descProgress = descProgress;
    this.descStatus = descStatus;
    this.frameLayout3 = frameLayout3;
    this.groupEnergy = groupEnergy;
    this.groupTime = groupTime;
    this.icInfoFive = icInfoFive;
    this.icInfoFour = icInfoFour;
    this.icInfoOne = icInfoOne;
    this.icInfoThree = icInfoThree;
    this.icInfoTwo = icInfoTwo;
    this.icStatus = icStatus;
    this.lblReceiveEnergy = lblReceiveEnergy;
    this.linearLayout6 = linearLayout6;
    this.percentEnergy = percentEnergy;
    this.receiveEnergy = receiveEnergy;
    this.receiveEnergyPercent = receiveEnergyPercent;
    this.refresh = refresh;
    this.timeCharge = timeCharge;
    this.titleTimeCharge = titleTimeCharge;
    this.txtInfoFive = txtInfoFive;
    this.txtInfoFour = txtInfoFour;
    this.txtInfoOne = txtInfoOne;
    this.txtInfoThree = txtInfoThree;
    this.txtInfoTwo = txtInfoTwo;
    this.txtProgress = txtProgress;
    this.txtStatus = txtStatus;
    this.txtUnderProgressOne = txtUnderProgressOne;
    this.txtUnderProgressTwo = txtUnderProgressTwo;
  }

  @NonNull
  public static LayoutStepChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutStepChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the same layout; the cast
    // relies on inflateInternal returning this layout's binding.
    return (LayoutStepChargingBinding)inflateInternal(inflater, R.layout.layout_step_charging, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutStepChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attachToRoot, the caller must add binding.getRoot() to a parent
    // itself.
    return (LayoutStepChargingBinding)inflateInternal(inflater, R.layout.layout_step_charging, null, false, component);
  }

  public static LayoutStepChargingBinding bind(@NonNull View view) {
    // Use this for a view already inflated from layout_step_charging; it applies the same default
    // component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static LayoutStepChargingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and the view second, the reverse of this
    // method's own parameters.
    return (LayoutStepChargingBinding)bind(component, view, R.layout.layout_step_charging);
  }
}
