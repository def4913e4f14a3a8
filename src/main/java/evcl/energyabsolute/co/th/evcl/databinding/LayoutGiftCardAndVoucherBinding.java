/*
 * Typed handle over the layout_gift_card_and_voucher resource. It exposes a Button, an EditText, a
 * TextView and a RecyclerView as final fields that the constructor assigns once. The inflate
 * overloads build those views from the layout, with or without a parent, and bind wraps a view
 * already inflated from it. Every convenience overload adds DataBindingUtil's default component
 * and forwards to a deprecated overload, which calls ViewDataBinding's internal inflate or bind
 * with the layout id.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutGiftCardAndVoucherBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView giftCardNotFound;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so the caller must supply
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView listGiftCard;

  /**
   * The parameter order is btnAdd, editText, giftCardNotFound, listGiftCard. A subclass passes its
   * mapped views in this order whatever their slots are.
   */
  protected LayoutGiftCardAndVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdd, EditText editText, TextView giftCardNotFound, RecyclerView listGiftCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.editText = editText;
    this.giftCardNotFound = giftCardNotFound;
    this.listGiftCard = listGiftCard;
  }

  @NonNull
  public static LayoutGiftCardAndVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftCardAndVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root before the binding is returned.
    return ViewDataBinding.<LayoutGiftCardAndVoucherBinding>inflateInternal(inflater, R.layout.layout_gift_card_and_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftCardAndVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftCardAndVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view's XML layout parameters are not applied.
    return ViewDataBinding.<LayoutGiftCardAndVoucherBinding>inflateInternal(inflater, R.layout.layout_gift_card_and_voucher, null, false, component);
  }

  public static LayoutGiftCardAndVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftCardAndVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_gift_card_and_voucher.
    return (LayoutGiftCardAndVoucherBinding)bind(component, view, R.layout.layout_gift_card_and_voucher);
  }
}
