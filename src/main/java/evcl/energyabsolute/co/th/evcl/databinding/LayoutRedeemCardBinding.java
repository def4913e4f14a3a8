/*
 * Exposes the ten views of layout_redeem_card as typed fields, among them a toolbar, a frame
 * layout, an image, a button, a plain View and five texts. Static factories build the binding by
 * inflating the layout or by wrapping a tree that has already been inflated. Each path hands the
 * layout id to the library, which constructs the matching subclass. That subclass fills every
 * field once at construction. Overloads that take no component use DataBindingUtil's default
 * component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutRedeemCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView newBalance;

  @NonNull
  public final TextView redeemAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View view;

  @NonNull
  public final TextView walletBalance;

  /**
   * Receives the views already cast by the subclass and stores them in final fields. The
   * parameters follow the alphabetical order of the field names, so adding a view to the layout
   * changes both this signature and the subclass call.
   */
  protected LayoutRedeemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRedeem, TextView cardNumber, FrameLayout frameLayout, ImageView logo, TextView newBalance, TextView redeemAmount, Toolbar toolbar, TextView toolbarName, View view, TextView walletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeem = btnRedeem;
    this.cardNumber = cardNumber;
    this.frameLayout = frameLayout;
    this.logo = logo;
    this.newBalance = newBalance;
    this.redeemAmount = redeemAmount;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.view = view;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public static LayoutRedeemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which DataBindingUtil returns as set by the app and
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedeemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the tree takes that parent's layout parameters, and it is attached only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutRedeemCardBinding>inflateInternal(inflater, R.layout.layout_redeem_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRedeemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedeemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and its root has no parent
    // layout parameters.
    return ViewDataBinding.<LayoutRedeemCardBinding>inflateInternal(inflater, R.layout.layout_redeem_card, null, false, component);
  }

  public static LayoutRedeemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedeemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_redeem_card; the cast holds because this layout
    // id maps to this binding type.
    return (LayoutRedeemCardBinding)bind(component, view, R.layout.layout_redeem_card);
  }
}
