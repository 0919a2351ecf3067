/*
 * Declares the binding for the adapter_gender layout, which exposes no views or variables to
 * callers. The inflate overloads create the view from that layout, and bind wraps a view that
 * already exists. The forms without a component argument pass DataBindingUtil's default component
 * to the deprecated forms, which call inflateInternal or bind.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;

public abstract class AdapterGenderBinding extends ViewDataBinding {
  protected AdapterGenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGenderBinding>inflateInternal(inflater, R.layout.adapter_gender, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back without a parent, so whoever inflates it must attach it.
    return ViewDataBinding.<AdapterGenderBinding>inflateInternal(inflater, R.layout.adapter_gender, null, false, component);
  }

  @NonNull
  public static AdapterGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGenderBinding)bind(component, view, R.layout.adapter_gender);
  }
}
