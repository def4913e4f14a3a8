/*
 * Declares the login screen's view handles along with static factories for R.layout.login. The
 * handles are a Toolbar, the main LinearLayout, TextInputEditText fields for username and
 * password, a remember CheckBox, forgetPassword and register TextViews, and btnLogin. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are final
 * and are set once by the protected constructor that subclasses call.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView register;

  @NonNull
  public final CheckBox remember;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The eight views arrive in alphabetical field order. Two pairs share a type,
   * edtPassword/edtUsername and forgetPassword/register, so a caller that swaps either pair
   * compiles and fails only at run time.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, TextInputEditText edtPassword, TextInputEditText edtUsername, TextView forgetPassword, LinearLayout layoutMain, TextView register, CheckBox remember, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.forgetPassword = forgetPassword;
    this.layoutMain = layoutMain;
    this.register = register;
    this.remember = remember;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true inflates the screen directly into root, while false only borrows root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal builds, so the result can be typed
    // as LoginBinding.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the screen detached and without parent layout params, because the parent is null and
    // attachToRoot is false.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.login for the cast to match the binding that the base
    // class creates.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
