/*
 * Defines the binding for the item_registration_image layout: the FavoriteImageListView field,
 * plus a bindable GrandChildImageEntity item whose setter a subclass provides. The static inflate
 * and bind overloads return a binding whose concrete type is resolved from the layout resource
 * through ViewDataBinding. The overloads without a component delegate to those that take one,
 * passing DataBindingUtil's default component.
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
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity;

public abstract class ItemRegistrationImageBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.fenvelin.android.magonote.views.FavoriteImageListView imageView;
    /**
     * The field is protected so the subclass's setItem can write it; getItem returns null until an
     * item is set.
     */
    @Bindable
    protected GrandChildImageEntity mItem;

    protected ItemRegistrationImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        jp.co.fenvelin.android.magonote.views.FavoriteImageListView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setItem(@Nullable GrandChildImageEntity item);
    @Nullable
    public GrandChildImageEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRegistrationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides
        // whether the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRegistrationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRegistrationImageBinding>inflateInternal(inflater, R.layout.item_registration_image, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRegistrationImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRegistrationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null root and false means the view gets no parent, so its root layout
        // parameters are not resolved against one.
        return ViewDataBinding.<ItemRegistrationImageBinding>inflateInternal(inflater, R.layout.item_registration_image, null, false, component);
    }
    public static ItemRegistrationImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRegistrationImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call finds the binding for this layout resource, and the result is cast to
        // this type.
        return (ItemRegistrationImageBinding)bind(component, view, R.layout.item_registration_image);
    }
}
