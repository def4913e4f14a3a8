/*
 * Binds the register form layout: at construction it walks the view tree once, collects a
 * ScrollView root and twenty views with ids into a 21-slot array, and hands the typed views to the
 * superclass constructor. No variables or observable fields are bound. After the constructor's
 * invalidateAll, the only state besides the views is mDirtyFlags, which executeBindings clears
 * under the instance lock.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class RegisterBindingImpl extends RegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
    // fill slots 1 to 20. Example: R.id.btnRegister goes to slot 20, which is the first view
    // handed to super.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutMain, 1);
    sViewsWithIds.put(R.id.uploadProfile, 2);
    sViewsWithIds.put(R.id.verifyBy, 3);
    sViewsWithIds.put(R.id.spinnerClientType, 4);
    sViewsWithIds.put(R.id.inputFirstName, 5);
    sViewsWithIds.put(R.id.edtFirstName, 6);
    sViewsWithIds.put(R.id.layoutLastName, 7);
    sViewsWithIds.put(R.id.edtLastName, 8);
    sViewsWithIds.put(R.id.edtEmail, 9);
    sViewsWithIds.put(R.id.edtPassword, 10);
    sViewsWithIds.put(R.id.edtConfirmPassword, 11);
    sViewsWithIds.put(R.id.editCarLicense, 12);
    sViewsWithIds.put(R.id.edtChassisNo, 13);
    sViewsWithIds.put(R.id.carBrand, 14);
    sViewsWithIds.put(R.id.carBrandName, 15);
    sViewsWithIds.put(R.id.carModel, 16);
    sViewsWithIds.put(R.id.carModelName, 17);
    sViewsWithIds.put(R.id.province, 18);
    sViewsWithIds.put(R.id.provinceName, 19);
    sViewsWithIds.put(R.id.btnRegister, 20);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1, so the binding
   * reports pending work until its first pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the slot count, the root plus the 20 mapped ids; a new id in sViewsWithIds needs this
    // raised, or its slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go in the order the superclass constructor lists its parameters, not in slot order;
    // the 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[20]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's tag, then setRootTag attaches this binding to root so a later bind on that
    // view finds this instance.
    this.mboundView0.setTag(null);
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
