/*
 * Holds typed references to five views of the item_credit_card_managment layout, and offers static
 * ways to get them, either by inflating the layout or by binding a view that is already inflated.
 * Each inflate and bind overload that takes no component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload, which
 * calls the ViewDataBinding helpers. The constructor fills the final fields once, so a binding
 * keeps pointing at the views it found when it was made.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract: a subclass locates the views and passes them up, and callers read the public fields
 * after inflate or bind.
 */
public abstract class ItemCreditCardManagmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final ImageView icCardType;

  @NonNull
  public final ImageView icRemove;

  @NonNull
  public final TextView panMarked;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields; the views arrive
   * already found and cast by the subclass.
   */
  protected ItemCreditCardManagmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bank, TextView holderName, ImageView icCardType, ImageView icRemove, TextView panMarked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bank = bank;
    this.holderName = holderName;
    this.icCardType = icCardType;
    this.icRemove = icRemove;
    this.panMarked = panMarked;
  }

  @NonNull
  public static ItemCreditCardManagmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardManagmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource under root and returns the binding the library
    // attached to the new view; with attachToRoot true that view is also added to root.
    return ViewDataBinding.<ItemCreditCardManagmentBinding>inflateInternal(inflater, R.layout.item_credit_card_managment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditCardManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardManagmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add getRoot() to a container;
    // with no parent, LayoutInflater ignores the layout params of the top view.
    return ViewDataBinding.<ItemCreditCardManagmentBinding>inflateInternal(inflater, R.layout.item_credit_card_managment, null, false, component);
  }

  public static ItemCreditCardManagmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditCardManagmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and narrows the result to
    // this type.
    return (ItemCreditCardManagmentBinding)bind(component, view, R.layout.item_credit_card_managment);
  }
}
