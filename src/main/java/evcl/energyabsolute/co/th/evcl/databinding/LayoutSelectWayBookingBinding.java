/*
 * Exposes the two buttons of layout_select_way_booking, btnReserve and btnWalkIn, as public
 * fields, and offers static ways to inflate that layout or bind a view that already exists. All
 * overloads end in inflateInternal or bind with the same layout id; the non-deprecated ones only
 * add DataBindingUtil's default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutSelectWayBookingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnReserve;
    @NonNull
    public final Button btnWalkIn;

    /**
     * The subclass passes its mapped slots in this parameter order, so swapping the two parameters
     * would swap which button each field refers to.
     */
    protected LayoutSelectWayBookingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnReserve, Button btnWalkIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReserve = btnReserve;
        this.btnWalkIn = btnWalkIn;
    }

    @NonNull
    public static LayoutSelectWayBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectWayBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the caller must add the returned root view to a parent itself.
        return ViewDataBinding.<LayoutSelectWayBookingBinding>inflateInternal(inflater, R.layout.layout_select_way_booking, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSelectWayBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectWayBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutSelectWayBookingBinding>inflateInternal(inflater, R.layout.layout_select_way_booking, null, false, component);
    }

    public static LayoutSelectWayBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectWayBookingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout_select_way_booking tree.
        return (LayoutSelectWayBookingBinding)bind(component, view, R.layout.layout_select_way_booking);
    }
}
