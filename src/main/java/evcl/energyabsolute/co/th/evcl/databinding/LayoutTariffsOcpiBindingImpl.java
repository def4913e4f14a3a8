/*
 * Connects an inflated tariff layout to typed view fields and, on the first rebind, passes six
 * text views to FontStyle.setFontSizeStyle with fixed pairs of style codes. The constructor fills
 * eleven view slots, stores them, and calls invalidateAll to set the single dirty bit. The rebind
 * then runs executeBindings, which reads and clears that bit under the object's lock before
 * styling. No variables or observable fields exist, so the bit is set again only when
 * invalidateAll is called.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutTariffsOcpiBindingImpl extends LayoutTariffsOcpiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 are found by view id, and mapBindings fills slots 0 to 6 from the layout
        // itself; the constructor casts each slot to the type it needs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.imageConnector, 9);
        sViewsWithIds.put(com.ccpp.my2c2psdk.R.id.list_item, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutTariffsOcpiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the slot count, one more than the highest index (10) read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutTariffsOcpiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag once mapBindings has used it to place the view, leaving the tag free;
        // each bound view gets the same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        this.power.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1L and requests a rebind, and that rebind is what makes
        // executeBindings style the views the first time.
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
            // Any set bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables, so the id and value are ignored and true is returned
        // for any id.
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
        // Worked case: after invalidateAll the copy is 1, and 1 & 0x1L is 1, so all six calls run;
        // a second pass copies 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            FontStyle.setFontSizeStyle(this.mboundView1, "C","B");
            FontStyle.setFontSizeStyle(this.mboundView3, "D","B");
            FontStyle.setFontSizeStyle(this.mboundView6, "D","B");
            FontStyle.setFontSizeStyle(this.name, "C","B");
            FontStyle.setFontSizeStyle(this.power, "D",null);
            FontStyle.setFontSizeStyle(this.type, "D",null);
        }
    }
}
