/*
 * Binds one recommendation row: a RecommendListData item and a RecommendViewModel drive the title
 * text, the visibility of the iconNew view, an image loaded from a URL, and a click listener on
 * the recommendItem container. The setters store their input, set a bit in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose inputs changed. Clicks come back through _internalCallbackOnClick, which
 * passes the current item to the view model.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fenvelin.android.magonote.BR;
import jp.co.fenvelin.android.magonote.R;

public class ItemRecommendListBindingImpl extends ItemRecommendListBinding implements jp.co.fenvelin.android.magonote.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public ItemRecommendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, the root layout plus four child views, in the index
        // order the private constructor reads. The null sIncludes and sViewsWithIds mean there are
        // no included layouts and no views that are tracked only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecommendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (jp.co.fenvelin.android.magonote.views.CustomImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags were only needed to locate the views during mapping, so they are cleared once
        // the views are held in fields.
        this.iconNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendImage.setTag(null);
        this.recommendItem.setTag(null);
        this.recommendTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new jp.co.fenvelin.android.magonote.generated.callback.OnClickListener(this, 1);
        // Setting bit 0x4 makes the first executeBindings run every block, and the click-listener
        // block runs only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because both masks, 0x7 and 0x5, include
                // 0x4, so this bit alone selects every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id goes to its typed setter, and an unknown id returns false without touching
        // any state. A value of the wrong type for a known id fails at the cast.
        if (BR.item == variableId) {
            setItem((jp.co.fenvelin.android.magonote.entities.RecommendListData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.fenvelin.android.magonote.entities.RecommendListData Item) {
        // The field is written before the flag so the next binding pass reads the new item; bit
        // 0x1 covers the title, id and img reads.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it inline, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fenvelin.android.magonote.entities.RecommendListData item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemId = null;
        jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel viewModel = mViewModel;
        android.text.Spanned viewModelTitleItemTitle = null;
        java.lang.String itemImg = null;
        boolean viewModelIsNewItemItemId = false;
        int viewModelIsNewItemItemIdViewVISIBLEViewGONE = 0;

        // The title and the new-icon visibility both depend on the item and the view model, so any
        // of bits 0x1, 0x2 or 0x4 recomputes them.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, null title and id values are handed to the view model.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.id
                    itemId = item.getId();
                }
                // With no view model the title stays null and the flag stays false, so the icon
                // becomes GONE. For example, if setItem runs before setViewModel, the first pass
                // shows an empty title and a hidden icon.
                if (viewModel != null) {
                    // read viewModel.title(itemTitle)
                    viewModelTitleItemTitle = viewModel.title(itemTitle);
                    // read viewModel.isNewItem(itemId)
                    viewModelIsNewItemItemId = viewModel.isNewItem(itemId);
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsNewItemItemId) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.isNewItem(itemId) ? View.VISIBLE : View.GONE
                    viewModelIsNewItemItemIdViewVISIBLEViewGONE = ((viewModelIsNewItemItemId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The image depends only on the item. For example, setViewModel alone leaves dirty flags
        // 0x2, and 0x2 & 0x5 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.img
                    itemImg = item.getImg();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.iconNew.setVisibility(viewModelIsNewItemItemIdViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendTitle, viewModelTitleItemTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The osusume drawable is resolved from the image view's context on every reload and
            // passed as the third argument.
            jp.co.fenvelin.android.magonote.adapters.BindingAdapterKt.bindImageFromUrl(this.recommendImage, itemImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(recommendImage.getContext(), R.drawable.osusume));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback5 never changes, so it is attached only on a full refresh (bit 0x4).
            this.recommendItem.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        jp.co.fenvelin.android.magonote.entities.RecommendListData item = mItem;
        // viewModel
        jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel viewModel = mViewModel;



        // The item and view model are read at click time, not at bind time. A null view model
        // makes the click do nothing, and a null item is passed on as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickRecommendItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isNewItem(item.id) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isNewItem(item.id) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
