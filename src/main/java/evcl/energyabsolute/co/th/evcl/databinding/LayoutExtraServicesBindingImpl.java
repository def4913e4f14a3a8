/*
 * Concrete binding for the extra-services layout, which has no variables. Its single dirty bit,
 * 0x1, only triggers the font styling of the two headers. The constructor locates the six views,
 * clears the tags on the headers and the root, and calls invalidateAll, so the first
 * executeBindings pass styles both headers. After that, only another invalidateAll sets the bit
 * again.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutExtraServicesBindingImpl extends LayoutExtraServicesBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the two LinearLayouts and the line are found by id. Slots 0 to 2 are the root and the
    // two headers, whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutOne, 3);
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.layoutTwo, 5);
  }
  /**
   * The root LinearLayout has no public field; it is kept here so its tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutExtraServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutExtraServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.headerOne.setTag(null);
    this.headerTwo.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id, though it stores nothing and sets no dirty bit.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared under the lock, so an invalidateAll that runs during this
      // pass is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // The style arguments are fixed strings, so they are applied once per full invalidation
        // and not on every rebind.
        FontStyle.setFontSizeStyle(this.headerOne, "C", "B");
        FontStyle.setFontSizeStyle(this.headerTwo, "C", "B");
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
