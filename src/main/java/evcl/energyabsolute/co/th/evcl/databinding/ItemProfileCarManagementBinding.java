/*
 * Holds six views of the item_profile_car_management layout: four text views and two image views.
 * A caller obtains it by inflating the layout or by binding a view already inflated from it. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and calls the
 * deprecated overload, which hands R.layout.item_profile_car_management to ViewDataBinding. The
 * final fields are set once in the constructor, so they refer to the views that existed when the
 * binding was created.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract; a subclass resolves the six views by id and passes them to the constructor.
 */
public abstract class ItemProfileCarManagementBinding extends ViewDataBinding {
  @NonNull
  public final TextView carBrandModel;

  @NonNull
  public final TextView carChassisNo;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final TextView carProvince;

  /**
   * icEdit and icRemove are plain ImageViews; any click handling is attached by the code that uses
   * the binding.
   */
  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icRemove;

  /**
   * Stores the six views in parameter order; _localFieldCount passes straight to the superclass.
   */
  protected ItemProfileCarManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carBrandModel, TextView carChassisNo, TextView carLicense, TextView carProvince, ImageView icEdit, ImageView icRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carBrandModel = carBrandModel;
    this.carChassisNo = carChassisNo;
    this.carLicense = carLicense;
    this.carProvince = carProvince;
    this.icEdit = icEdit;
    this.icRemove = icRemove;
  }

  @NonNull
  public static ItemProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_profile_car_management under root, attaching the view only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemProfileCarManagementBinding>inflateInternal(inflater, R.layout.item_profile_car_management, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned tree is detached, and LayoutInflater ignores the top view's
    // layout params.
    return ViewDataBinding.<ItemProfileCarManagementBinding>inflateInternal(inflater, R.layout.item_profile_car_management, null, false, component);
  }

  public static ItemProfileCarManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCarManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and narrows it to this type.
    return (ItemProfileCarManagementBinding)bind(component, view, R.layout.item_profile_car_management);
  }
}
