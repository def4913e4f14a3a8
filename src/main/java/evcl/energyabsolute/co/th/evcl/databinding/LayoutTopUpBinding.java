/*
 * Declares typed view fields for the top-up layout and static ways to get a binding for
 * R.layout.layout_top_up. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. It uses DataBindingUtil's default component unless the caller passes one. The bind
 * overloads wrap a view that was already inflated and cast the result of ViewDataBinding.bind. A
 * subclass supplies the concrete views through the protected constructor, which only copies them
 * into final fields.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Instances come from the static methods below or from a subclass constructor, since the class is
 * abstract.
 */
public abstract class LayoutTopUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final LinearLayout layoutCustomize;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSelectWallet;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutWarningCustomize;

  @NonNull
  public final RecyclerView listPaymentChannel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedScrollView5;

  /**
   * The nine textWallet views and the nine wallet frames form matching pairs named one to nine.
   * Each field is final, so it keeps pointing at the view found when the layout was bound.
   */
  @NonNull
  public final TextView textWalletEight;

  @NonNull
  public final TextView textWalletFive;

  @NonNull
  public final TextView textWalletFour;

  @NonNull
  public final TextView textWalletNine;

  @NonNull
  public final TextView textWalletOne;

  @NonNull
  public final TextView textWalletSeven;

  @NonNull
  public final TextView textWalletSix;

  @NonNull
  public final TextView textWalletThree;

  @NonNull
  public final TextView textWalletTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout walletEight;

  @NonNull
  public final FrameLayout walletFive;

  @NonNull
  public final FrameLayout walletFour;

  @NonNull
  public final FrameLayout walletNine;

  @NonNull
  public final FrameLayout walletOne;

  @NonNull
  public final FrameLayout walletSeven;

  @NonNull
  public final FrameLayout walletSix;

  @NonNull
  public final FrameLayout walletThree;

  @NonNull
  public final FrameLayout walletTwo;

  @NonNull
  public final TextView warning;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast and are stored without checks, so a subclass must pass them in exactly this
   * parameter order or they land in the wrong fields.
   */
  protected LayoutTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText edtAmount, FrameLayout frameLayout5, LinearLayout layoutCustomize,
      LinearLayout layoutOne, LinearLayout layoutSelectWallet, LinearLayout layoutThree,
      LinearLayout layoutTwo, LinearLayout layoutWarningCustomize, RecyclerView listPaymentChannel,
      ImageView logo, NestedScrollView nestedScrollView5, TextView textWalletEight,
      TextView textWalletFive, TextView textWalletFour, TextView textWalletNine,
      TextView textWalletOne, TextView textWalletSeven, TextView textWalletSix,
      TextView textWalletThree, TextView textWalletTwo, Toolbar toolbar, TextView toolbarName,
      View viewLine, FrameLayout walletEight, FrameLayout walletFive, FrameLayout walletFour,
      FrameLayout walletNine, FrameLayout walletOne, FrameLayout walletSeven, FrameLayout walletSix,
      FrameLayout walletThree, FrameLayout walletTwo, TextView warning) {
    // The base class is set up first, as Java requires, and only then are the final fields
    // assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edtAmount = edtAmount;
    this.frameLayout5 = frameLayout5;
    this.layoutCustomize = layoutCustomize;
    this.layoutOne = layoutOne;
    this.layoutSelectWallet = layoutSelectWallet;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.layoutWarningCustomize = layoutWarningCustomize;
    this.listPaymentChannel = listPaymentChannel;
    this.logo = logo;
    this.nestedScrollView5 = nestedScrollView5;
    this.textWalletEight = textWalletEight;
    this.textWalletFive = textWalletFive;
    this.textWalletFour = textWalletFour;
    this.textWalletNine = textWalletNine;
    this.textWalletOne = textWalletOne;
    this.textWalletSeven = textWalletSeven;
    this.textWalletSix = textWalletSix;
    this.textWalletThree = textWalletThree;
    this.textWalletTwo = textWalletTwo;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.viewLine = viewLine;
    this.walletEight = walletEight;
    this.walletFive = walletFive;
    this.walletFour = walletFour;
    this.walletNine = walletNine;
    this.walletOne = walletOne;
    this.walletSeven = walletSeven;
    this.walletSix = walletSix;
    this.walletThree = walletThree;
    this.walletTwo = walletTwo;
    this.warning = warning;
  }

  @NonNull
  public static LayoutTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated layout is
    // added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_top_up and returns the binding typed as this class;
    // component may be null.
    return ViewDataBinding.<LayoutTopUpBinding>inflateInternal(inflater, R.layout.layout_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached from any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view that is not added anywhere, and the caller
    // must place it.
    return ViewDataBinding.<LayoutTopUpBinding>inflateInternal(inflater, R.layout.layout_top_up, null, false, component);
  }

  public static LayoutTopUpBinding bind(@NonNull View view) {
    // Expects a view inflated from layout_top_up, because ViewDataBinding uses that layout id to
    // choose the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here selecting a binding of this type.
    return (LayoutTopUpBinding)bind(component, view, R.layout.layout_top_up);
  }
}
