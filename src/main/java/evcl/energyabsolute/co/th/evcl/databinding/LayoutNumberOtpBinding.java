/*
 * Gives typed access to the seven TextViews of layout_number_otp. Each static inflate and bind
 * factory ends in a ViewDataBinding helper keyed by R.layout.layout_number_otp. That helper builds
 * the concrete subclass and fills these final fields once through the protected constructor, after
 * which they never change. The overloads without a component argument only add DataBindingUtil's
 * default component before delegating.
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

public abstract class LayoutNumberOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView resendOTP;

  @NonNull
  public final TextView txtFive;

  @NonNull
  public final TextView txtFour;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtSix;

  @NonNull
  public final TextView txtThree;

  @NonNull
  public final TextView txtTwo;

  /**
   * All seven parameters are TextViews in alphabetical order (resendOTP, txtFive, txtFour, txtOne,
   * txtSix, txtThree, txtTwo), which is not numeric order. Since the types cannot catch a swap, a
   * subclass has to follow this sequence exactly.
   */
  protected LayoutNumberOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView resendOTP, TextView txtFive, TextView txtFour, TextView txtOne, TextView txtSix, TextView txtThree, TextView txtTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resendOTP = resendOTP;
    this.txtFive = txtFive;
    this.txtFour = txtFour;
    this.txtOne = txtOne;
    this.txtSix = txtSix;
    this.txtThree = txtThree;
    this.txtTwo = txtTwo;
  }

  @NonNull
  public static LayoutNumberOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNumberOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent at once. With false, a given parent
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutNumberOtpBinding>inflateInternal(inflater, R.layout.layout_number_otp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNumberOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNumberOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached for the caller to place.
    return ViewDataBinding.<LayoutNumberOtpBinding>inflateInternal(inflater, R.layout.layout_number_otp, null, false, component);
  }

  public static LayoutNumberOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNumberOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from layout_number_otp, since the base bind selects the
    // binding class by that layout id.
    return (LayoutNumberOtpBinding)bind(component, view, R.layout.layout_number_otp);
  }
}
