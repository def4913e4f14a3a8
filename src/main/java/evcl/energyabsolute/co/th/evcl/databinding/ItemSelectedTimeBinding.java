/*
 * Exposes the three views of the item_selected_time layout and one bindable string, description,
 * which the concrete subclass writes into txtDescription. The static factories inflate the layout
 * or wrap an existing view, and all of them route through the library with this layout's id.
 * Callers change the text through setDescription. The getter returns the last stored value, which
 * is null until the setter has been called.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemSelectedTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final TextView txtDescription;

  @Bindable
  protected String mDescription;

  /**
   * The subclass looks up the three views and passes them in, so the fields are non-null while the
   * layout keeps them.
   */
  protected ItemSelectedTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icSelected, FrameLayout selected, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSelected = icSelected;
    this.selected = selected;
    this.txtDescription = txtDescription;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. A null value is
   * accepted.
   */
  public abstract void setDescription(@Nullable String description);

  /**
   * Returns the stored field rather than the text on screen, which can lag behind until the
   * pending pass runs.
   */
  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static ItemSelectedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemSelectedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library build the matching subclass.
    return ViewDataBinding.<ItemSelectedTimeBinding>inflateInternal(inflater, R.layout.item_selected_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemSelectedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemSelectedTimeBinding>inflateInternal(inflater, R.layout.item_selected_time, null, false, component);
  }

  public static ItemSelectedTimeBinding bind(@NonNull View view) {
    // The view must come from item_selected_time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ItemSelectedTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type.
    return (ItemSelectedTimeBinding)bind(component, view, R.layout.item_selected_time);
  }
}
