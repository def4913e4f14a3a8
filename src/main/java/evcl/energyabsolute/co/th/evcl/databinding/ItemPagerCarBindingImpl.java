/*
 * Concrete binding for item_pager_car that fills seven of its ten text views with car values and
 * sets a font style on all ten, redrawing only what changed. Each setter stores its value, ORs one
 * bit into mDirtyFlags under the object lock, notifies observers and asks for a rebind.
 * executeBindings later takes and clears those flags in one locked step, then updates each view
 * whose mask matches. Bit 0x80 is the full-refresh bit set by invalidateAll, so the first pass
 * writes every text and style. setVariable maps numeric variable ids onto the same setters.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemPagerCarBindingImpl extends ItemPagerCarBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    // No included layouts, so mapBindings has nothing nested to resolve.
    sIncludes = null;
    // Maps the id-bearing image views to slots 11 to 16 of the bindings array; slots 0 to 10 hold
    // the root and text views, which are located through layout tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.typeOne, 11);
    sViewsWithIds.put(R.id.typeTwo, 12);
    sViewsWithIds.put(R.id.ccsTwo, 13);
    sViewsWithIds.put(R.id.icEditCar, 14);
    sViewsWithIds.put(R.id.icRemoveCar, 15);
    sViewsWithIds.put(R.id.pic, 16);
}
// views
@NonNull
private final androidx.core.widget.NestedScrollView mboundView0;
@NonNull
private final android.widget.TextView mboundView1;
@NonNull
private final android.widget.TextView mboundView10;
@NonNull
private final android.widget.TextView mboundView2;
@NonNull
private final android.widget.TextView mboundView3;
@NonNull
private final android.widget.TextView mboundView4;
@NonNull
private final android.widget.TextView mboundView5;
@NonNull
private final android.widget.TextView mboundView6;
@NonNull
private final android.widget.TextView mboundView7;
@NonNull
private final android.widget.TextView mboundView8;
@NonNull
private final android.widget.TextView mboundView9;

/**
 * 17 is the array size: slots 0 to 16, one past the highest slot in sViewsWithIds.
 */
public ItemPagerCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
}
private ItemPagerCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields because no observable objects are watched; the image views are passed in the
    // base constructor's parameter order, not slot order, e.g. ccsTwo comes from slot 13 and
    // typeOne from slot 11.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // The tag that marked this view for mapBindings is cleared once the view has been captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns this same
    // object.
    setRootTag(root);
    // Runs last, after every view field is assigned, because the rebind it schedules touches all
    // of them.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs: every mask in executeBindings contains 0x80, so this one
            // bit is enough to refresh every view.
            mDirtyFlags = 0x80L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    // binding variable ids
    boolean variableSet = true;
    // e.g. id 33 goes to setProvince; an unknown id returns false and changes nothing, while a
    // value that is not a String throws ClassCastException at the cast.
    if (33 == variableId) {
        setProvince((String) variable);
    }
    else if (5 == variableId) {
        setCarModelName((String) variable);
    }
    else if (4 == variableId) {
        setCarLicense((String) variable);
    }
    else if (29 == variableId) {
        setOnBoard((String) variable);
    }
    else if (3 == variableId) {
        setCarBrandName((String) variable);
    }
    else if (6 == variableId) {
        setCarType((String) variable);
    }
    else if (1 == variableId) {
        setBattery((String) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
}

@Override
public void setProvince(@Nullable String Province) {
    // Every setter keeps this order: store the field, set its own bit under the lock, notify the
    // property id, request a rebind. Province owns bit 0x1.
    this.mProvince = Province;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
}
@Override
public void setCarModelName(@Nullable String CarModelName) {
    this.mCarModelName = CarModelName;
    synchronized(this) {
        // Bits follow setter order here: model 0x2, license 0x4, on-board 0x8, brand 0x10, type
        // 0x20, battery 0x40.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
}
@Override
public void setCarLicense(@Nullable String CarLicense) {
    this.mCarLicense = CarLicense;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
}
@Override
public void setOnBoard(@Nullable String OnBoard) {
    this.mOnBoard = OnBoard;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
}
@Override
public void setCarBrandName(@Nullable String CarBrandName) {
    this.mCarBrandName = CarBrandName;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
}
@Override
public void setCarType(@Nullable String CarType) {
    this.mCarType = CarType;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
}
@Override
public void setBattery(@Nullable String Battery) {
    this.mBattery = Battery;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever reports a need to rebind.
    switch (localFieldId) {
        default:
            return false;
    }
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the same lock means a setter that runs during this pass leaves
    // its bit for the next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The fields are read once into locals, so every view in this pass sees the same values.
    java.lang.String province = mProvince;
    java.lang.String carModelName = mCarModelName;
    java.lang.String carLicense = mCarLicense;
    java.lang.String onBoard = mOnBoard;
    java.lang.String carBrandName = mCarBrandName;
    java.lang.String carType = mCarType;
    java.lang.String battery = mBattery;

    // 0x90 is brand bit 0x10 plus the full-refresh bit; e.g. after only setCarBrandName,
    // dirtyFlags is 0x10, which matches this mask and no other, so only this text view is
    // rewritten.
    if ((dirtyFlags & 0x90L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, carBrandName);
    }
    // The font styles depend on no variable and run only on a full refresh; mboundView1 to
    // mboundView4 get "B" as the third argument, the others get null.
    if ((dirtyFlags & 0x80L) != 0) {
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView1, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView10, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView2, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView3, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView4, "D", "B");
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView5, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView6, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView7, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView8, "D", null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.mboundView9, "D", null);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, carLicense);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, carModelName);
    }
    if ((dirtyFlags & 0x81L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, province);
    }
    // 0xc0 is battery bit 0x40 plus 0x80.
    if ((dirtyFlags & 0xc0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, battery);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, onBoard);
    }
    // mboundView6, mboundView8 and mboundView10 get no text in any pass, only the font style.
    if ((dirtyFlags & 0xa0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, carType);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
