/*
 * Maps the car-selection layout's ConstraintLayout root and four id-tagged views into a five-slot
 * array and passes them to the parent in field order. No variables or observed fields exist. So
 * the binding cycle only records one pending rebind after construction and clears it in
 * executeBindings.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutStepSelectCarBindingImpl extends LayoutStepSelectCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root, so these ids take slots 1 to 4, which the array size 5
    // passed to mapBindings must cover.
    sViewsWithIds.put(R.id.remark, 1);
    sViewsWithIds.put(R.id.pager, 2);
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.btnNext, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutStepSelectCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutStepSelectCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices come out crossed: btnNext takes slot 4 and remark slot 1, following the id table
    // rather than the field order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (me.relex.circleindicator.CircleIndicator) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind defers executeBindings to the next frame; hasPendingBindings reports true
    // until that pass sets mDirtyFlags to 0.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the same lock as invalidateAll's write means hasPendingBindings sees either
      // the pending bit or zero, never a torn value.
      mDirtyFlags = 0;
    }
  }
}
