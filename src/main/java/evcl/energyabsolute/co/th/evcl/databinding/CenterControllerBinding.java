/*
 * Abstract binding type for the center_controller layout, exposing its bottom navigation bar and
 * the frame that holds content, plus static factories. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and bind attaches to an existing view. Each variant
 * without a component argument forwards DataBindingUtil's default component to its deprecated
 * twin.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class CenterControllerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  /**
   * Both fields are final and set once here. Subclasses pass views already located in the inflated
   * hierarchy.
   */
  protected CenterControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  @NonNull
  public static CenterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CenterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CenterControllerBinding>inflateInternal(inflater, R.layout.center_controller, root, attachToRoot, component);
  }

  @NonNull
  public static CenterControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CenterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CenterControllerBinding>inflateInternal(inflater, R.layout.center_controller, null, false, component);
  }

  public static CenterControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CenterControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from center_controller.
    return (CenterControllerBinding)bind(component, view, R.layout.center_controller);
  }
}
