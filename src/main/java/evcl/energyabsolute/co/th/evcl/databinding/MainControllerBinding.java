/*
 * Abstract binding for the main_controller layout. It holds non-null references to eight views of
 * that layout and one bindable header string, and it offers static factories that either inflate
 * the layout or bind a view that already exists. The inflate overloads without a component pass
 * the default component from DataBindingUtil to the overloads that take one, which give the layout
 * id to the base class inflation helper; bind works the same way on a view that is already
 * inflated. Subclasses supply setHeader, which must store the value in mHeader so that getHeader
 * can return it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class MainControllerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View view;

  /**
   * Holds the last value given to setHeader; it stays null until a header is set.
   */
  @Bindable
  protected String mHeader;

  /**
   * Stores the views that the subclass found in the layout; _localFieldCount is the number of
   * observed fields the subclass watches, and it is passed straight to the base class.
   */
  protected MainControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout frameLayout, TextView header, ImageView logo,
      ConstraintLayout main, Toolbar toolbar, TextView toolbarName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frameLayout = frameLayout;
    this.header = header;
    this.logo = logo;
    this.main = main;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.view = view;
  }

  /**
   * Implementations must store the value in mHeader, because getHeader reads that field directly.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static MainControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainControllerBinding>inflateInternal(inflater, R.layout.main_controller, root, attachToRoot, component);
  }

  @NonNull
  public static MainControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainControllerBinding>inflateInternal(inflater, R.layout.main_controller, null, false, component);
  }

  /**
   * Works on a view already inflated from main_controller instead of inflating a new one.
   */
  public static MainControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainControllerBinding)bind(component, view, R.layout.main_controller);
  }
}
