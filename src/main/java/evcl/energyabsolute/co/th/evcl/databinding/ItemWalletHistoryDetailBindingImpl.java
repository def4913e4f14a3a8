/*
 * Builds the wallet history detail binding by collecting the layout's views in one pass and
 * handing them to the parent constructor. The layout binds no expressions, so the dirty-flag cycle
 * has a single bit. invalidateAll raises that bit and schedules a pass, executeBindings only
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemWalletHistoryDetailBindingImpl extends ItemWalletHistoryDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots 1 to 7. Slot 0 is kept for the root LinearLayout.
    sViewsWithIds.put(R.id.lr, 1);
    sViewsWithIds.put(R.id.left, 2);
    sViewsWithIds.put(R.id.right, 3);
    sViewsWithIds.put(R.id.ud, 4);
    sViewsWithIds.put(R.id.textOne, 5);
    sViewsWithIds.put(R.id.textTwo, 6);
    sViewsWithIds.put(R.id.line, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemWalletHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover the root plus the seven id-mapped views, and mapBindings fills them in one
    // walk of the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemWalletHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers in these casts must match the static map, for example line is read from
    // slot 7 and ud from slot 4. A zero local field count means no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view.
    setRootTag(root);
    // Leaves the binding pending with a pass scheduled.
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
