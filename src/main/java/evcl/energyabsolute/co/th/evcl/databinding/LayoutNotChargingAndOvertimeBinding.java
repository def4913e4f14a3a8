/*
 * Gives typed access to five views of layout_not_charging_and_overtime: a Button, a
 * CircularProgressIndicator from the circularprogressindicator library, and three TextViews. Every
 * static inflate and bind factory ends in a ViewDataBinding helper keyed by
 * R.layout.layout_not_charging_and_overtime. That helper creates the concrete subclass and sets
 * these final fields once through the protected constructor. Overloads without a component
 * argument add DataBindingUtil's default component and delegate.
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

import evcl.energyabsolute.co.th.evcl.R;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public abstract class LayoutNotChargingAndOvertimeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckOut;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final TextView txtMessageOne;

  @NonNull
  public final TextView txtMessageTwo;

  @NonNull
  public final TextView txtTime;

  /**
   * Order is alphabetical by field: btnCheckOut, circularProgress, txtMessageOne, txtMessageTwo,
   * txtTime. The three TextViews share a type, so a swap among them would compile and bind the
   * wrong view.
   */
  protected LayoutNotChargingAndOvertimeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCheckOut, CircularProgressIndicator circularProgress, TextView txtMessageOne, TextView txtMessageTwo, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckOut = btnCheckOut;
    this.circularProgress = circularProgress;
    this.txtMessageOne = txtMessageOne;
    this.txtMessageTwo = txtMessageTwo;
    this.txtTime = txtTime;
  }

  @NonNull
  public static LayoutNotChargingAndOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotChargingAndOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new root joins the parent right away. If false, a non-null
    // parent only lends layout parameters.
    return ViewDataBinding.<LayoutNotChargingAndOvertimeBinding>inflateInternal(inflater, R.layout.layout_not_charging_and_overtime, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotChargingAndOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotChargingAndOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutNotChargingAndOvertimeBinding>inflateInternal(inflater, R.layout.layout_not_charging_and_overtime, null, false, component);
  }

  public static LayoutNotChargingAndOvertimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotChargingAndOvertimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view built from layout_not_charging_and_overtime, because the base bind
    // picks the binding class from that id.
    return (LayoutNotChargingAndOvertimeBinding)bind(component, view, R.layout.layout_not_charging_and_overtime);
  }
}
