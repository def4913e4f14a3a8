/*
 * Fills the preview_app fields and gives the skip and start views their font styling. Construction
 * maps five slots: two by id (pager, indicator) and three by tag (root, start, skip). It clears
 * those tags and schedules one styling pass. With no variables, only invalidateAll makes a later
 * pass restyle.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

import me.relex.circleindicator.CircleIndicator;

public class PreviewAppBindingImpl extends PreviewAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-found views: pager is slot 3 and indicator slot 4; slots 0 to 2 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PreviewAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private PreviewAppBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 is start and slot 2 is skip, the reverse of the argument order.
        super(bindingComponent, root, 0
                , (CircleIndicator) bindings[4]
                , (ViewPager) bindings[3]
                , (TextView) bindings[2]
                , (Button) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tag-found views have their tags cleared; pager and indicator are not touched.
        this.skip.setTag(null);
        this.start.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Ignores both arguments and reports true for every id.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear under the lock; an invalidateAll arriving afterward sets the
            // flag for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // skip gets a second style argument, "B", while start gets none; pager and indicator
            // are never styled.
            FontStyle.setFontSizeStyle(this.skip, "D", "B");
            FontStyle.setFontSizeStyle(this.start, "D", null);
        }
    }
}
