/*
 * Gives typed access to the three TextViews of layout_item_notification. Its static factories
 * either inflate that layout or wrap a view already inflated from it. Each factory ends in a
 * ViewDataBinding helper keyed by R.layout.layout_item_notification, which builds the concrete
 * subclass and fills the final fields once through the protected constructor, so the references
 * stay fixed for the life of the binding. The overloads without a component argument only add
 * DataBindingUtil's default component before delegating.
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

public abstract class LayoutItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical field order (content, date, title), not in layout order. A
   * subclass must pass them in exactly this sequence, or each field would hold the wrong view.
   */
  protected LayoutItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView date, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.title = title;
  }

  @NonNull
  public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to the parent straight away. With false, a
    // non-null parent is still used for layout parameters.
    return ViewDataBinding.<LayoutItemNotificationBinding>inflateInternal(inflater, R.layout.layout_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and its layout parameters are
    // not resolved against any parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutItemNotificationBinding>inflateInternal(inflater, R.layout.layout_item_notification, null, false, component);
  }

  public static LayoutItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_item_notification, since the base bind
    // creates the binding class registered for that layout id.
    return (LayoutItemNotificationBinding)bind(component, view, R.layout.layout_item_notification);
  }
}
