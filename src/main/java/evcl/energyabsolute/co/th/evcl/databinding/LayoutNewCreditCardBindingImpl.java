/*
 * Concrete binding for layout_new_credit_card. A single pass over the view tree fills a
 * twelve-slot array with the root ScrollView and eleven id-tagged views. The constructor casts
 * them and forwards them to the base class before scheduling the first rebind. A dirty-flag word,
 * touched only under the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. Nothing is bound to a variable or observed, so executeBindings only clears the
 * flags and writes no view.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutNewCreditCardBindingImpl extends LayoutNewCreditCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order the views are listed here, from main at 1 through btnSave at
    // 11. Slot 0 is kept for the root, which is why mapBindings is asked for 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main, 1);
    sViewsWithIds.put(R.id.cardNumber, 2);
    sViewsWithIds.put(R.id.typeCard, 3);
    sViewsWithIds.put(R.id.holderName, 4);
    sViewsWithIds.put(R.id.cvv, 5);
    sViewsWithIds.put(R.id.month, 6);
    sViewsWithIds.put(R.id.year, 7);
    sViewsWithIds.put(R.id.layoutKeepCard, 8);
    sViewsWithIds.put(R.id.keepCard, 9);
    sViewsWithIds.put(R.id.textSecurity, 10);
    sViewsWithIds.put(R.id.btnSave, 11);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutNewCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutNewCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are reordered to the base constructor's alphabetical order: btnSave from slot 11
    // goes first, main from slot 1 is seventh, and year from slot 7 is last.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[7]);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Attaching this binding to the root lets a later bind on the same view find it. invalidateAll
    // comes last so the first rebind runs with all fields set.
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
    // Reports true from construction until executeBindings zeroes the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id without storing anything and always answers true.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
