/*
 * Entry points that build a binding over the layout_car_map_station resource. The inflate
 * overloads create the views from it, and bind wraps a view already inflated from it. Each short
 * overload adds DataBindingUtil's default component and forwards to its deprecated twin, which
 * calls ViewDataBinding's internal inflate or bind with the layout id. The class declares no view
 * fields, so callers reach views only through getRoot.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutCarMapStationBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass watches. The
   * subclass in this package passes 0.
   */
  protected LayoutCarMapStationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCarMapStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCarMapStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutCarMapStationBinding>inflateInternal(inflater, R.layout.layout_car_map_station, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCarMapStationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so null and false are passed on. The new views stay unattached and get
    // no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCarMapStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCarMapStationBinding>inflateInternal(inflater, R.layout.layout_car_map_station, null, false, component);
  }

  public static LayoutCarMapStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCarMapStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding, so the cast holds only for a view inflated
    // from layout_car_map_station.
    return (LayoutCarMapStationBinding)bind(component, view, R.layout.layout_car_map_station);
  }
}
