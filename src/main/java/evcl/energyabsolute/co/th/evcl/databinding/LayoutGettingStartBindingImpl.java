/*
 * Binds layout_getting_start: it finds fourteen views, keeps the root and five TextViews itself,
 * and pushes the five bindable values into the text views. Each setter stores its value, ORs its
 * own dirty bit (0x1 isShow, 0x2 stationName, 0x4 description, 0x8 titledesc, 0x10 title),
 * notifies listeners with the matching variable id, and requests a rebind. executeBindings then
 * takes a snapshot of the bits, clears them, and updates only the views whose bit, or the
 * full-rebind bit 0x20 from invalidateAll, is set. setVariable routes the same ids that are passed
 * to notifyPropertyChanged to those setters.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evcl.energyabsolute.co.th.evcl.R;

public class LayoutGettingStartBindingImpl extends LayoutGettingStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 13 are found by id. Slots 0 to 7, the root and the text views, come from
        // binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.backgroundImagView, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.parkingLot, 11);
        sViewsWithIds.put(R.id.layoutStep, 12);
        sViewsWithIds.put(R.id.container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView stationNameView;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView titledescView;

    public LayoutGettingStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutGettingStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot that mapBindings assigned to that view; a wrong index
        // gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stationNameView = (android.widget.TextView) bindings[2];
        this.stationNameView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.titledescView = (android.widget.TextView) bindings[7];
        this.titledescView.setTag(null);
        this.toolbarName.setTag(null);
        this.txtParkingLot.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled pass sees every view field. It sets 0x20, which makes
        // every view update once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every check in executeBindings includes that bit,
                // so a full rebind sets all texts, styles and the visibility.
                mDirtyFlags = 0x20L;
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
        // Ids are compared with the same numbers each setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing.
        if (18 == variableId) {
            // Casting to boolean unboxes the value, so this id requires a non-null Boolean or a
            // NullPointerException is thrown.
            setIsShow((boolean) variable);
        }
        else if (35 == variableId) {
            // A value that is not a String fails this cast with a ClassCastException.
            setStationName((String) variable);
        }
        else if (10 == variableId) {
            setDescription((String) variable);
        }
        else if (38 == variableId) {
            setTitledesc((String) variable);
        }
        else if (37 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShow(boolean IsShow) {
        // Stores the value before marking bit 0x1, so the rebind that follows reads the new value.
        this.mIsShow = IsShow;
        synchronized(this) {
            // OR keeps the bits of other setters that have not been bound yet, so several setter
            // calls before one pass are applied together.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property id 18 changed.
        notifyPropertyChanged(18);
        // requestRebind coalesces repeated calls, so several setter calls schedule a single pass.
        super.requestRebind();
    }
    @Override
    public void setStationName(@Nullable String StationName) {
        this.mStationName = StationName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTitledesc(@Nullable String Titledesc) {
        this.mTitledesc = Titledesc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // this pass marks a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so every view updated in this pass gets the same
        // read.
        boolean isShow = mIsShow;
        java.lang.String stationName = mStationName;
        java.lang.String description = mDescription;
        java.lang.String titledesc = mTitledesc;
        java.lang.String title = mTitle;
        int titledescViewVisibleGone = 0;

        // 0x21 is the isShow bit plus the full-rebind bit. For example, after setIsShow(false) the
        // flags are 0x1, so titledescViewVisibleGone becomes GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(isShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // When this block is skipped the local stays 0, which is View.VISIBLE, but the
                // matching setVisibility check below is then skipped too, so that default is never
                // applied.
                titledescViewVisibleGone = (isShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each text mask pairs one setter bit with 0x20. For example, after only setTitle the
        // flags are 0x10, so only the 0x30 check matches and only titleView changes.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titledescView, titledesc);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationNameView, stationName);
        }
        // 0x20 is only set by invalidateAll, so the font styles are applied on full rebinds
        if ((dirtyFlags & 0x20L) != 0) {
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.stationNameView, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.descriptionView, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.labelView, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.titleView, "ST", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.titledescView, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.toolbarName, "C", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.txtParkingLot, "D", "B");
        }
        // Uses the same 0x21 test as the block that computed the value, so the visibility is
        // applied only when it was computed.
        if ((dirtyFlags & 0x21L) != 0) {
            this.titledescView.setVisibility(titledescViewVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
