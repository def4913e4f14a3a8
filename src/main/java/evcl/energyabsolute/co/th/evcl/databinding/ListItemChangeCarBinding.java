/*
 * Declares the view handles of the change-car list row, which are three TextViews for licence,
 * brand/model and the carElectric value, a selected ImageView and the LinearLayout selectedCar,
 * plus static factories for R.layout.list_item_change_car. The non-deprecated inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ListItemChangeCarBinding extends ViewDataBinding {
  @NonNull
  public final TextView carBrandModel;

  @NonNull
  public final TextView carElectric;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final ImageView selected;

  /**
   * In ListItemChangeCarBindingImpl this field receives slot 0, the row's root view, so it is the
   * view the row inflates to.
   */
  @NonNull
  public final LinearLayout selectedCar;

  /**
   * The parameters come in alphabetical field order. A subclass must pass the views in that order,
   * because every TextView shares one type and a swap would not fail.
   */
  protected ListItemChangeCarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carBrandModel, TextView carElectric, TextView carLicense, ImageView selected, LinearLayout selectedCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carBrandModel = carBrandModel;
    this.carElectric = carElectric;
    this.carLicense = carLicense;
    this.selected = selected;
    this.selectedCar = selectedCar;
  }

  @NonNull
  public static ListItemChangeCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChangeCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For use inside a list container, pass the parent with attachToRoot false so the row gets the
    // parent's layout params without being added to it.
    return ViewDataBinding.<ListItemChangeCarBinding>inflateInternal(inflater, R.layout.list_item_change_car, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChangeCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChangeCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a row with no parent layout params, since the parent is null and attachToRoot is
    // false.
    return ViewDataBinding.<ListItemChangeCarBinding>inflateInternal(inflater, R.layout.list_item_change_car, null, false, component);
  }

  public static ListItemChangeCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChangeCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of list_item_change_car; the layout id selects the binding class that
    // the cast expects.
    return (ListItemChangeCarBinding)bind(component, view, R.layout.list_item_change_car);
  }
}
