/*
 * Gives typed access to five views of layout_item_report: three TextViews, an ImageView and a
 * CardView. All static inflate and bind factories funnel into ViewDataBinding helpers keyed by
 * R.layout.layout_item_report. Those helpers construct the concrete subclass and assign these
 * final fields once through the protected constructor. Overloads without a component argument just
 * supply the default component from DataBindingUtil.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutItemReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final CardView selected;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView timeStamp;

  /**
   * Parameters follow alphabetical field order (address, picture, selected, stationName,
   * timeStamp). A subclass has to keep this order, since the types alone would not catch address
   * and stationName being swapped.
   */
  protected LayoutItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, ImageView picture, CardView selected, TextView stationName, TextView timeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.picture = picture;
    this.selected = selected;
    this.stationName = stationName;
    this.timeStamp = timeStamp;
  }

  @NonNull
  public static LayoutItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent. When false, the
    // parent, if any, only supplies layout parameters.
    return ViewDataBinding.<LayoutItemReportBinding>inflateInternal(inflater, R.layout.layout_item_report, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller receives a detached root and must place it in a
    // hierarchy itself.
    return ViewDataBinding.<LayoutItemReportBinding>inflateInternal(inflater, R.layout.layout_item_report, null, false, component);
  }

  public static LayoutItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from layout_item_report, since the base bind picks
    // the binding class by that layout id.
    return (LayoutItemReportBinding)bind(component, view, R.layout.layout_item_report);
  }
}
