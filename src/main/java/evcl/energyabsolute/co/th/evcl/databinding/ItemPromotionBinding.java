/*
 * Exposes six views of the item_promotion layout: a LinearLayout, four TextViews and a
 * FrameLayout. Callers get an instance either by inflating the layout, with or without a parent,
 * or by binding an existing root view. Every overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that calls
 * ViewDataBinding with R.layout.item_promotion. The view references are final and assigned once in
 * the protected constructor.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract; a subclass finds the views and passes them in.
 */
public abstract class ItemPromotionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView promoExpired;

  @NonNull
  public final TextView promoNotice;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView promoValue;

  /**
   * A FrameLayout here, unlike the LinearLayout at background; the subclass cast must match the
   * view class at each id.
   */
  @NonNull
  public final FrameLayout selected;

  /**
   * Stores the six views in the given order; the observed-field count goes to the superclass.
   */
  protected ItemPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout background, TextView promoExpired, TextView promoNotice, TextView promoTitle, TextView promoValue, FrameLayout selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.promoExpired = promoExpired;
    this.promoNotice = promoNotice;
    this.promoTitle = promoTitle;
    this.promoValue = promoValue;
    this.selected = selected;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_promotion under root and attaches it when attachToRoot is true, returning the
    // linked binding.
    return ViewDataBinding.<ItemPromotionBinding>inflateInternal(inflater, R.layout.item_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so getRoot() must be added to a container by the caller.
    return ViewDataBinding.<ItemPromotionBinding>inflateInternal(inflater, R.layout.item_promotion, null, false, component);
  }

  public static ItemPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for an already inflated item_promotion view and casts it to this type.
    return (ItemPromotionBinding)bind(component, view, R.layout.item_promotion);
  }
}
