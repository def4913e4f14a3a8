/*
 * Binds the address form layout by finding its fourteen id-marked views plus the root. It hands
 * them to the superclass in that constructor's parameter order and tracks pending work in one
 * dirty-flag word. No variables or observable fields are wired in, so a binding pass only clears
 * the pending flags. The constructor ends with invalidateAll, which schedules the first pass.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class AddressBindingImpl extends AddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
    // LinearLayout, so the 14 ids fill slots 1 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selectCountry, 1);
    sViewsWithIds.put(R.id.country, 2);
    sViewsWithIds.put(R.id.exampleAddress, 3);
    sViewsWithIds.put(R.id.selectProvince, 4);
    sViewsWithIds.put(R.id.province, 5);
    sViewsWithIds.put(R.id.selectDistrict, 6);
    sViewsWithIds.put(R.id.district, 7);
    sViewsWithIds.put(R.id.selectSubDistrict, 8);
    sViewsWithIds.put(R.id.subDistrict, 9);
    sViewsWithIds.put(R.id.zipCode, 10);
    sViewsWithIds.put(R.id.address, 11);
    sViewsWithIds.put(R.id.villageBuilding, 12);
    sViewsWithIds.put(R.id.road, 13);
    sViewsWithIds.put(R.id.btnSave, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 15 slots: the root at index 0 plus the 14 ids registered above. mapBindings fills
    // the array that the private constructor then casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 11
    // (address) comes first and slot 10 (zipCode) comes last.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[11]
        , (android.widget.Button) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[13]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[10]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once the view has been captured in its field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding sets, and any nonzero value counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the same lock the other methods use. After this,
    // hasPendingBindings returns false; no view values are written.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
