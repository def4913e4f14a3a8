/*
 * Gives typed access to the step_scan_controller layout's next button, image, progress bar and
 * toolbar, each assigned once by the constructor. Every inflate overload resolves to
 * inflateInternal with R.layout.step_scan_controller, and overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that layout and
 * casts the result.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class StepScanControllerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive already cast by the subclass, in this parameter order; the count of observable
   * fields goes to ViewDataBinding unchanged.
   */
  protected StepScanControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, ImageView picture, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.picture = picture;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static StepScanControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument version with the default component, so both produce the same
    // binding for the same arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepScanControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepScanControllerBinding>inflateInternal(inflater, R.layout.step_scan_controller, root, attachToRoot, component);
  }

  @NonNull
  public static StepScanControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepScanControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied, and the caller attaches the
    // returned view itself.
    return ViewDataBinding.<StepScanControllerBinding>inflateInternal(inflater, R.layout.step_scan_controller, null, false, component);
  }

  public static StepScanControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepScanControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepScanControllerBinding)bind(component, view, R.layout.step_scan_controller);
  }
}
