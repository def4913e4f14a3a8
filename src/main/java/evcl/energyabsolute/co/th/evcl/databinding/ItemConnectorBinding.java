/*
 * Gives typed access to the connector image and four TextViews of the item_connector layout. The
 * static factories either inflate R.layout.item_connector or bind an already inflated root, each
 * finishing in a ViewDataBinding base call. DataBindingUtil.getDefaultComponent() is used when no
 * component is passed. The class keeps references only, and subclasses locate the views and
 * implement the binding hooks.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemConnectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connector;

  @NonNull
  public final TextView connectorName;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView status;

  /**
   * Argument order is alphabetical by field name, not the order the views take in the layout, so
   * callers must match it exactly.
   */
  protected ItemConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView connector, TextView connectorName, TextView description, TextView power, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connector = connector;
    this.connectorName = connectorName;
    this.description = description;
    this.power = power;
    this.status = status;
  }

  @NonNull
  public static ItemConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root or only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConnectorBinding>inflateInternal(inflater, R.layout.item_connector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent, so the caller must add the returned root.
    return ViewDataBinding.<ItemConnectorBinding>inflateInternal(inflater, R.layout.item_connector, null, false, component);
  }

  public static ItemConnectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of item_connector, identified through its tag.
    return (ItemConnectorBinding)bind(component, view, R.layout.item_connector);
  }
}
