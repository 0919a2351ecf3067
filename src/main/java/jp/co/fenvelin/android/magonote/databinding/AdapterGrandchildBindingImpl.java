/*
 * Binds one row of the grandchild list. Given a position index and a StartViewModel, it shows the
 * matching entry's name and birthday and forwards row clicks to the view model. Setting either
 * variable sets that variable's dirty bit and requests a rebind. executeBindings then reads
 * grandChildList at that position, uses the add prompt string when there is no name, and applies
 * the result to the two text views. A third flag, set only by invalidateAll, attaches the click
 * listener, and each click calls onUserRegisterClick with the current index. A null index, a null
 * view model or an out-of-range position all lead to the empty-name branch rather than an
 * exception.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.BR;
import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.generated.callback.OnClickListener;

public class AdapterGrandchildBindingImpl extends AdapterGrandchildBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the root, name and birthday views by their tags and
        // puts them in slots 0, 1 and 2, which is the order the constructor reads them in.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public AdapterGrandchildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterGrandchildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.birthdayText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Runs after the click wrapper exists, so the first pass sees 0x4 and attaches it. The
        // source id 1 given to the wrapper is never checked by the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything as stale and passes both checks in executeBindings, so a
                // full invalidation recomputes the texts and also reattaches the listener.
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
        // Ids other than index and viewModel return false, so the caller can tell the variable was
        // not taken; a value of the wrong type fails at the cast.
        if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // OR keeps any bits that are already pending: setting both index and view model before
            // a pass gives 0x3, and the scheduled pass handles both at once.
            mDirtyFlags |= 0x1L;
        }
        // Tells any observers of this binding that index changed; this is separate from the view
        // update that requestRebind schedules.
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which also falls within the 0x7 mask, so both texts are
            // read again from the new model's list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means that a setter running during
            // this pass sets bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxIndex = 0;
        java.util.List<jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity> viewModelGrandChildList = null;
        jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity viewModelGrandChildListIndex = null;
        java.lang.String viewModelGrandChildListIndexName = null;
        java.lang.String viewModelGrandChildListIndexBirthday = null;
        boolean viewModelGrandChildListIndexNameIsEmpty = false;
        java.lang.String nameTextText = null;

        // 0x7 covers index, view model and full invalidation, so any of them recomputes both
        // texts. For example, moving index from 0 to 1 gives flags 0x1, and 0x1 & 0x7 = 1, so the
        // row is redrawn from the second entry.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(index)
                androidxDatabindingViewDataBindingSafeUnboxIndex = androidx.databinding.ViewDataBinding.safeUnbox(index);
                // safeUnbox has just turned a null index into 0, so an unset index reads the first
                // entry. A null view model leaves the list null, and getFromList then returns
                // null.
                if (viewModel != null) {
                    // read viewModel.grandChildList
                    viewModelGrandChildList = viewModel.getGrandChildList();
                }
                // read viewModel.grandChildList[index]
                viewModelGrandChildListIndex = getFromList(viewModelGrandChildList, androidxDatabindingViewDataBindingSafeUnboxIndex);
                // Both strings stay null when the position has no entry, for example index 3 with
                // a two-entry list. The birthday then receives null, and the name counts as empty.
                if (viewModelGrandChildListIndex != null) {
                    // read viewModel.grandChildList[index].name
                    viewModelGrandChildListIndexName = viewModelGrandChildListIndex.getName();
                    // read viewModel.grandChildList[index].birthday
                    viewModelGrandChildListIndexBirthday = viewModelGrandChildListIndex.getBirthday();
                }
                // read viewModel.grandChildList[index].name.isEmpty()
                viewModelGrandChildListIndexNameIsEmpty = (viewModelGrandChildListIndexName == null) || viewModelGrandChildListIndexName.isEmpty();
                // read name.isEmpty() ? @string/grandchild_list_add_text : name
                nameTextText = ((viewModelGrandChildListIndexNameIsEmpty) ? (nameText.getResources().getString(R.string.grandchild_list_add_text)) : (viewModelGrandChildListIndexName));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            jp.co.fenvelin.android.magonote.extensions.TextExtensionsKt.birthday(this.birthdayText, viewModelGrandChildListIndexBirthday);
            // The visibility argument is true only when the entry has a non-empty name, so a
            // missing entry and an unnamed entry are handled the same way.
            jp.co.fenvelin.android.magonote.extensions.ViewExtensionsKt.visible(this.birthdayText, !viewModelGrandChildListIndexNameIsEmpty);
            // Sets the entry's name, or the grandchild_list_add_text string when the name is null
            // or empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextText);
        }
        // Only invalidateAll sets 0x4, so passes caused by the setters alone skip this step; the
        // listener is attached on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // index
        java.lang.Integer index = mIndex;
        // viewModel
        jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, a click does nothing; with an unset index, the call receives 0.
        if (viewModelJavaLangObjectNull) {

            // viewModel.onUserRegisterClick(index)
            viewModel.onUserRegisterClick(androidx.databinding.ViewDataBinding.safeUnbox(index));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
