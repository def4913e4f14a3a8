/*
 * Concrete binding for map_charger_controller that applies fixed font styles to the station,
 * distance, address and empty-list text views and drives the bindings of the included car layout.
 * The constructor maps the layout into a 28-slot array, assigns the public fields plus two private
 * views, registers the included binding as a child and invalidates everything. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward to
 * layoutCar, so the child binding is refreshed whenever this one is. A change reported by
 * layoutCar arrives through onFieldChange and sets a dirty bit, so this binding schedules a pass.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class MapChargerControllerBindingImpl extends MapChargerControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 28 slots cover indices 0 to 27. Slot 5, the frameCar container, holds an included
    // layout_car_map_station, and the binding of that layout goes into slot 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(5, 
            new String[] {"layout_car_map_station"},
            new int[] {13},
            new int[] {R.layout.layout_car_map_station});
    sViewsWithIds = new SparseIntArray();
    // Views located by resource id take slots 14 to 27; slots 0 to 12 are views with bindings, and
    // slot 13 is the included layout.
    sViewsWithIds.put(R.id.layoutMap, 14);
    sViewsWithIds.put(R.id.map, 15);
    sViewsWithIds.put(R.id.myLocation, 16);
    sViewsWithIds.put(R.id.filter, 17);
    sViewsWithIds.put(R.id.search, 18);
    sViewsWithIds.put(R.id.scan, 19);
    sViewsWithIds.put(R.id.infoWindows, 20);
    sViewsWithIds.put(R.id.infoMarker, 21);
    sViewsWithIds.put(R.id.bottomSheet, 22);
    sViewsWithIds.put(R.id.icArrow, 23);
    sViewsWithIds.put(R.id.layoutFirstNearby, 24);
    sViewsWithIds.put(R.id.icMarker, 25);
    sViewsWithIds.put(R.id.progressNearby, 26);
    sViewsWithIds.put(R.id.listNearby, 27);
  }
  /**
   * Root view in slot 0; it has no public field, and only its tag is cleared.
   */
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * TextView in slot 6 that gets a font style but has no public field.
   */
  @NonNull
  private final TextView mboundView6;

  // 0x1: included car layout changed, 0x4: full rebind
  private long mDirtyFlags = -1L;
  public MapChargerControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, 
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private MapChargerControllerBindingImpl(DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    // A local field count of 1 means layoutCar is the only observed field, and onFieldChange
    // tracks it as local field 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[8]
        , (LinearLayout) bindings[22]
        , (Button) bindings[11]
        , (TextView) bindings[9]
        , (FloatingActionButton) bindings[17]
        , (FrameLayout) bindings[5]
        , (ImageView) bindings[23]
        , (ImageView) bindings[25]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[21]
        , (TextView) bindings[1]
        , (CardView) bindings[20]
        , (LayoutCarMapStationBinding) bindings[13]
        , (LinearLayout) bindings[24]
        , (ConstraintLayout) bindings[14]
        , (RecyclerView) bindings[27]
        , (FragmentContainerView) bindings[15]
        , (FloatingActionButton) bindings[16]
        , (TextView) bindings[12]
        , (ProgressBar) bindings[26]
        , (TextView) bindings[10]
        , (FloatingActionButton) bindings[19]
        , (FloatingActionButton) bindings[18]
        , (TextView) bindings[7]
        );
    this.address.setTag(null);
    this.btnDetail.setTag(null);
    this.distance.setTag(null);
    this.frameCar.setTag(null);
    this.infoAddress.setTag(null);
    this.infoDescription.setTag(null);
    this.infoDistance.setTag(null);
    this.infoStationName.setTag(null);
    // Registers layoutCar as a child, so the base class treats it as nested under this binding.
    setContainedBinding(this.layoutCar);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.notFoundStationNearby.setTag(null);
    this.remarkChargerType.setTag(null);
    this.stationName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit; the next line invalidates layoutCar separately, because
        // its dirty state lives in its own binding.
        mDirtyFlags = 0x4L;
    }
    layoutCar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so callers see true even when this
    // binding's own bits are clear.
    if (layoutCar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Handles only id 14, and the cast and unboxing require a non-null Boolean. Any other id
    // returns false.
    if (14 == variableId) {
      setIsHaveCar((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsHaveCar(boolean IsHaveCar) {
    // Stores the flag that getIsHaveCar returns.
    this.mIsHaveCar = IsHaveCar;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the included binding observes with the same lifecycle.
    layoutCar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutCar((LayoutCarMapStationBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutCar(LayoutCarMapStationBinding LayoutCar, int fieldId) {
    // Only field id 0 from layoutCar marks this binding dirty; returning true tells the base class
    // to request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Styles are applied only on a full rebind. A pass started only by layoutCar (bit 0x1) skips
    // them and goes straight to the child.
    if ((dirtyFlags & 0x4L) != 0) {
        FontStyle.setFontSizeStyle(this.address, "D", null);
        FontStyle.setFontSizeStyle(this.btnDetail, "D", null);
        FontStyle.setFontSizeStyle(this.distance, "D", null);
        FontStyle.setFontSizeStyle(this.infoAddress, "D", null);
        FontStyle.setFontSizeStyle(this.infoDescription, "D", null);
        FontStyle.setFontSizeStyle(this.infoDistance, "D", null);
        FontStyle.setFontSizeStyle(this.infoStationName, "D", null);
        FontStyle.setFontSizeStyle(this.mboundView6, "C", "B");
        FontStyle.setFontSizeStyle(this.notFoundStationNearby, "C", "B");
        FontStyle.setFontSizeStyle(this.remarkChargerType, "D", null);
        FontStyle.setFontSizeStyle(this.stationName, "C", "B");
    }
    // Runs the pending updates of the included binding on every pass, after this binding's own
    // styles.
    executeBindingsOn(layoutCar);
  }
}
