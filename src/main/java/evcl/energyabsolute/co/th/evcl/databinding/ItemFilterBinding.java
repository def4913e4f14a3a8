/*
 * Exposes five views of the item_filter layout: two text views, an image, a linear layout and an
 * AppCompat switch. Callers get an instance by inflating the layout or by binding an existing root
 * view. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads. Those pass R.layout.item_filter to the ViewDataBinding
 * helpers and return the binding the library produced.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract; the subclass resolves each view by id before this constructor stores it.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout selected;

  /**
   * Typed as SwitchCompat, so the view at this id must be that class or a subclass for the cast in
   * the subclass to succeed.
   */
  @NonNull
  public final SwitchCompat switcher;

  /**
   * Stores each view once; the fields are final and never reassigned.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView header, ImageView icon, TextView name, LinearLayout selected, SwitchCompat switcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.icon = icon;
    this.name = name;
    this.selected = selected;
    this.switcher = switcher;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_filter under root, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the returned root has no layout params from a container until
    // the caller adds it to one.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from item_filter and casts it to this type.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
