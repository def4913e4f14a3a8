/*
 * Gives typed access to layout_settings: a description TextView, the listSchedule RecyclerView and
 * a spacer View. The static inflate overloads create the tree from the layout, and the bind
 * overloads wrap a tree that is already inflated. Each overload without a component argument
 * supplies DataBindingUtil's default component before delegating.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final RecyclerView listSchedule;
    @NonNull
    public final View space;

    /**
     * The fields are final and assigned only here, so the views cannot be swapped after
     * construction.
     */
    protected LayoutSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView description, RecyclerView listSchedule, View space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.listSchedule = listSchedule;
        this.space = space;
    }

    @NonNull
    public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. When attachToRoot is true the new tree is added to root, and the
        // binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSettingsBinding>inflateInternal(inflater, R.layout.layout_settings, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutSettingsBinding>inflateInternal(inflater, R.layout.layout_settings, null, false, component);
    }

    public static LayoutSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_settings.
        return (LayoutSettingsBinding)bind(component, view, R.layout.layout_settings);
    }
}
