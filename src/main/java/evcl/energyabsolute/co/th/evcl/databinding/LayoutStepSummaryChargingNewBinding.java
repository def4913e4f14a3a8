/*
 * Gives typed handles to the views of layout_step_summary_charging_new, including a RecyclerView
 * and a LinearLayout section. It also declares five boolean binding variables. Each variable has a
 * getter that reads its protected field and an abstract setter left to a subclass. The factory
 * overloads mirror the other bindings: those without a component fetch DataBindingUtil's default
 * one and forward. Those with one pass it to inflateInternal or the base bind for this layout's
 * resource. The protected constructor stores the views in final fields.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract because the five variable setters and the binding logic belong to a subclass returned
 * by the factories.
 */
public abstract class LayoutStepSummaryChargingNewBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView extraName;

  @NonNull
  public final LinearLayout layoutAdditional;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sumDesc;

  @NonNull
  public final TextView sumTotalPayment;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView totalAmount;

  /**
   * The five flags start false and change only when a subclass setter writes them; the getters
   * below return whatever is stored here.
   */
  @Bindable
  protected boolean mIsSum;

  @Bindable
  protected boolean mIsSumDesc;

  @Bindable
  protected boolean mIsPayAdd;

  @Bindable
  protected boolean mIsPayAddTotal;

  @Bindable
  protected boolean mIsPayAddDesc;

  /**
   * The TextView parameters are interchangeable at compile time, so the argument order must match
   * the field order exactly.
   */
  protected LayoutStepSummaryChargingNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, TextView extraName, LinearLayout layoutAdditional,
      FrameLayout layoutHeader, NestedScrollView nestedScrollView3, RecyclerView rv,
      TextView sumDesc, TextView sumTotalPayment, TextView textView, TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.extraName = extraName;
    this.layoutAdditional = layoutAdditional;
    this.layoutHeader = layoutHeader;
    this.nestedScrollView3 = nestedScrollView3;
    this.rv = rv;
    this.sumDesc = sumDesc;
    this.sumTotalPayment = sumTotalPayment;
    this.textView = textView;
    this.totalAmount = totalAmount;
  }

  /**
   * A subclass implements this; getIsSum reports a new value only if that implementation writes it
   * into mIsSum.
   */
  public abstract void setIsSum(boolean isSum);

  public boolean getIsSum() {
    return mIsSum;
  }

  public abstract void setIsSumDesc(boolean isSumDesc);

  public boolean getIsSumDesc() {
    return mIsSumDesc;
  }

  public abstract void setIsPayAdd(boolean isPayAdd);

  public boolean getIsPayAdd() {
    return mIsPayAdd;
  }

  public abstract void setIsPayAddTotal(boolean isPayAddTotal);

  public boolean getIsPayAddTotal() {
    return mIsPayAddTotal;
  }

  public abstract void setIsPayAddDesc(boolean isPayAddDesc);

  public boolean getIsPayAddDesc() {
    return mIsPayAddDesc;
  }

  @NonNull
  public static LayoutStepSummaryChargingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers give only the inflater, parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStepSummaryChargingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below, so a change to the layout
    // resource touches both calls.
    return ViewDataBinding.<LayoutStepSummaryChargingNewBinding>inflateInternal(inflater, R.layout.layout_step_summary_charging_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepSummaryChargingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStepSummaryChargingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<LayoutStepSummaryChargingNewBinding>inflateInternal(inflater, R.layout.layout_step_summary_charging_new, null, false, component);
  }

  public static LayoutStepSummaryChargingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStepSummaryChargingNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must be the root of
    // layout_step_summary_charging_new.
    return (LayoutStepSummaryChargingNewBinding)bind(component, view, R.layout.layout_step_summary_charging_new);
  }
}
