/*
 * Declares the view handles of the wallet report layout, which are a Toolbar with a title
 * TextView, a RecyclerView and a not-found TextView, along with the static factories that build a
 * binding for that layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.layout_wallet_report. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. A subclass fills the
 * final fields exactly once through the protected constructor.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutWalletReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view is stored
   * once here, and the final fields cannot be reassigned afterwards.
   */
  protected LayoutWalletReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listItem, TextView notFound, Toolbar toolbar, TextView toolbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
    this.notFound = notFound;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
  }

  @NonNull
  public static LayoutWalletReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot true adds the inflated layout to root; passing false only
    // uses root to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletReportBinding>inflateInternal(inflater, R.layout.layout_wallet_report, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and the layout's own
    // layout_ attributes get no parent params.
    return ViewDataBinding.<LayoutWalletReportBinding>inflateInternal(inflater, R.layout.layout_wallet_report, null, false, component);
  }

  public static LayoutWalletReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_wallet_report, because the layout id picks which binding
    // class the base class builds; the cast depends on that.
    return (LayoutWalletReportBinding)bind(component, view, R.layout.layout_wallet_report);
  }
}
