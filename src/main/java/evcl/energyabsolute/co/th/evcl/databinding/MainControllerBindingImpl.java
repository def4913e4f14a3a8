/*
 * Concrete binding for main_controller that keeps the header text view in step with mHeader and
 * applies fixed font styles to the header and the toolbar name. The constructor maps the layout
 * into an eight-slot array, casts each slot to the matching view field and marks everything dirty.
 * setHeader or setVariable sets a dirty bit and requests a rebind; executeBindings then takes the
 * bits and clears them under the lock, and it updates only the views those bits cover.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class MainControllerBindingImpl extends MainControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by resource id fill slots 3 to 7; slots 0 to 2 hold the root, the toolbar name
    // and the header, which carry bindings.
    sViewsWithIds.put(R.id.frameLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.logo, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.view, 7);
  }

  // 0x1: header changed, 0x2: full rebind
  private long mDirtyFlags = -1L;
  public MainControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (Toolbar) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[7]
        );
    // Clears the tags that let these bound views be found during mapping.
    this.header.setTag(null);
    this.main.setTag(null);
    this.toolbarName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-rebind bit, so the next pass sets the text and
        // both font styles.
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
    boolean variableSet = true;
    // Accepts only variable id 13, and the value must be a String or null; any other id returns
    // false and changes nothing.
    if (13 == variableId) {
      setHeader((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(@Nullable String Header) {
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 13, the same id that setVariable accepts, before it schedules
    // the rebind.
    notifyPropertyChanged(13);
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
      // Because the flags are copied and then zeroed under the lock, a setHeader call that arrives
      // while the views update sets its bit again for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String headerGetHeader = null;
    String headerJavaLangObjectNullHeader = null;

    headerJavaLangObjectNullHeader = mHeader;
    // Mask 0x3 covers both bits. After setHeader alone (0x1), only the text is set. The first pass
    // after invalidateAll (0x2) sets the text and also the fonts.
    if ((dirtyFlags & 0x3L) != 0) {
        headerGetHeader = (headerJavaLangObjectNullHeader);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.header, headerGetHeader);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        FontStyle.setFontSizeStyle(this.header, "T", "B");
        FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
    }
  }
}
