/*
 * Abstract data binding for the delete-account layout. It exposes thirteen views as public final
 * fields and five bindable string variables: header, desc, outstanding, reason and txtbtn. Getters
 * read the protected fields directly, while each setter is abstract and left to the generated
 * subclass. Static inflate and bind factories create instances; the ones without a component
 * argument pass DataBindingUtil's default component along.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout gReason;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView outstanding;

  @NonNull
  public final TextView reason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View view;

  /**
   * Backing fields for the layout variables. They start as null by Java default, and the getters
   * below return them unchanged.
   */
  @Bindable
  protected String mHeader;

  @Bindable
  protected String mDesc;

  @Bindable
  protected String mOutstanding;

  @Bindable
  protected String mReason;

  @Bindable
  protected String mTxtbtn;

  /**
   * Receives views already found by the subclass. The desc, header, outstanding and reason
   * parameters here are TextViews, separate from the String variables mHeader, mDesc, mOutstanding
   * and mReason.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, TextView desc, LinearLayout detail,
      EditText edtFeedback, FrameLayout frameLayout, FrameLayout gReason, TextView header,
      ImageView logo, TextView outstanding, TextView reason, Toolbar toolbar, TextView toolbarName,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.desc = desc;
    this.detail = detail;
    this.edtFeedback = edtFeedback;
    this.frameLayout = frameLayout;
    this.gReason = gReason;
    this.header = header;
    this.logo = logo;
    this.outstanding = outstanding;
    this.reason = reason;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.view = view;
  }

  /**
   * Abstract here; the generated subclass supplies the body, while getHeader only reads mHeader.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setOutstanding(@Nullable String outstanding);

  @Nullable
  public String getOutstanding() {
    return mOutstanding;
  }

  public abstract void setReason(@Nullable String reason);

  @Nullable
  public String getReason() {
    return mReason;
  }

  public abstract void setTxtbtn(@Nullable String txtbtn);

  @Nullable
  public String getTxtbtn() {
    return mTxtbtn;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_delete_account under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }
}
