/*
 * Exposes typed references to the car details form: selectable brand, model and province fields
 * with their containers, two text inputs, a save button, a logo and a toolbar with its title. Each
 * reference is assigned once in the protected constructor and stays final for the binding's life.
 * The static inflate overloads build the car_action layout, while bind attaches to a view tree
 * already inflated from it. The non-deprecated overloads pass DataBindingUtil's default component
 * through to the deprecated ones.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class CarActionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView carBrand;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carProvince;

  @NonNull
  public final EditText chassisNo;

  @NonNull
  public final EditText licensePlat;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout selectCarBrand;

  @NonNull
  public final ConstraintLayout selectCarModel;

  @NonNull
  public final ConstraintLayout selectCarProvince;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  /**
   * Typed only as View, so callers need a cast to reach any widget-specific methods.
   */
  @NonNull
  public final View view;

  /**
   * Assigns each argument to the field of the same name. The subclass must pass the views in this
   * parameter order, because every parameter is a view type and a swapped pair of equal types
   * would compile.
   */
  protected CarActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, TextView carBrand, TextView carModel, TextView carProvince, EditText chassisNo, EditText licensePlat, ImageView logo, ConstraintLayout selectCarBrand, ConstraintLayout selectCarModel, ConstraintLayout selectCarProvince, Toolbar toolbar, TextView toolbarName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.carBrand = carBrand;
    this.carModel = carModel;
    this.carProvince = carProvince;
    this.chassisNo = chassisNo;
    this.licensePlat = licensePlat;
    this.logo = logo;
    this.selectCarBrand = selectCarBrand;
    this.selectCarModel = selectCarModel;
    this.selectCarProvince = selectCarProvince;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.view = view;
  }

  @NonNull
  public static CarActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot controls whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.car_action; the component argument is forwarded untouched to
    // ViewDataBinding.
    return ViewDataBinding.<CarActionBinding>inflateInternal(inflater, R.layout.car_action, root, attachToRoot, component);
  }

  @NonNull
  public static CarActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached view tree.
    return ViewDataBinding.<CarActionBinding>inflateInternal(inflater, R.layout.car_action, null, false, component);
  }

  public static CarActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from car_action; the cast narrows the library's return
    // type.
    return (CarActionBinding)bind(component, view, R.layout.car_action);
  }
}
