/*
 * Abstract binding for create_account, exposing the toolbar, its title, a logo, two plain views
 * and a FrameLayout container, with static inflate and bind factories. Overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads.
 * Those overloads call inflateInternal or bind with R.layout.create_account.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class CreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View step;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View view;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The view fields are assigned once here
   * and never change.
   */
  protected CreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView logo, View step, Toolbar toolbar, TextView toolbarName,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logo = logo;
    this.step = step;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.view = view;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params, but the view is not added and
    // the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateAccountBinding>inflateInternal(inflater, R.layout.create_account, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent-derived layout params.
    return ViewDataBinding.<CreateAccountBinding>inflateInternal(inflater, R.layout.create_account, null, false, component);
  }

  public static CreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view, so the view must come from create_account.
    return (CreateAccountBinding)bind(component, view, R.layout.create_account);
  }
}
