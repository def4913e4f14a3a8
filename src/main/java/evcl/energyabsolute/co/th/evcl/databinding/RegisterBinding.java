/*
 * Declares the twenty view handles of the registration form, along with static factories for
 * R.layout.register. The handles are TextInputEditText fields, two TextInputLayouts,
 * LinearLayouts, TextViews, a Spinner, an ImageView and a Button. The inflate and bind overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. Those
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass sets all twenty final
 * fields once through the protected constructor, and callers reach the form's views only through
 * these fields.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  /**
   * carBrand, carModel and province are LinearLayouts, each declared beside a TextView of the same
   * name with a Name suffix.
   */
  @NonNull
  public final LinearLayout carBrand;

  @NonNull
  public final TextView carBrandName;

  @NonNull
  public final LinearLayout carModel;

  @NonNull
  public final TextView carModelName;

  /**
   * editCarLicense and the seven edt fields share the TextInputEditText type, which makes their
   * order in the constructor significant.
   */
  @NonNull
  public final TextInputEditText editCarLicense;

  @NonNull
  public final TextInputEditText edtChassisNo;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtPassword;

  /**
   * inputFirstName and layoutLastName are both TextInputLayouts. The edit fields edtFirstName and
   * edtLastName are separate handles.
   */
  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout province;

  @NonNull
  public final TextView provinceName;

  /**
   * The only Spinner in the form; its item source is not set by this class.
   */
  @NonNull
  public final Spinner spinnerClientType;

  @NonNull
  public final ImageView uploadProfile;

  @NonNull
  public final TextView verifyBy;

  /**
   * Takes the twenty views in alphabetical field order after the three base arguments. Because
   * eight TextInputEditTexts share one type, swapping two of them compiles, and the mistake shows
   * only as the wrong field being read.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRegister, LinearLayout carBrand, TextView carBrandName, LinearLayout carModel, TextView carModelName, TextInputEditText editCarLicense, TextInputEditText edtChassisNo, TextInputEditText edtConfirmPassword, TextInputEditText edtEmail, TextInputEditText edtFirstName, TextInputEditText edtLastName, TextInputEditText edtPassword, TextInputLayout inputFirstName, TextInputLayout layoutLastName, LinearLayout layoutMain, LinearLayout province, TextView provinceName, Spinner spinnerClientType, ImageView uploadProfile, TextView verifyBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.carBrand = carBrand;
    this.carBrandName = carBrandName;
    this.carModel = carModel;
    this.carModelName = carModelName;
    this.editCarLicense = editCarLicense;
    this.edtChassisNo = edtChassisNo;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPassword = edtPassword;
    this.inputFirstName = inputFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutMain = layoutMain;
    this.province = province;
    this.provinceName = provinceName;
    this.spinnerClientType = spinnerClientType;
    this.uploadProfile = uploadProfile;
    this.verifyBy = verifyBy;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the form to root directly; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.register selects the binding class that inflateInternal constructs, which lets the
    // result be typed as RegisterBinding.
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.register, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the form is returned detached and without
    // parent layout params.
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.register, null, false, component);
  }

  public static RegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.register; otherwise the binding built for it will not
    // be a RegisterBinding.
    return (RegisterBinding)bind(component, view, R.layout.register);
  }
}
