/*
 * Abstract holder for the item_pager_car layout: it keeps six image views found by id and seven
 * nullable String car values, and offers static factories to inflate or bind the layout. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.item_pager_car, and uses
 * DataBindingUtil's default component when the caller passes none. The setters are abstract so the
 * concrete subclass can store each value, flag it dirty and schedule a redraw together. The
 * getters only read the protected fields that those setters write.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ItemPagerCarBinding extends ViewDataBinding {

@NonNull
public final ImageView ccsTwo;

@NonNull
public final ImageView icEditCar;

@NonNull
public final ImageView icRemoveCar;

@NonNull
public final ImageView pic;

@NonNull
public final ImageView typeOne;

@NonNull
public final ImageView typeTwo;

/**
 * Protected so the subclass setter can write it directly; getBattery returns whatever was last
 * stored, including null.
 */
@Bindable
protected String mBattery;

@Bindable
protected String mCarBrandName;

@Bindable
protected String mCarLicense;

@Bindable
protected String mCarModelName;

@Bindable
protected String mCarType;

@Bindable
protected String mOnBoard;

@Bindable
protected String mProvince;

/**
 * _localFieldCount is how many observable objects the subclass watches; the image views arrive
 * already cast from the subclass's mapped views array.
 */
protected ItemPagerCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
ImageView ccsTwo, ImageView icEditCar, ImageView icRemoveCar, ImageView pic, ImageView typeOne,
ImageView typeTwo) {
    // The base class must be set up before the view fields are assigned, because Java requires
    // super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccsTwo = ccsTwo;
    this.icEditCar = icEditCar;
    this.icRemoveCar = icRemoveCar;
    this.pic = pic;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
}

/**
 * Abstract because a stored value must also be flagged dirty and a rebind scheduled; only storing
 * the field would leave the view showing old text.
 */
public abstract void setBattery(@Nullable String Battery);

@Nullable
public String getBattery() {
    return mBattery;
}

public abstract void setCarBrandName(@Nullable String CarBrandName);

@Nullable
public String getCarBrandName() {
    return mCarBrandName;
}

public abstract void setCarLicense(@Nullable String CarLicense);

@Nullable
public String getCarLicense() {
    return mCarLicense;
}

public abstract void setCarModelName(@Nullable String CarModelName);

@Nullable
public String getCarModelName() {
    return mCarModelName;
}

public abstract void setCarType(@Nullable String CarType);

@Nullable
public String getCarType() {
    return mCarType;
}

public abstract void setOnBoard(@Nullable String OnBoard);

@Nullable
public String getOnBoard() {
    return mOnBoard;
}

public abstract void setProvince(@Nullable String Province);

@Nullable
public String getProvince() {
    return mProvince;
}

/**
 * With attachToRoot true the inflated tree is added to root; with false, root only supplies layout
 * parameters.
 */
@NonNull
public static ItemPagerCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static ItemPagerCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for this layout id and returns it typed as this
    // abstract class.
    return ViewDataBinding.<ItemPagerCarBinding>inflateInternal(inflater, R.layout.item_pager_car, root, attachToRoot, component);
}
/**
 * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
 * itself.
 */
@NonNull
public static ItemPagerCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static ItemPagerCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPagerCarBinding>inflateInternal(inflater, R.layout.item_pager_car, null, false, component);
}
/**
 * Expects a view that was inflated from item_pager_car, since the lookup is made against that
 * layout id.
 */
public static ItemPagerCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static ItemPagerCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPagerCarBinding)bind(component, view, R.layout.item_pager_car);
}
}
