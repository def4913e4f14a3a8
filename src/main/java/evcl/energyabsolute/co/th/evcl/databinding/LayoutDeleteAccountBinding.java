/*
 * Holds typed references to the views of the layout_delete_account layout and two bindable
 * strings, header and desc. Callers get an instance from one of the static inflate or bind
 * methods. These methods hand the layout resource to ViewDataBinding, which returns a concrete
 * subclass that implements the setters and copies the strings into the views. The view fields are
 * set once in the constructor. mHeader and mDesc change only through the setters.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract so that setHeader and setDesc are left to a subclass. The getters below only read the
 * protected fields, so they report the last value set even before the views have been updated.
 */
public abstract class LayoutDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View view;

  @Bindable
  protected String mHeader;

  @Bindable
  protected String mDesc;

  /**
   * Receives views that have already been located and stores each in a final field.
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected LayoutDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, Button btnNext, FrameLayout frameLayout, ImageView logo,
      RecyclerView recyclerView, TextView textView14, TextView textView15, Toolbar toolbar,
      TextView toolbarName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnNext = btnNext;
    this.frameLayout = frameLayout;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.view = view;
  }

  /**
   * Implementations store the value in mHeader and schedule a rebind. Null is accepted.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @NonNull
  public static LayoutDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step. When attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutDeleteAccountBinding>inflateInternal(inflater, R.layout.layout_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root view is not added to any
    // view group.
    return ViewDataBinding.<LayoutDeleteAccountBinding>inflateInternal(inflater, R.layout.layout_delete_account, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated rather than inflating a new one. The view must come
   * from layout_delete_account.
   */
  public static LayoutDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for the binding of layout_delete_account.
    return (LayoutDeleteAccountBinding)bind(component, view, R.layout.layout_delete_account);
  }
}
