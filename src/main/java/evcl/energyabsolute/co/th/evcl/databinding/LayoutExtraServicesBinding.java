/*
 * Holds typed references to the two headers, the two LinearLayout sections and the divider line of
 * layout_extra_services. It declares no bindable variables, so it carries no data of its own. The
 * static inflate and bind methods hand the layout resource to ViewDataBinding, which returns the
 * concrete subclass that applies the header font styles.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutExtraServicesBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerOne;

  @NonNull
  public final TextView headerTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final View line;

  /**
   * The views arrive already located and are stored in final fields. None of them is reassigned.
   */
  protected LayoutExtraServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerOne, TextView headerTwo, LinearLayout layoutOne, LinearLayout layoutTwo,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerOne = headerOne;
    this.headerTwo = headerTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.line = line;
  }

  @NonNull
  public static LayoutExtraServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtraServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutExtraServicesBinding>inflateInternal(inflater, R.layout.layout_extra_services, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExtraServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtraServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left detached.
    return ViewDataBinding.<LayoutExtraServicesBinding>inflateInternal(inflater, R.layout.layout_extra_services, null, false, component);
  }

  /**
   * For a view tree already inflated from layout_extra_services. The view must come from that
   * layout.
   */
  public static LayoutExtraServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtraServicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExtraServicesBinding)bind(component, view, R.layout.layout_extra_services);
  }
}
