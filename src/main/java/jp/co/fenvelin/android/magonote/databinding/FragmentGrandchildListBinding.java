/*
 * Base binding for the grandchild list layout, holding a RecyclerView, the included toolbar's own
 * binding and a bindable StartViewModel. The subclass's setViewModel stores the model and triggers
 * a rebind that passes the model's top bar item to topBar, while getViewModel only reads the
 * field. Static inflate and bind overloads without a component use DataBindingUtil's default and
 * forward to deprecated versions that name R.layout.fragment_grandchild_list.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel;

public abstract class FragmentGrandchildListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding of the included toolbar layout, not a View. Its item comes from the view
   * model.
   */
  @NonNull
  public final CmnToolbarBinding topBar;

  @Bindable
  protected StartViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1, for topBar.
   */
  protected FragmentGrandchildListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, CmnToolbarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGrandchildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrandchildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGrandchildListBinding>inflateInternal(inflater, R.layout.fragment_grandchild_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGrandchildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrandchildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentGrandchildListBinding>inflateInternal(inflater, R.layout.fragment_grandchild_list, null, false, component);
  }

  @NonNull
  public static FragmentGrandchildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrandchildListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_grandchild_list.
    return (FragmentGrandchildListBinding)bind(component, view, R.layout.fragment_grandchild_list);
  }
}
