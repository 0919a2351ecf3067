/*
 * Base binding for the did-it month layout, exposing its single RecyclerView and the static entry
 * points that create an instance. Each inflate or bind overload without a component argument fills
 * in DataBindingUtil's default component. It then delegates to its deprecated counterpart, which
 * passes R.layout.fragment_did_it_month to ViewDataBinding so the concrete class for that layout
 * is built.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fenvelin.android.magonote.R;

public abstract class FragmentDidItMonthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes in the recycler view it looked up. _localFieldCount is the number of
   * observable fields that subclass watches.
   */
  protected FragmentDidItMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDidItMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentDidItMonthBinding>inflateInternal(inflater, R.layout.fragment_did_it_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDidItMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return ViewDataBinding.<FragmentDidItMonthBinding>inflateInternal(inflater, R.layout.fragment_did_it_month, null, false, component);
  }

  @NonNull
  public static FragmentDidItMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_did_it_month.
    return (FragmentDidItMonthBinding)bind(component, view, R.layout.fragment_did_it_month);
  }
}
