/*
 * Abstract binding for the connector tab layout that exposes a ViewPager and a TabLayout, with
 * static factories that inflate R.layout.layout_tab_connector or wrap an existing view. The
 * non-deprecated factories pass DataBindingUtil's default component on to the deprecated overloads
 * or to ViewDataBinding.bind.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutTabConnectorBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Keeps both views as final fields; a subclass must pass them in the order pager, then
     * tabLayout.
     */
    protected LayoutTabConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager pager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static LayoutTabConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTabConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutTabConnectorBinding>inflateInternal(inflater, R.layout.layout_tab_connector, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTabConnectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTabConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutTabConnectorBinding>inflateInternal(inflater, R.layout.layout_tab_connector, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree that is already inflated from layout_tab_connector instead of inflating a
     * new one.
     */
    public static LayoutTabConnectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTabConnectorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutTabConnectorBinding)bind(bindingComponent, view, R.layout.layout_tab_connector);
    }
}
