/*
 * Exposes typed references to the forgot-password screen: a send button, a Material email input
 * and a toolbar. The protected constructor assigns these final fields once, in the order the
 * subclass passes them. The static inflate overloads build the forget_password layout, and bind
 * wraps a view tree already inflated from it. Non-deprecated overloads only add DataBindingUtil's
 * default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  /**
   * A TextInputEditText from the Material library, not a plain EditText.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are assigned in parameter order: button, email input, toolbar.
   */
  protected ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSend, TextInputEditText edtEmail, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.forget_password and forwards the component unchanged.
    return ViewDataBinding.<ForgetPasswordBinding>inflateInternal(inflater, R.layout.forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false produce a detached tree.
    return ViewDataBinding.<ForgetPasswordBinding>inflateInternal(inflater, R.layout.forget_password, null, false, component);
  }

  public static ForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing forget_password view tree and narrows the library's return type.
    return (ForgetPasswordBinding)bind(component, view, R.layout.forget_password);
  }
}
