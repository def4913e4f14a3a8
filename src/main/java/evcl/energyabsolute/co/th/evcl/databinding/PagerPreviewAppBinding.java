/*
 * Abstract binding for the pager_preview_app layout; it exposes a single FrameLayout container and
 * has no bindable variables. Inflate overloads without a component pass the default component from
 * DataBindingUtil to the overloads that take one, which inflate R.layout.pager_preview_app; bind
 * attaches to a view already inflated from that layout.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class PagerPreviewAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Stores the container that the subclass found in the layout; _localFieldCount goes unchanged to
   * the base class.
   */
  protected PagerPreviewAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static PagerPreviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerPreviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagerPreviewAppBinding>inflateInternal(inflater, R.layout.pager_preview_app, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  public static PagerPreviewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerPreviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PagerPreviewAppBinding>inflateInternal(inflater, R.layout.pager_preview_app, null, false, component);
  }

  /**
   * Uses the default component; call this when the layout was inflated somewhere else.
   */
  public static PagerPreviewAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerPreviewAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (PagerPreviewAppBinding)bind(component, view, R.layout.pager_preview_app);
  }
}
