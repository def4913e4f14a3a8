/*
 * Exposes a policy screen's ScrollView, a WebView and an accept button as final fields. Static
 * factories inflate R.layout.layout_update_policy or bind an existing view of it. The
 * component-less overloads pass DataBindingUtil.getDefaultComponent() on to the component-taking
 * versions.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutUpdatePolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Loading content into the WebView is left to the caller; this class only holds the reference.
   */
  @NonNull
  public final WebView webView;

  /**
   * Each field is assigned positionally, so the argument order must match the subclass call.
   */
  protected LayoutUpdatePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAccept, ScrollView scrollView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @NonNull
  public static LayoutUpdatePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this is the usual entry point when a parent is
    // known.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdatePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdatePolicyBinding>inflateInternal(inflater, R.layout.layout_update_policy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdatePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdatePolicyBinding>inflateInternal(inflater, R.layout.layout_update_policy, null, false, component);
  }

  public static LayoutUpdatePolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdatePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_update_policy.
    return (LayoutUpdatePolicyBinding)bind(component, view, R.layout.layout_update_policy);
  }
}
