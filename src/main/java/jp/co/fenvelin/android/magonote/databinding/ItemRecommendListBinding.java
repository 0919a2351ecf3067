/*
 * Exposes the four views of the item_recommend_list layout and two bindable values, an item and a
 * view model, for one recommendation row. Instances come from the static inflate methods, which
 * build the row from the layout, or from bind, which wraps a view already built from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The view fields are
 * final and fixed by the constructor. The item and view model change through the abstract setters
 * and are read back through the getters.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.entities.RecommendListData;
import jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel;
import jp.co.fenvelin.android.magonote.views.CustomImageView;

public abstract class ItemRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconNew;

  @NonNull
  public final CustomImageView recommendImage;

  @NonNull
  public final LinearLayout recommendItem;

  @NonNull
  public final AppCompatTextView recommendTitle;

  @Bindable
  protected RecommendListData mItem;

  @Bindable
  protected RecommendViewModel mViewModel;

  /**
   * Receives views that were already looked up under the root. _localFieldCount goes to
   * ViewDataBinding, which sizes its per-field observer tracking from it.
   */
  protected ItemRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iconNew,
      CustomImageView recommendImage,
      LinearLayout recommendItem,
      AppCompatTextView recommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNew = iconNew;
    this.recommendImage = recommendImage;
    this.recommendItem = recommendItem;
    this.recommendTitle = recommendTitle;
  }

  public abstract void setItem(@Nullable RecommendListData item);

  @Nullable
  public RecommendListData getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

  @Nullable
  public RecommendViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated row is added to root. Otherwise root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendListBinding>inflateInternal(inflater, R.layout.item_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the row comes back detached and its root
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<ItemRecommendListBinding>inflateInternal(inflater, R.layout.item_recommend_list, null, false, component);
  }

  @NonNull
  public static ItemRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view under the item_recommend_list layout id. The cast holds only when the
    // view was built from that layout.
    return (ItemRecommendListBinding)bind(component, view, R.layout.item_recommend_list);
  }
}
