/*
 * Holds typed references to the views of layout_favorite. These are a toolbar with a logo and
 * name, a search EditText with its button, a warning text, the allFavorites label and a
 * RecyclerView for the list items. It declares no bindable variables, so callers read and write
 * these views directly. Instances come from the static inflate and bind methods, which pass the
 * layout resource to ViewDataBinding and return its binding for that layout.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final TextView allFavorites;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final TextView txtWarning;

  @NonNull
  public final View view;

  /**
   * Each view is assigned once here. The fields are final and marked non-null.
   */
  protected LayoutFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allFavorites, Button btnSearch, EditText edtSearch, RecyclerView listItem,
      ImageView logo, Toolbar toolbar, TextView toolbarName, TextView txtWarning, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFavorites = allFavorites;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.listItem = listItem;
    this.logo = logo;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.txtWarning = txtWarning;
    this.view = view;
  }

  @NonNull
  public static LayoutFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_favorite and builds the binding in one step. attachToRoot decides whether
    // the new root is added to root.
    return ViewDataBinding.<LayoutFavoriteBinding>inflateInternal(inflater, R.layout.layout_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for use without a parent view; the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFavoriteBinding>inflateInternal(inflater, R.layout.layout_favorite, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating one. The view must have been inflated from
   * layout_favorite.
   */
  public static LayoutFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for the binding of layout_favorite.
    return (LayoutFavoriteBinding)bind(component, view, R.layout.layout_favorite);
  }
}
