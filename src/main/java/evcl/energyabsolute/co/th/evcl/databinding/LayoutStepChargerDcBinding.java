/*
 * Base binding for layout_step_charger_dc: one public final reference per exposed view, filled
 * once by the protected constructor, plus static factories. The inflate overloads that take no
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 * Those call inflateInternal with R.layout.layout_step_charger_dc, and bind goes the same way
 * through ViewDataBinding.bind. A concrete subclass supplies the views from its bindings array, in
 * the constructor's parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract: instances come from the factories below, which return a subclass that has mapped the
 * views.
 */
public abstract class LayoutStepChargerDcBinding extends ViewDataBinding {
  /**
   * Every field is public final and set only in the constructor, so callers reach views directly
   * and cannot reassign them; each holds whatever the subclass passed, null included.
   */
  public final Button btnNext;

  public final LinearLayout layoutAC;

  public final FrameLayout layoutNotice;

  public final NestedScrollView nestedScrollView2;

  public final FrameLayout selectedA;

  public final FrameLayout selectedB;

  public final FrameLayout selectedC;

  public final FrameLayout selectedD;

  public final TextView txtConnectorNameA;

  public final TextView txtConnectorNameB;

  public final TextView txtConnectorNameC;

  public final TextView txtConnectorNameD;

  public final TextView txtNotice;

  public final TextView txtNoticeAC;

  public final TextView txtNoticeDC;

  public final TextView txtPowerAC;

  public final TextView txtPowerDC;

  public final TextView txtStatusA;

  public final TextView txtStatusB;

  public final TextView txtStatusC;

  public final TextView txtStatusD;

  public final TextView txtTypeAC;

  public final TextView txtTypeDC;

  /**
   * The parameter order is the contract with the subclass's super call: swapping two arguments of
   * the same type, such as two TextViews, still compiles but wires the wrong view to a field.
   */
  protected LayoutStepChargerDcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LinearLayout layoutAC, FrameLayout layoutNotice,
      NestedScrollView nestedScrollView2, FrameLayout selectedA, FrameLayout selectedB,
      FrameLayout selectedC, FrameLayout selectedD, TextView txtConnectorNameA,
      TextView txtConnectorNameB, TextView txtConnectorNameC, TextView txtConnectorNameD,
      TextView txtNotice, TextView txtNoticeAC, TextView txtNoticeDC, TextView txtPowerAC,
      TextView txtPowerDC, TextView txtStatusA, TextView txtStatusB, TextView txtStatusC,
      TextView txtStatusD, TextView txtTypeAC, TextView txtTypeDC) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutAC = layoutAC;
    this.layoutNotice = layoutNotice;
    this.nestedScrollView2 = nestedScrollView2;
    this.selectedA = selectedA;
    this.selectedB = selectedB;
    this.selectedC = selectedC;
    this.selectedD = selectedD;
    this.txtConnectorNameA = txtConnectorNameA;
    this.txtConnectorNameB = txtConnectorNameB;
    this.txtConnectorNameC = txtConnectorNameC;
    this.txtConnectorNameD = txtConnectorNameD;
    this.txtNotice = txtNotice;
    this.txtNoticeAC = txtNoticeAC;
    this.txtNoticeDC = txtNoticeDC;
    this.txtPowerAC = txtPowerAC;
    this.txtPowerDC = txtPowerDC;
    this.txtStatusA = txtStatusA;
    this.txtStatusB = txtStatusB;
    this.txtStatusC = txtStatusC;
    this.txtStatusD = txtStatusD;
    this.txtTypeAC = txtTypeAC;
    this.txtTypeDC = txtTypeDC;
  }

  @NonNull
  public static LayoutStepChargerDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; when it
    // is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutStepChargerDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutStepChargerDcBinding)inflateInternal(inflater, R.layout.layout_step_charger_dc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepChargerDcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is unattached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutStepChargerDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot match the overload above; the caller must add
    // binding.getRoot() to a parent itself.
    return (LayoutStepChargerDcBinding)inflateInternal(inflater, R.layout.layout_step_charger_dc, null, false, component);
  }

  public static LayoutStepChargerDcBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the same default component as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static LayoutStepChargerDcBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and the view second, the reverse of the
    // public overloads.
    return (LayoutStepChargerDcBinding)bind(component, view, R.layout.layout_step_charger_dc);
  }
}
