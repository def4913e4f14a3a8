/*
 * Concrete binding for the one-line item: it shows the message in the text view and shows or hides
 * each side container depending on whether its drawable is null. Each setter stores its value,
 * sets its own dirty bit, notifies observers and requests a rebind. executeBindings later reads
 * and clears the bits under the lock and updates only the views whose masks match. Bit 0x8 stands
 * for the fixed font style and is set only by invalidateAll; every mask in executeBindings
 * includes it, so a full invalidation refreshes all views.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemOneLineBindingImpl extends ItemOneLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 8 are found by view id; slots 0 to 5 hold the root, the two side containers
        // with their images, and the text view in slot 3.
        sViewsWithIds.put(R.id.layoutRight, 6);
        sViewsWithIds.put(R.id.subLayout, 7);
        sViewsWithIds.put(R.id.layoutContent, 8);
    }
    /**
     * Slots 1 and 2 are the left container and its image, slots 4 and 5 the right ones; none of
     * them has a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemOneLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indices 0 to 5 are the bound views, 6 to 8 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOneLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it reaches every binding because each mask in
                // executeBindings contains it.
                mDirtyFlags = 0x8L;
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

    // variable ids: 25 = message, 12 = drawableRight, 11 = drawableLeft
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setDrawableRight((android.graphics.drawable.Drawable) variable);
        }
        else if (11 == variableId) {
            setDrawableLeft((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches only the setText mask 0x9, so a new message leaves the drawables and font
     * untouched.
     */
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0xa, which updates the right container's visibility and image
     * together.
     */
    @Override
    public void setDrawableRight(@Nullable android.graphics.drawable.Drawable DrawableRight) {
        this.mDrawableRight = DrawableRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in mask 0xc, which updates the left container's visibility and image together.
     */
    @Override
    public void setDrawableLeft(@Nullable android.graphics.drawable.Drawable DrawableLeft) {
        this.mDrawableLeft = DrawableLeft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three values are read on every pass; the masks below decide which of them are
        // applied.
        java.lang.String message = mMessage;
        android.graphics.drawable.Drawable drawableRight = mDrawableRight;
        android.graphics.drawable.Drawable drawableLeft = mDrawableLeft;
        java.lang.String drawableRightAndroidViewVisibility = null;
        boolean drawableRightBooleanGoneVisibleDrawableRightNull = false;
        java.lang.String drawableLeftAndroidViewVisibility = null;
        boolean drawableLeftBooleanGoneVisibleDrawableLeftNull = false;

        // Example: after setDrawableRight(null) the flags are 0x2, and 0x2 & 0xa is nonzero, so
        // the null test gives true and the string becomes "gone"; the right container is hidden
        // and its image receives null.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read drawableRight == null
                    drawableRightBooleanGoneVisibleDrawableRightNull = (drawableRight) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(drawableRightBooleanGoneVisibleDrawableRightNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read drawableRight == null ? "gone" : "visible"
                    drawableRightAndroidViewVisibility = ((drawableRightBooleanGoneVisibleDrawableRightNull) ? ("gone") : ("visible"));
        }
        // Same as the right side but with mask 0xc; a non-null drawableLeft yields "visible".
        if ((dirtyFlags & 0xcL) != 0) {



                    // read drawableLeft == null
                    drawableLeftBooleanGoneVisibleDrawableLeftNull = (drawableLeft) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(drawableLeftBooleanGoneVisibleDrawableLeftNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read drawableLeft == null ? "gone" : "visible"
                    drawableLeftAndroidViewVisibility = ((drawableLeftBooleanGoneVisibleDrawableLeftNull) ? ("gone") : ("visible"));
        }
        // Visibility and image are set in the same block, so the container and its image always
        // change in the same pass.
        if ((dirtyFlags & 0xcL) != 0) {

            evcl.energyabsolute.co.th.evcl.center.bindStyle.BindVisible.setVisibility(this.mboundView1, drawableLeftAndroidViewVisibility);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.BindDrawable.setDrawable(this.mboundView2, drawableLeft);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            evcl.energyabsolute.co.th.evcl.center.bindStyle.BindVisible.setVisibility(this.mboundView4, drawableRightAndroidViewVisibility);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.BindDrawable.setDrawable(this.mboundView5, drawableRight);
        }
        // Mask 0x9 runs for a new message or for a full invalidation; a null message is passed to
        // setText unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, message);
        }
        // Only a full invalidation reapplies the font style; passes started by a setter skip it.
        if ((dirtyFlags & 0x8L) != 0) {

            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.text, "D", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): drawableRight
        flag 2 (0x4L): drawableLeft
        flag 3 (0x8L): null
        flag 4 (0x10L): drawableRight == null ? "gone" : "visible"
        flag 5 (0x20L): drawableRight == null ? "gone" : "visible"
        flag 6 (0x40L): drawableLeft == null ? "gone" : "visible"
        flag 7 (0x80L): drawableLeft == null ? "gone" : "visible"
    flag mapping end*/
}
