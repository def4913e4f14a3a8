/*
 * Binds the information-connector layout and copies the name variable into an untagged TextView
 * held in slot 1. setName, or setVariable, stores the string, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and writes the text when
 * the name bit or the invalidate-all bit 0x2 is set.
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

public class LayoutInformationConnectorBindingImpl extends LayoutInformationConnectorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 2);
    // Slot 1 is missing here because that TextView has no id; mapBindings places it in slot 1 by
    // its binding tag, which the constructor then clears.
    sViewsWithIds.put(R.id.description, 3);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutInformationConnectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutInformationConnectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means everything is stale, and the mask 0x3 in executeBindings covers it. So the
      // first pass after construction sets the text even if setName was never called, passing the
      // still-null name.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.name == variableId) {
      // A value that is not a String fails this cast with a ClassCastException.
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered for BR.name before the rebind is queued.
    notifyPropertyChanged(BR.name);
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
    String name = mName;
    // Example: after setName("A") the flags are 0x1, 0x1 & 0x3 is nonzero, and the text becomes A;
    // flags of 0 skip the write.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
    }
  }
}
