/*
 * Abstract binding for credit_card_management. It exposes the add button, a not-found message, the
 * card RecyclerView, toolbar parts and layout containers, plus static factories. inflate creates
 * the view tree through inflateInternal with R.layout.credit_card_management, and bind wraps an
 * existing tree. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class CreditCardManagementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView creditCardNotFound;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView listCreditCard;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View view;

  /**
   * Subclasses supply views already located in the inflated tree. Each is stored once in a final
   * field, so a binding keeps referring to the same widgets for its lifetime.
   */
  protected CreditCardManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, ConstraintLayout constraintLayout2,
      TextView creditCardNotFound, FrameLayout frameLayout, RecyclerView listCreditCard,
      ImageView logo, Toolbar toolbar, TextView toolbarName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.constraintLayout2 = constraintLayout2;
    this.creditCardNotFound = creditCardNotFound;
    this.frameLayout = frameLayout;
    this.listCreditCard = listCreditCard;
    this.logo = logo;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.view = view;
  }

  @NonNull
  public static CreditCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; otherwise root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreditCardManagementBinding>inflateInternal(inflater, R.layout.credit_card_management, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component rather than repeating the
    // inflate call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root to a container itself.
    return ViewDataBinding.<CreditCardManagementBinding>inflateInternal(inflater, R.layout.credit_card_management, null, false, component);
  }

  public static CreditCardManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from credit_card_management.
    return (CreditCardManagementBinding)bind(component, view, R.layout.credit_card_management);
  }
}
