/*
 * Exposes the views of the payment-step layout as typed public fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory ends
 * in a ViewDataBinding helper keyed by R.layout.layout_step_payment, which builds the concrete
 * subclass and passes the looked-up views into the protected constructor. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent(), so callers normally use those.
 * Fields are final and set once, so a binding keeps referring to the views of the single inflation
 * that created it.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutStepPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgCheckbox;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icCardType;

  @NonNull
  public final ImageView icRemovePromotion;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutLastUse;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPromotions;

  @NonNull
  public final TextView lblLastUse;

  @NonNull
  public final TextView promotionCode;

  @NonNull
  public final LinearLayout selectedPaymentChannel;

  @NonNull
  public final TextView totalAmount;

  /**
   * Stores each view handed in by the subclass positionally; the argument order must match the
   * subclass call, since swapping two LinearLayouts or two TextViews would still compile and bind
   * the wrong widgets.
   */
  protected LayoutStepPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bgCheckbox, Button btnNext, TextView cardNumber, CheckBox checkBox, ImageView icCardType, ImageView icRemovePromotion, LinearLayout layoutDetail, LinearLayout layoutLastUse, LinearLayout layoutPayment, LinearLayout layoutPromotions, TextView lblLastUse, TextView promotionCode, LinearLayout selectedPaymentChannel, TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCheckbox = bgCheckbox;
    this.btnNext = btnNext;
    this.cardNumber = cardNumber;
    this.checkBox = checkBox;
    this.icCardType = icCardType;
    this.icRemovePromotion = icRemovePromotion;
    this.layoutDetail = layoutDetail;
    this.layoutLastUse = layoutLastUse;
    this.layoutPayment = layoutPayment;
    this.layoutPromotions = layoutPromotions;
    this.lblLastUse = lblLastUse;
    this.promotionCode = promotionCode;
    this.selectedPaymentChannel = selectedPaymentChannel;
    this.totalAmount = totalAmount;
  }

  @NonNull
  public static LayoutStepPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStepPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStepPaymentBinding>inflateInternal(inflater, R.layout.layout_step_payment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStepPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<LayoutStepPaymentBinding>inflateInternal(inflater, R.layout.layout_step_payment, null, false, component);
  }

  public static LayoutStepPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStepPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from layout_step_payment; the cast relies on the library
    // returning the subclass built for that layout.
    return (LayoutStepPaymentBinding)bind(component, view, R.layout.layout_step_payment);
  }
}
