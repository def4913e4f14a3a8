/*
 * Holds typed references to the views of the verify_mobile layout: a phone entry with country
 * spinner, a numeric keyboard and an included OTP entry layout. It also offers static factories
 * that inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.verify_mobile, and every bind overload
 * ends in the base bind with the same layout id. The concrete subclass in this package passes the
 * mapped views to the protected constructor, which stores each one once in a final field.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.library.KeyboardNumeric;

/**
 * Abstract so that only the concrete subclass, which knows how the layout's views map to these
 * fields, can be built. Callers get instances through inflate or bind.
 */
public abstract class VerifyMobileBinding extends ViewDataBinding {

  @NonNull
  public final Button btnRequestOTP;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final LinearLayout groupPhoneNumber;

  @NonNull
  public final KeyboardNumeric keyboard;

  @NonNull
  public final FrameLayout layoutKeyboard;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final FrameLayout layoutOTP;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Spinner spinnerCountryCode;

  @NonNull
  public final TextView title;

  /**
   * This is the binding object of the included OTP layout, not a plain view. Its own fields give
   * access to the OTP views, and the subclass observes it as local field 0.
   */
  @NonNull
  public final LayoutNumberOtpBinding viewOTP;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. Each view
   * argument is stored as given, so the fields are fixed for the life of the binding.
   */
  protected VerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRequestOTP, TextView description, TextInputEditText edtMobile,
      LinearLayout groupPhoneNumber, KeyboardNumeric keyboard, FrameLayout layoutKeyboard,
      RelativeLayout layoutMain, FrameLayout layoutOTP, TextView phone, Spinner spinnerCountryCode,
      TextView title, LayoutNumberOtpBinding viewOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequestOTP = btnRequestOTP;
    this.description = description;
    this.edtMobile = edtMobile;
    this.groupPhoneNumber = groupPhoneNumber;
    this.keyboard = keyboard;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutMain = layoutMain;
    this.layoutOTP = layoutOTP;
    this.phone = phone;
    this.spinnerCountryCode = spinnerCountryCode;
    this.title = title;
    this.viewOTP = viewOTP;
  }

  @NonNull
  public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged. The returned binding's root view is the
    // inflated verify_mobile tree.
    return ViewDataBinding.<VerifyMobileBinding>inflateInternal(inflater, R.layout.verify_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component. That overload inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<VerifyMobileBinding>inflateInternal(inflater, R.layout.verify_mobile, null, false, component);
  }

  public static VerifyMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.verify_mobile, because that layout id
    // is what the base bind is asked to match.
    return (VerifyMobileBinding)bind(component, view, R.layout.verify_mobile);
  }
}
