/*
 * Concrete binding for layout_step_charging, rooted at a ConstraintLayout, that exposes 36 views
 * to its superclass. mapBindings fills a 37-slot array from the inflated tree, using the static
 * table of ids. The constructor then casts each slot into the superclass parameter that matches
 * it, and the views include a SwipeRefreshLayout and a CircularProgressIndicator. The layout
 * declares no variables, so the binding holds only one dirty bit. Setting that bit schedules an
 * executeBindings that clears it and changes no view.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutStepChargingBindingImpl extends LayoutStepChargingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view with an id gets the next slot in put order, from refresh at 1 to btnPositive at
    // 36, and slot 0 is kept for the root. Reordering these lines shifts the slot numbers, and
    // then every index in the constructor must be updated to match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 1);
    sViewsWithIds.put(R.id.icStatus, 2);
    sViewsWithIds.put(R.id.txtStatus, 3);
    sViewsWithIds.put(R.id.descStatus, 4);
    sViewsWithIds.put(R.id.frameLayout3, 5);
    sViewsWithIds.put(R.id.circularProgress, 6);
    sViewsWithIds.put(R.id.txtProgress, 7);
    sViewsWithIds.put(R.id.descProgress, 8);
    sViewsWithIds.put(R.id.percentEnergy, 9);
    sViewsWithIds.put(R.id.txtUnderProgressOne, 10);
    sViewsWithIds.put(R.id.txtUnderProgressTwo, 11);
    sViewsWithIds.put(R.id.groupEnergy, 12);
    sViewsWithIds.put(R.id.lblReceiveEnergy, 13);
    sViewsWithIds.put(R.id.receiveEnergy, 14);
    sViewsWithIds.put(R.id.receiveEnergyPercent, 15);
    sViewsWithIds.put(R.id.groupTime, 16);
    sViewsWithIds.put(R.id.titleTimeCharge, 17);
    sViewsWithIds.put(R.id.timeCharge, 18);
    sViewsWithIds.put(R.id.icInfoOne, 19);
    sViewsWithIds.put(R.id.txtInfoOne, 20);
    sViewsWithIds.put(R.id.descInfoOne, 21);
    sViewsWithIds.put(R.id.icInfoTwo, 22);
    sViewsWithIds.put(R.id.txtInfoTwo, 23);
    sViewsWithIds.put(R.id.descInfoTwo, 24);
    sViewsWithIds.put(R.id.icInfoThree, 25);
    sViewsWithIds.put(R.id.txtInfoThree, 26);
    sViewsWithIds.put(R.id.descInfoThree, 27);
    sViewsWithIds.put(R.id.icInfoFour, 28);
    sViewsWithIds.put(R.id.txtInfoFour, 29);
    sViewsWithIds.put(R.id.descInfoFour, 30);
    sViewsWithIds.put(R.id.icInfoFive, 31);
    sViewsWithIds.put(R.id.txtInfoFive, 32);
    sViewsWithIds.put(R.id.descInfoFive, 33);
    sViewsWithIds.put(R.id.linearLayout6, 34);
    sViewsWithIds.put(R.id.btnNegative, 35);
    sViewsWithIds.put(R.id.btnPositive, 36);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutStepChargingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 37 is the root in slot 0 plus the 36 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private LayoutStepChargingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, alphabetical by field name, not the
    // slot order. For example, the first is btnNegative from slot 35, the third is
    // circularProgress from slot 6, and refresh comes from slot 1 near the end. An index that
    // points at a view of another type makes the cast throw.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[35]
        , (android.widget.Button) bindings[36]
        , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[6]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that let mapBindings find the root, so the root view's tag is free for other
    // use.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind call on the same view returns this object
    // instead of walking all 37 slots again.
    setRootTag(root);
    // Marks the binding dirty and requests a first rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with the single bit this layout needs. The lock keeps
      // the write consistent with executeBindings, which may run on another thread.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The result is true whenever any bit is set. This holds from construction until
      // executeBindings resets the flags to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so no value is stored, and every variableId is answered
    // with true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, which matches the local field count of 0 passed to the
    // superclass, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the flags and resets them in one locked step, so an invalidateAll arriving during
      // the rebind is kept for the next pass. No expressions remain to apply to any view.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
