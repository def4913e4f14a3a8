/*
 * Exposes typed references to 24 views of the item_new_report_activity layout: twenty TextViews,
 * one Button and three FrameLayout containers, stored by the protected constructor. Static
 * factories either inflate that layout or bind to a view already inflated from it. Every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_new_report_activity. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the views are obtained from the
 * layout by a subclass and passed up through the constructor.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemNewReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Button button3;

  @NonNull
  public final TextView charger;

  @NonNull
  public final TextView checkIn;

  @NonNull
  public final TextView checkOut;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView extraServiceFee;

  /**
   * The three layout* containers receive no styling from the subclass; they are located only by
   * their view ids.
   */
  @NonNull
  public final FrameLayout layoutExtraServiceFee;

  @NonNull
  public final FrameLayout layoutExtraServiceFeeTwo;

  @NonNull
  public final FrameLayout layoutOutstandingBalance;

  @NonNull
  public final TextView lblExtraServiceFee;

  @NonNull
  public final TextView lblOutstandingBalance;

  @NonNull
  public final TextView lblServiceFee;

  @NonNull
  public final TextView lblTotalPayment;

  @NonNull
  public final TextView outstandingBalance;

  @NonNull
  public final TextView overtime;

  @NonNull
  public final TextView refBooking;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView subExtraServiceFee;

  @NonNull
  public final TextView subServiceFeeOne;

  @NonNull
  public final TextView subServiceFeeTwo;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView usedTime;

  /**
   * Takes the 24 views positionally in alphabetical field order; since twenty share the TextView
   * type, a misordered argument still compiles and silently attaches the wrong view to a field.
   */
  protected ItemNewReportActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, Button button3, TextView charger, TextView checkIn,
      TextView checkOut, TextView dateTime, TextView extraServiceFee,
      FrameLayout layoutExtraServiceFee, FrameLayout layoutExtraServiceFeeTwo,
      FrameLayout layoutOutstandingBalance, TextView lblExtraServiceFee,
      TextView lblOutstandingBalance, TextView lblServiceFee, TextView lblTotalPayment,
      TextView outstandingBalance, TextView overtime, TextView refBooking, TextView serviceFee,
      TextView stationName, TextView subExtraServiceFee, TextView subServiceFeeOne,
      TextView subServiceFeeTwo, TextView totalPayment, TextView usedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.button3 = button3;
    this.charger = charger;
    this.checkIn = checkIn;
    this.checkOut = checkOut;
    this.dateTime = dateTime;
    this.extraServiceFee = extraServiceFee;
    this.layoutExtraServiceFee = layoutExtraServiceFee;
    this.layoutExtraServiceFeeTwo = layoutExtraServiceFeeTwo;
    this.layoutOutstandingBalance = layoutOutstandingBalance;
    this.lblExtraServiceFee = lblExtraServiceFee;
    this.lblOutstandingBalance = lblOutstandingBalance;
    this.lblServiceFee = lblServiceFee;
    this.lblTotalPayment = lblTotalPayment;
    this.outstandingBalance = outstandingBalance;
    this.overtime = overtime;
    this.refBooking = refBooking;
    this.serviceFee = serviceFee;
    this.stationName = stationName;
    this.subExtraServiceFee = subExtraServiceFee;
    this.subServiceFeeOne = subServiceFeeOne;
    this.subServiceFeeTwo = subServiceFeeTwo;
    this.totalPayment = totalPayment;
    this.usedTime = usedTime;
  }

  /**
   * Preferred entry point; identical to the four-argument form with the default component.
   */
  @NonNull
  public static ItemNewReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters and the caller adds the view.
    return ViewDataBinding.<ItemNewReportActivityBinding>inflateInternal(inflater, R.layout.item_new_report_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root that the caller must place in a
    // container.
    return ViewDataBinding.<ItemNewReportActivityBinding>inflateInternal(inflater, R.layout.item_new_report_activity, null, false, component);
  }

  @NonNull
  public static ItemNewReportActivityBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewReportActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_new_report_activity, the layout
    // id passed here.
    return (ItemNewReportActivityBinding)bind(component, view, R.layout.item_new_report_activity);
  }
}
