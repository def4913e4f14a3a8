/*
 * Typed handle over the layout_credit_card resource. It exposes five views (three TextViews, an
 * ImageView and a LinearLayout) as final fields that the constructor sets once. The inflate
 * overloads build views from that layout, optionally under a parent, and bind wraps a view already
 * inflated from it. Each convenience overload adds DataBindingUtil's default component and
 * forwards to a deprecated overload, which calls ViewDataBinding's internal inflate or bind with
 * the layout id.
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

public abstract class LayoutCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final ImageView icCardType;

  @NonNull
  public final TextView panMarked;

  /**
   * A container view, not a boolean. Whatever selection display it gives depends on what callers
   * do to this view.
   */
  @NonNull
  public final LinearLayout selected;

  /**
   * Parameters run in alphabetical order of field name: bank, holderName, icCardType, panMarked,
   * selected. A subclass must pass its views in this order whatever their slot numbers are.
   */
  protected LayoutCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bank, TextView holderName, ImageView icCardType, TextView panMarked, LinearLayout selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bank = bank;
    this.holderName = holderName;
    this.icCardType = icCardType;
    this.panMarked = panMarked;
    this.selected = selected;
  }

  @NonNull
  public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root is already a child of root.
    return ViewDataBinding.<LayoutCreditCardBinding>inflateInternal(inflater, R.layout.layout_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the root view's XML layout parameters are dropped until it is
    // added to a parent.
    return ViewDataBinding.<LayoutCreditCardBinding>inflateInternal(inflater, R.layout.layout_credit_card, null, false, component);
  }

  public static LayoutCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast down from ViewDataBinding, so the view must come from layout_credit_card.
    return (LayoutCreditCardBinding)bind(component, view, R.layout.layout_credit_card);
  }
}
