/*
 * Keeps txtDescription in step with the description property through a two-bit dirty mask. Bit 0x1
 * is raised by setDescription and bit 0x2 by invalidateAll. executeBindings snapshots and clears
 * the mask under the lock, then writes the text if either bit was set. setVariable is the generic
 * route that lets a numeric variable id reach setDescription.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemSelectedTimeBindingImpl extends ItemSelectedTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only icSelected gets an id entry, landing in slot 2. The root FrameLayout and txtDescription
    // fill slots 0 and 1 without an id mapping.
    sViewsWithIds.put(R.id.icSelected, 2);
  }

  public ItemSelectedTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, txtDescription and icSelected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSelectedTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // The two bound views have their tags cleared once they have been mapped.
    this.selected.setTag(null);
    this.txtDescription.setTag(null);
    setRootTag(root);
    // Raises the refresh bit so the first pass writes the description, even if it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough to rewrite the text, because the check in executeBindings masks
        // with 0x3.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 10, description, is accepted. Any other id returns false so the caller learns that
    // this layout has no such variable. A value that is not a String makes the cast throw
    // ClassCastException.
    boolean variableSet = true;
    // 10: description
    if (10 == variableId) {
      setDescription((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDescription(@Nullable String Description) {
    // The value is stored before its bit is raised, so a pass that sees the bit reads the new
    // text.
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 10 are notified, and then a pass is scheduled.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared in one locked step, so a setter that runs during the pass
      // raises a fresh bit and gets a later pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String description = mDescription;
    // Example: after only setDescription the mask is 0x1, and 0x1 & 0x3 is nonzero, so the text is
    // written. After a clean pass the mask is 0 and the view is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, description);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): description
      flag 1 (0x2L): null
    flag mapping end*/
}
