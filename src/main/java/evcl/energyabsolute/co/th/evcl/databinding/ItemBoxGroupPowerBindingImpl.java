/*
 * Fills the ItemBoxGroupPowerBinding fields from the mapped views and applies one font-size style
 * to the title. The layout has no bindable variables, so the only dirty bit is 0x1, which
 * invalidateAll sets from the constructor. The first executeBindings pass sees that bit, clears
 * the mask and styles the title; later passes do nothing unless invalidateAll runs again.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemBoxGroupPowerBindingImpl extends ItemBoxGroupPowerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id into slot 2; slots 0 and 1 come from layout tags,
        // which is why three slots are mapped.
        sViewsWithIds.put(R.id.item, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemBoxGroupPowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBoxGroupPowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the list, slot 0 the root RelativeLayout and slot 1 the title, in the order
        // the base constructor takes them.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags of the two tag-found views after lookup; the RecyclerView was
        // found by id, so its tag is left alone.
        this.selected.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so assigning it marks the whole layout
                // for a refresh.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x1, so the style call runs once; with the mask
        // back at 0, a later pass skips it. The literal "16" and null are passed as given.
        if ((dirtyFlags & 0x1L) != 0) {

            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.title, "16", (java.lang.String)null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
