/*
 * Exposes the seven views of layout_promotion_detail as typed fields: a button, four texts, an
 * image and a progress bar. The static inflate overloads create the tree from the layout resource,
 * and the bind overloads wrap a tree that already exists. Either way the library uses the layout
 * id to construct the concrete subclass, which fills the fields once. Calls without a component
 * fall back to DataBindingUtil's default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutPromotionDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView partnership;

  @NonNull
  public final ProgressBar picloading;

  /**
   * Keeps the views the subclass passes. The parameters run alphabetically by field name, from
   * button to picloading, and the subclass must supply them in that order.
   */
  protected LayoutPromotionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView date, TextView description, ImageView image, TextView name, TextView partnership, ProgressBar picloading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.date = date;
    this.description = description;
    this.image = image;
    this.name = name;
    this.partnership = partnership;
    this.picloading = picloading;
  }

  @NonNull
  public static LayoutPromotionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the tree is
    // also added to root.
    return ViewDataBinding.<LayoutPromotionDetailBinding>inflateInternal(inflater, R.layout.layout_promotion_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent; the caller adds the returned root to its container.
    return ViewDataBinding.<LayoutPromotionDetailBinding>inflateInternal(inflater, R.layout.layout_promotion_detail, null, false, component);
  }

  public static LayoutPromotionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPromotionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_promotion_detail tree for the library to map it to
    // this type.
    return (LayoutPromotionDetailBinding)bind(component, view, R.layout.layout_promotion_detail);
  }
}
