/*
 * Exposes the tab_layout_with_toolbar layout's ViewPager, TabLayout, toolbar and toolbar title as
 * final fields that the constructor fills once. All inflate overloads end in inflateInternal with
 * R.layout.tab_layout_with_toolbar; those without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap an already inflated view of the
 * layout and cast the result to this type.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class TabLayoutWithToolbarBinding extends ViewDataBinding {
  /**
   * pager and tabLayout are only held here; callers connect the tabs to the pager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  /**
   * Subclasses pass the views already cast; the local field count goes straight to
   * ViewDataBinding.
   */
  protected TabLayoutWithToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, TabLayout tabLayout, Toolbar toolbar, TextView toolbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
  }

  @NonNull
  public static TabLayoutWithToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabLayoutWithToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabLayoutWithToolbarBinding>inflateInternal(inflater, R.layout.tab_layout_with_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static TabLayoutWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabLayoutWithToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back unattached, without its XML layout
    // params applied.
    return ViewDataBinding.<TabLayoutWithToolbarBinding>inflateInternal(inflater, R.layout.tab_layout_with_toolbar, null, false, component);
  }

  public static TabLayoutWithToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabLayoutWithToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabLayoutWithToolbarBinding)bind(component, view, R.layout.tab_layout_with_toolbar);
  }
}
