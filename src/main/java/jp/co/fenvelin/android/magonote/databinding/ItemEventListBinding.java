/*
 * Base type for one event-list row, holding the EventData shown in it. The item lives in the
 * Bindable field mItem, written only through the subclass's setItem and read back by getItem. The
 * static inflate and bind methods all resolve to the item_event_list layout, and overloads without
 * a component supply the default one. No view fields are exposed; the row's views are reached only
 * by the concrete binding.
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

import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.entities.EventData;

public abstract class ItemEventListBinding extends ViewDataBinding {
  @Bindable
  protected EventData mItem;

  /**
   * No view handles are passed up, unlike the screen bindings that hand their views to the parent.
   */
  protected ItemEventListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemEventListBindingImpl overrides this to store the item, set its dirty bit and ask for a
   * rebind.
   */
  public abstract void setItem(@Nullable EventData item);

  @Nullable
  public EventData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventListBinding>inflateInternal(inflater, R.layout.item_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false inflate the row detached from any parent.
    return ViewDataBinding.<ItemEventListBinding>inflateInternal(inflater, R.layout.item_event_list, null, false, component);
  }

  @NonNull
  public static ItemEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventListBinding)bind(component, view, R.layout.item_event_list);
  }
}
