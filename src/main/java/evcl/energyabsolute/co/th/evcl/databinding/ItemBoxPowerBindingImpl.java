/*
 * Fills the ItemBoxPowerBinding fields from the mapped views and applies one font-size style to
 * the power text. With no bindable variables, the single dirty bit 0x1 is set only by
 * invalidateAll, which the constructor calls. The first executeBindings pass clears the mask and
 * applies the style; later passes skip it until invalidateAll runs again.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBoxPowerBindingImpl extends ItemBoxPowerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; both views are located by the tags the layout carries.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemBoxPowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root FrameLayout and slot 1 is the power text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBoxPowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find the two views.
        this.power.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        // Ensures the style is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // The style runs only when bit 0x1 was set, so it runs once after each invalidateAll; "D"
        // and null are passed to FontStyle as given.
        if ((dirtyFlags & 0x1L) != 0) {

            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.power, "D", (java.lang.String)null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
