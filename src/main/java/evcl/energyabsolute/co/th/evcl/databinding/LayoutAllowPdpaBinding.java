/*
 * Base binding for layout_allow_pdpa, exposing the same description, main layout and read-more
 * views as LayoutAllowConsentPdpaBinding, plus a Toolbar. A caller inflates the layout through an
 * inflate overload, or wraps an existing view tree with bind, and then uses the four public final
 * fields. The overloads without a component argument supply DataBindingUtil's default component.
 * They delegate to deprecated overloads that hand the layout id to ViewDataBinding's
 * inflateInternal or bind.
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

public abstract class LayoutAllowPdpaBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblDescPrivacy;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the order lblDescPrivacy, mainLayout, readMore, toolbar, and a subclass
   * must pass them in that same order.
   */
  protected LayoutAllowPdpaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lblDescPrivacy, LinearLayout mainLayout, TextView readMore, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblDescPrivacy = lblDescPrivacy;
    this.mainLayout = mainLayout;
    this.readMore = readMore;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutAllowPdpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllowPdpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAllowPdpaBinding>inflateInternal(inflater, R.layout.layout_allow_pdpa, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllowPdpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllowPdpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is detached and has no container layout parameters.
    return ViewDataBinding.<LayoutAllowPdpaBinding>inflateInternal(inflater, R.layout.layout_allow_pdpa, null, false, component);
  }

  public static LayoutAllowPdpaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllowPdpaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_allow_pdpa tree.
    return (LayoutAllowPdpaBinding)bind(component, view, R.layout.layout_allow_pdpa);
  }
}
