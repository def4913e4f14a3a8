/*
 * Base binding for layout_alert_join_business, exposing name, email and phone text fields plus
 * cancel and confirm buttons. A caller gets an instance in one of two ways: an inflate overload
 * inflates the layout and binds it, or bind wraps an existing view tree. The caller then reads the
 * five views from the public final fields. The overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated overloads that give the layout id
 * to ViewDataBinding.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutAlertJoinBusinessBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  /**
   * Takes the views in the order cancel, confirm, edtEmail, edtName, edtPhone, and the subclass
   * must pass them in that same order.
   */
  protected LayoutAlertJoinBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancel, Button confirm, EditText edtEmail, EditText edtName, EditText edtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
  }

  @NonNull
  public static LayoutAlertJoinBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the remaining arguments pass through unchanged with the default component
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertJoinBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAlertJoinBusinessBinding>inflateInternal(inflater, R.layout.layout_alert_join_business, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertJoinBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertJoinBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, attachToRoot is fixed to false and the caller adds the returned root
    // itself.
    return ViewDataBinding.<LayoutAlertJoinBusinessBinding>inflateInternal(inflater, R.layout.layout_alert_join_business, null, false, component);
  }

  public static LayoutAlertJoinBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertJoinBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_alert_join_business tree.
    return (LayoutAlertJoinBusinessBinding)bind(component, view, R.layout.layout_alert_join_business);
  }
}
