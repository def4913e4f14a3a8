/*
 * Binds a charging-summary step layout to five boolean variables, which switch several text views
 * between VISIBLE and GONE and pick one of two string resources for a heading, and it applies
 * fixed font styles. Each setter stores its value, sets one dirty bit, notifies the change and
 * requests a rebind. executeBindings later snapshots and clears those bits under the instance lock
 * and updates only the views whose bits were set. Bit 0x20, set by invalidateAll from the
 * constructor, marks the initial pass; every mask tested in executeBindings includes it, so that
 * pass also refreshes every dependent view.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class LayoutStepSummaryChargingNewBindingImpl extends LayoutStepSummaryChargingNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 8 to 11 are filled by id lookup, while
     * slots 0 to 7 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView3, 8);
        sViewsWithIds.put(R.id.layoutHeader, 9);
        sViewsWithIds.put(R.id.layoutAdditional, 10);
        // This slot is keyed by a numeric id value instead of an R.id constant; slot 11 becomes
        // the RecyclerView passed to the superclass.
        sViewsWithIds.put(2131297178, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView sumLabel;

    /**
     * mapBindings walks the view tree under root and fills a 12-slot array (indices 0 to 11),
     * which the private constructor then splits into typed view references.
     */
    public LayoutStepSummaryChargingNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutStepSummaryChargingNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the slots must match the superclass constructor's parameter order, since
        // each one is cast to the type at that position; a mismatch fails with ClassCastException.
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[9]
            , (NestedScrollView) bindings[8]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The tags were only needed to find these views while mapping, so each bound view's tag is
        // reset to null.
        this.button.setTag(null);
        this.extraName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sumLabel = (TextView) bindings[1];
        this.sumLabel.setTag(null);
        this.sumDesc.setTag(null);
        this.sumTotalPayment.setTag(null);
        this.textView.setTag(null);
        this.totalAmount.setTag(null);
        // setRootTag links this binding to root; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        if (16 == variableId) {
            setIsPayAddDesc((boolean) variable);
            variableSet = true;
        }
        else if (21 == variableId) {
            setIsSumDesc((boolean) variable);
            variableSet = true;
        }
        else if (17 == variableId) {
            setIsPayAddTotal((boolean) variable);
            variableSet = true;
        }
        else if (20 == variableId) {
            setIsSum((boolean) variable);
            variableSet = true;
        }
        else if (15 == variableId) {
            setIsPayAdd((boolean) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setIsPayAddDesc(boolean IsPayAddDesc) {
        this.mIsPayAddDesc = IsPayAddDesc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsSumDesc(boolean IsSumDesc) {
        // Bit 0x2 drives sumDesc visibility.
        this.mIsSumDesc = IsSumDesc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsPayAddTotal(boolean IsPayAddTotal) {
        // Bit 0x4 drives totalAmount visibility.
        this.mIsPayAddTotal = IsPayAddTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsSum(boolean IsSum) {
        // Bit 0x8 drives both sumLabel and sumTotalPayment.
        this.mIsSum = IsSum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsPayAdd(boolean IsPayAdd) {
        // Bit 0x10 chooses between the additionalPayment and noAdditionalPayment string resources
        // for textView.
        this.mIsPayAdd = IsPayAdd;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a setter running on another
        // thread during this pass sets bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied after the lock is released, so a value set mid-pass can show up
        // here while its bit still waits for the next pass, which then applies it again.
        boolean isPayAddDesc = mIsPayAddDesc;
        boolean isSumDesc = mIsSumDesc;
        boolean isPayAddTotal = mIsPayAddTotal;
        boolean isSum = mIsSum;
        boolean isPayAdd = mIsPayAdd;
        java.lang.String textViewAndroidStringNoAdditionalPaymentTextViewAndroidStringAdditionalPayment = null;
        int extraNameAndroidVisibilityVISIBLEExtraNameAndroidVisibilityGONE = 0;
        int sumDescAndroidVisibilityVISIBLESumDescAndroidVisibilityGONE = 0;
        int sumLabelAndroidVisibilityVISIBLESumLabelAndroidVisibilityGONE = 0;
        int totalAmountAndroidVisibilityVISIBLETotalAmountAndroidVisibilityGONE = 0;

        // Example: after only setIsPayAddDesc(true), dirtyFlags is 0x1, so this block matches and
        // computes VISIBLE for extraName, while blocks whose masks exclude 0x1 are skipped.
        if ((dirtyFlags & 0x21L) != 0) {
                if((dirtyFlags & 0x21L) != 0) {
                    if(isPayAddDesc) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read isPayAddDesc ? View.VISIBLE : View.GONE
                    extraNameAndroidVisibilityVISIBLEExtraNameAndroidVisibilityGONE = ((isPayAddDesc) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                if((dirtyFlags & 0x22L) != 0) {
                    if(isSumDesc) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read isSumDesc ? View.VISIBLE : View.GONE
                    sumDescAndroidVisibilityVISIBLESumDescAndroidVisibilityGONE = ((isSumDesc) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                if((dirtyFlags & 0x24L) != 0) {
                    if(isPayAddTotal) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read isPayAddTotal ? View.VISIBLE : View.GONE
                    totalAmountAndroidVisibilityVISIBLETotalAmountAndroidVisibilityGONE = ((isPayAddTotal) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if((dirtyFlags & 0x28L) != 0) {
                    if(isSum) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read isSum ? View.VISIBLE : View.GONE
                    sumLabelAndroidVisibilityVISIBLESumLabelAndroidVisibilityGONE = ((isSum) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if((dirtyFlags & 0x30L) != 0) {
                    if(isPayAdd) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // The text is resolved from textView's own resources, so it follows the current
                // configuration, such as the locale, each time bit 0x10 or 0x20 is set.
                if(isPayAdd) {
                    textViewAndroidStringNoAdditionalPaymentTextViewAndroidStringAdditionalPayment = textView.getResources().getString(R.string.additionalPayment);
                }
                else {
                    textViewAndroidStringNoAdditionalPaymentTextViewAndroidStringAdditionalPayment = textView.getResources().getString(R.string.noAdditionalPayment);
                }
        }
        // Only bit 0x20 reapplies the font styles, so setter calls alone never restyle the views;
        // only invalidateAll does.
        if ((dirtyFlags & 0x20L) != 0) {
            FontStyle.setFontSizeStyle(this.button, "D", null);
            FontStyle.setFontSizeStyle(this.extraName, "SD", "B");
            FontStyle.setFontSizeStyle(this.sumLabel, "D", "B");
            FontStyle.setFontSizeStyle(this.sumDesc, "SD", "B");
            FontStyle.setFontSizeStyle(this.sumTotalPayment, "D", "B");
            FontStyle.setFontSizeStyle(this.textView, "T", "B");
            FontStyle.setFontSizeStyle(this.totalAmount, "C", "B");
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.extraName.setVisibility(extraNameAndroidVisibilityVISIBLEExtraNameAndroidVisibilityGONE);
        }
        // One computed value hides or shows both views together, so sumLabel and sumTotalPayment
        // are always in the same visibility state.
        if ((dirtyFlags & 0x28L) != 0) {
            this.sumLabel.setVisibility(sumLabelAndroidVisibilityVISIBLESumLabelAndroidVisibilityGONE);
            this.sumTotalPayment.setVisibility(sumLabelAndroidVisibilityVISIBLESumLabelAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.sumDesc.setVisibility(sumDescAndroidVisibilityVISIBLESumDescAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The chosen string stays null only when this block is skipped, and that cannot happen
            // here because the same 0x30 mask guarded its computation above.
            TextViewBindingAdapter.setText(this.textView, textViewAndroidStringNoAdditionalPaymentTextViewAndroidStringAdditionalPayment);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.totalAmount.setVisibility(totalAmountAndroidVisibilityVISIBLETotalAmountAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isPayAddDesc
        0x2L: isSumDesc
        0x4L: isPayAddTotal
        0x8L: isSum
        0x10L: isPayAdd
        0x20L: initial binding (font styles)
    */
}
