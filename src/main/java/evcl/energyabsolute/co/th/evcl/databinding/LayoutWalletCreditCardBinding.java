/*
 * Exposes a card row's views as final public fields: an icon, a LinearLayout named selected, and
 * two text views, textOne and textTwo. Static factories inflate R.layout.layout_wallet_credit_card
 * or bind an existing view of it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to those taking one, which call
 * ViewDataBinding.inflateInternal or bind. Filling the texts and icon is up to callers.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutWalletCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout selected;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Assigned positionally; textOne and textTwo share a type, so swapping them would still compile.
   */
  protected LayoutWalletCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout selected, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.selected = selected;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static LayoutWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false so the row gets the parent's layout
    // parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletCreditCardBinding>inflateInternal(inflater, R.layout.layout_wallet_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent-less inflation: the caller attaches the root and supplies layout parameters.
    return ViewDataBinding.<LayoutWalletCreditCardBinding>inflateInternal(inflater, R.layout.layout_wallet_credit_card, null, false, component);
  }

  public static LayoutWalletCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_wallet_credit_card.
    return (LayoutWalletCreditCardBinding)bind(component, view, R.layout.layout_wallet_credit_card);
  }
}
