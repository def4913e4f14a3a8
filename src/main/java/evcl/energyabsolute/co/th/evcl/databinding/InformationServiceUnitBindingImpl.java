/*
 * Maps the nine views of the service-unit layout out of the inflated tree by ID and hands them to
 * the superclass in the order its constructor wants. There are no variables, includes or observed
 * fields. The dirty flag only records that an initial or requested rebind is due, and
 * executeBindings clears it without touching a view.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class InformationServiceUnitBindingImpl extends InformationServiceUnitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout contains no include tags.
    sIncludes = null;
    // IDs take indexes 1 to 9. Index 0 is the root, giving the 10 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pager, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.icEditCar, 3);
    sViewsWithIds.put(R.id.icRemoveCar, 4);
    sViewsWithIds.put(R.id.gDetail, 5);
    sViewsWithIds.put(R.id.sellText, 6);
    sViewsWithIds.put(R.id.sellPrice, 7);
    sViewsWithIds.put(R.id.gDeposit, 8);
    sViewsWithIds.put(R.id.depositList, 9);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * All bits are set at creation. invalidateAll in the constructor narrows them to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public InformationServiceUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private InformationServiceUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots means no field change is tracked. As an example of the reordering,
    // depositList is the first argument but sits at bindings[9], the last index.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (me.relex.circleindicator.CircleIndicator) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the mapping tag on the root NestedScrollView.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings true until the next executeBindings.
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
    // Reading and clearing under the lock keeps an invalidateAll from another thread from being
    // lost between the two steps.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
