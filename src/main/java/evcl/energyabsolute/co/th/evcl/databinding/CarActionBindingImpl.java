/*
 * Wires the car-details layout's views into the CarActionBinding fields and styles them once. The
 * public constructor runs mapBindings to fill a 22-slot array from the layout's tags and from the
 * ids in sViewsWithIds. The private constructor casts each slot into its field, clears the tags
 * and calls invalidateAll, which sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * applies fixed font-size styles to the text widgets and a fixed color filter to three image
 * views. No variables or observables are bound, so that one bit is the only state, and only
 * invalidateAll sets it.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.BindDrawable;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class CarActionBindingImpl extends CarActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding tags are found by id. Each id maps to the array slot its view
        // lands in, starting at 16 because slots 0 to 15 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.logo, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.selectCarBrand, 19);
        sViewsWithIds.put(R.id.selectCarModel, 20);
        sViewsWithIds.put(R.id.selectCarProvince, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    /**
     * Starts at -1 so every bit reads dirty before the constructor's invalidateAll narrows it to
     * 0x1. It is read and written under this object's lock, since a rebind can be requested from
     * another thread.
     */
    private long mDirtyFlags = -1L;

    public CarActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: 16 tagged views (0 to 15) plus the 6 id-mapped views (16 to 21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CarActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order must match the superclass constructor, and each index names the slot
        // mapBindings filled. For example, slot 15 becomes btnSave, and slot 16, from the id map,
        // becomes the toolbar. Passing 0 local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (EditText) bindings[14]
                , (EditText) bindings[12]
                , (ImageView) bindings[17]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[21]
                , (Toolbar) bindings[16]
                , (TextView) bindings[1]
                , (View) bindings[18]
        );
        // Clears the tag that mapBindings used to locate each view, which leaves the tag free for
        // other use.
        this.btnSave.setTag(null);
        this.carBrand.setTag(null);
        this.carModel.setTag(null);
        this.carProvince.setTag(null);
        this.chassisNo.setTag(null);
        this.licensePlat.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbarName.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Must run last, after every field is assigned, because the scheduled executeBindings
        // touches all of them.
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
        // The layout declares no variables, so every id is reported as handled and the value is
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, then applied outside it. An invalidateAll
        // that arrives mid-pass sets the bit again and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only one used. After the first pass it stays 0, and nothing is reapplied
        // until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            FontStyle.setFontSizeStyle(this.btnSave, "D", null);
            FontStyle.setFontSizeStyle(this.carBrand, "D", null);
            FontStyle.setFontSizeStyle(this.carModel, "D", null);
            FontStyle.setFontSizeStyle(this.carProvince, "D", null);
            FontStyle.setFontSizeStyle(this.chassisNo, "D", null);
            FontStyle.setFontSizeStyle(this.licensePlat, "D", null);
            BindDrawable.setDrawableColorFilter(this.mboundView10, "#00B700");
            FontStyle.setFontSizeStyle(this.mboundView11, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView13, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView2, "D", null);
            BindDrawable.setDrawableColorFilter(this.mboundView4, "#00B700");
            FontStyle.setFontSizeStyle(this.mboundView5, "D", null);
            BindDrawable.setDrawableColorFilter(this.mboundView7, "#00B700");
            FontStyle.setFontSizeStyle(this.mboundView8, "D", null);
            // The toolbar title gets a different style pair from the other text views.
            FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
        }
    }
}
