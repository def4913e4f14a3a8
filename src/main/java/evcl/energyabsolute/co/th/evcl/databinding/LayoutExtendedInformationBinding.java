/*
 * Holds typed references to the container, toolbar and view of layout_extended_information, plus
 * two bindable strings, toolbarTitle and title. The static inflate and bind methods hand the
 * layout resource to ViewDataBinding, which returns the concrete subclass. That subclass
 * implements the setters and copies the strings into text views that this class does not expose.
 * The getters only read the protected fields, so they return the last value given to a setter.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutExtendedInformationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  @Bindable
  protected String mToolbarTitle;

  @Bindable
  protected String mTitle;

  /**
   * The three views arrive already located. They are final and are assigned only here.
   */
  protected LayoutExtendedInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, Toolbar toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * The text view that shows this value is private to the subclass, so it can be reached only
   * through this setter.
   */
  public abstract void setToolbarTitle(@Nullable String toolbarTitle);

  @Nullable
  public String getToolbarTitle() {
    return mToolbarTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutExtendedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtendedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExtendedInformationBinding>inflateInternal(inflater, R.layout.layout_extended_information, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExtendedInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtendedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<LayoutExtendedInformationBinding>inflateInternal(inflater, R.layout.layout_extended_information, null, false, component);
  }

  public static LayoutExtendedInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtendedInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view tree that is already inflated. The tree must come from
    // layout_extended_information for the cast to hold.
    return (LayoutExtendedInformationBinding)bind(component, view, R.layout.layout_extended_information);
  }
}
