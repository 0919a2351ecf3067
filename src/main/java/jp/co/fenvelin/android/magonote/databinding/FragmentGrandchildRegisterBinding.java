/*
 * Base binding for the grandchild register layout, holding the name field, the birthday, gender,
 * info annotation, delete and detail message text views, their line views, and the included
 * toolbar binding. Three bindable variables are kept in protected fields: the grandchild entity, a
 * boxed delete flag and the register view model. Their setters are abstract and the getters only
 * read the fields. Static inflate and bind overloads without a component use DataBindingUtil's
 * default and forward to deprecated ones that name R.layout.fragment_grandchild_register.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity;
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel;

public abstract class FragmentGrandchildRegisterBinding extends ViewDataBinding {
  @NonNull
  public final View birthdayLineView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView detailMessageText;

  @NonNull
  public final View genderLineView;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final EditText grandChildNameEdit;

  @NonNull
  public final View grandChildNameLineView;

  @NonNull
  public final View infoAnnotationLineView;

  @NonNull
  public final TextView infoAnnotationText;

  /**
   * A binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final CmnToolbarBinding topBar;

  /**
   * Null until setGrandChild stores a value, so getGrandChild may return null.
   */
  @Bindable
  protected GrandChildEntity mGrandChild;

  /**
   * A boxed Boolean with three states (null, true and false), so callers that unbox it must handle
   * null.
   */
  @Bindable
  protected Boolean mIsDeleteEnable;

  /**
   * Null until a caller passes a model through setViewModel.
   */
  @Bindable
  protected GrandChildRegisterViewModel mViewModel;

  /**
   * Stores each view passed in; all eleven fields are final and are set only here.
   */
  protected FragmentGrandchildRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View birthdayLineView, TextView birthdayText, TextView deleteText,
      TextView detailMessageText, View genderLineView, TextView genderText,
      EditText grandChildNameEdit, View grandChildNameLineView, View infoAnnotationLineView,
      TextView infoAnnotationText, CmnToolbarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLineView = birthdayLineView;
    this.birthdayText = birthdayText;
    this.deleteText = deleteText;
    this.detailMessageText = detailMessageText;
    this.genderLineView = genderLineView;
    this.genderText = genderText;
    this.grandChildNameEdit = grandChildNameEdit;
    this.grandChildNameLineView = grandChildNameLineView;
    this.infoAnnotationLineView = infoAnnotationLineView;
    this.infoAnnotationText = infoAnnotationText;
    this.topBar = topBar;
  }

  /**
   * Abstract here; the concrete binding for this layout supplies the body.
   */
  public abstract void setGrandChild(@Nullable GrandChildEntity grandChild);

  @Nullable
  public GrandChildEntity getGrandChild() {
    return mGrandChild;
  }

  /**
   * Accepts null, which is distinct from false for callers reading getIsDeleteEnable.
   */
  public abstract void setIsDeleteEnable(@Nullable Boolean isDeleteEnable);

  @Nullable
  public Boolean getIsDeleteEnable() {
    return mIsDeleteEnable;
  }

  public abstract void setViewModel(@Nullable GrandChildRegisterViewModel viewModel);

  @Nullable
  public GrandChildRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGrandchildRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrandchildRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentGrandchildRegisterBinding>inflateInternal(inflater, R.layout.fragment_grandchild_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGrandchildRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrandchildRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentGrandchildRegisterBinding>inflateInternal(inflater, R.layout.fragment_grandchild_register, null, false, component);
  }

  @NonNull
  public static FragmentGrandchildRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrandchildRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_grandchild_register.
    return (FragmentGrandchildRegisterBinding)bind(component, view, R.layout.fragment_grandchild_register);
  }
}
