/*
 * Abstract binding for the item_card_connector layout; it exposes a connector ImageView and five
 * TextViews (name, description, parking number, power and status) as public final fields that the
 * constructor sets once. The inflate overloads all end in inflateInternal with this layout id,
 * either attached to a parent or not, and bind wraps a view that is already inflated. The forms
 * without a component argument use DataBindingUtil's default component. Callers reach the views
 * through these fields once inflate or bind has returned.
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

public abstract class ItemCardConnectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connector;

  @NonNull
  public final TextView connectorName;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView parkingNo;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView status;

  /**
   * The parameters are in alphabetical field order, not the order of the layout's binding slots;
   * ItemCardConnectorBindingImpl reorders the slots to match.
   */
  protected ItemCardConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView connector, TextView connectorName, TextView description, TextView parkingNo,
      TextView power, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connector = connector;
    this.connectorName = connectorName;
    this.description = description;
    this.parkingNo = parkingNo;
    this.power = power;
    this.status = status;
  }

  @NonNull
  public static ItemCardConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ItemCardConnectorBinding>inflateInternal(inflater, R.layout.item_card_connector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemCardConnectorBinding>inflateInternal(inflater, R.layout.item_card_connector, null, false, component);
  }

  public static ItemCardConnectorBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemCardConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type; the result is cast
    // without a further check.
    return (ItemCardConnectorBinding)bind(component, view, R.layout.item_card_connector);
  }
}
