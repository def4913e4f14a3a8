/*
 * Binds layout_filter: it finds the layout's seven views, passes all of them to
 * LayoutFilterBinding, and on each full rebind applies one font style to the toolbar title. There
 * are no variables, so the dirty state is a single bit. invalidateAll sets that bit and
 * executeBindings clears it, both under the same lock.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutFilterBindingImpl extends LayoutFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go in slots 2 to 6. Slots 0 and 1, the root and the title text, are found
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.backgroundImagView, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public LayoutFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Only the two tag-found views are cleared; the others were located by id.
        this.background.setTag(null);
        this.toolbarName.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Takes a snapshot and clears the flags under the lock. An invalidateAll that arrives
            // during this pass sets the bit again and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll or the initial all-ones value set this bit, so without a new
        // invalidateAll a later pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
