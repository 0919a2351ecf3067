/*
 * Keeps the toolbar views in step with a ToolBarItem. setItem stores the item, and each of the
 * item's four observable fields (left image, title, background, right text) is watched through a
 * numbered slot. Every change sets a bit in mDirtyFlags and schedules executeBindings, which takes
 * and clears the bits under the lock, re-reads only the fields whose bits are set, re-registers
 * their observers and writes image, text, background and visibility to the views. Clicks on the
 * left container and on the right text go through two numbered listeners to the item's onClickLeft
 * and onClickRight.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.fenvelin.android.magonote.BR;
import jp.co.fenvelin.android.magonote.generated.callback.OnClickListener;

public class CmnToolbarBindingImpl extends CmnToolbarBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id, so every
     * bound view is located through the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mboundView0 is the root, and it takes the item's background; mboundView1 is the left
     * container, and it takes the left click listener.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * mCallback6 reports clicks with source id 1 and mCallback7 with source id 2, both to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Bits are 0x1 left image field, 0x2 title field, 0x4 background field, 0x8 right text field,
     * 0x10 item and 0x20 full rebind. Bits 0x40/0x80 and 0x100/0x200 exist only in
     * executeBindings' local copy. The field starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public CmnToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views indexed by tag: 0 root, 1 left container, 2 left image, 3
        // title text, 4 right text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CmnToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per watched item field, numbered 0 to 3 as in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to find the views during mapBindings, so they are cleared
        // here.
        this.leftImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rightText.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);
        // Must come after the listeners are created, because only the 0x20 pass it triggers
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask that executeBindings checks (0x31, 0x32, 0x34,
                // 0x38, 0x20), so a full rebind refreshes every view and attaches the click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the item until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled; any other id leaves the binding untouched and returns
        // false.
        if (BR.item == variableId) {
            setItem((jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is part of all four field masks, so the next pass re-reads every field of the
            // new item and moves each slot's registration onto the new item's fields.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding learn that item changed, and requestRebind schedules
        // executeBindings rather than running it at once, so several changes can share one pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 left image, 1 title, 2 background, 3
        // right text. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLeftImageResId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemBackgroundResId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the field dirty; any other field id returns false, so no
     * rebind follows. The three handlers below apply the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeItemLeftImageResId(androidx.databinding.ObservableField<java.lang.Integer> ItemLeftImageResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBackgroundResId(androidx.databinding.ObservableField<java.lang.Integer> ItemBackgroundResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRightText(androidx.databinding.ObservableField<java.lang.String> ItemRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRightTextGet = null;
        boolean itemRightTextGetIsNull = false;
        boolean itemTitleGetIsNull = false;
        jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem item = mItem;
        androidx.databinding.ObservableField<java.lang.Integer> itemLeftImageResId = null;
        java.lang.Integer itemLeftImageResIdGet = null;
        boolean itemTitleGetIsNotNull = false;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableColorDrawableColor = null;
        java.lang.String itemTitleGet = null;
        java.lang.Integer itemBackgroundResIdGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemBackgroundResId = null;
        int itemLeftImageResIdGet0 = 0;
        androidx.databinding.ObservableField<java.lang.String> itemRightText = null;
        boolean itemRightTextGetIsNotNull = false;
        boolean itemLeftImageResIdGetIsNotNull = false;

        // If none of the six input bits is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means a full rebind (0x20), a new item (0x10) or a change of the left image
            // field (0x1).
            if ((dirtyFlags & 0x31L) != 0) {
                    if (item != null) {
                        // read Item.LeftImageResId
                        itemLeftImageResId = item.getLeftImageResId();
                    }
                    // Runs even when the field is null, so a slot still watching a previous item's
                    // field is released.
                    updateRegistration(0, itemLeftImageResId);


                    if (itemLeftImageResId != null) {
                        // read Item.LeftImageResId.get()
                        itemLeftImageResIdGet = itemLeftImageResId.get();
                    }


                    // safeUnbox turns null into 0. For example, a null left image value gives
                    // loadImage 0 and a visibility flag of false.
                    itemLeftImageResIdGet0 = androidx.databinding.ViewDataBinding.safeUnbox(itemLeftImageResIdGet);


                    // read Item.LeftImageResId.get() != null
                    itemLeftImageResIdGetIsNotNull = (itemLeftImageResIdGet) != (null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (item != null) {
                        // read Item.Title
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(1, itemTitle);


                    if (itemTitle != null) {
                        // read Item.Title.get()
                        itemTitleGet = itemTitle.get();
                    }


                    // read Item.Title.get() != null
                    itemTitleGetIsNotNull = (itemTitleGet) != (null);
                    // read Item.Title.get() == null
                    itemTitleGetIsNull = (itemTitleGet) == (null);
                // Records null as 0x200 and non-null as 0x100, so the empty-string substitution
                // below runs only when the title is null.
                if((dirtyFlags & 0x32L) != 0) {
                    if(itemTitleGetIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (item != null) {
                        // read Item.BackgroundResId
                        itemBackgroundResId = item.getBackgroundResId();
                    }
                    updateRegistration(2, itemBackgroundResId);


                    if (itemBackgroundResId != null) {
                        // read Item.BackgroundResId.get()
                        itemBackgroundResIdGet = itemBackgroundResId.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.BackgroundResId.get())
                    mboundView0AndroidDrawableColorDrawableColor = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(itemBackgroundResIdGet));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (item != null) {
                        // read Item.RightText
                        itemRightText = item.getRightText();
                    }
                    updateRegistration(3, itemRightText);


                    if (itemRightText != null) {
                        // read Item.RightText.get()
                        itemRightTextGet = itemRightText.get();
                    }


                    // read Item.RightText.get() == null
                    itemRightTextGetIsNull = (itemRightTextGet) == (null);
                    // read Item.RightText.get() != null
                    itemRightTextGetIsNotNull = (itemRightTextGet) != (null);
                // Same recording as for the title: 0x80 when the right text is null, 0x40
                // otherwise.
                if((dirtyFlags & 0x38L) != 0) {
                    if(itemRightTextGetIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read Item.RightText.get() == null ? "" : Item.RightText.get()
                itemRightTextGet = (itemRightTextGetIsNull) ? (java.lang.String)(""):itemRightTextGet;
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read Item.Title.get() == null ? "" : Item.Title.get()
                itemTitleGet = (itemTitleGetIsNull) ? (java.lang.String)(""):itemTitleGet;
        }
        // For example, a title-only change (0x2) skips this block and runs only the 0x32 block,
        // which updates the title text.
        if ((dirtyFlags & 0x31L) != 0) {

            jp.co.fenvelin.android.magonote.extensions.ImageExtensionsKt.loadImage(this.leftImage, itemLeftImageResIdGet0);
            jp.co.fenvelin.android.magonote.extensions.ViewExtensionsKt.visible(this.leftImage, itemLeftImageResIdGetIsNotNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableColorDrawableColor);
        }
        // Only a full rebind attaches the listeners. setItem and field changes leave them in
        // place, because the callbacks read mItem at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.rightText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, itemRightTextGet);
            jp.co.fenvelin.android.magonote.extensions.ViewExtensionsKt.visible(this.rightText, itemRightTextGetIsNotNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbar, itemTitleGet);
            jp.co.fenvelin.android.magonote.extensions.ViewExtensionsKt.visible(this.toolbar, itemTitleGetIsNotNull);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean item_NotNull = false;
        // mItem is read when the click happens, so the most recently set item receives it; with no
        // item the click is ignored.
        jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem item_1 = mItem;
        boolean item_NotNull_2 = false;
        jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem item_2 = mItem;

        switch(sourceId) {
            // Source id 1 comes from mCallback6 on the left container, and 2 from mCallback7 on
            // the right text.
            case 1: {
                // Item.onClickLeft()
                item_NotNull = (item_1) != (null);
                if (item_NotNull) {
                    item_1.onClickLeft();
                }
                break;
            }
            case 2: {
                // Item.onClickRight()
                item_NotNull_2 = (item_2) != (null);
                if (item_NotNull_2) {
                    item_2.onClickRight();
                }
                break;
            }
        }
    }
}
