/*
 * Fills the customize dialog from three values: a title, a content text and a drawable resource
 * id. Depending on which values are present, it shows an image, the content text, or a progress
 * bar. Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * then updates only the views whose bits, or the full-refresh bit 0x8, are set. The progress bar
 * shows only when there is no drawable and no content.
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

public class CustomizeDialogBindingImpl extends CustomizeDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button row and its two buttons are found by id. Slots 1 to 4 hold views reached
    // without these ids, which the constructor captures and retags.
    sViewsWithIds.put(R.id.layoutButton, 5);
    sViewsWithIds.put(R.id.btnNegative, 6);
    sViewsWithIds.put(R.id.btnPositive, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.ProgressBar mboundView2;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CustomizeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: root 0, image 1, progress bar 2, the two text views 3 and 4, then the three
    // id-mapped views 5 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CustomizeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]);
    // Clears the tags of views that take bound values, after they have been captured.
    this.txtTitle.setTag(null);
    this.txtContent.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit; with it set, every mask in executeBindings matches and all
      // views are refreshed.
      mDirtyFlags = 0x8L;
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
    // Returns false for an unknown id so the caller can tell the value was ignored. The drawable
    // value must be a non-null Integer, since it is unboxed for the int setter.
    if (BR.mTitle == variableId) {
      setMTitle((java.lang.String) variable);
    }
    else if (BR.mContent == variableId) {
      setMContent((java.lang.String) variable);
    }
    else if (BR.mDrawable == variableId) {
      setMDrawable((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMTitle(@Nullable java.lang.String MTitle) {
    this.mMTitle = MTitle;
    synchronized(this) {
      // Bit 0x1 marks the title. On its own it makes the next pass update only the title text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mTitle);
    super.requestRebind();
  }

  public void setMContent(@Nullable java.lang.String MContent) {
    this.mMContent = MContent;
    synchronized(this) {
      // Bit 0x2 marks the content, which drives both the content view and the progress bar.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mContent);
    super.requestRebind();
  }

  public void setMDrawable(int MDrawable) {
    this.mMDrawable = MDrawable;
    synchronized(this) {
      // Bit 0x4 marks the drawable, which drives both the image and the progress bar.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.mDrawable);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Values are read after the flags are cleared. A setter that runs afterwards sets its bit
    // again, so its change is picked up by the next pass.
    java.lang.String mTitle = mMTitle;
    java.lang.String mContent = mMContent;
    int mDrawable = mMDrawable;
    // 0x9 is the title bit 0x1 plus the full-refresh bit 0x8.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, mTitle);
    }
    // 0xa is content 0x2 plus 0x8. Null or empty content hides the text view with GONE.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, mContent);
      this.txtContent.setVisibility(android.text.TextUtils.isEmpty(mContent) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    // 0xc is drawable 0x4 plus 0x8. A resource id of 0 hides the image.
    if ((dirtyFlags & 0xcL) != 0) {
      evcl.energyabsolute.co.th.evcl.center.bindStyle.BindDrawable.setImageResource(this.mboundView1, mDrawable);
      this.mboundView1.setVisibility(mDrawable == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    // 0xe combines content, drawable and full refresh, because the progress bar depends on both
    // values. For example, drawable 0 with null content gives VISIBLE, while drawable 0 with any
    // non-empty content gives GONE.
    if ((dirtyFlags & 0xeL) != 0) {
      this.mboundView2.setVisibility(mDrawable == 0 && android.text.TextUtils.isEmpty(mContent) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
