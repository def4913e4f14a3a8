/*
 * Abstract binding for the home item layout that exposes an icon ImageView and a ProjectName text
 * view, with no bindable variables. Its static factories inflate layout_item_home into a given
 * parent or detached, or wrap an existing view. Overloads without a component pass
 * DataBindingUtil's default to the deprecated forms, which do the work through ViewDataBinding.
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

public abstract class LayoutItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icProject;

  @NonNull
  public final TextView ProjectName;

  /**
   * Both views are supplied by the subclass and never reassigned.
   */
  protected LayoutItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icProject, TextView ProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icProject = icProject;
    this.ProjectName = ProjectName;
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHomeBinding>inflateInternal(inflater, R.layout.layout_item_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHomeBinding>inflateInternal(inflater, R.layout.layout_item_home, null, false, component);
  }

  public static LayoutItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_item_home for the cast to hold.
    return (LayoutItemHomeBinding)bind(component, view, R.layout.layout_item_home);
  }
}
