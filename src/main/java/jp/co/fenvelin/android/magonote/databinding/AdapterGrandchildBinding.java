/*
 * Declares the binding for the adapter_grandchild layout. It exposes the birthday and name text
 * views and two variables, an Integer index and a StartViewModel. The getters return the stored
 * fields, while the setters are abstract so that the concrete class can set its dirty flags and
 * request a rebind when either value changes. The inflate and bind overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated forms, which inflate or
 * bind against the adapter_grandchild layout.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel;

public abstract class AdapterGrandchildBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView nameText;

  /**
   * Boxed, so it may be null; the concrete binding unboxes null as 0, both when it reads the list
   * and when it handles a click.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected StartViewModel mViewModel;

  protected AdapterGrandchildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdayText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayText = birthdayText;
    this.nameText = nameText;
  }

  /**
   * The implementation sets the index dirty bit, so the row's texts are recomputed on the next
   * pass.
   */
  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterGrandchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGrandchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGrandchildBinding>inflateInternal(inflater, R.layout.adapter_grandchild, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGrandchildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGrandchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, so the caller must add it to a parent.
    return ViewDataBinding.<AdapterGrandchildBinding>inflateInternal(inflater, R.layout.adapter_grandchild, null, false, component);
  }

  @NonNull
  public static AdapterGrandchildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGrandchildBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGrandchildBinding)bind(component, view, R.layout.adapter_grandchild);
  }
}
