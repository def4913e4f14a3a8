/*
 * Abstract binding for a tariff layout that exposes seven views: a connector image, a list
 * container, name, power and type text views, a toolbar and a plain View. Static factories inflate
 * R.layout.layout_tariffs_ocpi or wrap an existing view, and the non-deprecated ones forward
 * DataBindingUtil's default component to the deprecated overloads or to ViewDataBinding.bind.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutTariffsOcpiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageConnector;
    @NonNull
    public final LinearLayout listItem;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView power;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView type;
    /**
     * Declared as a plain View, so callers can use only View methods on it unless they cast.
     */
    @NonNull
    public final View view;

    /**
     * Assigns each view in parameter order; a subclass must pass views of matching types in this
     * same order.
     */
    protected LayoutTariffsOcpiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageConnector, LinearLayout listItem, TextView name, TextView power
        , Toolbar toolbar, TextView type, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageConnector = imageConnector;
        this.listItem = listItem;
        this.name = name;
        this.power = power;
        this.toolbar = toolbar;
        this.type = type;
        this.view = view;
    }

    @NonNull
    public static LayoutTariffsOcpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTariffsOcpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutTariffsOcpiBinding>inflateInternal(inflater, R.layout.layout_tariffs_ocpi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTariffsOcpiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTariffsOcpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutTariffsOcpiBinding>inflateInternal(inflater, R.layout.layout_tariffs_ocpi, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that is already inflated from layout_tariffs_ocpi instead of inflating a
     * new one.
     */
    public static LayoutTariffsOcpiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTariffsOcpiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutTariffsOcpiBinding)bind(bindingComponent, view, R.layout.layout_tariffs_ocpi);
    }
}
