/*
 * Exposes the six views of layout_plug_connector as typed fields: two buttons, an image, two texts
 * and a progress bar. Static factories create the binding either by inflating the layout or by
 * wrapping a tree that exists already. Both routes rely on the layout id to produce the concrete
 * subclass, which fills every field once. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutPlugConnectorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOpenDoor;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lblTimeToUse;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeToUse;

  /**
   * Stores the six views handed over by the subclass. Their order is alphabetical by field name,
   * and the subclass casts its slots to fit that order.
   */
  protected LayoutPlugConnectorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, Button btnOpenDoor, ImageView image, TextView lblTimeToUse, ProgressBar progressBar, TextView timeToUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnOpenDoor = btnOpenDoor;
    this.image = image;
    this.lblTimeToUse = lblTimeToUse;
    this.progressBar = progressBar;
    this.timeToUse = timeToUse;
  }

  @NonNull
  public static LayoutPlugConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlugConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated tree its layout parameters, and attachToRoot decides whether the
    // tree is also added to root.
    return ViewDataBinding.<LayoutPlugConnectorBinding>inflateInternal(inflater, R.layout.layout_plug_connector, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlugConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlugConnectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the returned root is detached and carries no parent layout parameters.
    return ViewDataBinding.<LayoutPlugConnectorBinding>inflateInternal(inflater, R.layout.layout_plug_connector, null, false, component);
  }

  public static LayoutPlugConnectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlugConnectorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_plug_connector; a view from any other layout
    // does not map to this type.
    return (LayoutPlugConnectorBinding)bind(component, view, R.layout.layout_plug_connector);
  }
}
