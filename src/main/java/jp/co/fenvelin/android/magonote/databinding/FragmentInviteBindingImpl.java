/*
 * Concrete binding for the invite screen: it sets the toolbar item from a StartViewModel and
 * otherwise leaves the image alone. setViewModel marks bit 0x2 and invalidateAll sets 0x4.
 * executeBindings reads the item when either bit is present, then always runs the toolbar's own
 * pending bindings. The toolbar is the only observed child, so onFieldChange, invalidateAll and
 * setLifecycleOwner each pass the work on to it.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fenvelin.android.magonote.BR;

public class FragmentInviteBindingImpl extends FragmentInviteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root layout, 1 is the included toolbar and 2 is the image found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"cmn_toolbar"},
            new int[] {1},
            new int[] {jp.co.fenvelin.android.magonote.R.layout.cmn_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.inviteImage, 2);
    }
    // dirty flags: 0x1 topBar, 0x2 viewModel, 0x4 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 3-entry array that the private constructor unpacks into the base
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (jp.co.fenvelin.android.magonote.databinding.CmnToolbarBinding) bindings[1]
            );
        // Only the root has its tag cleared here, since the image is located by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4, which falls inside the 0x6 mask, so the first
        // pass sets the toolbar item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, and 0x4 alone is enough for executeBindings to
                // refresh everything.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the toolbar counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and the value is dropped.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2 and notifies observers of BR.viewModel before requesting the rebind.
     */
    public void setViewModel(@Nullable jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((jp.co.fenvelin.android.magonote.databinding.CmnToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(jp.co.fenvelin.android.magonote.databinding.CmnToolbarBinding TopBar, int fieldId) {
        // A whole-toolbar change is recorded as bit 0x1, and returning true flags it for a rebind;
        // the toolbar itself is rebound at the end of every executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel viewModel = mViewModel;
        jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem viewModelGetTopBarItem = null;

        // For example, after setViewModel(null) the flags are 0x2, the 0x6 mask matches, and
        // topBar.setItem receives null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTopBarItem()
                    viewModelGetTopBarItem = viewModel.getTopBarItem();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.topBar.setItem(viewModelGetTopBarItem);
        }
        // Runs the toolbar's pending bindings after its item is set, so it shows the new item in
        // the same pass.
        executeBindingsOn(topBar);
    }
}
