/*
 * Concrete binding for the report item: it locates 27 view slots, keeps private references to
 * three views that have no public field (the root in slot 0 and text views in slots 4 and 11), and
 * on a rebind applies FontStyle.setFontSizeStyle to 23 text views, each with a fixed pair of
 * string arguments. The layout declares no variables, so invalidateAll, called once by the
 * constructor, is the only way the single dirty flag 0x1 gets set. executeBindings consumes that
 * flag, and later rebinds change nothing until invalidateAll runs again.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemNewReportActivityBindingImpl extends ItemNewReportActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the three FrameLayout containers are found by view id, in slots 24 to 26; slots 1
        // to 23 are the styled views, each located by mapBindings from the layout.
        sViewsWithIds.put(R.id.layout_outstanding_balance, 24);
        sViewsWithIds.put(R.id.layout_extra_service_fee, 25);
        sViewsWithIds.put(R.id.layout_extra_service_fee_two, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView11 and mboundView4 have no public field, so they are reachable only here; they get
     * the same "C", "B" arguments as stationName.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemNewReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot index used, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemNewReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout, not the parameter order: for example stationName comes
        // from slot 1 and button3 from slot 23, while the parameters are alphabetical.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            );
        // Each view found by mapBindings has its tag cleared after mapping; the three FrameLayouts
        // found by id are skipped.
        this.address.setTag(null);
        this.button3.setTag(null);
        this.charger.setTag(null);
        this.checkIn.setTag(null);
        this.checkOut.setTag(null);
        this.dateTime.setTag(null);
        this.extraServiceFee.setTag(null);
        this.lblExtraServiceFee.setTag(null);
        this.lblOutstandingBalance.setTag(null);
        this.lblServiceFee.setTag(null);
        this.lblTotalPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.outstandingBalance.setTag(null);
        this.overtime.setTag(null);
        this.refBooking.setTag(null);
        this.serviceFee.setTag(null);
        this.stationName.setTag(null);
        this.subExtraServiceFee.setTag(null);
        this.subServiceFeeOne.setTag(null);
        this.subServiceFeeTwo.setTag(null);
        this.totalPayment.setTag(null);
        this.usedTime.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the rebind that applies all 23 font styles.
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
        // Snapshot and clear under the lock so that an invalidateAll arriving during this pass
        // sets 0x1 again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The arguments follow three patterns: "D" with null for twelve views, "D" with "B"
            // for eight, and "C" with "B" only for stationName and the two views without public
            // fields. This block is the only place this binding sets those styles.
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.address, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.button3, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.charger, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.checkIn, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.checkOut, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.dateTime, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.extraServiceFee, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.lblExtraServiceFee, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.lblOutstandingBalance, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.lblServiceFee, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.lblTotalPayment, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView11, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView4, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.outstandingBalance, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.overtime, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.refBooking, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.serviceFee, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.stationName, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.subExtraServiceFee, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.subServiceFeeOne, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.subServiceFeeTwo, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.totalPayment, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.usedTime, "D", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
