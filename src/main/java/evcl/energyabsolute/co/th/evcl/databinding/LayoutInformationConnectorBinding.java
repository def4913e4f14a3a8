/*
 * Abstract binding for the information-connector layout that exposes the description text view and
 * the inner LinearLayout. It holds one bindable String, mName, which the subclass writes into a
 * text view. Callers set the name through setName, which the subclass implements to also flag and
 * schedule a rebind. They inflate or bind through the static factories, which default to
 * DataBindingUtil's component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutInformationConnectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layout;

  /**
   * Written only by the subclass's setName, and getName returns it as is, so it stays null until a
   * name is set.
   */
  @Bindable
  protected String mName;

  protected LayoutInformationConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.layout = layout;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; assigning mName
   * directly would not refresh the view.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutInformationConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInformationConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInformationConnectorBinding>inflateInternal(inflater, R.layout.layout_information_connector, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInformationConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInformationConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree, since no parent is supplied.
    return ViewDataBinding.<LayoutInformationConnectorBinding>inflateInternal(inflater, R.layout.layout_information_connector, null, false, component);
  }

  public static LayoutInformationConnectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInformationConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_information_connector.
    return (LayoutInformationConnectorBinding)bind(component, view, R.layout.layout_information_connector);
  }
}
