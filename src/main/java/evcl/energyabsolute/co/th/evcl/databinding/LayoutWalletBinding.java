/*
 * Exposes the wallet screen's views as final public fields: a balance text, top-up and promotion
 * buttons, a clickAll text, a history RecyclerView and a notFound text. Static factories inflate
 * R.layout.layout_wallet or bind an existing instance. The component-less overloads fill in
 * DataBindingUtil.getDefaultComponent(). Setting the list adapter, the texts and visibility is
 * left to callers.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickAll;

  /**
   * This class sets neither an adapter nor a layout manager on the list.
   */
  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final Button promotion;

  @NonNull
  public final Button topUp;

  @NonNull
  public final TextView walletBalance;

  /**
   * Fields are assigned positionally; with two Buttons and three TextViews, a swapped argument
   * would still compile.
   */
  protected LayoutWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clickAll, RecyclerView listHistory, TextView notFound, Button promotion, Button topUp, TextView walletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickAll = clickAll;
    this.listHistory = listHistory;
    this.notFound = notFound;
    this.promotion = promotion;
    this.topUp = topUp;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBinding>inflateInternal(inflater, R.layout.layout_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller adds getRoot() to a parent.
    return ViewDataBinding.<LayoutWalletBinding>inflateInternal(inflater, R.layout.layout_wallet, null, false, component);
  }

  public static LayoutWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_wallet.
    return (LayoutWalletBinding)bind(component, view, R.layout.layout_wallet);
  }
}
