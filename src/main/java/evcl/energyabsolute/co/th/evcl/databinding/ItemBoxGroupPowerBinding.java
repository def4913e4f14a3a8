/*
 * Abstract binding for the item_box_group_power layout; it exposes a RecyclerView, a
 * RelativeLayout and a title TextView as public final fields that the constructor sets once. Every
 * inflate overload ends in inflateInternal with this layout id, either attached to a parent or
 * not. bind wraps a view that is already inflated. The forms without a component argument pass
 * DataBindingUtil's default component, so callers normally use those and read the fields after the
 * call returns.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemBoxGroupPowerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView item;

  @NonNull
  public final RelativeLayout selected;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemBoxGroupPowerBindingImpl passes 0.
   */
  protected ItemBoxGroupPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView item, RelativeLayout selected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.selected = selected;
    this.title = title;
  }

  @NonNull
  public static ItemBoxGroupPowerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemBoxGroupPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ItemBoxGroupPowerBinding>inflateInternal(inflater, R.layout.item_box_group_power, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoxGroupPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBoxGroupPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied
    // until the caller adds the view somewhere.
    return ViewDataBinding.<ItemBoxGroupPowerBinding>inflateInternal(inflater, R.layout.item_box_group_power, null, false, component);
  }

  public static ItemBoxGroupPowerBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemBoxGroupPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can match the view to this binding type; the result
    // is cast here without a further check.
    return (ItemBoxGroupPowerBinding)bind(component, view, R.layout.item_box_group_power);
  }
}
