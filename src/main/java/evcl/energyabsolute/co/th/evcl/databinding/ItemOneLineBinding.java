/*
 * Binding for the item_one_line layout that exposes four views and three bindable values: a
 * message string and optional left and right drawables. The values live in the protected m-fields,
 * written by the subclass setters, which are abstract here. The getters return whatever was last
 * set, which is null until a setter runs. The static inflate and bind factories all resolve to
 * R.layout.item_one_line, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemOneLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView text;

  @Bindable
  protected Drawable mDrawableLeft;

  @Bindable
  protected String mMessage;

  @Bindable
  protected Drawable mDrawableRight;

  protected ItemOneLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, LinearLayout layoutRight, LinearLayout subLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutRight = layoutRight;
    this.subLayout = subLayout;
    this.text = text;
  }

  /**
   * Setters are abstract because setting a value must also mark it dirty and schedule a rebind in
   * the subclass; writing the m-field directly would leave the views stale.
   */
  public abstract void setDrawableLeft(@Nullable Drawable drawableLeft);

  @Nullable
  public Drawable getDrawableLeft() {
    return mDrawableLeft;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setDrawableRight(@Nullable Drawable drawableRight);

  @Nullable
  public Drawable getDrawableRight() {
    return mDrawableRight;
  }

  @NonNull
  public static ItemOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemOneLineBinding>inflateInternal(inflater, R.layout.item_one_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<ItemOneLineBinding>inflateInternal(inflater, R.layout.item_one_line, null, false, component);
  }

  @NonNull
  public static ItemOneLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_one_line, the layout id passed
    // here.
    return (ItemOneLineBinding)bind(component, view, R.layout.item_one_line);
  }
}
