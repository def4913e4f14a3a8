/*
 * The binding for the delete-account layout holds five string variables, each with a setter that
 * stores the value, marks its own dirty bit and asks for a rebind. executeBindings later takes the
 * dirty bits and sets only the text views whose strings changed. Bits 0x1, 0x2, 0x4, 0x8 and 0x10
 * belong to header, desc, outstanding, reason and txtbtn, and 0x20 stands for "everything", which
 * invalidateAll sets. The constructor finds the views through mapBindings and hands them to the
 * superclass, whose fields these methods read and write.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.BR;
import evcl.energyabsolute.co.th.evcl.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no binding expressions take slots 6 to 13; slot 0 is the root and
    // slots 1 to 5 are the views that expressions write to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.toolbarName, 8);
    sViewsWithIds.put(R.id.logo, 9);
    sViewsWithIds.put(R.id.view, 10);
    sViewsWithIds.put(R.id.detail, 11);
    sViewsWithIds.put(R.id.gReason, 12);
    sViewsWithIds.put(R.id.edtFeedback, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set means the binding counts as pending from construction, until the constructor's
   * invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the number of view slots, indices 0 to 13, that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the layout observes nothing, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.EditText) bindings[13]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[10]);
    // These views carried tags only so mapBindings could find them; the tags are cleared once they
    // are found.
    this.header.setTag(null);
    this.desc.setTag(null);
    this.outstanding.setTag(null);
    this.reason.setTag(null);
    this.btnNext.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 replaces any other bits because every mask in executeBindings includes it, so all
      // five texts are set on the next pass.
      mDirtyFlags = 0x20L;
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
    // False tells the caller this layout has no variable with that id, and the value is dropped.
    boolean variableSet = true;
    if (BR.header == variableId) {
      setHeader((java.lang.String) variable);
    }
    else if (BR.desc == variableId) {
      setDesc((java.lang.String) variable);
    }
    else if (BR.outstanding == variableId) {
      setOutstanding((java.lang.String) variable);
    }
    else if (BR.reason == variableId) {
      setReason((java.lang.String) variable);
    }
    else if (BR.txtbtn == variableId) {
      setTxtbtn((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeader(@Nullable java.lang.String Header) {
    this.mHeader = Header;
    synchronized(this) {
      // Bits from several setters add up, so setting desc and then reason before the next pass
      // leaves 0x2 | 0x8 = 0xA.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.header);
    // While a rebind is already pending, a further request adds nothing, so all setters called
    // before the next frame are served by one executeBindings.
    super.requestRebind();
  }

  public void setDesc(@Nullable java.lang.String Desc) {
    this.mDesc = Desc;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.desc);
    super.requestRebind();
  }

  public void setOutstanding(@Nullable java.lang.String Outstanding) {
    this.mOutstanding = Outstanding;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.outstanding);
    super.requestRebind();
  }

  public void setReason(@Nullable java.lang.String Reason) {
    this.mReason = Reason;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.reason);
    super.requestRebind();
  }

  public void setTxtbtn(@Nullable java.lang.String Txtbtn) {
    this.mTxtbtn = Txtbtn;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.txtbtn);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setter that runs during binding marks the
    // next pass instead of losing its bit.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String header = mHeader;
    java.lang.String desc = mDesc;
    java.lang.String outstanding = mOutstanding;
    java.lang.String reason = mReason;
    java.lang.String txtbtn = mTxtbtn;
    // Example: after only setDesc the flags are 0x2; 0x21 & 0x2 is 0, so header is skipped and
    // only desc is set. After invalidateAll, 0x20 matches every mask.
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, header);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, desc);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstanding, outstanding);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, reason);
    }
    // The txtbtn variable sets the text of btnNext.
    if ((dirtyFlags & 0x30L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, txtbtn);
    }
  }
}
