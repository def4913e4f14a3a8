/*
 * Exposes the views of a top-up QR payment screen as final public fields: a toolbar, a QR image
 * and text views named paymentNo, amount, bonus, expired and notice. Static factories inflate
 * R.layout.layout_top_up_qr_payment or bind an existing instance of it, with the component-less
 * overloads supplying DataBindingUtil.getDefaultComponent(). The fields only hold views; filling
 * the image and texts is left to callers.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutTopUpQrPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView expired;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView paymentNo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Seven views arrive in field order; five are TextViews, so a swapped argument would still
   * compile and bind the wrong text.
   */
  protected LayoutTopUpQrPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, TextView bonus, TextView expired, ImageView imgQrCode, TextView notice, TextView paymentNo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.bonus = bonus;
    this.expired = expired;
    this.imgQrCode = imgQrCode;
    this.notice = notice;
    this.paymentNo = paymentNo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutTopUpQrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopUpQrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it.
    return ViewDataBinding.<LayoutTopUpQrPaymentBinding>inflateInternal(inflater, R.layout.layout_top_up_qr_payment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopUpQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopUpQrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the caller adds the root to a parent and supplies layout parameters.
    return ViewDataBinding.<LayoutTopUpQrPaymentBinding>inflateInternal(inflater, R.layout.layout_top_up_qr_payment, null, false, component);
  }

  public static LayoutTopUpQrPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopUpQrPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_top_up_qr_payment.
    return (LayoutTopUpQrPaymentBinding)bind(component, view, R.layout.layout_top_up_qr_payment);
  }
}
