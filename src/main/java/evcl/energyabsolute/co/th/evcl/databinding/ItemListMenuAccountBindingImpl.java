/*
 * Concrete binding for the menu-account item: it locates the layout's views and, when a rebind
 * runs with its single dirty flag set, tints the im image with the colour string "#00B700" through
 * BindDrawable.setDrawableColorFilter. The layout takes no variables, so the flag is set only by
 * invalidateAll, which the constructor calls once. executeBindings reads and clears mDirtyFlags
 * under the object lock before applying the tint.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemListMenuAccountBindingImpl extends ItemListMenuAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 4 of the bindings array are found by view id; slot 0 is the root and slot 1
        // is im.
        sViewsWithIds.put(R.id.selected, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.menuName, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemListMenuAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 5 slots, which the private constructor unpacks
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListMenuAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.im.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first rebind; without this call the tint would never be
        // applied.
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
        // Snapshot and clear under the lock, so an invalidateAll during this pass sets 0x1 again
        // and is picked up by the next rebind rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            evcl.energyabsolute.co.th.evcl.center.bindStyle.BindDrawable.setDrawableColorFilter(this.im, "#00B700");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
