/*
 * Concrete binding for verify_mobile. Construction maps the layout into a 13-slot array, hands the
 * views to the parent constructor, and calls invalidateAll so that a first pass is scheduled.
 * Pending work is tracked in the mDirtyFlags bitmask. invalidateAll sets 0x2, and a change
 * reported by the included OTP binding sets 0x1. executeBindings applies font size styles only
 * when 0x2 is set, and it always runs the included binding afterwards. setVariable stores nothing
 * and returns true for any id.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class VerifyMobileBindingImpl extends VerifyMobileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots in all. The view in slot 6 (layoutOTP) includes layout_number_otp, whose
    // binding lands in slot 7 and becomes viewOTP.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(6, 
            new String[] {"layout_number_otp"},
            new int[] {7},
            new int[] {R.layout.layout_number_otp});
    // These views are found by resource id rather than by tag. They fill slots 8 to 12, which the
    // constructor casts to groupPhoneNumber, spinnerCountryCode, edtMobile, layoutKeyboard and
    // keyboard.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.groupPhoneNumber, 8);
    sViewsWithIds.put(R.id.spinnerCountryCode, 9);
    sViewsWithIds.put(R.id.edtMobile, 10);
    sViewsWithIds.put(R.id.layoutKeyboard, 11);
    sViewsWithIds.put(R.id.keyboard, 12);
  }

  // views
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout mboundView4;

  /**
   * Read and written only inside synchronized(this). The initial -1 is replaced with 2 by the
   * invalidateAll call at the end of the constructor.
   */
  private long mDirtyFlags = -1L;

  public VerifyMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and returns an Object[13]. Slot 0 is the root
    // RelativeLayout (layoutMain), and slots 1 to 6 are the tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private VerifyMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields. Only viewOTP is observed, as id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (evcl.energyabsolute.co.th.evcl.center.library.KeyboardNumeric) bindings[12]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Spinner) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (evcl.energyabsolute.co.th.evcl.databinding.LayoutNumberOtpBinding) bindings[7]
        );
    // Clears the tags that mapBindings used to find these views by index, so the views carry no
    // binding markers afterwards.
    this.btnRequestOTP.setTag(null);
    this.description.setTag(null);
    this.layoutMain.setTag(null);
    this.layoutOTP.setTag(null);
    // Slot 4 is a TextInputLayout that has no public field. It is kept here only so that
    // executeBindings can style it.
    this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.phone.setTag(null);
    this.title.setTag(null);
    // Registers viewOTP as a binding contained in this one, so it is tied into this binding's
    // rebinding.
    setContainedBinding(this.viewOTP);
    // Tags the root so that a later bind(view) on it finds this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier flags with only bit 0x2, the bit that triggers the style pass.
        mDirtyFlags = 2L;
    }
    // The included binding is invalidated as well. Without this, its views would not be bound on
    // the next pass.
    viewOTP.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work when any flag here is set. Otherwise the answer comes from viewOTP.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (viewOTP.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the included layout observes with the same lifecycle.
    viewOTP.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (viewOTP) is observed. Any other id returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewOTP((evcl.energyabsolute.co.th.evcl.databinding.LayoutNumberOtpBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewOTP(evcl.energyabsolute.co.th.evcl.databinding.LayoutNumberOtpBinding ViewOTP, int fieldId) {
    // 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 0x1 only. Because executeBindings tests 0x2, this change alone skips the
          // styles and runs just executeBindingsOn(viewOTP).
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means that a flag set during this pass stays for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, dirtyFlags 0x1 skips this block, while 0x2 or 0x3 applies all five styles.
    if ((dirtyFlags & 0x2L) != 0) {
        // The style codes are passed to FontStyle as they stand, and the null third argument is
        // passed to it unchanged.
        evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.btnRequestOTP, "D", null);
        evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.description, "C", null);
        evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView4, "D");
        evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.phone, "C", null);
        evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.title, "C", "B");
    }
    // Runs whatever flags were set, so pending changes in the OTP layout are always applied.
    executeBindingsOn(viewOTP);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): viewOTP
      flag 1 (0x2L): null
    flag mapping end*/
}
