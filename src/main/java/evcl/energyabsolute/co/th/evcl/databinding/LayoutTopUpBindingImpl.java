/*
 * Binds the top-up layout to the fields of LayoutTopUpBinding and, on the first rebind, passes
 * sixteen views to FontStyle.setFontSizeStyle with fixed style codes. These sixteen are the
 * button, the amount field and fourteen text views. The constructor fills 38 view slots through
 * mapBindings, hands them to the base class in its parameter order, clears their tags and sets the
 * single dirty bit. executeBindings then takes and clears the flags under the object's lock. With
 * no variables or observed fields, the styling runs again only after invalidateAll.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutTopUpBindingImpl extends LayoutTopUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 37 are found by these ids. Slots 1 to 16 are filled by mapBindings from the
        // layout and are exactly the sixteen views styled in executeBindings, and slot 0 is the
        // root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.logo, 18);
        sViewsWithIds.put(R.id.viewLine, 19);
        sViewsWithIds.put(R.id.nestedScrollView5, 20);
        sViewsWithIds.put(R.id.layoutOne, 21);
        sViewsWithIds.put(R.id.walletOne, 22);
        sViewsWithIds.put(R.id.walletTwo, 23);
        sViewsWithIds.put(R.id.walletThree, 24);
        sViewsWithIds.put(R.id.layoutTwo, 25);
        sViewsWithIds.put(R.id.walletFour, 26);
        sViewsWithIds.put(R.id.walletFive, 27);
        sViewsWithIds.put(R.id.walletSix, 28);
        sViewsWithIds.put(R.id.layoutThree, 29);
        sViewsWithIds.put(R.id.walletSeven, 30);
        sViewsWithIds.put(R.id.walletEight, 31);
        sViewsWithIds.put(R.id.walletNine, 32);
        sViewsWithIds.put(R.id.layoutSelectWallet, 33);
        sViewsWithIds.put(R.id.layoutCustomize, 34);
        sViewsWithIds.put(R.id.layoutWarningCustomize, 35);
        sViewsWithIds.put(R.id.frameLayout5, 36);
        sViewsWithIds.put(R.id.listPaymentChannel, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots covers indexes 0 through 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LayoutTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LayoutTopUpBinding's parameter order, not slot order. For example,
        // btnNext is slot 16 and edtAmount is slot 13, so swapping entries either hands a view to
        // the wrong field or fails the cast with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            );
        // Each view's tag is cleared after mapBindings has used it to place the view, so the tag
        // is free afterwards.
        this.btnNext.setTag(null);
        this.edtAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textWalletEight.setTag(null);
        this.textWalletFive.setTag(null);
        this.textWalletFour.setTag(null);
        this.textWalletNine.setTag(null);
        this.textWalletOne.setTag(null);
        this.textWalletSeven.setTag(null);
        this.textWalletSix.setTag(null);
        this.textWalletThree.setTag(null);
        this.textWalletTwo.setTag(null);
        this.toolbarName.setTag(null);
        this.warning.setTag(null);
        // Stores this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        // Requests the first rebind; without it, executeBindings is not scheduled and the sixteen
        // views keep their layout styling.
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
            // True while any bit is set, so it is true right after construction and false after
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this binding: the id and value are ignored and true comes back for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable fields are registered, which matches the 0 passed as local
        // field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen inside one lock. A concurrent invalidateAll therefore
        // either lands before the copy and is handled in this pass, or lands after it and leaves
        // the bit set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the flags are 1 after invalidateAll, and 1 & 0x1L is nonzero, so every call
        // below runs once; a second pass copies 0 and styles nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            FontStyle.setFontSizeStyle(this.btnNext, "D",null);
            FontStyle.setFontSizeStyle(this.edtAmount, "D",null);
            FontStyle.setFontSizeStyle(this.mboundView12, "D",null);
            FontStyle.setFontSizeStyle(this.mboundView15, "D","B");
            FontStyle.setFontSizeStyle(this.mboundView2, "D","B");
            FontStyle.setFontSizeStyle(this.textWalletEight, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletFive, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletFour, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletNine, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletOne, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletSeven, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletSix, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletThree, "D",null);
            FontStyle.setFontSizeStyle(this.textWalletTwo, "D",null);
            FontStyle.setFontSizeStyle(this.toolbarName, "C","B");
            // warning is the only view given the "SD" code; every other view here gets "C" or "D".
            FontStyle.setFontSizeStyle(this.warning, "SD",null);
        }
    }
}
