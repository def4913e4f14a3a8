/*
 * Exposes the views of the item_text_left_right layout: a RelativeLayout group holding two text
 * views, plus two FrameLayouts. It also carries four bindable values, namely the left and right
 * messages, a style string and the isSub flag. The subclass turns these values into the text, text
 * color and font size of txtLeft and txtRight. The static factories inflate or wrap the layout
 * through the library using this layout's id. Every setter is abstract here, and every getter
 * simply returns the last stored value.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemTextLeftRightBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout groupText;

  @NonNull
  public final FrameLayout left;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  /**
   * Stays false until setIsSub is called. The subclass shows both texts in gray when it is true.
   */
  @Bindable
  protected boolean mIsSub;

  /**
   * Text for txtLeft, null until it is set.
   */
  @Bindable
  protected String mMessageLeft;

  /**
   * Text for txtRight, null until it is set.
   */
  @Bindable
  protected String mMessageRight;

  /**
   * Passed unchanged to FontStyle.setFontSizeStyle for both text views.
   */
  @Bindable
  protected String mStyle;

  /**
   * The five views are looked up by the subclass and passed in here.
   */
  protected ItemTextLeftRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout groupText, FrameLayout left, FrameLayout right, TextView txtLeft,
      TextView txtRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupText = groupText;
    this.left = left;
    this.right = right;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  /**
   * Affects only the color of both texts, not their content.
   */
  public abstract void setIsSub(boolean isSub);

  public boolean getIsSub() {
    // Returns the stored flag, which may be ahead of the colors on screen until the next pass.
    return mIsSub;
  }

  /**
   * Changes only the text of txtLeft.
   */
  public abstract void setMessageLeft(@Nullable String messageLeft);

  @Nullable
  public String getMessageLeft() {
    return mMessageLeft;
  }

  /**
   * Changes only the text of txtRight.
   */
  public abstract void setMessageRight(@Nullable String messageRight);

  @Nullable
  public String getMessageRight() {
    return mMessageRight;
  }

  /**
   * Changes the font size style of both text views together.
   */
  public abstract void setStyle(@Nullable String style);

  @Nullable
  public String getStyle() {
    return mStyle;
  }

  @NonNull
  public static ItemTextLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only gives layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemTextLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library build the matching subclass.
    return ViewDataBinding.<ItemTextLeftRightBinding>inflateInternal(inflater, R.layout.item_text_left_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemTextLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemTextLeftRightBinding>inflateInternal(inflater, R.layout.item_text_left_right, null, false, component);
  }

  public static ItemTextLeftRightBinding bind(@NonNull View view) {
    // The view must have been inflated from item_text_left_right.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ItemTextLeftRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type.
    return (ItemTextLeftRightBinding)bind(component, view, R.layout.item_text_left_right);
  }
}
