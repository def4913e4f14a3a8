/*
 * Wires the layout_step_charger_dc views into the parent binding and applies fixed font styles to
 * sixteen of them; it binds no variables. mapBindings fills a 24-slot array, with tagged views in
 * slots 0 to 16 and id-mapped views in slots 17 to 23. The private constructor passes these to the
 * parent's fields, keeps the root ConstraintLayout, clears tags and calls invalidateAll.
 * executeBindings then takes the single dirty bit under the lock and calls
 * FontStyle.setFontSizeStyle once per styled view. The bit comes back only through invalidateAll.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutStepChargerDcBindingImpl extends LayoutStepChargerDcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.nestedScrollView2 maps to slot 17, so bindings[17] is cast to
        // NestedScrollView and handed to the parent as nestedScrollView2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView2, 17);
        sViewsWithIds.put(R.id.selectedA, 18);
        sViewsWithIds.put(R.id.selectedB, 19);
        sViewsWithIds.put(R.id.layoutAC, 20);
        sViewsWithIds.put(R.id.selectedC, 21);
        sViewsWithIds.put(R.id.selectedD, 22);
        sViewsWithIds.put(R.id.layoutNotice, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutStepChargerDcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 0 to 16 are found by tag, and 17 to 23 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutStepChargerDcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, and the slot numbers do not follow
        // field order; for example, bindings[16] becomes btnNext, bindings[1] becomes txtTypeDC
        // and bindings[23] becomes layoutNotice.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Only views from tagged slots lose their tags; layoutAC, layoutNotice, nestedScrollView2
        // and selectedA to selectedD, from slots 17 to 23, are left as they are.
        this.btnNext.setTag(null);
        // The root ConstraintLayout from slot 0 is kept privately, because the parent has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtConnectorNameA.setTag(null);
        this.txtConnectorNameB.setTag(null);
        this.txtConnectorNameC.setTag(null);
        this.txtConnectorNameD.setTag(null);
        this.txtNotice.setTag(null);
        this.txtNoticeAC.setTag(null);
        this.txtNoticeDC.setTag(null);
        this.txtPowerAC.setTag(null);
        this.txtPowerDC.setTag(null);
        this.txtStatusA.setTag(null);
        this.txtStatusB.setTag(null);
        this.txtStatusC.setTag(null);
        this.txtStatusD.setTag(null);
        this.txtTypeAC.setTag(null);
        this.txtTypeDC.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the font styles are applied right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing works, because executeBindings tests only 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is shared with invalidateAll and executeBindings, which also read and write
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so an invalidateAll that arrives
        // during the calls below schedules a new pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // fixed font styles, applied on a full rebind
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.btnNext, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtConnectorNameA, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtConnectorNameB, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtConnectorNameC, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtConnectorNameD, "C", "B");
            // txtNotice alone gets "12" as its first argument; every other call here passes "C" or
            // "D".
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtNotice, "12", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtNoticeAC, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtNoticeDC, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtPowerAC, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtPowerDC, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtStatusA, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtStatusB, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtStatusC, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtStatusD, "D", null);
            // Both type labels pair "D" with "B", while the other "D" calls pass null as the
            // second argument.
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtTypeAC, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtTypeDC, "D", "B");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
