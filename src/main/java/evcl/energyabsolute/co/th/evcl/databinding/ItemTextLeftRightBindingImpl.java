/*
 * Binds four properties to the two text views through a mask with five tracked bits. Each setter
 * stores its value, raises its own bit, announces the property id and schedules a rebind.
 * invalidateAll raises bit 0x10, which every check in executeBindings includes, so a full refresh
 * rewrites text, color and font size. executeBindings copies and clears the mask under the lock,
 * derives both colors from isSub, and then applies each kind of update only where its bits are
 * set.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemTextLeftRightBindingImpl extends ItemTextLeftRightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two FrameLayouts need id entries and take slots 3 and 4. The group and the two text
    // views fill slots 0 to 2.
    sViewsWithIds.put(R.id.left, 3);
    sViewsWithIds.put(R.id.right, 4);
  }

  public ItemTextLeftRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots in total: the group, txtLeft, txtRight, left and right.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTextLeftRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The three bound views have their tags cleared after mapping.
    this.groupText.setTag(null);
    this.txtLeft.setTag(null);
    this.txtRight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18) contains 0x10, so this one
        // bit forces all of the updates.
        mDirtyFlags = 0x10L;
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
    // Ids 27, 26, 36 and 19 map to the four setters, and any other id returns false. For id 19 the
    // value is unboxed as a Boolean, so null throws NullPointerException and any other type throws
    // ClassCastException.
    boolean variableSet = true;
    // 27: messageRight, 26: messageLeft, 36: style, 19: isSub
    if (27 == variableId) {
      setMessageRight((String) variable);
    }
    else if (26 == variableId) {
      setMessageLeft((String) variable);
    }
    else if (36 == variableId) {
      setStyle((String) variable);
    }
    else if (19 == variableId) {
      setIsSub((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessageRight(@Nullable String MessageRight) {
    // Bit 0x1 appears only in the 0x11 check, so this change rewrites txtRight's text and nothing
    // else.
    this.mMessageRight = MessageRight;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  public void setMessageLeft(@Nullable String MessageLeft) {
    // Bit 0x2 reaches only the 0x12 check, which updates the text of txtLeft.
    this.mMessageLeft = MessageLeft;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  public void setStyle(@Nullable String Style) {
    // Bit 0x4 reaches only the 0x14 check, so both font sizes are refreshed while text and color
    // stay as they are.
    this.mStyle = Style;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  public void setIsSub(boolean IsSub) {
    // Bit 0x8 reaches only the 0x18 check, so both colors are looked up again and applied.
    this.mIsSub = IsSub;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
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
      // The copy and the clear happen together under the lock, so a setter that runs during the
      // pass schedules its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageRight = mMessageRight;
    java.lang.String messageLeft = mMessageLeft;
    java.lang.String style = mStyle;
    boolean isSub = mIsSub;
    int txtLeftAndroidColor = 0;
    int txtRightAndroidColor = 0;
    // Colors are looked up only when isSub changed or a full refresh is pending. Otherwise they
    // stay 0 and are not applied, because the later 0x18 check is false as well.
    if ((dirtyFlags & 0x18L) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        // Bits 0x20 through 0x100 only mark the chosen branch on the local copy, and none of the
        // checks below reads them.
        if(isSub) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
      }
      // Example: with isSub true, both views resolve R.color.gray. With isSub false, both resolve
      // R.color.RGB000.
      txtLeftAndroidColor = isSub ? getColorFromResource(txtLeft, R.color.gray) : getColorFromResource(txtLeft, R.color.RGB000);
      txtRightAndroidColor = isSub ? getColorFromResource(txtRight, R.color.gray) : getColorFromResource(txtRight, R.color.RGB000);
    }
    // Example: if only setMessageLeft ran, the mask is 0x2. Then 0x2 & 0x12 is nonzero while 0x2 &
    // 0x18, 0x14 and 0x11 are all zero, so only txtLeft's text changes.
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeft, messageLeft);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Both colors are applied together because one isSub value drives them both.
      this.txtLeft.setTextColor(txtLeftAndroidColor);
      this.txtRight.setTextColor(txtRightAndroidColor);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // Both views receive the same arguments, so they always share one font size style.
      evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtLeft, "D", style);
      evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtRight, "D", style);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Runs last, but no other step in the pass writes txtRight's text, so the order does not
      // change the result.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRight, messageRight);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): messageRight
      flag 1 (0x2L): messageLeft
      flag 2 (0x4L): style
      flag 3 (0x8L): isSub
      flag 4 (0x10L): null
    flag mapping end*/
}
