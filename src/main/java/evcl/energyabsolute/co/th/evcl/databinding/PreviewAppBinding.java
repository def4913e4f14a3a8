/*
 * Exposes the preview_app views (a ViewPager, a CircleIndicator, a TextView named skip and a
 * Button named start) plus inflate and bind helpers. Each helper reaches ViewDataBinding with
 * R.layout.preview_app, and the shortcuts without a component use DataBindingUtil's default.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import evcl.energyabsolute.co.th.evcl.R;

import me.relex.circleindicator.CircleIndicator;

public abstract class PreviewAppBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView skip;
    @NonNull
    public final Button start;
    /**
     * Stores the views chosen by the subclass; nothing here checks them for null.
     */
    protected PreviewAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleIndicator indicator, ViewPager pager, TextView skip, Button start) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
        this.skip = skip;
        this.start = start;
    }

    /**
     * When attachToRoot is false, root supplies only layout parameters and the view is not added.
     */
    @NonNull
    public static PreviewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreviewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal builds the layout and its binding together; the cast assumes preview_app
        // maps to this class.
        return (PreviewAppBinding) ViewDataBinding.<PreviewAppBinding>inflateInternal(inflater, R.layout.preview_app, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PreviewAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreviewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return (PreviewAppBinding) ViewDataBinding.<PreviewAppBinding>inflateInternal(inflater, R.layout.preview_app, null, false, bindingComponent);
    }

    /**
     * Binds a preview_app tree that was already inflated.
     */
    public static PreviewAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewAppBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up the binding by the preview_app layout id.
        return (PreviewAppBinding) bind(bindingComponent, view, R.layout.preview_app);
    }
}
