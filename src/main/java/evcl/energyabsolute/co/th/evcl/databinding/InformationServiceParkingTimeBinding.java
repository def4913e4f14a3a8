/*
 * Gives typed access to four views of the information_service_parking_time layout, obtained by
 * inflating that layout or by binding to a view already inflated from it. Each static factory ends
 * in a ViewDataBinding base call keyed by R.layout.information_service_parking_time. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The class holds only the
 * references given to its constructor, and a subclass maps the tree and supplies the binding
 * behaviour.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class InformationServiceParkingTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutPackage;

  @NonNull
  public final TextView packageName;

  /**
   * Views are stored in argument order, which follows field names rather than position in the
   * layout, so a subclass must pass them in exactly this order.
   */
  protected InformationServiceParkingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout item, LinearLayout layoutGroup, LinearLayout layoutPackage, TextView packageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.layoutGroup = layoutGroup;
    this.layoutPackage = layoutPackage;
    this.packageName = packageName;
  }

  @NonNull
  public static InformationServiceParkingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationServiceParkingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationServiceParkingTimeBinding>inflateInternal(inflater, R.layout.information_service_parking_time, root, attachToRoot, component);
  }

  @NonNull
  public static InformationServiceParkingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationServiceParkingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<InformationServiceParkingTimeBinding>inflateInternal(inflater, R.layout.information_service_parking_time, null, false, component);
  }

  public static InformationServiceParkingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationServiceParkingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the mapper identifies the layout from tags
    // on that view.
    return (InformationServiceParkingTimeBinding)bind(component, view, R.layout.information_service_parking_time);
  }
}
