/*
 * Abstract binding for the item_card_station layout; it exposes eight views as public final fields
 * that the constructor sets once: text views for the station name, address, distance and
 * charger-type remark, a status icon, a connector container, a reserve button and a CardView named
 * selected. The inflate overloads all end in inflateInternal with this layout id, either attached
 * to a parent or not. bind wraps a view that is already inflated. The forms without a component
 * argument use DataBindingUtil's default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemCardStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final LinearLayout layoutConnector;

  @NonNull
  public final TextView remarkChargerType;

  @NonNull
  public final Button reserve;

  @NonNull
  public final CardView selected;

  @NonNull
  public final TextView stationName;

  /**
   * The parameters are in alphabetical field order; ItemCardStationBindingImpl passes its binding
   * slots in this order, not in slot order.
   */
  protected ItemCardStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView distance, ImageView icStatus, LinearLayout layoutConnector,
      TextView remarkChargerType, Button reserve, CardView selected, TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.distance = distance;
    this.icStatus = icStatus;
    this.layoutConnector = layoutConnector;
    this.remarkChargerType = remarkChargerType;
    this.reserve = reserve;
    this.selected = selected;
    this.stationName = stationName;
  }

  @NonNull
  public static ItemCardStationBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCardStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ItemCardStationBinding>inflateInternal(inflater, R.layout.item_card_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemCardStationBinding>inflateInternal(inflater, R.layout.item_card_station, null, false, component);
  }

  public static ItemCardStationBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemCardStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type; the result is cast
    // without a further check.
    return (ItemCardStationBinding)bind(component, view, R.layout.item_card_station);
  }
}
