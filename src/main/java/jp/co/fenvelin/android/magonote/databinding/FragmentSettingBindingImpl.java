/*
 * Concrete binding for the settings screen. It connects three text views to click callbacks and
 * sends each click to HomeViewModel.onWebViewClick, passing a string resource. The constructor
 * runs mapBindings over 15 slots, hands the views to the base class, clears tags and creates
 * callbacks numbered 1 to 3. It ends with invalidateAll, so the first binding pass attaches the
 * listeners. State changes set bits in mDirtyFlags while holding the object's lock and request a
 * rebind; executeBindings takes and clears those bits. Clicks read mViewModel only when they
 * happen, so clicking with no model does nothing.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.BR;
import jp.co.fenvelin.android.magonote.R;
import jp.co.fenvelin.android.magonote.generated.callback.OnClickListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by their id and stored in slots 4 to 14;
        // slots 0 to 3 (the root and the three clickable texts) are found through binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.grandChildTitleText, 5);
        sViewsWithIds.put(R.id.grandChildTitleLineView, 6);
        sViewsWithIds.put(R.id.grandChildRecyclerView, 7);
        sViewsWithIds.put(R.id.grandChildRecyclerViewLineView, 8);
        sViewsWithIds.put(R.id.supportTitleText, 9);
        sViewsWithIds.put(R.id.supportTitleLineView, 10);
        sViewsWithIds.put(R.id.supportLayout, 11);
        sViewsWithIds.put(R.id.questionLineView, 12);
        sViewsWithIds.put(R.id.termsServiceView, 13);
        sViewsWithIds.put(R.id.privacyPolicyView, 14);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Callback source ids: mCallback10 is 3 (privacy policy), mCallback9 is 2 (terms of service),
     * mCallback8 is 1 (question).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the 4 tagged slots (0 to 3) plus the 11 id slots (4 to 14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which matches onFieldChange always
        // returning false. Slots map to parameters as follows: for example, bindings[3] is
        // privacyPolicyText, [1] is questionText, [2] is termsServiceText and [4] is toolbar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that marked slots 0 to 3, so these views no longer carry them.
        this.mboundView0.setTag(null);
        this.privacyPolicyText.setTag(null);
        this.questionText.setTag(null);
        this.termsServiceText.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings call attaches all three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves exactly 0x2 set and drops any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and stores nothing. A value of
        // the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings only tests 0x2, so a new model changes no
            // listener; clicks pick it up when they read mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass marks a fresh
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel viewModel = mViewModel;

        // Example: invalidateAll leaves 0x2, so the listeners are attached; setViewModel alone
        // gives 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.privacyPolicyText.setOnClickListener(mCallback10);
            this.questionText.setOnClickListener(mCallback8);
            this.termsServiceText.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // sourceId is the number given to each OnClickListener in the constructor; an unknown id
        // falls through and does nothing.
        switch(sourceId) {
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    // Looks up the string through the view's own Resources, so the text follows
                    // the current configuration.
                    viewModel.onWebViewClick(privacyPolicyText.getResources().getString(R.string.privacy_policy_name_text_setting));
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWebViewClick(termsServiceText.getResources().getString(R.string.terms_service_name_text_setting));
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWebViewClick(questionText.getResources().getString(R.string.setting_screen_question_text));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
