/*
 * Exposes the three views of the layout_open_time_ocpi layout as typed fields and offers static
 * factories that create the binding. The inflate overloads inflate the layout resource and wrap
 * the new view tree. The bind overloads wrap a tree that is already inflated. The concrete
 * subclass fills the fields once from the array of mapped views, and every overload without a
 * component argument passes DataBindingUtil's default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutOpenTimeOcpiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view field is assigned only here, so callers may hold the references for the binding's
   * whole life. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected LayoutOpenTimeOcpiBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listItem, TextView name, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
    this.name = name;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutOpenTimeOcpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpenTimeOcpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the inflated tree, and only when attachToRoot is
    // true is the tree also added to root.
    return ViewDataBinding.<LayoutOpenTimeOcpiBinding>inflateInternal(inflater, R.layout.layout_open_time_ocpi, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOpenTimeOcpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpenTimeOcpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutOpenTimeOcpiBinding>inflateInternal(inflater, R.layout.layout_open_time_ocpi, null, false, component);
  }

  public static LayoutOpenTimeOcpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOpenTimeOcpiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_open_time_ocpi; the cast holds because the
    // layout id selects this binding type.
    return (LayoutOpenTimeOcpiBinding)bind(component, view, R.layout.layout_open_time_ocpi);
  }
}
