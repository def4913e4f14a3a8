/*
 * Concrete binding for the notification layout; its only work is to apply fixed font styles to
 * three text views. The constructor maps the layout into a five-slot array, assigns the fields,
 * clears the tags and invalidates, which schedules the single styling pass. It has no variables
 * and no observed fields, so later passes do nothing unless invalidateAll sets the bit again.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class NotificationBindingImpl extends NotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list is found by id, in slot 4; slots 0 to 3 hold the root and the three styled
    // text views.
    sViewsWithIds.put(R.id.listNotification, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  // 0x1: full rebind
  private long mDirtyFlags = -1L;
  public NotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    this.headerSubTitle.setTag(null);
    this.headerTitle.setTag(null);
    // Root LinearLayout in slot 0, kept privately only so its tag can be cleared.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.notFoundNotify.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, so setting it schedules the one styling pass.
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
      // The bits are taken and cleared under the lock, so an invalidateAll that arrives during
      // styling schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        FontStyle.setFontSizeStyle(this.headerSubTitle, "D", null);
        FontStyle.setFontSizeStyle(this.headerTitle, "C", "B");
        FontStyle.setFontSizeStyle(this.notFoundNotify, "D", null);
    }
  }
}
