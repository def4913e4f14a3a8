/*
 * Binds the redeem card layout to its typed views and applies one styling pass to the text views.
 * The public constructor walks the inflated tree into a 15-slot array, and the private one hands
 * the typed views to the parent class, clears their binding tags and schedules the first rebind.
 * There are no variables or observed fields, so the only work is the styling done in
 * executeBindings whenever the single dirty bit is set. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each access to it is synchronized on this binding.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutRedeemCardBindingImpl extends LayoutRedeemCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take the slots after the tagged ones.
        // Slot 0 is the root LinearLayout, slots 1 to 10 come from tagged views, and slots 11 to
        // 14 come from these ids. For example, R.id.frameLayout lands in slot 11 and is later cast
        // to FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.logo, 13);
        sViewsWithIds.put(R.id.view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout0;
    @NonNull
    private final android.widget.TextView boundText2;
    @NonNull
    private final android.widget.TextView boundText4;
    @NonNull
    private final android.widget.TextView boundText6;
    @NonNull
    private final android.widget.TextView boundText8;

    public LayoutRedeemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must cover every slot from 0 to 14 used below, including the id-only views
        // in slots 11 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutRedeemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts must follow
        // the parent constructor's parameter order, so a slot passed in the wrong position would
        // fail its cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Each tagged view has its binding tag cleared once it is held in the array; the root
        // instead gets this binding stored by setRootTag.
        this.btnRedeem.setTag(null);
        this.cardNumber.setTag(null);
        this.boundLayout0 = (android.widget.LinearLayout) bindings[0];
        this.boundLayout0.setTag(null);
        this.boundText2 = (android.widget.TextView) bindings[2];
        this.boundText2.setTag(null);
        this.boundText4 = (android.widget.TextView) bindings[4];
        this.boundText4.setTag(null);
        this.boundText6 = (android.widget.TextView) bindings[6];
        this.boundText6.setTag(null);
        this.boundText8 = (android.widget.TextView) bindings[8];
        this.boundText8.setTag(null);
        this.newBalance.setTag(null);
        this.redeemAmount.setTag(null);
        this.toolbarName.setTag(null);
        this.walletBalance.setTag(null);
        setRootTag(root);
        // Marks the styling pass as pending and schedules it, so the fonts are applied even though
        // this layout never receives a variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout uses only bit 0x1, so the all-ones start value is narrowed to that
                // single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first pass, the all-ones initial value makes this true. Once
            // executeBindings clears the flags, it stays false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so the id and value are ignored and true is
            // returned for any input.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable field is registered (the local field count is 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A concurrent invalidateAll
            // can then set the bit again for a later pass while this pass updates the views
            // outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each view gets the string arguments exactly as written. The second argument is null
            // for the plain text views and "B" for the card number, the balances, the amount and
            // the toolbar title; the toolbar title alone gets "C" as its first argument.
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.btnRedeem, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.cardNumber, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.boundText2, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.boundText4, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.boundText6, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.boundText8, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.newBalance, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.redeemAmount, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.walletBalance, "D", "B");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
