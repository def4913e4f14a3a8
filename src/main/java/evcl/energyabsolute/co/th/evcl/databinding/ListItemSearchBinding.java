/*
 * Declares the two view handles of the search list row, a name TextView and the LinearLayout
 * selected, along with static factories tied to R.layout.list_item_search. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ListItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * ListItemSearchBindingImpl fills this field from slot 0, the row's root view.
   */
  @NonNull
  public final LinearLayout selected;

  /**
   * Subclasses supply name and then selected, matching the field order.
   */
  protected ListItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, LinearLayout selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.selected = selected;
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For a list row, pass the list as root with attachToRoot false so the row gets the list's
    // layout params but is not added to it.
    return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached row with no parent layout params.
    return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, null, false, component);
  }

  public static ListItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_item_search, or the cast has no matching binding to rely
    // on.
    return (ListItemSearchBinding)bind(component, view, R.layout.list_item_search);
  }
}
