/*
 * Abstract binding for the notification layout. It exposes the title and subtitle text views, the
 * notification list and the text shown when nothing is found, and it declares no bindable
 * variables, so callers only read the views. The inflate overloads without a component supply the
 * default component from DataBindingUtil and delegate to the overloads that take one, which
 * inflate R.layout.notification. bind wraps a view already inflated from that layout.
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

public abstract class NotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerSubTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView listNotification;

  @NonNull
  public final TextView notFoundNotify;

  /**
   * Stores the four views that the subclass cast. headerSubTitle comes before headerTitle in this
   * list, so callers must keep that order, because both are TextViews and a swap would still
   * compile.
   */
  protected NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerSubTitle, TextView headerTitle, RecyclerView listNotification,
      TextView notFoundNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSubTitle = headerSubTitle;
    this.headerTitle = headerTitle;
    this.listNotification = listNotification;
    this.notFoundNotify = notFoundNotify;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationBinding>inflateInternal(inflater, R.layout.notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationBinding>inflateInternal(inflater, R.layout.notification, null, false, component);
  }

  /**
   * Returns a binding over an existing view instead of inflating a new one.
   */
  public static NotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationBinding)bind(component, view, R.layout.notification);
  }
}
