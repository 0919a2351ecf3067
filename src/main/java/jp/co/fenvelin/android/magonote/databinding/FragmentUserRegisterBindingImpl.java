/*
 * Binds the user registration screen to a start-screen view model and sends the agree-button tap
 * back to it. The constructor scans the tree into eleven slots, one of which holds an included
 * toolbar binding that this object owns, observes, and passes lifecycle and invalidation on to. A
 * three-bit mask under the instance lock tracks work: setViewModel marks 0x2, a full invalidate
 * marks 0x4 and a whole change of the toolbar binding marks 0x1. executeBindings snapshots and
 * clears the mask before pushing values into views, and clicks arrive through a numbered callback
 * that reads the current view model at tap time.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fenvelin.android.magonote.BR;
import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.generated.callback.OnClickListener;

public class FragmentUserRegisterBindingImpl extends FragmentUserRegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the slot count passed to mapBindings; the include puts the toolbar
        // layout's binding at slot 4 under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"cmn_toolbar"},
            new int[] {4},
            new int[] {jp.co.fenvelin.android.magonote.R.layout.cmn_toolbar});
        // Slots 5 to 10 are found by id; slots 1 to 3 are the views that receive expression values
        // and are located by the scan itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.nameEditTitleText, 5);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.nameEditLayout, 6);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.nameEdit, 7);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.infoAnnotationText, 8);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.nameEditTitleAnnotationText, 9);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.progressBar, 10);
    }
    // dirty flags: 0x1 topBar, 0x2 viewModel, 0x4 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentUserRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding, watched as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (jp.co.fenvelin.android.magonote.views.ExposedDropDown) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (jp.co.fenvelin.android.magonote.databinding.CmnToolbarBinding) bindings[4]
            );
        this.agreeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outlinedExposedDropdown.setTag(null);
        this.relationshipSelectLayout.setTag(null);
        // Registers topBar as a child binding, so its changes are reported back here through
        // onFieldChange.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both update branches in executeBindings, so the pass after
                // this attaches the click listener and applies view-model values.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own mask, so a full refresh must invalidate it separately.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read the view model but not re-attach the click
            // listener, which only 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it is handed the same owner explicitly.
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
        // Only a whole-object change marks 0x1; any specific field id from the toolbar returns
        // false and marks nothing.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread during the pass
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel viewModel = mViewModel;
        jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem viewModelGetTopBarItem = null;
        jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteData viewModelInviteInfo = null;
        boolean viewModelInviteInfoJavaLangObjectNull = false;
        java.lang.String viewModelSelectedRelationship = null;
        boolean viewModelSelectedRelationshipIsDefault = false;
        int viewModelSelectedRelationshipIsDefaultOutlinedExposedDropdownAndroidColorColorADADADOutlinedExposedDropdownAndroidColorColor604C3F = 0;

        // 0x6 means the view model changed (0x2) or a full refresh (0x4); a toolbar-only change
        // (0x1) skips this. With a null view model all three reads stay null, so inviteInfo counts
        // as null and the relationship counts as default.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTopBarItem()
                    viewModelGetTopBarItem = viewModel.getTopBarItem();
                    // read viewModel.inviteInfo
                    viewModelInviteInfo = viewModel.getInviteInfo();
                    // read viewModel.selectedRelationship
                    viewModelSelectedRelationship = viewModel.getSelectedRelationship();
                }


                // read viewModel.inviteInfo == null
                viewModelInviteInfoJavaLangObjectNull = (viewModelInviteInfo) == (null);
                // read viewModel.selectedRelationship == null || viewModel.selectedRelationship.equals(@string/user_register_screen_relationship_default_text)
                viewModelSelectedRelationshipIsDefault = (viewModelSelectedRelationship == null) || viewModelSelectedRelationship.equals(outlinedExposedDropdown.getResources().getString(R.string.user_register_screen_relationship_default_text));
                // read viewModel.selectedRelationship == null || viewModel.selectedRelationship.equals(@string/user_register_screen_relationship_default_text) ? @color/color_ADADAD : @color/color_604C3F
                viewModelSelectedRelationshipIsDefaultOutlinedExposedDropdownAndroidColorColorADADADOutlinedExposedDropdownAndroidColorColor604C3F = ((viewModelSelectedRelationshipIsDefault) ? (getColorFromResource(outlinedExposedDropdown, R.color.color_ADADAD)) : (getColorFromResource(outlinedExposedDropdown, R.color.color_604C3F)));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.agreeBtn.setOnClickListener(mCallback1);
        }
        // Example: a selectedRelationship that differs from the default string gives color_604C3F,
        // while null or exactly the default text gives color_ADADAD.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.outlinedExposedDropdown.setTextColor(viewModelSelectedRelationshipIsDefaultOutlinedExposedDropdownAndroidColorColorADADADOutlinedExposedDropdownAndroidColorColor604C3F);
            // The flag passed here is true exactly when inviteInfo is null, including when there
            // is no view model at all.
            jp.co.fenvelin.android.magonote.extensions.ViewExtensionsKt.visible(this.relationshipSelectLayout, viewModelInviteInfoJavaLangObjectNull);
            this.topBar.setItem(viewModelGetTopBarItem);
        }
        // Runs on every pass, even when neither branch above ran, so toolbar-only changes still
        // reach its views.
        executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // nameEdit.getText().toString()
        java.lang.String nameEditTextToString = null;

        // mViewModel was copied into a local first, so a setViewModel on another thread cannot
        // swap the model between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // An editor with no text yields an empty string, so onAgreeClick never receives null.
            if (nameEdit.getText() != null) {
                nameEditTextToString = nameEdit.getText().toString();
            }
            else {
                nameEditTextToString = "";
            }
            // viewModel.onAgreeClick(nameEdit.getText().toString())
            viewModel.onAgreeClick(nameEditTextToString);
        }
    }
}
