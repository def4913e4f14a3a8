/*
 * Describes the item_box_connector layout with two view references and four bindable string
 * values: connector type, name, parking lot and power. The setters are abstract, so storing the
 * values and refreshing views is left to a subclass. Static factories inflate
 * R.layout.item_box_connector or bind an existing root through ViewDataBinding, and use
 * DataBindingUtil.getDefaultComponent() when no component is given. Getters read the protected
 * fields directly, so each returns null until a subclass writes its field.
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

public abstract class ItemBoxConnectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icConnector;

  @NonNull
  public final LinearLayout selected;

  @Bindable
  protected String mConnectorType;

  @Bindable
  protected String mConnectorName;

  @Bindable
  protected String mParkingLot;

  @Bindable
  protected String mPower;

  /**
   * Only the two views with IDs are passed in. The four string fields start null.
   */
  protected ItemBoxConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icConnector, LinearLayout selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icConnector = icConnector;
    this.selected = selected;
  }

  /**
   * Abstract, so how the value is stored and the views refreshed is up to the subclass. Null is
   * accepted.
   */
  public abstract void setConnectorType(@Nullable String connectorType);

  @Nullable
  public String getConnectorType() {
    // Returns the field as last written, with no fallback when it is null.
    return mConnectorType;
  }

  public abstract void setConnectorName(@Nullable String connectorName);

  @Nullable
  public String getConnectorName() {
    return mConnectorName;
  }

  public abstract void setParkingLot(@Nullable String parkingLot);

  @Nullable
  public String getParkingLot() {
    return mParkingLot;
  }

  /**
   * Same contract as the other three setters: nullable, and implemented by a subclass.
   */
  public abstract void setPower(@Nullable String power);

  @Nullable
  public String getPower() {
    return mPower;
  }

  @NonNull
  public static ItemBoxConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses root only for layout parameters. True also adds the tree to it.
    return ViewDataBinding.<ItemBoxConnectorBinding>inflateInternal(inflater, R.layout.item_box_connector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoxConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemBoxConnectorBinding>inflateInternal(inflater, R.layout.item_box_connector, null, false, component);
  }

  public static ItemBoxConnectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoxConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_box_connector. The mapper picks the binding by
    // its tag.
    return (ItemBoxConnectorBinding)bind(component, view, R.layout.item_box_connector);
  }
}
