/*
 * Base binding for the event layout, holding its pager, toolbar text and trivia text views plus a
 * bindable HomeViewModel. Callers obtain an instance through inflate or bind. The overloads
 * without a component use DataBindingUtil's default and forward to the deprecated ones, which name
 * R.layout.fragment_event so the matching subclass is created. Assigning the model is left to the
 * subclass through setViewModel, while getViewModel only reads the stored field.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel;

public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final AppCompatTextView triviaBody;

  /**
   * Written only by the subclass's setViewModel, and null until a caller assigns it.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree and keeps them for direct access.
   */
  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager,
      TextView toolbar,
      AppCompatTextView triviaBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.toolbar = toolbar;
    this.triviaBody = triviaBody;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached anywhere.
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, null, false, component);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_event.
    return (FragmentEventBinding)bind(component, view, R.layout.fragment_event);
  }
}
