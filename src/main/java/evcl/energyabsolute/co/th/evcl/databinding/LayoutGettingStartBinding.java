/*
 * Abstract binding for layout_getting_start that holds eight views and five bindable values: four
 * strings and one boolean. The getters read the protected m fields directly. The setters are
 * abstract, so the concrete class can store the value, mark its dirty bits, notify listeners and
 * schedule a rebind. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_getting_start, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutGettingStartBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout layoutStep;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout parkingLot;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final TextView txtParkingLot;
    @NonNull
    public final View view;
    @Bindable
    protected String mStationName;
    @Bindable
    protected String mDescription;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mTitledesc;
    @Bindable
    protected boolean mIsShow;
    /**
     * Only the view references are fixed here; the bindable values are not passed in and start
     * unset.
     */
    protected LayoutGettingStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , FrameLayout layoutStep
        , ImageView logo
        , LinearLayout parkingLot
        , Toolbar toolbar
        , TextView toolbarName
        , TextView txtParkingLot
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.layoutStep = layoutStep;
        this.logo = logo;
        this.parkingLot = parkingLot;
        this.toolbar = toolbar;
        this.toolbarName = toolbarName;
        this.txtParkingLot = txtParkingLot;
        this.view = view;
    }
    //getters
    public String getStationName() {
        // Returns the last value stored, which may not be on screen yet if its rebind is still
        // pending.
        return mStationName;
    }
    public String getDescription() {
        return mDescription;
    }
    public String getTitle() {
        return mTitle;
    }
    public String getTitledesc() {
        return mTitledesc;
    }
    public boolean getIsShow() {
        return mIsShow;
    }
    //setters
    public abstract void setStationName(@Nullable String StationName);
    /**
     * The string setters accept null; what the views then show depends on the subclass's
     * executeBindings.
     */
    public abstract void setDescription(@Nullable String Description);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setTitledesc(@Nullable String Titledesc);
    /**
     * The boolean setter has no null case; in the concrete class its value controls whether one
     * text view is shown.
     */
    public abstract void setIsShow(boolean IsShow);
    /**
     * Non-deprecated overloads pass DataBindingUtil.getDefaultComponent() so callers need not
     * supply a component.
     */
    public static LayoutGettingStartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutGettingStartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutGettingStartBinding>inflateInternal(inflater, R.layout.layout_getting_start, root, attachToRoot, bindingComponent);
    }
    public static LayoutGettingStartBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutGettingStartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutGettingStartBinding>inflateInternal(inflater, R.layout.layout_getting_start, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; the cast in the overload below assumes that view's
     * layout is layout_getting_start.
     */
    public static LayoutGettingStartBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutGettingStartBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutGettingStartBinding)bind(bindingComponent, view, R.layout.layout_getting_start);
    }
}
