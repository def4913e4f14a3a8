/*
 * Holds typed references to four views of the item_list_menu_account layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_list_menu_account. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and only stores the views a
 * subclass hands it, so callers obtain instances through these factories.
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

public abstract class ItemListMenuAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final CardView selected;

  /**
   * Views arrive positionally as icon, im, menuName, selected; icon and im are both ImageView, so
   * swapping them would still compile and wire the wrong view to each field.
   */
  protected ItemListMenuAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView im, TextView menuName, CardView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.im = im;
    this.menuName = menuName;
    this.selected = selected;
  }

  @NonNull
  public static ItemListMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListMenuAccountBinding>inflateInternal(inflater, R.layout.item_list_menu_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMenuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container itself.
    return ViewDataBinding.<ItemListMenuAccountBinding>inflateInternal(inflater, R.layout.item_list_menu_account, null, false, component);
  }

  @NonNull
  public static ItemListMenuAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMenuAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_list_menu_account, the layout id
    // passed here.
    return (ItemListMenuAccountBinding)bind(component, view, R.layout.item_list_menu_account);
  }
}
