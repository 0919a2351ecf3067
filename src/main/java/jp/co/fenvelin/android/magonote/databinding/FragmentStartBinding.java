/*
 * Gives typed access to the start layout's two buttons and its StartViewModel, and creates the
 * binding for R.layout.fragment_start. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins, which call inflateInternal or bind
 * and get back a concrete subclass instance. That subclass sets the button fields in its
 * constructor and implements setViewModel.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel;

public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final Button inviteBtn;

  @NonNull
  public final Button startBtn;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected StartViewModel mViewModel;

  /**
   * The subclass must pass inviteBtn before startBtn; both are given as non-null.
   */
  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button inviteBtn, Button startBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteBtn = inviteBtn;
    this.startBtn = startBtn;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from fragment_start.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
  }
}
