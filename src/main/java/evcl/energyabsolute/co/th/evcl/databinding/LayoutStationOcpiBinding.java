/*
 * Holds sixteen typed view handles for layout_station_ocpi, plus static factories that inflate
 * that layout or bind a view that already exists. The constructor only stores the views it
 * receives, so which view lands in which field depends entirely on the order the caller passes
 * them in. The inflate overloads that take a component are deprecated, and the others forward to
 * them with DataBindingUtil's default component; bind is split the same way.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutStationOcpiBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView agency;
    @NonNull
    public final Button btnGettingStart;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView icNavigation;
    @NonNull
    public final ImageView icStatus;
    /**
     * layoutConnector is a LinearLayoutCompat, while layoutOpenTime and navigation are plain
     * LinearLayouts, so code that casts these views must use the declared types.
     */
    @NonNull
    public final LinearLayoutCompat layoutConnector;
    @NonNull
    public final LinearLayout layoutOpenTime;
    @NonNull
    public final TextView lblNavigation;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout navigation;
    @NonNull
    public final TextView openTime;
    @NonNull
    public final TextView stationName;
    @NonNull
    public final TextView status;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View view;

    /**
     * Parameters follow alphabetical field order. A caller that passes views in another order
     * would put the wrong view into a field of the same type without any error, for example
     * address and agency, which are both TextView.
     */
    protected LayoutStationOcpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView address, TextView agency, Button btnGettingStart, TextView distance,
        ImageView icNavigation, ImageView icStatus, LinearLayoutCompat layoutConnector,
        LinearLayout layoutOpenTime, TextView lblNavigation, ImageView logo,
        LinearLayout navigation, TextView openTime, TextView stationName, TextView status,
        Toolbar toolbar, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.agency = agency;
        this.btnGettingStart = btnGettingStart;
        this.distance = distance;
        this.icNavigation = icNavigation;
        this.icStatus = icStatus;
        this.layoutConnector = layoutConnector;
        this.layoutOpenTime = layoutOpenTime;
        this.lblNavigation = lblNavigation;
        this.logo = logo;
        this.navigation = navigation;
        this.openTime = openTime;
        this.stationName = stationName;
        this.status = status;
        this.toolbar = toolbar;
        this.view = view;
    }

    @NonNull
    public static LayoutStationOcpiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument call, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStationOcpiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutStationOcpiBinding>inflateInternal(inflater, R.layout.layout_station_ocpi, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStationOcpiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStationOcpiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root has no container layout params until the caller
        // adds it to a parent.
        return ViewDataBinding.<LayoutStationOcpiBinding>inflateInternal(inflater, R.layout.layout_station_ocpi, null, false, component);
    }

    public static LayoutStationOcpiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutStationOcpiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_station_ocpi.
        return (LayoutStationOcpiBinding)bind(component, view, R.layout.layout_station_ocpi);
    }
}
