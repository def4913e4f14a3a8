/*
 * Declares typed references to the upload-profile bottom sheet's two option views, a gallery
 * choice and a take-photo choice. It offers static factories that either inflate the
 * bottom_sheet_upload_profile layout or attach to a view tree already built from it. The
 * non-deprecated overloads only supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding directly. A subclass fills the two fields through
 * the protected constructor.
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

import evcl.energyabsolute.co.th.evcl.R;

public abstract class BottomSheetUploadProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView gallery;

  @NonNull
  public final TextView takePhoto;

  /**
   * Stores the views exactly as passed; the subclass decides which inflated view goes into which
   * parameter.
   */
  protected BottomSheetUploadProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gallery, TextView takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static BottomSheetUploadProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUploadProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetUploadProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_upload_profile, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUploadProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUploadProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result is a detached view tree that
    // needs no container.
    return ViewDataBinding.<BottomSheetUploadProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_upload_profile, null, false, component);
  }

  public static BottomSheetUploadProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUploadProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree of this layout; the cast narrows the library's general return
    // type to this class.
    return (BottomSheetUploadProfileBinding)bind(component, view, R.layout.bottom_sheet_upload_profile);
  }
}
