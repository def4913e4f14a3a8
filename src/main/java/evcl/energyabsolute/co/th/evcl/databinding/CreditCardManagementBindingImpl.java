/*
 * Concrete binding for credit_card_management. The public constructor runs mapBindings over 11
 * slots, with five tagged views at 0 to 4 and six id-mapped views at 5 to 10. The private
 * constructor casts each slot into its field, clears the tags and calls invalidateAll. The rebind
 * applies fixed font-size styles to the add button, the not-found message, one unexposed text view
 * and the toolbar title. The list, logo and containers are left untouched, and one dirty bit is
 * the only state.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class CreditCardManagementBindingImpl extends CreditCardManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id map: slots 5 to 10 follow the five tagged slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.constraintLayout2, 9);
        sViewsWithIds.put(R.id.listCreditCard, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Tagged text view that the base class does not expose, kept here so executeBindings can style
     * it.
     */
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public CreditCardManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 = 5 tagged views + 6 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CreditCardManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Order follows the superclass parameters: for example, slot 3 is btnAdd, slot 4 is
        // creditCardNotFound and slot 1 is toolbarName.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[10]
                , (ImageView) bindings[7]
                , (Toolbar) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[8]
        );
        this.btnAdd.setTag(null);
        this.creditCardNotFound.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarName.setTag(null);
        setRootTag(root);
        // Sets flag 1 and schedules the first executeBindings, so it must follow the field
        // assignments that pass uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout, so the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock only guards the read and reset, and styling runs without holding it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass the flag is 0, so later rebinds skip styling until invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            FontStyle.setFontSizeStyle(this.btnAdd, "D", null);
            FontStyle.setFontSizeStyle(this.creditCardNotFound, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView2, "D", null);
            FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
        }
    }
}
