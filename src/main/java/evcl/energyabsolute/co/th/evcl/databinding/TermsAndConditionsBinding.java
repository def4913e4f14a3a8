/*
 * Exposes the terms_and_conditions layout's agree checkbox, next button, scroll view and terms
 * text as final fields assigned once by the constructor. Each inflate overload ends in
 * inflateInternal with R.layout.terms_and_conditions, and DataBindingUtil.getDefaultComponent() is
 * used when no component is given. The bind overloads wrap a view already inflated from that
 * layout and cast the result.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {
  /**
   * agree and btnNext are only held here; callers make any link between the checkbox state and the
   * button.
   */
  @NonNull
  public final CheckBox agree;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView txtTerms;

  /**
   * Views come from the subclass already cast, in this parameter order; _localFieldCount passes
   * straight to ViewDataBinding.
   */
  protected TermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agree, Button btnNext, NestedScrollView nestedScrollView, TextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.btnNext = btnNext;
    this.nestedScrollView = nestedScrollView;
    this.txtTerms = txtTerms;
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TermsAndConditionsBinding>inflateInternal(inflater, R.layout.terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root is returned detached and its XML layout params are not applied.
    return ViewDataBinding.<TermsAndConditionsBinding>inflateInternal(inflater, R.layout.terms_and_conditions, null, false, component);
  }

  public static TermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsAndConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TermsAndConditionsBinding)bind(component, view, R.layout.terms_and_conditions);
  }
}
