/*
 * Abstract binding type for layout_filter that exposes its seven views as public final fields and
 * supplies static factories. Each inflate or bind overload ends in one of two library calls,
 * inflateInternal or bind, with R.layout.layout_filter fixed. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent(). The view fields are set only
 * through the protected constructor, so a subclass must pass every view, already cast, to super.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutFilterBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final View view;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track;
     * LayoutFilterBindingImpl passes 0.
     */
    protected LayoutFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout background
        , FrameLayout frameLayout
        , ImageView logo
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView toolbarName
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.frameLayout = frameLayout;
        this.logo = logo;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarName = toolbarName;
        this.view = view;
    }
    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters, and a null root supplies none.
     */
    public static LayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFilterBinding>inflateInternal(inflater, R.layout.layout_filter, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as inflating with a null parent and attachToRoot false, so the result is not attached
     * to anything.
     */
    public static LayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFilterBinding>inflateInternal(inflater, R.layout.layout_filter, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated. The view must be the root of a layout_filter layout
     * for the cast in the overload below to hold.
     */
    public static LayoutFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFilterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutFilterBinding)bind(bindingComponent, view, R.layout.layout_filter);
    }
}
