/*
 * Binds the grandchild registration screen to three variables through the androidx data binding
 * base class: a GrandChildEntity, a nullable Boolean delete flag and a
 * GrandChildRegisterViewModel. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Clicks on the birthday, gender and delete texts go through
 * OnClickListener wrappers tagged 1, 2 and 3 into _internalCallbackOnClick, which forwards them to
 * the view model. The included toolbar binding is invalidated, rebound and given the lifecycle
 * owner along with this one.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fenvelin.android.magonote.BR;
import jp.co.fenvelin.android.magonote.R;

/**
 * Implements the callback Listener so the three click wrappers can call back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentGrandchildRegisterBindingImpl extends FragmentGrandchildRegisterBinding implements jp.co.fenvelin.android.magonote.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in the bindings array: index 0 is the root layout, 1 to 4 are the views
        // with binding expressions (name edit, birthday, gender, delete), 5 is the included
        // toolbar, and 6 to 11 are the views looked up by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root in slot 0 includes the cmn_toolbar layout, whose binding is placed in slot 5
        // and becomes topBar.
        sIncludes.setIncludes(0, 
            new String[] {"cmn_toolbar"},
            new int[] {5},
            new int[] {jp.co.fenvelin.android.magonote.R.layout.cmn_toolbar});
        // Views that have an id but no expression; mapBindings stores each one at the slot given
        // here so the base constructor can receive it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.infoAnnotationText, 6);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.infoAnnotationLineView, 7);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.grandChildNameLineView, 8);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.birthdayLineView, 9);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.genderLineView, 10);
        sViewsWithIds.put(jp.co.fenvelin.android.magonote.R.id.detailMessageText, 11);
    }
    // dirty flags: 0x1 topBar, 0x2 grandChild, 0x4 isDeleteEnable, 0x8 viewModel, 0x10 all,
    // 0x20/0x40 grandChild.gender null, 0x80/0x100 grandChild.birthday empty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks the root and fills a 12-entry array using sIncludes and sViewsWithIds; the
     * private constructor then unpacks that array.
     */
    public FragmentGrandchildRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGrandchildRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only one field is observed, the toolbar binding, at
        // local id 0 as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (jp.co.fenvelin.android.magonote.databinding.CmnToolbarBinding) bindings[5]
            );
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the views are captured.
        this.birthdayText.setTag(null);
        this.deleteText.setTag(null);
        this.genderText.setTag(null);
        this.grandChildNameEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links topBar to this binding as its container, so rebind requests from the toolbar pass
        // through this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // listeners
        mCallback13 = new jp.co.fenvelin.android.magonote.generated.callback.OnClickListener(this, 2);
        mCallback14 = new jp.co.fenvelin.android.magonote.generated.callback.OnClickListener(this, 3);
        mCallback12 = new jp.co.fenvelin.android.magonote.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones mDirtyFlags with the full-refresh bit, so the first
        // executeBindings sets every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned here, not ORed. Bit 0x10 lies inside every mask that
        // executeBindings tests (0x12, 0x14, 0x18 and 0x10), so every section runs whatever bits
        // were set before.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately;
        // executeBindingsOn at the end of executeBindings then rebinds it.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are checked first, then the toolbar's, so pending work in either
        // one counts.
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
        boolean variableSet = true;
        if (BR.grandChild == variableId) {
            setGrandChild((jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity) variable);
        }
        else if (BR.isDeleteEnable == variableId) {
            setIsDeleteEnable((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any call marks 0x2, even with a null or unchanged entity; executeBindings maps 0x2 to the
     * name, birthday and gender views.
     */
    public void setGrandChild(@Nullable jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity GrandChild) {
        this.mGrandChild = GrandChild;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.grandChild);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the delete text's visibility, and a null value is treated as false
     * there.
     */
    public void setIsDeleteEnable(@Nullable java.lang.Boolean IsDeleteEnable) {
        this.mIsDeleteEnable = IsDeleteEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDeleteEnable);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the toolbar item. The click handlers read mViewModel at click time, so
     * they need no rebind.
     */
    public void setViewModel(@Nullable jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Only local id 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((jp.co.fenvelin.android.magonote.databinding.CmnToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(jp.co.fenvelin.android.magonote.databinding.CmnToolbarBinding TopBar, int fieldId) {
        // Only a whole-binding change of the toolbar is recorded, as bit 0x1, and returning true
        // marks it as needing a rebind; other property ids are ignored.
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
        // The flags are copied and cleared under the lock and all later work uses the local copy,
        // so a setter called meanwhile sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer grandChildGender = null;
        java.lang.String grandChildBirthday = null;
        jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity grandChild = mGrandChild;
        java.lang.Boolean isDeleteEnable = mIsDeleteEnable;
        java.lang.String grandChildName = null;
        boolean grandChildBirthdayIsEmpty = false;
        jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem viewModelGetTopBarItem = null;
        jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel viewModel = mViewModel;
        boolean grandChildGenderIsNull = false;
        int grandChildBirthdayIsEmptyBirthdayTextAndroidColorColorADADADBirthdayTextAndroidColorColor604C3F = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDeleteEnable = false;
        int grandChildGenderIsNullGenderTextAndroidColorColorADADADGenderTextAndroidColorColor604C3F = 0;

        // Mask 0x12 means the entity changed or a full refresh is due. With a null entity, the
        // name, birthday and gender all stay null, so the gender counts as missing.
        if ((dirtyFlags & 0x12L) != 0) {


                if (grandChild != null) {
                    // read grandChild.gender
                    grandChildGender = grandChild.getGender();
                    // read grandChild.birthday
                    grandChildBirthday = grandChild.getBirthday();
                    // read grandChild.name
                    grandChildName = grandChild.getName();
                }


                // read grandChild.gender == null
                grandChildGenderIsNull = (grandChildGender) == (null);
            // The chosen branches are noted in the local flags: 0x40 for a null gender, which
            // gives color_ADADAD, and 0x20 otherwise, which gives color_604C3F.
            if((dirtyFlags & 0x12L) != 0) {
                if(grandChildGenderIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A null birthday leaves grandChildBirthdayIsEmpty false, so it gets the same color as
            // a filled-in one; only an empty string selects color_ADADAD.
            if (grandChildBirthday != null) {
                // read grandChild.birthday.isEmpty()
                grandChildBirthdayIsEmpty = grandChildBirthday.isEmpty();
            }
            // Bit 0x100 marks an empty birthday, and 0x80 marks a non-empty or null one.
            if((dirtyFlags & 0x12L) != 0) {
                if(grandChildBirthdayIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read grandChild.gender == null ? @color/color_ADADAD : @color/color_604C3F
                grandChildGenderIsNullGenderTextAndroidColorColorADADADGenderTextAndroidColorColor604C3F = ((grandChildGenderIsNull) ? (getColorFromResource(genderText, R.color.color_ADADAD)) : (getColorFromResource(genderText, R.color.color_604C3F)));


                // read grandChild.birthday.isEmpty() ? @color/color_ADADAD : @color/color_604C3F
                grandChildBirthdayIsEmptyBirthdayTextAndroidColorColorADADADBirthdayTextAndroidColorColor604C3F = ((grandChildBirthdayIsEmpty) ? (getColorFromResource(birthdayText, R.color.color_ADADAD)) : (getColorFromResource(birthdayText, R.color.color_604C3F)));
        }
        // safeUnbox turns a null Boolean into false, so until a real true arrives, visible
        // receives false for the delete text.
        if ((dirtyFlags & 0x14L) != 0) {





                // read androidx.databinding.ViewDataBinding.safeUnbox(isDeleteEnable)
                androidxDatabindingViewDataBindingSafeUnboxIsDeleteEnable = androidx.databinding.ViewDataBinding.safeUnbox(isDeleteEnable);
        }
        // The toolbar item is read only on 0x8 or a full refresh; a null view model sends a null
        // item to topBar.setItem.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTopBarItem()
                    viewModelGetTopBarItem = viewModel.getTopBarItem();
                }
        }
        // Listeners are attached only on a full refresh, that is, at construction and after
        // invalidateAll; later setter calls do not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.birthdayText.setOnClickListener(mCallback12);
            this.deleteText.setOnClickListener(mCallback14);
            this.genderText.setOnClickListener(mCallback13);
        }
        // Applies the colors computed in the 0x12 section; the birthday and gender extension
        // functions turn the raw values into text.
        if ((dirtyFlags & 0x12L) != 0) {

            this.birthdayText.setTextColor(grandChildBirthdayIsEmptyBirthdayTextAndroidColorColorADADADBirthdayTextAndroidColorColor604C3F);
            jp.co.fenvelin.android.magonote.extensions.TextExtensionsKt.birthday(this.birthdayText, grandChildBirthday);
            this.genderText.setTextColor(grandChildGenderIsNullGenderTextAndroidColorColorADADADGenderTextAndroidColorColor604C3F);
            jp.co.fenvelin.android.magonote.extensions.TextExtensionsKt.gender(this.genderText, grandChildGender);
            // The adapter skips the update when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grandChildNameEdit, grandChildName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            jp.co.fenvelin.android.magonote.extensions.ViewExtensionsKt.visible(this.deleteText, androidxDatabindingViewDataBindingSafeUnboxIsDeleteEnable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.topBar.setItem(viewModelGetTopBarItem);
        }
        // Runs the toolbar's pending bindings after its item has been set, so the new item is
        // shown in the same pass.
        executeBindingsOn(topBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals and null-checks them, so a click that arrives
        // while no view model is set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGenderClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGrandChildDeleteClick();
                }
                break;
            }
            // The birthday click needs both the view model and the entity, and it passes the
            // entity's current birthday to onBirthdayClick, which may itself be null.
            case 1: {
                // localize variables for thread safety
                // grandChild
                jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity grandChild = mGrandChild;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // grandChild != null
                boolean grandChildJavaLangObjectNull = false;
                // viewModel
                jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                grandChildJavaLangObjectNull = (grandChild) != (null);
                if ((viewModelJavaLangObjectNull) && (grandChildJavaLangObjectNull)) {


                    viewModel.onBirthdayClick(grandChild.getBirthday());
                }
                break;
            }
        }
    }
}
