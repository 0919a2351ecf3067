/*
 * Declares the binding for the adapter_setting layout. It exposes the birthday and name text views
 * and two variables, an Integer index and a HomeViewModel. The getters return the value last
 * stored, and the setters are left abstract so the concrete class can set dirty bits and schedule
 * a rebind. The inflate and bind overloads without a component forward DataBindingUtil's default
 * component to the deprecated forms, which inflate or bind using the adapter_setting layout.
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
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel;

public abstract class AdapterSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView nameText;

  /**
   * May be null; the concrete binding treats null as position 0, both for the lookup and for the
   * click.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected HomeViewModel mViewModel;

  protected AdapterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdayText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayText = birthdayText;
    this.nameText = nameText;
  }

  /**
   * Each call in the concrete class leads to both texts being recomputed on the next pass.
   */
  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSettingBinding>inflateInternal(inflater, R.layout.adapter_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root itself.
    return ViewDataBinding.<AdapterSettingBinding>inflateInternal(inflater, R.layout.adapter_setting, null, false, component);
  }

  @NonNull
  public static AdapterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSettingBinding)bind(component, view, R.layout.adapter_setting);
  }
}
