/*
 * Holds the picture_action layout's Toolbar, CropImageView and an ImageView named crop, and offers
 * the inflate and bind helpers that create it. Every helper ends in ViewDataBinding using
 * R.layout.picture_action, and the overloads without a component pass DataBindingUtil's default
 * one.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class PictureActionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView crop;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Stores the three views supplied by a subclass; the base class gets the root and the number
     * of observed fields.
     */
    protected PictureActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView crop, CropImageView cropImageView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crop = crop;
        this.cropImageView = cropImageView;
        this.toolbar = toolbar;
    }

    /**
     * A default-component shortcut; with attachToRoot false, root only provides layout parameters.
     */
    @NonNull
    public static PictureActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PictureActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on picture_action mapping to a PictureActionBinding subclass.
        return (PictureActionBinding) ViewDataBinding.<PictureActionBinding>inflateInternal(inflater, R.layout.picture_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PictureActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PictureActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (PictureActionBinding) ViewDataBinding.<PictureActionBinding>inflateInternal(inflater, R.layout.picture_action, null, false, bindingComponent);
    }

    /**
     * Wraps an existing picture_action view tree instead of inflating a new one.
     */
    public static PictureActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PictureActionBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Resolves the binding by the picture_action layout id.
        return (PictureActionBinding) bind(bindingComponent, view, R.layout.picture_action);
    }
}
