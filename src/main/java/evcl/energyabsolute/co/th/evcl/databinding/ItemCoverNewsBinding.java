/*
 * Gives typed access to the picture, the CardView and the title of the item_cover_news layout.
 * Static factories inflate R.layout.item_cover_news or bind an existing root through
 * ViewDataBinding. They pass DataBindingUtil.getDefaultComponent() when no component is given.
 * Only the references are held here, and the subclass finds them and provides the binding hooks.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemCoverNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picture;

  @NonNull
  public final CardView selected;

  @NonNull
  public final TextView title;

  /**
   * Parameters run in field-name order, so picture comes first even though the subclass finds it
   * at a later index than selected.
   */
  protected ItemCoverNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView picture, CardView selected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.selected = selected;
    this.title = title;
  }

  @NonNull
  public static ItemCoverNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true joins the tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoverNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoverNewsBinding>inflateInternal(inflater, R.layout.item_cover_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoverNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoverNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemCoverNewsBinding>inflateInternal(inflater, R.layout.item_cover_news, null, false, component);
  }

  public static ItemCoverNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoverNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_cover_news, found through its tag.
    return (ItemCoverNewsBinding)bind(component, view, R.layout.item_cover_news);
  }
}
