/*
 * Exposes the three views of the cmn_toolbar layout and a ToolBarItem variable, and builds an
 * instance either by inflating that layout or by binding a view that was already inflated. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and passes it on to the overload that takes one. The concrete subclass implements
 * setItem and writes the item's values into the views.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem;

public abstract class CmnToolbarBinding extends ViewDataBinding {
  /**
   * Shows the item's left image; its visibility follows whether that image value is null.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView rightText;

  /**
   * Despite the name this is a TextView, and it receives the item's title text.
   */
  @NonNull
  public final TextView toolbar;

  /**
   * Written only through the subclass's setItem; getItem returns null until an item has been set.
   */
  @Bindable
  protected ToolBarItem mItem;

  protected CmnToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, TextView rightText, TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightText = rightText;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable ToolBarItem item);

  @Nullable
  public ToolBarItem getItem() {
    return mItem;
  }

  @NonNull
  public static CmnToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to layout inflation with the cmn_toolbar layout id.
    return ViewDataBinding.<CmnToolbarBinding>inflateInternal(inflater, R.layout.cmn_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CmnToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<CmnToolbarBinding>inflateInternal(inflater, R.layout.cmn_toolbar, null, false, component);
  }

  @NonNull
  public static CmnToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the cmn_toolbar layout id and casts the result to this
    // type.
    return (CmnToolbarBinding)bind(component, view, R.layout.cmn_toolbar);
  }
}
