/*
 * Binds the credit-card top-up layout to the fields of LayoutTopUpCreditCardBinding and, on the
 * first rebind, passes seven views to FontStyle.setFontSizeStyle with fixed style codes. The
 * constructor fills fourteen view slots via mapBindings, passes them in the base class's parameter
 * order, clears their tags and sets the dirty bit through invalidateAll. executeBindings takes and
 * clears the flags under the object's lock before styling. Without variables or observed fields, a
 * restyle needs another invalidateAll.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutTopUpCreditCardBindingImpl extends LayoutTopUpCreditCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 13 come from these ids. mapBindings fills slots 0 to 7, where slot 0 is the
        // root and slots 1 to 7 are the seven views styled below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.viewLine, 10);
        sViewsWithIds.put(R.id.nestedScrollView5, 11);
        sViewsWithIds.put(R.id.frameLayout5, 12);
        sViewsWithIds.put(R.id.listCreditCard, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutTopUpCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots covers indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutTopUpCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: btnPayment is slot 7 and toolbarName is slot 1, so a
        // mismatch puts a view in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        // The tag is cleared after mapBindings has used it, freeing it on each bound view.
        this.btnPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textBonus.setTag(null);
        this.textLeft.setTag(null);
        this.textRight.setTag(null);
        this.toolbarName.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which is what runs executeBindings and styles the views.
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
        // There are no variables: any id is accepted, nothing is stored, and true is returned.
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
        // Copying and zeroing in one lock means a concurrent invalidateAll is either handled now
        // or leaves the bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the copy is 1 after construction, and 1 & 0x1L is nonzero, so the seven
        // calls run; a later pass with 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            FontStyle.setFontSizeStyle(this.btnPayment, "D",null);
            FontStyle.setFontSizeStyle(this.mboundView2, "D","B");
            FontStyle.setFontSizeStyle(this.mboundView6, "D","B");
            FontStyle.setFontSizeStyle(this.textBonus, "D",null);
            FontStyle.setFontSizeStyle(this.textLeft, "D",null);
            FontStyle.setFontSizeStyle(this.textRight, "D",null);
            FontStyle.setFontSizeStyle(this.toolbarName, "C","B");
        }
    }
}
