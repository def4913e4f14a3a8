/*
 * Typed handle over the layout_history_wallet_detail resource. It exposes a RecyclerView and an
 * AppCompat Toolbar as final fields that the constructor assigns once. The inflate overloads build
 * those views from the layout, optionally under a parent, and bind wraps a view already inflated
 * from it. Each convenience overload adds DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls ViewDataBinding's internal inflate or bind with the layout id.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutHistoryWalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The list comes first and the toolbar second. A subclass must pass its mapped views in this
   * order.
   */
  protected LayoutHistoryWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listItem, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutHistoryWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root before the binding is returned.
    return ViewDataBinding.<LayoutHistoryWalletDetailBinding>inflateInternal(inflater, R.layout.layout_history_wallet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistoryWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null and false, the root view's XML layout parameters are not applied until it joins a
    // parent.
    return ViewDataBinding.<LayoutHistoryWalletDetailBinding>inflateInternal(inflater, R.layout.layout_history_wallet_detail, null, false, component);
  }

  public static LayoutHistoryWalletDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHistoryWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast down from ViewDataBinding, so the view must come from
    // layout_history_wallet_detail.
    return (LayoutHistoryWalletDetailBinding)bind(component, view, R.layout.layout_history_wallet_detail);
  }
}
