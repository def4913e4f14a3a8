/*
 * Concrete binding for the extended-information layout. Besides the three public views, it keeps
 * private references to the root LinearLayout and two text views: mboundView1 for the toolbar
 * title and mboundView2 for the title. setTitle and setToolbarTitle store the value, set bit 0x1
 * or 0x2, notify by id 37 or 39 and request a rebind, while invalidateAll sets bit 0x4.
 * executeBindings takes and clears the mask under the lock and updates only the views whose bits
 * are set. Bit 0x4 drives both texts and the font styles.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutExtendedInformationBindingImpl extends LayoutExtendedInformationBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 3 to 5 are found by view id. Slots 0 to 2 are the views kept in the private fields
    // below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.container, 5);
  }
  /**
   * The root and the two text views have no public field, so they are reachable only inside this
   * class.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public LayoutExtendedInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 sizes the bindings array for indexes 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutExtendedInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.view.View) bindings[4]
        );
    // These three are assigned after super because their fields belong to this subclass. Each tag
    // is cleared after the lookup.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough: the 0x5 and 0x6 masks in executeBindings both contain it, so one
        // full pass sets both texts and the fonts.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 37 selects title and 39 selects toolbarTitle. Any other id returns false without touching
    // state.
    if (37 == variableId) {
      setTitle((String) variable);
    }
    else if (39 == variableId) {
      setToolbarTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 37 hear of the change at once. mboundView2 is updated later, in
    // executeBindings.
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  public void setToolbarTitle(@Nullable String ToolbarTitle) {
    this.mToolbarTitle = ToolbarTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleJavaLangStringNull = null;
    java.lang.String toolbarTitleJavaLangStringNull = null;

    // Example: after setToolbarTitle alone the mask is 0x2. 0x6 matches, so mToolbarTitle is read;
    // 0x5 does not, so title stays unread and mboundView2 keeps its text.
    if ((dirtyFlags & 0x7L) != 0) {

        if (((dirtyFlags & 0x5L) != 0)) {
            // read title
            titleJavaLangStringNull = mTitle;
        }

        if (((dirtyFlags & 0x6L) != 0)) {
            // read toolbarTitle
            toolbarTitleJavaLangStringNull = mToolbarTitle;
        }
    }
    // On a full pass the text of mboundView1 is set before its font style is applied. On a
    // toolbarTitle-only pass just the text changes.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, toolbarTitleJavaLangStringNull);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        FontStyle.setFontSizeStyle(this.mboundView1, "C", "B");
        FontStyle.setFontSizeStyle(this.mboundView2, "ST", "B");
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleJavaLangStringNull);
    }
  }
  /**
   * Bit meanings: 0x1 is title, 0x2 is toolbarTitle, 0x4 is a full refresh. The all-ones start is
   * replaced by 0x4 when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): toolbarTitle
      flag 2 (0x4L): null
  flag mapping end*/
}
