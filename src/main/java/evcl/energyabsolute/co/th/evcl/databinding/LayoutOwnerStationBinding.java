/*
 * Exposes the six views of layout_owner_station as typed fields and offers static factories that
 * produce the binding, either by inflating the layout resource or by wrapping a tree inflated
 * earlier. Every path ends in the library, which picks the concrete subclass from the layout id.
 * That subclass fills the fields once, so the fields never change after construction. Overloads
 * that take no component use DataBindingUtil's default component, which may be null.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutOwnerStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stationNotFound;

  /**
   * Takes the views already cast by the subclass and keeps them in final fields. Argument order
   * here is alphabetical by field name, which the subclass must match.
   */
  protected LayoutOwnerStationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, ImageView image, TextView ownerName, TextView phone, RecyclerView recyclerView, TextView stationNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.image = image;
    this.ownerName = ownerName;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.stationNotFound = stationNotFound;
  }

  @NonNull
  public static LayoutOwnerStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflated tree receives that parent's layout parameters, and it is
    // added to the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutOwnerStationBinding>inflateInternal(inflater, R.layout.layout_owner_station, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOwnerStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutOwnerStationBinding>inflateInternal(inflater, R.layout.layout_owner_station, null, false, component);
  }

  public static LayoutOwnerStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOwnerStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in has to be the root of a layout_owner_station tree; otherwise the library
    // cannot map it to this binding type.
    return (LayoutOwnerStationBinding)bind(component, view, R.layout.layout_owner_station);
  }
}
