/*
 * Gives typed access to the profile_car_management views: a Button named btnAdd, a RecyclerView
 * named listCar, a Toolbar, a TextView named toolbarName, an ImageView named logo, a LinearLayout
 * and a plain View. The static helpers inflate that layout or bind an existing tree through
 * ViewDataBinding. The no-component shortcuts use DataBindingUtil's default component. The
 * constructor stores whatever views a subclass passes in.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ProfileCarManagementBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final RecyclerView listCar;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarName;
    /**
     * Declared as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View view;
    /**
     * Stores the views in argument order; the subclass decides which view goes into each
     * parameter.
     */
    protected ProfileCarManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAdd, LinearLayout linearLayout7, RecyclerView listCar, ImageView logo,
            Toolbar toolbar, TextView toolbarName, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.linearLayout7 = linearLayout7;
        this.listCar = listCar;
        this.logo = logo;
        this.toolbar = toolbar;
        this.toolbarName = toolbarName;
        this.view = view;
    }

    /**
     * With attachToRoot false, root only lends layout parameters.
     */
    @NonNull
    public static ProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Casts the result of inflateInternal, which assumes profile_car_management maps to this
        // class.
        return (ProfileCarManagementBinding) ViewDataBinding.<ProfileCarManagementBinding>inflateInternal(inflater, R.layout.profile_car_management, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileCarManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (ProfileCarManagementBinding) ViewDataBinding.<ProfileCarManagementBinding>inflateInternal(inflater, R.layout.profile_car_management, null, false, bindingComponent);
    }

    /**
     * Binds a profile_car_management tree that was inflated elsewhere.
     */
    public static ProfileCarManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileCarManagementBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Resolves the binding by the profile_car_management layout id.
        return (ProfileCarManagementBinding) bind(bindingComponent, view, R.layout.profile_car_management);
    }
}
