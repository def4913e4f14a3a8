/*
 * Exposes two views of layout_payment_credit, a FloatingActionButton and a RecyclerView, as typed
 * fields, plus static factories that create the binding. The inflate overloads inflate the layout
 * and bind the result, while the bind overloads wrap a tree inflated earlier. The library chooses
 * the concrete subclass from the layout id, and that subclass sets both fields once at
 * construction. Overloads without a component argument use DataBindingUtil's default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutPaymentCreditBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final RecyclerView listCreditCard;

  /**
   * Keeps the views supplied by the subclass; the parameter order must match what the subclass
   * passes.
   */
  protected LayoutPaymentCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton floatingActionButton, RecyclerView listCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.listCreditCard = listCreditCard;
  }

  @NonNull
  public static LayoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent for layout parameters, and adds the tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutPaymentCreditBinding>inflateInternal(inflater, R.layout.layout_payment_credit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the result is a detached tree that the caller still has to place in a
    // container.
    return ViewDataBinding.<LayoutPaymentCreditBinding>inflateInternal(inflater, R.layout.layout_payment_credit, null, false, component);
  }

  public static LayoutPaymentCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must be the root of an inflated layout_payment_credit.
    return (LayoutPaymentCreditBinding)bind(component, view, R.layout.layout_payment_credit);
  }
}
