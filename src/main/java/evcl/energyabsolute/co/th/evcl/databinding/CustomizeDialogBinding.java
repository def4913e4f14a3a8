/*
 * Abstract binding for customize_dialog, exposing title and content text views, positive and
 * negative buttons and their button row. It also holds three bindable values: title, content and a
 * drawable int. Subclasses implement the three setters, while the getters here only read the
 * protected fields. Static inflate and bind factories create or wrap the layout, forwarding
 * DataBindingUtil's default component when none is given.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class CustomizeDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until something assigns it, and getMContent returns it as it is.
   */
  @Bindable
  protected String mMContent;

  /**
   * An int field, so it reads 0 before any assignment.
   */
  @Bindable
  protected int mMDrawable;

  /**
   * Null until assigned, like mMContent.
   */
  @Bindable
  protected String mMTitle;

  protected CustomizeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, LinearLayout layoutButton, TextView txtContent,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layoutButton = layoutButton;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  /**
   * Declared abstract with no body here, so what a call does depends on the concrete subclass; the
   * same holds for setMDrawable and setMTitle.
   */
  public abstract void setMContent(@Nullable String mContent);

  @Nullable
  public String getMContent() {
    return mMContent;
  }

  public abstract void setMDrawable(int mDrawable);

  public int getMDrawable() {
    return mMDrawable;
  }

  public abstract void setMTitle(@Nullable String mTitle);

  @Nullable
  public String getMTitle() {
    return mMTitle;
  }

  @NonNull
  public static CustomizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument overload but with a component chosen by the caller.
    return ViewDataBinding.<CustomizeDialogBinding>inflateInternal(inflater, R.layout.customize_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<CustomizeDialogBinding>inflateInternal(inflater, R.layout.customize_dialog, null, false, component);
  }

  public static CustomizeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from customize_dialog for the cast to hold.
    return (CustomizeDialogBinding)bind(component, view, R.layout.customize_dialog);
  }
}
