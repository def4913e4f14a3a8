/*
 * Base binding type for the item_promotion_center layout, exposing its image view and its selected
 * card as public final fields. Callers get an instance in one of two ways: inflate the layout
 * through an inflate overload, or wrap an already inflated view with bind. The overloads without a
 * component argument supply DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemPromotionCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView selected;

  /**
   * The views arrive already found by the subclass; _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  protected ItemPromotionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, CardView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.selected = selected;
  }

  @NonNull
  public static ItemPromotionCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPromotionCenterBinding>inflateInternal(inflater, R.layout.item_promotion_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPromotionCenterBinding>inflateInternal(inflater, R.layout.item_promotion_center, null, false, component);
  }

  public static ItemPromotionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view is the root of an item_promotion_center tree.
    return (ItemPromotionCenterBinding)bind(component, view, R.layout.item_promotion_center);
  }
}
