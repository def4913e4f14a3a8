/*
 * Concrete binding for the delete-account layout. It locates the views, keeps a bit mask of
 * changed values, and writes those values into the views when executeBindings runs. setHeader and
 * setDesc store the string, set bit 0x1 or 0x2, notify listeners and request a rebind.
 * invalidateAll sets bit 0x4, which makes every block in executeBindings run. executeBindings
 * takes and clears the mask under the object's lock, then applies only the parts whose bits are
 * set.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutDeleteAccountBindingImpl extends LayoutDeleteAccountBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slots 0 to 4 (background, toolbarName,
    // textView14, textView15, btnNext) are not listed here; they are the views whose tags the
    // constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.logo, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }

  public LayoutDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, one slot for each view index from 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[8]
        );
    // Clears the tags these views carried in the inflated layout. setRootTag then ties the root
    // view to this binding.
    this.background.setTag(null);
    this.btnNext.setTag(null);
    this.textView14.setTag(null);
    this.textView15.setTag(null);
    this.toolbarName.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the fonts and both texts are applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 alone is enough, because the 0x5 and 0x6 tests in
        // executeBindings also match it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 13 and 9 select header and desc; any other id returns false. A value that is not a
    // String fails the cast with ClassCastException.
    if (13 == variableId) {
      setHeader((String) variable);
    }
    else if (9 == variableId) {
      setDesc((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeader(@Nullable String Header) {
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told at once. textView14 itself is updated later, by executeBindings.
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  public void setDesc(@Nullable String Desc) {
    this.mDesc = Desc;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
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
      // Taking and clearing the mask under the lock means a setter that runs during this pass
      // leaves fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String headerJavaLangStringNull = null;
    java.lang.String descJavaLangStringNull = null;

    // Example: after setDesc alone, dirtyFlags is 0x2. Only mDesc is read and only textView15
    // changes; mHeader is not read.
    if ((dirtyFlags & 0x7L) != 0) {

        if (((dirtyFlags & 0x5L) != 0)) {
            // read header
            headerJavaLangStringNull = mHeader;
        }

        if (((dirtyFlags & 0x6L) != 0)) {
            // read desc
            descJavaLangStringNull = mDesc;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // These font styles depend on no variable, so they run only on a full invalidation.
        FontStyle.setFontSizeStyle(this.btnNext, "D", null);
        FontStyle.setFontSizeStyle(this.textView14, "C", "B");
        FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, headerJavaLangStringNull);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, descJavaLangStringNull);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): desc
      flag 2 (0x4L): null
  flag mapping end*/
}
