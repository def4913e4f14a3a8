/*
 * Gives typed access to six views of layout_news_detail: five TextViews and an ImageView. All
 * static inflate and bind factories reach ViewDataBinding helpers keyed by
 * R.layout.layout_news_detail. Those helpers build the concrete subclass and assign these final
 * fields once via the protected constructor. The overloads without a component argument just pass
 * DataBindingUtil's default component along.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  /**
   * Views come in alphabetical field order. Five of them share the TextView type, so only this
   * order keeps author, content, date, link and title from being mixed up.
   */
  protected LayoutNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView author, TextView content, TextView date, ImageView image, TextView link, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.content = content;
    this.date = date;
    this.image = image;
    this.link = link;
    this.title = title;
  }

  @NonNull
  public static LayoutNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent immediately. False with a parent only uses
    // that parent for layout parameters.
    return ViewDataBinding.<LayoutNewsDetailBinding>inflateInternal(inflater, R.layout.layout_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutNewsDetailBinding>inflateInternal(inflater, R.layout.layout_news_detail, null, false, component);
  }

  public static LayoutNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from layout_news_detail, since the base bind selects the binding
    // class by that layout id.
    return (LayoutNewsDetailBinding)bind(component, view, R.layout.layout_news_detail);
  }
}
