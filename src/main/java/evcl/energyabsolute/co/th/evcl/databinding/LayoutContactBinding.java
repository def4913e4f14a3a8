/*
 * Typed handle over the layout_contact resource. It exposes one Button and one TextView as final
 * fields that the constructor fills once. The static inflate overloads build the views, with or
 * without a parent, and bind wraps a view already inflated from that layout. Each non-deprecated
 * overload passes DataBindingUtil's default component to its deprecated counterpart, which calls
 * ViewDataBinding's internal method with the layout id.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutContactBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView description;

  /**
   * Subclasses pass views already cast to these types, in this order: the button, then the text
   * view.
   */
  protected LayoutContactBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.description = description;
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag go through unchanged. Only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<LayoutContactBinding>inflateInternal(inflater, R.layout.layout_contact, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the views detached, so the root view's XML layout parameters
    // are not applied.
    return ViewDataBinding.<LayoutContactBinding>inflateInternal(inflater, R.layout.layout_contact, null, false, component);
  }

  public static LayoutContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from layout_contact. The underlying call returns the
    // general ViewDataBinding type.
    return (LayoutContactBinding)bind(component, view, R.layout.layout_contact);
  }
}
