/*
 * Declares typed handles for the views of layout_search and static entry points that either
 * inflate that layout or attach to a view that is already inflated. The nine public fields are set
 * once by the constructor from views supplied by the concrete subclass, so callers reach the
 * toolbar, search box, button, list and warning text without findViewById. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_search; they differ only in parent
 * handling and binding component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView allFavorites;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final RecyclerView listItem;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final TextView txtWarning;
    @NonNull
    public final View view;

    /**
     * Arguments arrive in a fixed order that a subclass must match when it casts its mapped views.
     * _localFieldCount is forwarded to ViewDataBinding to size its tracking of observed fields.
     */
    protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView allFavorites, Button btnSearch, EditText edtSearch, RecyclerView listItem,
        ImageView logo, Toolbar toolbar, TextView toolbarName, TextView txtWarning, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allFavorites = allFavorites;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.listItem = listItem;
        this.logo = logo;
        this.toolbar = toolbar;
        this.toolbarName = toolbarName;
        this.txtWarning = txtWarning;
        this.view = view;
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is
        // added to root; otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so layout params declared on the layout's root element are not
        // applied until the caller adds the view to a container.
        return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, null, false, component);
    }

    public static LayoutSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated layout_search tree.
        return (LayoutSearchBinding)bind(component, view, R.layout.layout_search);
    }
}
