/*
 * Base binding for layout_alert_entry_password, exposing a name text field, an error text view,
 * and cancel and confirm buttons. A caller inflates the layout through an inflate overload, or
 * wraps an inflated view with bind, and then reads the four views from the public final fields.
 * The overloads without a component argument supply DataBindingUtil's default component. They
 * delegate to deprecated overloads that hand the layout id to ViewDataBinding's inflateInternal or
 * bind.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutAlertEntryPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView textinputError;

  /**
   * Parameters come in the order cancel, confirm, edtName, textinputError, and the subclass must
   * pass its views in that same order.
   */
  protected LayoutAlertEntryPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancel, Button confirm, EditText edtName, TextView textinputError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtName = edtName;
    this.textinputError = textinputError;
  }

  @NonNull
  public static LayoutAlertEntryPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertEntryPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAlertEntryPasswordBinding>inflateInternal(inflater, R.layout.layout_alert_entry_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertEntryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertEntryPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutAlertEntryPasswordBinding>inflateInternal(inflater, R.layout.layout_alert_entry_password, null, false, component);
  }

  public static LayoutAlertEntryPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertEntryPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_alert_entry_password tree.
    return (LayoutAlertEntryPasswordBinding)bind(component, view, R.layout.layout_alert_entry_password);
  }
}
