/*
 * Abstract binding for the item_box_power layout; it exposes a power TextView and a FrameLayout
 * named selected as public final fields that the constructor sets once. The inflate overloads all
 * end in inflateInternal with this layout id, and bind wraps a view that is already inflated. The
 * forms without a component argument pass DataBindingUtil's default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemBoxPowerBinding extends ViewDataBinding {
  @NonNull
  public final TextView power;

  @NonNull
  public final FrameLayout selected;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemBoxPowerBindingImpl passes 0.
   */
  protected ItemBoxPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView power, FrameLayout selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.power = power;
    this.selected = selected;
  }

  @NonNull
  public static ItemBoxPowerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemBoxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ItemBoxPowerBinding>inflateInternal(inflater, R.layout.item_box_power, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoxPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so this form suits callers that add the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBoxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemBoxPowerBinding>inflateInternal(inflater, R.layout.item_box_power, null, false, component);
  }

  public static ItemBoxPowerBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemBoxPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type; the cast here adds no
    // further check.
    return (ItemBoxPowerBinding)bind(component, view, R.layout.item_box_power);
  }
}
