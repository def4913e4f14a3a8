/*
 * Gives typed access to the seven views of the item_wallet_history_detail layout: two
 * LinearLayouts, four TextViews and a FrameLayout. It also offers static factories that inflate
 * the layout or wrap a view already inflated from it. Every factory passes this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library uses that id to build
 * the concrete subclass. The class declares no bindable variables, so callers reach the views
 * directly through these fields.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemWalletHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView left;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final LinearLayout lr;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final LinearLayout ud;

  /**
   * The subclass looks up the views from the inflated tree and passes them in, so each field is
   * non-null while the layout keeps those ids.
   */
  protected ItemWalletHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView left, FrameLayout line, LinearLayout lr, TextView right,
      TextView textOne, TextView textTwo, LinearLayout ud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.line = line;
    this.lr = lr;
    this.right = right;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.ud = ud;
  }

  @NonNull
  public static ItemWalletHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout
    // parameters and the caller adds the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemWalletHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, so this call cannot return a
    // binding for any other layout.
    return ViewDataBinding.<ItemWalletHistoryDetailBinding>inflateInternal(inflater, R.layout.item_wallet_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned root carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemWalletHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemWalletHistoryDetailBinding>inflateInternal(inflater, R.layout.item_wallet_history_detail, null, false, component);
  }

  public static ItemWalletHistoryDetailBinding bind(@NonNull View view) {
    // Expects a view inflated from item_wallet_history_detail, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ItemWalletHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, relying on the layout id to select the matching
    // subclass.
    return (ItemWalletHistoryDetailBinding)bind(component, view, R.layout.item_wallet_history_detail);
  }
}
