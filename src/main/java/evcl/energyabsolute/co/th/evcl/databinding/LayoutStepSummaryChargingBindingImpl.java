/*
 * Concrete binding for the charging summary layout. The public constructor has mapBindings fill a
 * 31-slot array from the root view. The private one casts those slots into the parent's fields and
 * into six private text views, clears their tags and requests a first binding pass.
 * executeBindings then calls FontStyle.setFontSizeStyle on 19 views with fixed style codes. A
 * single dirty bit, 0x1, links invalidateAll, hasPendingBindings and executeBindings; no variables
 * or observable fields exist, so only invalidateAll sets it.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutStepSummaryChargingBindingImpl extends LayoutStepSummaryChargingBinding {

    /**
     * The layout includes no other layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These six text views carry binding expressions but no id, so the parent class has no field
     * for them. They are held here only so executeBindings can style them.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;

    public LayoutStepSummaryChargingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 19 are the views with expressions found by binding tag,
        // and slots 20 to 30 are id-only views mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LayoutStepSummaryChargingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. For example, imageView7 comes from slot
        // 29 and imageView8 from slot 28, mirroring the id map below, and endLine comes from slot
        // 30.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views, so their tags are free for
        // app code.
        this.button.setTag(null);
        this.checkIn.setTag(null);
        this.checkOut.setTag(null);
        this.date.setTag(null);
        this.descServiceFee.setTag(null);
        this.energy.setTag(null);
        this.extraName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.noAdditional.setTag(null);
        this.overTime.setTag(null);
        this.serviceFee.setTag(null);
        this.textView.setTag(null);
        this.timeToUse.setTag(null);
        this.totalAmount.setTag(null);
        setRootTag(root);
        // Ends construction by setting the dirty bit and scheduling a rebind, so every style call
        // runs once before the views are first used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just bit 0x1, the only bit this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the flags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored for any id; the method returns
        // true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags in one locked step. An invalidateAll that arrives
        // during styling sets the bit again, so the next pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One bit guards the whole block, so all 19 style calls run together. After construction
        // the flags are 1, this pass resets them to 0, and a later execute does nothing until
        // invalidateAll runs.
        if ((dirtyFlags & 0x1L) != 0) {
                FontStyle.setFontSizeStyle(this.button, "D", null);
            FontStyle.setFontSizeStyle(this.checkIn, "D", "B");
            FontStyle.setFontSizeStyle(this.checkOut, "D", "B");
            FontStyle.setFontSizeStyle(this.date, "D", "B");
            FontStyle.setFontSizeStyle(this.descServiceFee, "D", null);
            FontStyle.setFontSizeStyle(this.energy, "ST", "B");
            FontStyle.setFontSizeStyle(this.extraName, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView10, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView12, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView14, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView16, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView6, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView8, "D", null);
            FontStyle.setFontSizeStyle(this.noAdditional, "C", "B");
            FontStyle.setFontSizeStyle(this.overTime, "D", "B");
            FontStyle.setFontSizeStyle(this.serviceFee, "D", "B");
            FontStyle.setFontSizeStyle(this.textView, "C", "B");
            FontStyle.setFontSizeStyle(this.timeToUse, "ST", "B");
            FontStyle.setFontSizeStyle(this.totalAmount, "C", "B");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 20 to 30 are views that have ids but no expressions, so mapBindings finds them by
        // id instead of by tag.
        sViewsWithIds.put(R.id.nestedScrollView3, 20);
        sViewsWithIds.put(R.id.layoutHeader, 21);
        sViewsWithIds.put(R.id.layoutAdditional, 22);
        sViewsWithIds.put(R.id.imageView2, 23);
        sViewsWithIds.put(R.id.imageView3, 24);
        sViewsWithIds.put(R.id.imageView4, 25);
        sViewsWithIds.put(R.id.imageView5, 26);
        sViewsWithIds.put(R.id.imageView6, 27);
        // imageView8 maps to slot 28 and imageView7 to slot 29, and the constructor casts them
        // from those same slots.
        sViewsWithIds.put(R.id.imageView8, 28);
        sViewsWithIds.put(R.id.imageView7, 29);
        sViewsWithIds.put(R.id.endLine, 30);
    }

}
