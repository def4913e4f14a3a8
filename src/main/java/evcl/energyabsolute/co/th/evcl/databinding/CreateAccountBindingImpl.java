/*
 * Concrete binding for create_account. mapBindings fills a 7-slot array: the tagged root and
 * toolbar title go to slots 0 and 1, and the id-mapped views go to 2 to 6. The constructor casts
 * them into fields and schedules a first rebind. That rebind applies one fixed font style to the
 * toolbar title, and nothing else is bound.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class CreateAccountBindingImpl extends CreateAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped slots start at 2 because slots 0 and 1 hold the two tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CreateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the slot's real view type, or construction fails with a
        // ClassCastException. For example, slot 6, the container id, becomes the FrameLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[4]
                , (View) bindings[2]
                , (Toolbar) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the two views that mapBindings found by tag.
        this.toolbarName.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, because executeBindings uses toolbarName.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a concurrent invalidateAll is picked up
        // by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass (flag 1) and after any later invalidateAll; otherwise the style
        // is not reapplied.
        if ((dirtyFlags & 0x1L) != 0) {
            FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
        }
    }
}
