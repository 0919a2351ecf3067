/*
 * Base binding for the event list layout, exposing a back button image, a RecyclerView and a
 * toolbar FrameLayout. The layout has no bindable variables, so the class only holds those views
 * and offers static factories. The overloads without a component use DataBindingUtil's default and
 * forward to deprecated ones that pass R.layout.fragment_event_list, letting ViewDataBinding build
 * the matching subclass.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fenvelin.android.magonote.R;

public abstract class FragmentEventListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * The subclass supplies the views in this order, whatever their slots in its own bindings array.
   */
  protected FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn,
      RecyclerView recyclerView,
      FrameLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case there is no parent to attach to and attachToRoot has no
    // effect.
    return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, null, false, component);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_event_list, or the cast in the deprecated
    // overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventListBinding)bind(component, view, R.layout.fragment_event_list);
  }
}
