/*
 * Abstract binding for the connector item layout that exposes the charger-model ImageView and the
 * connector LinearLayout. It holds two bindable strings, mName and mDescription. The subclass
 * implements both setters so that a change is flagged and rebound into the layout's text views.
 * The static factories inflate layout_item_connector or wrap an existing view, defaulting to
 * DataBindingUtil's component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutItemConnectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icChargerModel;

  @NonNull
  public final LinearLayout layoutConnector;

  /**
   * Both strings start null and change only through the subclass setters; the getters return them
   * unchanged.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mDescription;

  protected LayoutItemConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icChargerModel, LinearLayout layoutConnector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icChargerModel = icChargerModel;
    this.layoutConnector = layoutConnector;
  }

  /**
   * Implementations must mark the value dirty and request a rebind so the view refreshes.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Same contract as setName but under its own dirty bit, so setting one does not rewrite the
   * other's view.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static LayoutItemConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutItemConnectorBinding>inflateInternal(inflater, R.layout.layout_item_connector, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemConnectorBinding>inflateInternal(inflater, R.layout.layout_item_connector, null, false, component);
  }

  public static LayoutItemConnectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemConnectorBinding)bind(component, view, R.layout.layout_item_connector);
  }
}
