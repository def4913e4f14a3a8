/*
 * Declares the typed view fields of the credit-card top-up layout and static ways to get a binding
 * for R.layout.layout_top_up_credit_card. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, using DataBindingUtil's default component
 * unless one is passed. The bind overloads cast the result of ViewDataBinding.bind for an already
 * inflated view. The protected constructor only stores the eleven views a subclass hands it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutTopUpCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayment;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final RecyclerView listCreditCard;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedScrollView5;

  @NonNull
  public final TextView textBonus;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View viewLine;

  /**
   * A subclass must pass the views in this parameter order, already cast, because they are stored
   * as given.
   */
  protected LayoutTopUpCreditCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPayment, FrameLayout frameLayout5,
      RecyclerView listCreditCard, ImageView logo, NestedScrollView nestedScrollView5,
      TextView textBonus, TextView textLeft, TextView textRight, Toolbar toolbar,
      TextView toolbarName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayment = btnPayment;
    this.frameLayout5 = frameLayout5;
    this.listCreditCard = listCreditCard;
    this.logo = logo;
    this.nestedScrollView5 = nestedScrollView5;
    this.textBonus = textBonus;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutTopUpCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopUpCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopUpCreditCardBinding>inflateInternal(inflater, R.layout.layout_top_up_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopUpCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopUpCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view the caller must place.
    return ViewDataBinding.<LayoutTopUpCreditCardBinding>inflateInternal(inflater, R.layout.layout_top_up_credit_card, null, false, component);
  }

  public static LayoutTopUpCreditCardBinding bind(@NonNull View view) {
    // Expects a view inflated from layout_top_up_credit_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopUpCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id selecting a binding of this type.
    return (LayoutTopUpCreditCardBinding)bind(component, view, R.layout.layout_top_up_credit_card);
  }
}
