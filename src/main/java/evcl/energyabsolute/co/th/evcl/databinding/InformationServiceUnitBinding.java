/*
 * Exposes nine typed view references from the information_service_unit layout, among them a
 * ViewPager with its CircleIndicator, two ImageViews, two TextViews and a RecyclerView. Instances
 * come from static factories that either inflate R.layout.information_service_unit or bind an
 * already inflated root, each ending in a ViewDataBinding base call. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). The class stores references only, and a subclass
 * finds the views and implements the binding hooks.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class InformationServiceUnitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView depositList;

  @NonNull
  public final LinearLayout gDeposit;

  @NonNull
  public final LinearLayout gDetail;

  @NonNull
  public final ImageView icEditCar;

  @NonNull
  public final ImageView icRemoveCar;

  /**
   * Held apart from pager with no link between the two here. Whatever fills the pager must attach
   * the indicator to it.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView sellPrice;

  @NonNull
  public final TextView sellText;

  /**
   * Order follows field names, not layout position, so a subclass passing views must keep this
   * order exactly.
   */
  protected InformationServiceUnitBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView depositList, LinearLayout gDeposit, LinearLayout gDetail, ImageView icEditCar, ImageView icRemoveCar, CircleIndicator indicator, ViewPager pager, TextView sellPrice, TextView sellText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositList = depositList;
    this.gDeposit = gDeposit;
    this.gDetail = gDetail;
    this.icEditCar = icEditCar;
    this.icRemoveCar = icRemoveCar;
    this.indicator = indicator;
    this.pager = pager;
    this.sellPrice = sellPrice;
    this.sellText = sellText;
  }

  @NonNull
  public static InformationServiceUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationServiceUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationServiceUnitBinding>inflateInternal(inflater, R.layout.information_service_unit, root, attachToRoot, component);
  }

  @NonNull
  public static InformationServiceUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationServiceUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root.
    return ViewDataBinding.<InformationServiceUnitBinding>inflateInternal(inflater, R.layout.information_service_unit, null, false, component);
  }

  public static InformationServiceUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationServiceUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of information_service_unit. The mapper reads its tag to choose the
    // binding.
    return (InformationServiceUnitBinding)bind(component, view, R.layout.information_service_unit);
  }
}
