/*
 * Exposes the eleven views of the fragment_did_it_detail layout, and builds an instance either by
 * inflating that layout or by binding a view that was already inflated. No layout variable is
 * declared, so the binding offers view references only. These are back and menu buttons, a menu
 * ListView inside a FrameLayout, the dekitayo title, comment and image views, an rItem container,
 * and a toolbar RelativeLayout with date and seigo texts. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards it to the overload that takes
 * one.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.R;

public abstract class FragmentDidItDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView dekitayoComment;

  @NonNull
  public final ImageView dekitayoImage;

  @NonNull
  public final AppCompatTextView dekitayoTitle;

  @NonNull
  public final AppCompatImageView menuBtn;

  /**
   * A FrameLayout that contains menuList, kept separate so the menu area can be handled as one
   * view.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final ListView menuList;

  @NonNull
  public final LinearLayout rItem;

  /**
   * A RelativeLayout here, whereas the other bindings in this package expose a TextView named
   * toolbar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView toolbarDate;

  @NonNull
  public final AppCompatTextView toolbarSeigo;

  /**
   * Has no variable field, so no getter or setter follows. Every view argument is stored as-is in
   * its final field.
   */
  protected FragmentDidItDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, TextView dekitayoComment, ImageView dekitayoImage,
      AppCompatTextView dekitayoTitle, AppCompatImageView menuBtn, FrameLayout menuLayout,
      ListView menuList, LinearLayout rItem, RelativeLayout toolbar, AppCompatTextView toolbarDate,
      AppCompatTextView toolbarSeigo) {
    // _localFieldCount tells the base class how many observable slots the implementing class
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.dekitayoComment = dekitayoComment;
    this.dekitayoImage = dekitayoImage;
    this.dekitayoTitle = dekitayoTitle;
    this.menuBtn = menuBtn;
    this.menuLayout = menuLayout;
    this.menuList = menuList;
    this.rItem = rItem;
    this.toolbar = toolbar;
    this.toolbarDate = toolbarDate;
    this.toolbarSeigo = toolbarSeigo;
  }

  @NonNull
  public static FragmentDidItDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to layout inflation with the fragment_did_it_detail layout
    // id.
    return ViewDataBinding.<FragmentDidItDetailBinding>inflateInternal(inflater, R.layout.fragment_did_it_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDidItDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a hierarchy.
    return ViewDataBinding.<FragmentDidItDetailBinding>inflateInternal(inflater, R.layout.fragment_did_it_detail, null, false, component);
  }

  @NonNull
  public static FragmentDidItDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDidItDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the fragment_did_it_detail layout id and casts it to this
    // type.
    return (FragmentDidItDetailBinding)bind(component, view, R.layout.fragment_did_it_detail);
  }
}
