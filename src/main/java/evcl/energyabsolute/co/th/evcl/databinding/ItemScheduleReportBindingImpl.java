/*
 * Builds the schedule report binding by collecting the layout's views in one pass and handing them
 * to the parent constructor. The layout binds no expressions, so the dirty-flag cycle has a single
 * bit. invalidateAll raises that bit and schedules a pass, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is still set.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemScheduleReportBindingImpl extends ItemScheduleReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout, so
    // the six mapped views take slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selected, 1);
    sViewsWithIds.put(R.id.picture, 2);
    sViewsWithIds.put(R.id.stationName, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.linearLayout5, 5);
    sViewsWithIds.put(R.id.timeStamp, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemScheduleReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover the root plus the six id-mapped views. mapBindings fills them by walking
    // the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemScheduleReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers in these casts must match the static map, for example the CardView selected
    // is read from slot 1. A zero local field count means no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view.
    setRootTag(root);
    // Leaves the binding in a pending state with a pass already scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only flag and stands for a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any raised bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view writes are needed, so clearing the mask is the whole pass, and afterwards
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
