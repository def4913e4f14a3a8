/*
 * Holds the address layout's views as public final fields, which the concrete binding passes to
 * the constructor. The layout declares no variables, so the fields are all this type offers. The
 * static inflate methods inflate R.layout.address through inflateInternal, and bind wraps a view
 * that is already inflated; both pick the concrete class by layout id through the data-binding
 * mapper. Each overload without a component argument uses DataBindingUtil's default component and
 * calls the deprecated overload that takes one.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract; the concrete binding for this layout is chosen by the mapper, never constructed
 * directly.
 */
public abstract class AddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView exampleAddress;

  @NonNull
  public final TextView province;

  @NonNull
  public final EditText road;

  @NonNull
  public final FrameLayout selectCountry;

  @NonNull
  public final FrameLayout selectDistrict;

  @NonNull
  public final FrameLayout selectProvince;

  @NonNull
  public final FrameLayout selectSubDistrict;

  @NonNull
  public final TextView subDistrict;

  @NonNull
  public final EditText villageBuilding;

  @NonNull
  public final EditText zipCode;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks.
   */
  protected AddressBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText address, Button btnSave, TextView country, TextView district, TextView exampleAddress, TextView province, EditText road, FrameLayout selectCountry, FrameLayout selectDistrict, FrameLayout selectProvince, FrameLayout selectSubDistrict, TextView subDistrict, EditText villageBuilding, EditText zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnSave = btnSave;
    this.country = country;
    this.district = district;
    this.exampleAddress = exampleAddress;
    this.province = province;
    this.road = road;
    this.selectCountry = selectCountry;
    this.selectDistrict = selectDistrict;
    this.selectProvince = selectProvince;
    this.selectSubDistrict = selectSubDistrict;
    this.subDistrict = subDistrict;
    this.villageBuilding = villageBuilding;
    this.zipCode = zipCode;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, or null when none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object so this signature does not depend on the generated
    // component interface.
    return ViewDataBinding.<AddressBinding>inflateInternal(inflater, R.layout.address, root, attachToRoot, component);
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root is not attached and the root's layout_
    // attributes get no parent to build params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddressBinding>inflateInternal(inflater, R.layout.address, null, false, component);
  }

  /**
   * The view must be the root of an inflated address layout for the mapper to build this binding.
   */
  public static AddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for R.layout.address.
    return (AddressBinding)bind(component, view, R.layout.address);
  }
}
