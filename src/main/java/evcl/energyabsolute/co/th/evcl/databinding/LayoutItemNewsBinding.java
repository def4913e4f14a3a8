/*
 * Abstract binding for the news item layout that exposes date and title text views, a picture
 * ImageView and the selected CardView, with no bindable variables. The static factories inflate
 * layout_item_news, either into a parent or detached, or wrap an existing view. The component-free
 * overloads supply DataBindingUtil's default and forward to the deprecated ones.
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

public abstract class LayoutItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final CardView selected;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes these in the argument order date, picture, selected, title, which differs
   * from the slot order in its id table; each field is set once.
   */
  protected LayoutItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, ImageView picture, CardView selected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.picture = picture;
    this.selected = selected;
    this.title = title;
  }

  @NonNull
  public static LayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutItemNewsBinding>inflateInternal(inflater, R.layout.layout_item_news, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemNewsBinding>inflateInternal(inflater, R.layout.layout_item_news, null, false, component);
  }

  public static LayoutItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from layout_item_news, since the result is cast to this type.
    return (LayoutItemNewsBinding)bind(component, view, R.layout.layout_item_news);
  }
}
