/*
 * Base binding for layout_access_code, exposing an access-code text field and a next button.
 * Instances come from two places. The inflate overloads inflate the layout and build the binding
 * in one step, while bind attaches to a view tree that is already inflated. The overloads without
 * a component argument fetch DataBindingUtil's default component and forward to the deprecated
 * forms, which pass the layout id to ViewDataBinding.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutAccessCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText edtAccessCode;

  /**
   * Both views are supplied by the concrete subclass after it has located them; this class only
   * stores them.
   */
  protected LayoutAccessCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, TextInputEditText edtAccessCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edtAccessCode = edtAccessCode;
  }

  @NonNull
  public static LayoutAccessCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root right away; false leaves adding it to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAccessCodeBinding>inflateInternal(inflater, R.layout.layout_access_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached and without any
    // parent layout parameters.
    return ViewDataBinding.<LayoutAccessCodeBinding>inflateInternal(inflater, R.layout.layout_access_code, null, false, component);
  }

  public static LayoutAccessCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccessCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this layout id, so view must be the root of a
    // layout_access_code tree.
    return (LayoutAccessCodeBinding)bind(component, view, R.layout.layout_access_code);
  }
}
