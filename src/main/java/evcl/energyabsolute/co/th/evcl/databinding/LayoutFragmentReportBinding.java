/*
 * Abstract binding for layout_fragment_report that exposes its single RecyclerView, listItems,
 * along with the static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout id fixed. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutFragmentReportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listItems;
    /**
     * listItems is set once here and is final, so it stays the view found when the binding was
     * built.
     */
    protected LayoutFragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listItems
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItems = listItems;
    }
    public static LayoutFragmentReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot follow LayoutInflater rules: the view is added to root only when
     * attachToRoot is true.
     */
    @Deprecated
    public static LayoutFragmentReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFragmentReportBinding>inflateInternal(inflater, R.layout.layout_fragment_report, root, attachToRoot, bindingComponent);
    }
    public static LayoutFragmentReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFragmentReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFragmentReportBinding>inflateInternal(inflater, R.layout.layout_fragment_report, null, false, bindingComponent);
    }
    /**
     * For a view that was inflated elsewhere; the cast in the overload below assumes the view's
     * layout is layout_fragment_report.
     */
    public static LayoutFragmentReportBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFragmentReportBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutFragmentReportBinding)bind(bindingComponent, view, R.layout.layout_fragment_report);
    }
}
