/*
 * Builds the payment-step binding by walking the inflated view tree once, picking out fourteen
 * views by id plus the root, and handing them to the parent constructor. The layout declares no
 * variables or observed fields. So the dirty-flag cycle only marks one pending rebind after
 * construction and clears it when executeBindings runs, and the setter and change callback do no
 * work.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutStepPaymentBindingImpl extends LayoutStepPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so ids
    // start at 1 and the array needs 15 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutDetail, 1);
    sViewsWithIds.put(R.id.totalAmount, 2);
    sViewsWithIds.put(R.id.layoutPromotions, 3);
    sViewsWithIds.put(R.id.promotionCode, 4);
    sViewsWithIds.put(R.id.icRemovePromotion, 5);
    sViewsWithIds.put(R.id.layoutPayment, 6);
    sViewsWithIds.put(R.id.selectedPaymentChannel, 7);
    sViewsWithIds.put(R.id.layoutLastUse, 8);
    sViewsWithIds.put(R.id.lblLastUse, 9);
    sViewsWithIds.put(R.id.icCardType, 10);
    sViewsWithIds.put(R.id.cardNumber, 11);
    sViewsWithIds.put(R.id.bgCheckbox, 12);
    sViewsWithIds.put(R.id.checkBox, 13);
    sViewsWithIds.put(R.id.btnNext, 14);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0, the only flag
   * these methods use.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutStepPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 15 covers the root plus the fourteen mapped ids; it must stay at least one more
    // than the largest slot in the table, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LayoutStepPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast from the slot the id table assigned, for example btnNext from slot 14
    // because R.id.btnNext maps to 14; the 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.Button) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the root carried once mapping has used it; setRootTag then attaches this
    // binding to the root view so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now, so several invalidations before the
    // next frame lead to a single pass.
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
