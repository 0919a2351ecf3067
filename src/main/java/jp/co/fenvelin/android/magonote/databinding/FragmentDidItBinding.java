/*
 * Exposes the six id-bearing views of the fragment_did_it layout and a DidItViewModel variable,
 * and builds an instance either by inflating that layout or by binding an already inflated view.
 * The views are a title text, a text shown when there are no items, a scroll view and a linear
 * layout for the not-invited and invited states, a CustomTabLayout and a ViewPager2. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards it to the
 * overload that takes one.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.viewmodels.DidItViewModel;
import jp.co.fenvelin.android.magonote.views.CustomTabLayout;

public abstract class FragmentDidItBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout invitedLayout;

  /**
   * An AppCompatTextView, despite the layout-like name.
   */
  @NonNull
  public final AppCompatTextView noItemLayout;

  @NonNull
  public final ScrollView notInvitedLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * A plain TextView here, unlike the detail screen, where the toolbar is a RelativeLayout.
   */
  @NonNull
  public final TextView toolbar;

  /**
   * Stored by the subclass's setViewModel; getItem-style access through getViewModel returns null
   * until it is set.
   */
  @Bindable
  protected DidItViewModel mViewModel;

  /**
   * The view arguments come from the subclass's bindings array, already cast to their types.
   */
  protected FragmentDidItBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout invitedLayout, AppCompatTextView noItemLayout, ScrollView notInvitedLayout,
      ViewPager2 pager, CustomTabLayout tabLayout, TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invitedLayout = invitedLayout;
    this.noItemLayout = noItemLayout;
    this.notInvitedLayout = notInvitedLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DidItViewModel viewModel);

  @Nullable
  public DidItViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDidItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to layout inflation with the fragment_did_it layout id.
    return ViewDataBinding.<FragmentDidItBinding>inflateInternal(inflater, R.layout.fragment_did_it, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDidItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentDidItBinding>inflateInternal(inflater, R.layout.fragment_did_it, null, false, component);
  }

  @NonNull
  public static FragmentDidItBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the fragment_did_it layout id and casts it to this type.
    return (FragmentDidItBinding)bind(component, view, R.layout.fragment_did_it);
  }
}
