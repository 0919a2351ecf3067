/*
 * Abstract binding type for the fragment_registration_image layout. It exposes two text buttons,
 * an info text, a RecyclerView and a LinearLayout toolbar, plus a bindable HomeViewModel. The
 * static inflate and bind overloads all target R.layout.fragment_registration_image. Those without
 * a component argument pass DataBindingUtil's default component to the variants that take one.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel;

public abstract class FragmentRegistrationImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbar;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes the views it found in its bindings array, and they are kept in public
   * final fields.
   */
  protected FragmentRegistrationImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnSave, TextView infoText,
      RecyclerView recyclerView, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * FragmentRegistrationImageBindingImpl only stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every inflate path produces the same view tree.
    return ViewDataBinding.<FragmentRegistrationImageBinding>inflateInternal(inflater, R.layout.fragment_registration_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<FragmentRegistrationImageBinding>inflateInternal(inflater, R.layout.fragment_registration_image, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static FragmentRegistrationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRegistrationImageBinding)bind(component, view, R.layout.fragment_registration_image);
  }
}
