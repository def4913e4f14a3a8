/*
 * Holds typed references to the schedule layout's two header texts, a RecyclerView, a text and a
 * plain View, set once in the constructor and final afterwards. The static inflate overloads all
 * reach inflateInternal with R.layout.schedule; those without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that is already inflated
 * and cast the result to this type.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerSubTitle;

  @NonNull
  public final TextView headerTitle;

  /**
   * listSchedule still needs its own adapter and layout manager, which nothing in this class sets.
   */
  @NonNull
  public final RecyclerView listSchedule;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final View viewLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; subclasses pass their
   * views in this parameter order.
   */
  protected ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerSubTitle, TextView headerTitle, RecyclerView listSchedule, TextView txtOne, View viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSubTitle = headerSubTitle;
    this.headerTitle = headerTitle;
    this.listSchedule = listSchedule;
    this.txtOne = txtOne;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleBinding>inflateInternal(inflater, R.layout.schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot return a detached root that the caller must place.
    return ViewDataBinding.<ScheduleBinding>inflateInternal(inflater, R.layout.schedule, null, false, component);
  }

  public static ScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleBinding)bind(component, view, R.layout.schedule);
  }
}
