/*
 * Abstract binding for the map_charger_controller layout. It holds non-null references to the map,
 * the floating action buttons, the station info card, the nearby list with its progress bar and
 * empty-state text, the bottom sheet, and a nested binding for the included car layout. It also
 * carries one bindable boolean, mIsHaveCar; subclasses supply its setter, and the getter reads the
 * field directly. Static inflate overloads without a component pass the default component from
 * DataBindingUtil to the overloads that take one, and those inflate
 * R.layout.map_charger_controller through the base class helper. bind attaches to a view already
 * inflated from that layout.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class MapChargerControllerBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FloatingActionButton filter;

  /**
   * Holds the value kept by setIsHaveCar and returned by getIsHaveCar; it is false until set.
   */
  @Bindable
  protected boolean mIsHaveCar;

  @NonNull
  public final FrameLayout frameCar;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icMarker;

  @NonNull
  public final TextView infoAddress;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoDistance;

  @NonNull
  public final ImageView infoMarker;

  @NonNull
  public final TextView infoStationName;

  @NonNull
  public final CardView infoWindows;

  /**
   * This is the binding object of the included car layout, not a view, so the views of that layout
   * are reached through it.
   */
  @NonNull
  public final LayoutCarMapStationBinding layoutCar;

  @NonNull
  public final LinearLayout layoutFirstNearby;

  @NonNull
  public final ConstraintLayout layoutMap;

  @NonNull
  public final RecyclerView listNearby;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FloatingActionButton myLocation;

  @NonNull
  public final TextView notFoundStationNearby;

  @NonNull
  public final ProgressBar progressNearby;

  @NonNull
  public final TextView remarkChargerType;

  @NonNull
  public final FloatingActionButton scan;

  @NonNull
  public final FloatingActionButton search;

  @NonNull
  public final TextView stationName;

  /**
   * Receives every view and the included binding already cast by the subclass and stores them in
   * the final fields. The argument order must match the field list exactly: many arguments share a
   * type, so a swap would still compile and would wire the wrong view.
   */
  protected MapChargerControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, LinearLayout bottomSheet, Button btnDetail,
      TextView distance, FloatingActionButton filter, FrameLayout frameCar, ImageView icArrow,
      ImageView icMarker, TextView infoAddress, TextView infoDescription, TextView infoDistance,
      ImageView infoMarker, TextView infoStationName, CardView infoWindows,
      LayoutCarMapStationBinding layoutCar, LinearLayout layoutFirstNearby,
      ConstraintLayout layoutMap, RecyclerView listNearby, FragmentContainerView map,
      FloatingActionButton myLocation, TextView notFoundStationNearby, ProgressBar progressNearby,
      TextView remarkChargerType, FloatingActionButton scan, FloatingActionButton search,
      TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bottomSheet = bottomSheet;
    this.btnDetail = btnDetail;
    this.distance = distance;
    this.filter = filter;
    this.frameCar = frameCar;
    this.icArrow = icArrow;
    this.icMarker = icMarker;
    this.infoAddress = infoAddress;
    this.infoDescription = infoDescription;
    this.infoDistance = infoDistance;
    this.infoMarker = infoMarker;
    this.infoStationName = infoStationName;
    this.infoWindows = infoWindows;
    this.layoutCar = layoutCar;
    this.layoutFirstNearby = layoutFirstNearby;
    this.layoutMap = layoutMap;
    this.listNearby = listNearby;
    this.map = map;
    this.myLocation = myLocation;
    this.notFoundStationNearby = notFoundStationNearby;
    this.progressNearby = progressNearby;
    this.remarkChargerType = remarkChargerType;
    this.scan = scan;
    this.search = search;
    this.stationName = stationName;
  }

  /**
   * Implementations must store the value in mIsHaveCar, because getIsHaveCar reads that field.
   */
  public abstract void setIsHaveCar(boolean IsHaveCar);

  public boolean getIsHaveCar() {
    return mIsHaveCar;
  }

  @NonNull
  public static MapChargerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapChargerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapChargerControllerBinding>inflateInternal(inflater, R.layout.map_charger_controller, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static MapChargerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapChargerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapChargerControllerBinding>inflateInternal(inflater, R.layout.map_charger_controller, null, false, component);
  }

  /**
   * Uses the default component and wraps a view inflated from map_charger_controller rather than
   * inflating a new one.
   */
  public static MapChargerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapChargerControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapChargerControllerBinding)bind(component, view, R.layout.map_charger_controller);
  }
}
