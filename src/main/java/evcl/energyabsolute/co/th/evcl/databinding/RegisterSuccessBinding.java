/*
 * Entry point for the register_success layout: every inflate overload ends in inflateInternal with
 * R.layout.register_success, and each bind overload wraps a view already inflated from that
 * layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), so they
 * behave like the component versions with the default.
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

public abstract class RegisterSuccessBinding extends ViewDataBinding {
  protected RegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params; the returned
    // view is not added to it.
    return ViewDataBinding.<RegisterSuccessBinding>inflateInternal(inflater, R.layout.register_success, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root view comes back detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<RegisterSuccessBinding>inflateInternal(inflater, R.layout.register_success, null, false, component);
  }

  public static RegisterSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterSuccessBinding)bind(component, view, R.layout.register_success);
  }
}
