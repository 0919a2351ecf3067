/*
 * Base type for one grandchild row, holding nine view handles and two Bindable variables: the
 * GrandChildModel shown in the row and a HomeViewModel. The concrete binding hands the views to
 * the constructor once and implements both setters; the getters here return the stored fields.
 * Every inflate and bind overload resolves to the item_grand_child layout, and those without a
 * component argument pass the default component.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.entities.GrandChildModel;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel;

public abstract class ItemGrandChildBinding extends ViewDataBinding {
  /**
   * The nine public view fields are final and assigned only in the constructor.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView btnEventList;

  @NonNull
  public final ImageView childImage;

  @NonNull
  public final ImageView childImageBack;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textCountDown;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNextEvent;

  @Bindable
  protected GrandChildModel mGrandChild;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Arguments follow the alphabetical field order above, which the concrete binding matches when
   * it casts its slots.
   */
  protected ItemGrandChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyLayout,
      TextView btnEventList,
      ImageView childImage,
      ImageView childImageBack,
      TextView textBirthday,
      TextView textCountDown,
      TextView textEventName,
      TextView textName,
      TextView textNextEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.btnEventList = btnEventList;
    this.childImage = childImage;
    this.childImageBack = childImageBack;
    this.textBirthday = textBirthday;
    this.textCountDown = textCountDown;
    this.textEventName = textEventName;
    this.textName = textName;
    this.textNextEvent = textNextEvent;
  }

  /**
   * ItemGrandChildBindingImpl implements this by storing the model, setting bit 0x1 and requesting
   * a rebind.
   */
  public abstract void setGrandChild(@Nullable GrandChildModel grandChild);

  @Nullable
  public GrandChildModel getGrandChild() {
    return mGrandChild;
  }

  /**
   * ItemGrandChildBindingImpl implements this by storing the reference only.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGrandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here, as in bind(view).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGrandChildBinding>inflateInternal(inflater, R.layout.item_grand_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false inflate the row detached from any parent.
    return ViewDataBinding.<ItemGrandChildBinding>inflateInternal(inflater, R.layout.item_grand_child, null, false, component);
  }

  @NonNull
  public static ItemGrandChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrandChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, matching the item_grand_child layout id passed in.
    return (ItemGrandChildBinding)bind(component, view, R.layout.item_grand_child);
  }
}
