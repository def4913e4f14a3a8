/*
 * Declares the view handles of the profile management menu, which are a Toolbar and three
 * TextViews for personal, myCar and myCreditCard, together with static factories for
 * R.layout.profile_managemnt. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated variants. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class ProfileManagemntBinding extends ViewDataBinding {
  @NonNull
  public final TextView myCar;

  @NonNull
  public final TextView myCreditCard;

  @NonNull
  public final TextView personal;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three TextViews share a type, so a subclass must pass them in the myCar, myCreditCard,
   * personal order, or the handles silently point at the wrong views.
   */
  protected ProfileManagemntBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView myCar, TextView myCreditCard, TextView personal, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myCar = myCar;
    this.myCreditCard = myCreditCard;
    this.personal = personal;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProfileManagemntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the screen is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileManagemntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class registered for R.layout.profile_managemnt, so the
    // generic result can be typed as this class.
    return ViewDataBinding.<ProfileManagemntBinding>inflateInternal(inflater, R.layout.profile_managemnt, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileManagemntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileManagemntBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the screen detached and without parent layout params.
    return ViewDataBinding.<ProfileManagemntBinding>inflateInternal(inflater, R.layout.profile_managemnt, null, false, component);
  }

  public static ProfileManagemntBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileManagemntBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.profile_managemnt; the layout id decides which binding
    // class comes back.
    return (ProfileManagemntBinding)bind(component, view, R.layout.profile_managemnt);
  }
}
