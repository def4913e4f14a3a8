/*
 * Abstract binding for the header row layout, with a single dateTime text view and no variables.
 * The static factories inflate layout_item_header_recycler, either into a parent or detached, or
 * wrap a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default and forward to the deprecated ones.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutItemHeaderRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTime;

  /**
   * dateTime comes from the subclass already found in the view tree and is never reassigned. With
   * no bindable variables, its contents are left to whoever holds the binding.
   */
  protected LayoutItemHeaderRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTime = dateTime;
  }

  @NonNull
  public static LayoutItemHeaderRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHeaderRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHeaderRecyclerBinding>inflateInternal(inflater, R.layout.layout_item_header_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHeaderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHeaderRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view tree detached.
    return ViewDataBinding.<LayoutItemHeaderRecyclerBinding>inflateInternal(inflater, R.layout.layout_item_header_recycler, null, false, component);
  }

  public static LayoutItemHeaderRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHeaderRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to this layout.
    return (LayoutItemHeaderRecyclerBinding)bind(component, view, R.layout.layout_item_header_recycler);
  }
}
