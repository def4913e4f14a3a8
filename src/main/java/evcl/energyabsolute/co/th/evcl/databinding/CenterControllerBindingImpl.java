/*
 * Concrete binding for center_controller: it finds the container and bottomNavigation by id, keeps
 * the root ConstraintLayout and tracks only a dirty flag. The layout has no binding expressions,
 * so a rebind just clears the flag that invalidateAll set. Construction order matters: fields are
 * assigned before invalidateAll schedules the first pass.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import evcl.energyabsolute.co.th.evcl.R;

public class CenterControllerBindingImpl extends CenterControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both views are found by id into slots 1 and 2, while slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottomNavigation, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CenterControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CenterControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Slot 2 is passed as bottomNavigation and slot 1 as container, which matches the
        // superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which only resets it.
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
        // No variables exist in this layout, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply, and clearing the flag makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
