/*
 * Data binding class for the account layout. It holds the layout's seven views as public final
 * fields and offers static inflate and bind factories. Each factory without a component argument
 * passes DataBindingUtil's default component to its deprecated twin, which calls ViewDataBinding
 * with R.layout.account.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class AccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout layoutSignIn;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView username;

  /**
   * Called by the generated subclass with views it has already found in the layout;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextView email, LinearLayout layoutSignIn, RecyclerView listMenu,
      TextView phone, CircleImageView profileImage, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.email = email;
    this.layoutSignIn = layoutSignIn;
    this.listMenu = listMenu;
    this.phone = phone;
    this.profileImage = profileImage;
    this.username = username;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.account under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.account, null, false, component);
  }

  public static AccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from R.layout.account and casts the result to this type.
    return (AccountBinding)bind(component, view, R.layout.account);
  }
}
