/*
 * Connects the payment summary layout's views and applies fixed font styles to them once; there
 * are no variables, so the only dirty bit is 0x1, which marks the initial pass. The constructor
 * maps 19 slots, passes seven views to the superclass and keeps the root and eleven label views
 * privately. invalidateAll sets the bit and requests a rebind; executeBindings then clears it and
 * styles all seventeen text views.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutSummaryPaymentBindingImpl extends LayoutSummaryPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layoutItems is found by id, in slot 18; slots 0 to 17 come from binding tags in the
        // layout.
        sViewsWithIds.put(R.id.layoutItems, 18);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView labelView1;
    @NonNull
    private final TextView labelView10;
    @NonNull
    private final TextView labelView12;
    @NonNull
    private final TextView labelView14;
    @NonNull
    private final TextView labelView15;
    @NonNull
    private final TextView labelView17;
    @NonNull
    private final TextView labelView2;
    @NonNull
    private final TextView labelView4;
    @NonNull
    private final TextView labelView6;
    @NonNull
    private final TextView labelView7;
    @NonNull
    private final TextView labelView8;

    public LayoutSummaryPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 covers slots 0 to 18, and the highest of them is the id-mapped
        // layoutItems.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutSummaryPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indices must stay in the superclass parameter order: cardNumber, date,
        // layoutItems, refNumber, station, totalPayment, transactionNumber.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            );
        this.cardNumber.setTag(null);
        this.date.setTag(null);
        // The root and eleven label views have no public field, so they are held here only so
        // executeBindings can style them.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView1 = (TextView) bindings[1];
        this.labelView1.setTag(null);
        this.labelView10 = (TextView) bindings[10];
        this.labelView10.setTag(null);
        this.labelView12 = (TextView) bindings[12];
        this.labelView12.setTag(null);
        this.labelView14 = (TextView) bindings[14];
        this.labelView14.setTag(null);
        this.labelView15 = (TextView) bindings[15];
        this.labelView15.setTag(null);
        this.labelView17 = (TextView) bindings[17];
        this.labelView17.setTag(null);
        this.labelView2 = (TextView) bindings[2];
        this.labelView2.setTag(null);
        this.labelView4 = (TextView) bindings[4];
        this.labelView4.setTag(null);
        this.labelView6 = (TextView) bindings[6];
        this.labelView6.setTag(null);
        this.labelView7 = (TextView) bindings[7];
        this.labelView7.setTag(null);
        this.labelView8 = (TextView) bindings[8];
        this.labelView8.setTag(null);
        this.refNumber.setTag(null);
        this.station.setTag(null);
        this.totalPayment.setTag(null);
        this.transactionNumber.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so a concurrent invalidateAll is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x1, so all seventeen calls run; a later
        // pass with no invalidateAll sees 0 and changes nothing. labelView1 gets the "C", "C"
        // style, while the other views get "D" with a null second argument.
        if ((dirtyFlags & 0x1L) != 0) {
            FontStyle.setFontSizeStyle(this.cardNumber, "D", null);
            FontStyle.setFontSizeStyle(this.date, "D", null);
            FontStyle.setFontSizeStyle(this.labelView1, "C", "C");
            FontStyle.setFontSizeStyle(this.labelView10, "D", null);
            FontStyle.setFontSizeStyle(this.labelView12, "D", null);
            FontStyle.setFontSizeStyle(this.labelView14, "D", null);
            FontStyle.setFontSizeStyle(this.labelView15, "D", null);
            FontStyle.setFontSizeStyle(this.labelView17, "D", null);
            FontStyle.setFontSizeStyle(this.labelView2, "D", null);
            FontStyle.setFontSizeStyle(this.labelView4, "D", null);
            FontStyle.setFontSizeStyle(this.labelView6, "D", null);
            FontStyle.setFontSizeStyle(this.labelView7, "D", null);
            FontStyle.setFontSizeStyle(this.labelView8, "D", null);
            FontStyle.setFontSizeStyle(this.refNumber, "D", null);
            FontStyle.setFontSizeStyle(this.station, "D", null);
            FontStyle.setFontSizeStyle(this.totalPayment, "D", null);
            FontStyle.setFontSizeStyle(this.transactionNumber, "D", null);
        }
    }
    // dirty flag; 0x1L marks the initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
