/*
 * Typed handle over the layout_grid_view resource. It exposes a GridView and two TextViews as
 * final fields that the constructor sets once. The inflate overloads build the views from that
 * layout, optionally under a parent, and bind wraps a view already inflated from it. Every
 * convenience overload adds DataBindingUtil's default component and forwards to a deprecated
 * overload, which calls ViewDataBinding's internal inflate or bind with the layout id.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutGridViewBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView headerSubTitle;

  @NonNull
  public final TextView headerTitle;

  /**
   * The arguments run gridView, headerSubTitle, headerTitle. The implementing class takes them
   * from slots 3, 2 and 1 in that order.
   */
  protected LayoutGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridView, TextView headerSubTitle, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.headerSubTitle = headerSubTitle;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static LayoutGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout parameters for the new root
    // view.
    return ViewDataBinding.<LayoutGridViewBinding>inflateInternal(inflater, R.layout.layout_grid_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the root's XML layout parameters unapplied.
    return ViewDataBinding.<LayoutGridViewBinding>inflateInternal(inflater, R.layout.layout_grid_view, null, false, component);
  }

  public static LayoutGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from layout_grid_view.
    return (LayoutGridViewBinding)bind(component, view, R.layout.layout_grid_view);
  }
}
