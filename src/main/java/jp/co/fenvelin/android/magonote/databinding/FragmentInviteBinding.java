/*
 * Abstract binding type for the fragment_invite layout. It holds the invite image view and the
 * included toolbar binding, and it keeps the bindable StartViewModel in mViewModel. Its static
 * inflate and bind factories all resolve to R.layout.fragment_invite, and setViewModel is left to
 * the subclass.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel;

public abstract class FragmentInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final CmnToolbarBinding topBar;

  @Bindable
  protected StartViewModel mViewModel;

  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView inviteImage, CmnToolbarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteImage = inviteImage;
    this.topBar = topBar;
  }

  /**
   * In FragmentInviteBindingImpl this stores the model, marks the toolbar item for rebinding and
   * notifies observers of BR.viewModel.
   */
  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component argument pass DataBindingUtil's default component to the
   * variants that take one.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached to anything.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  /**
   * Binds to a view of this layout that has already been inflated, instead of inflating a new one.
   */
  public static FragmentInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
