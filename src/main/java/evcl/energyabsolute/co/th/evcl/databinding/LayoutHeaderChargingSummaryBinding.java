/*
 * Typed handle over the layout_header_charging_summary resource. It exposes four TextViews as
 * final fields that the constructor assigns once. The inflate overloads build those views from the
 * layout, with or without a parent, and bind wraps a view already inflated from it. Each
 * convenience overload adds DataBindingUtil's default component and forwards to a deprecated
 * overload, which calls ViewDataBinding's internal inflate or bind with the layout id. The text of
 * these views is set only by callers, because this class writes none of it.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutHeaderChargingSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView doorName;

  @NonNull
  public final TextView parkingLot;

  @NonNull
  public final TextView stationName;

  /**
   * All four parameters are TextViews, so the compiler cannot catch views swapped by a subclass.
   * The order is address, doorName, parkingLot, stationName, which is alphabetical by field name.
   */
  protected LayoutHeaderChargingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView doorName, TextView parkingLot, TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.doorName = doorName;
    this.parkingLot = parkingLot;
    this.stationName = stationName;
  }

  @NonNull
  public static LayoutHeaderChargingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller's parent and attach flag pass through, and only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderChargingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root view is added to root during inflation.
    return ViewDataBinding.<LayoutHeaderChargingSummaryBinding>inflateInternal(inflater, R.layout.layout_header_charging_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderChargingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderChargingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root's XML layout parameters are not applied.
    return ViewDataBinding.<LayoutHeaderChargingSummaryBinding>inflateInternal(inflater, R.layout.layout_header_charging_summary, null, false, component);
  }

  public static LayoutHeaderChargingSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderChargingSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_header_charging_summary.
    return (LayoutHeaderChargingSummaryBinding)bind(component, view, R.layout.layout_header_charging_summary);
  }
}
