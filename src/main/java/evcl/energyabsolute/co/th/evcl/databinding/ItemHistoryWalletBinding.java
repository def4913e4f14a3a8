/*
 * Wraps seven views of the item_history_wallet layout: a CardView, a LinearLayout and five text
 * views. A caller obtains it by inflating that layout, with or without a parent, or by binding a
 * view already inflated from it. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and call the deprecated overload, which reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.item_history_wallet. The view fields are
 * final and set in one constructor call, so the view set of an instance never changes.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract; the subclass maps ids to views and calls this constructor.
 */
public abstract class ItemHistoryWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutStation;

  /**
   * CardView from androidx.cardview; the subclass casts the view at this id to that class.
   */
  @NonNull
  public final CardView selected;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final TextView walletType;

  /**
   * The seven view arguments are stored in the order given, and _localFieldCount goes unchanged to
   * the superclass.
   */
  protected ItemHistoryWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, LinearLayout layoutStation, CardView selected, TextView stationName, TextView time, TextView walletAmount, TextView walletType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.layoutStation = layoutStation;
    this.selected = selected;
    this.stationName = stationName;
    this.time = time;
    this.walletAmount = walletAmount;
    this.walletType = walletType;
  }

  @NonNull
  public static ItemHistoryWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_history_wallet with root as the parent and attaches it when
    // attachToRoot is true.
    return ViewDataBinding.<ItemHistoryWalletBinding>inflateInternal(inflater, R.layout.item_history_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must place getRoot() into a container.
    return ViewDataBinding.<ItemHistoryWalletBinding>inflateInternal(inflater, R.layout.item_history_wallet, null, false, component);
  }

  public static ItemHistoryWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout; the library result is cast to this type.
    return (ItemHistoryWalletBinding)bind(component, view, R.layout.item_history_wallet);
  }
}
