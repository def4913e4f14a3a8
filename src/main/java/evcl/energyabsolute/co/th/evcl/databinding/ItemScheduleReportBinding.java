/*
 * Gives typed access to the six views of the item_schedule_report layout, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * passes this layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * library uses that id to build the concrete subclass. The view fields are filled once in the
 * constructor and never reassigned. The class declares no bindable variables, so nothing has to be
 * set before the views are shown.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemScheduleReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final CardView selected;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView timeStamp;

  /**
   * The views arrive already looked up by the subclass from the inflated tree, so each field is
   * non-null as long as the layout keeps those ids.
   */
  protected ItemScheduleReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout linearLayout5, ImageView picture, CardView selected,
      TextView stationName, TextView timeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.linearLayout5 = linearLayout5;
    this.picture = picture;
    this.selected = selected;
    this.stationName = stationName;
    this.timeStamp = timeStamp;
  }

  @NonNull
  public static ItemScheduleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. When attachToRoot is false, the parent only
    // supplies layout parameters and the caller still has to add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemScheduleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds. Because of that, this call
    // cannot yield a binding for any other layout.
    return ViewDataBinding.<ItemScheduleReportBinding>inflateInternal(inflater, R.layout.item_schedule_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned root carries no parent layout parameters and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemScheduleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemScheduleReportBinding>inflateInternal(inflater, R.layout.item_schedule_report, null, false, component);
  }

  public static ItemScheduleReportBinding bind(@NonNull View view) {
    // Expects a view that was inflated from item_schedule_report, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ItemScheduleReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, relying on the layout id to select the matching
    // subclass.
    return (ItemScheduleReportBinding)bind(component, view, R.layout.item_schedule_report);
  }
}
