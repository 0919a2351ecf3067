/*
 * Gives typed access to the views of the settings layout and to the HomeViewModel it shows, and
 * creates that binding through static factories. Each factory that takes no component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands
 * R.layout.fragment_setting to ViewDataBinding.inflateInternal or bind, which returns an instance
 * of a concrete subclass. The subclass fills every view field once, in its constructor. It
 * implements setViewModel and writes the protected mViewModel field, which getViewModel simply
 * returns.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView grandChildRecyclerView;

  @NonNull
  public final View grandChildRecyclerViewLineView;

  @NonNull
  public final View grandChildTitleLineView;

  @NonNull
  public final TextView grandChildTitleText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final View privacyPolicyView;

  @NonNull
  public final View questionLineView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ConstraintLayout supportLayout;

  @NonNull
  public final View supportTitleLineView;

  @NonNull
  public final TextView supportTitleText;

  @NonNull
  public final TextView termsServiceText;

  @NonNull
  public final View termsServiceView;

  @NonNull
  public final TextView toolbar;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes the views in exactly this parameter order, so a swap here must be matched
   * there; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView grandChildRecyclerView, View grandChildRecyclerViewLineView,
      View grandChildTitleLineView, TextView grandChildTitleText, TextView privacyPolicyText,
      View privacyPolicyView, View questionLineView, TextView questionText,
      ConstraintLayout supportLayout, View supportTitleLineView, TextView supportTitleText,
      TextView termsServiceText, View termsServiceView, TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grandChildRecyclerView = grandChildRecyclerView;
    this.grandChildRecyclerViewLineView = grandChildRecyclerViewLineView;
    this.grandChildTitleLineView = grandChildTitleLineView;
    this.grandChildTitleText = grandChildTitleText;
    this.privacyPolicyText = privacyPolicyText;
    this.privacyPolicyView = privacyPolicyView;
    this.questionLineView = questionLineView;
    this.questionText = questionText;
    this.supportLayout = supportLayout;
    this.supportTitleLineView = supportTitleLineView;
    this.supportTitleText = supportTitleText;
    this.termsServiceText = termsServiceText;
    this.termsServiceView = termsServiceView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value in mViewModel, flags it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and the new view is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as given and may be null; the generic argument makes the result
    // typed without a cast here.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, as in the overload that takes a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated; it is expected to be the root of a
   * fragment_setting view tree.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
