/*
 * Gives typed access to the two views of the item_payment_channel layout, a TextView and a
 * LinearLayout. Callers create it by inflating the layout or attach it to an existing root view
 * through bind. Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload taking an explicit component, which calls the ViewDataBinding
 * helpers.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract; a subclass finds the two views and passes them in.
 */
public abstract class ItemPaymentChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView channel;

  @NonNull
  public final LinearLayout selected;

  /**
   * Both views are stored once in final fields, alongside the superclass setup.
   */
  protected ItemPaymentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView channel, LinearLayout selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channel = channel;
    this.selected = selected;
  }

  @NonNull
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_payment_channel into root and attaches the view only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPaymentChannelBinding>inflateInternal(inflater, R.layout.item_payment_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return a detached view tree whose top view keeps no container
    // layout params.
    return ViewDataBinding.<ItemPaymentChannelBinding>inflateInternal(inflater, R.layout.item_payment_channel, null, false, component);
  }

  public static ItemPaymentChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for an already inflated item_payment_channel view and casts it.
    return (ItemPaymentChannelBinding)bind(component, view, R.layout.item_payment_channel);
  }
}
