/*
 * Gives typed access to the user registration form: a name field, a relationship drop-down, an
 * agree button, a progress bar, annotation texts and an included toolbar. It also holds the
 * StartViewModel, the same model type the start screen uses. Static factories inflate or bind
 * R.layout.fragment_user_register. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins, which call inflateInternal or bind
 * and get back a concrete subclass instance. That subclass fills the fields in its constructor and
 * implements setViewModel.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel;
import jp.co.fenvelin.android.magonote.views.ExposedDropDown;

public abstract class FragmentUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final TextView infoAnnotationText;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout nameEditLayout;

  @NonNull
  public final TextView nameEditTitleAnnotationText;

  @NonNull
  public final TextView nameEditTitleText;

  @NonNull
  public final ExposedDropDown outlinedExposedDropdown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout relationshipSelectLayout;

  /**
   * Included toolbar exposed as its own binding object rather than as a plain view, so its views
   * are reached through topBar.
   */
  @NonNull
  public final CmnToolbarBinding topBar;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected StartViewModel mViewModel;

  /**
   * The subclass must supply the arguments in exactly this order; each view field is set once here
   * and never reassigned.
   */
  protected FragmentUserRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button agreeBtn, TextView infoAnnotationText,
      TextInputEditText nameEdit, TextInputLayout nameEditLayout,
      TextView nameEditTitleAnnotationText, TextView nameEditTitleText,
      ExposedDropDown outlinedExposedDropdown, ProgressBar progressBar,
      TextInputLayout relationshipSelectLayout, CmnToolbarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.infoAnnotationText = infoAnnotationText;
    this.nameEdit = nameEdit;
    this.nameEditLayout = nameEditLayout;
    this.nameEditTitleAnnotationText = nameEditTitleAnnotationText;
    this.nameEditTitleText = nameEditTitleText;
    this.outlinedExposedDropdown = outlinedExposedDropdown;
    this.progressBar = progressBar;
    this.relationshipSelectLayout = relationshipSelectLayout;
    this.topBar = topBar;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the form is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the form is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentUserRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_register, null, false, component);
  }

  @NonNull
  public static FragmentUserRegisterBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from fragment_user_register.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns to this binding type.
    return (FragmentUserRegisterBinding)bind(component, view, R.layout.fragment_user_register);
  }
}
