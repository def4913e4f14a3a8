/*
 * Concrete binding for layout_promotion_detail, rooted at a LinearLayout. The static table places
 * its seven views with ids in slots 1 to 7. mapBindings builds an eight-slot array from the tree,
 * and the constructor casts each slot into the superclass field it belongs to. No variables are
 * declared, so rebinding only clears the dirty state.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutPromotionDetailBindingImpl extends LayoutPromotionDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The put order sets the slot numbers. Slot 0 is kept for the root.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.picloading, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.partnership, 4);
    sViewsWithIds.put(R.id.date, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.button, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutPromotionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutPromotionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes follow the superclass parameter order: button is slot 7, date slot 5,
    // description slot 6, image slot 1, name slot 3, partnership slot 4 and picloading slot 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag once the root has been found, then links the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit stands for the whole layout. Setting it and calling requestRebind makes
      // executeBindings run later.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
