/*
 * Gives typed access to eleven views of layout_new_credit_card: five EditTexts, a Button, a
 * CheckBox, two LinearLayouts, a TextView and an ImageView. Each static inflate or bind factory
 * ends in a ViewDataBinding helper keyed by R.layout.layout_new_credit_card. That helper creates
 * the concrete subclass and sets these final fields once through the protected constructor, so
 * they never change afterwards. Overloads lacking a component argument only add DataBindingUtil's
 * default component before delegating.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutNewCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final EditText holderName;

  @NonNull
  public final CheckBox keepCard;

  @NonNull
  public final LinearLayout layoutKeepCard;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText month;

  @NonNull
  public final TextView textSecurity;

  @NonNull
  public final ImageView typeCard;

  @NonNull
  public final EditText year;

  /**
   * The eleven views must be passed in alphabetical field order. Five of them are EditTexts and
   * two are LinearLayouts, so the compiler cannot catch a swap among those. A wrong order would
   * silently point, for example, month at the year field.
   */
  protected LayoutNewCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText cardNumber, EditText cvv, EditText holderName, CheckBox keepCard, LinearLayout layoutKeepCard, LinearLayout main, EditText month, TextView textSecurity, ImageView typeCard, EditText year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cardNumber = cardNumber;
    this.cvv = cvv;
    this.holderName = holderName;
    this.keepCard = keepCard;
    this.layoutKeepCard = layoutKeepCard;
    this.main = main;
    this.month = month;
    this.textSecurity = textSecurity;
    this.typeCard = typeCard;
    this.year = year;
  }

  @NonNull
  public static LayoutNewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent at once. With false, a non-null
    // parent still provides layout parameters.
    return ViewDataBinding.<LayoutNewCreditCardBinding>inflateInternal(inflater, R.layout.layout_new_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<LayoutNewCreditCardBinding>inflateInternal(inflater, R.layout.layout_new_credit_card, null, false, component);
  }

  public static LayoutNewCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from layout_new_credit_card, because the base bind chooses
    // the binding class by that id.
    return (LayoutNewCreditCardBinding)bind(component, view, R.layout.layout_new_credit_card);
  }
}
