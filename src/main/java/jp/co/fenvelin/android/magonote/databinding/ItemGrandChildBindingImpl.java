/*
 * Fills a grandchild row with the name and birthday read from the entity nested inside
 * GrandChildModel. The constructor scans ten slots: the root at 0, the name and birthday text
 * views at 1 and 2 found by the scan, and seven id-matched views at 3 to 9, passed to the parent
 * in its parameter order. Setting grandChild sets bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears the mask and, when either bit is set, walks the model
 * null-safely into the two text views.
 */
package jp.co.fenvelin.android.magonote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fenvelin.android.magonote.BR;
import jp.co.fenvelin.android.magonote.R;

public class ItemGrandChildBindingImpl extends ItemGrandChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.child_image, 3);
        sViewsWithIds.put(R.id.child_image_back, 4);
        sViewsWithIds.put(R.id.body_layout, 5);
        sViewsWithIds.put(R.id.text_next_event, 6);
        sViewsWithIds.put(R.id.text_count_down, 7);
        sViewsWithIds.put(R.id.text_event_name, 8);
        // Ids cover slots 3 to 9; slots 1 and 2 carry expression values and come from the scan
        // without an id entry.
        sViewsWithIds.put(R.id.btn_event_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGrandChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine views, the highest slot being 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGrandChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so neither variable is watched for changes made inside it.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two scan-found text views have their tags cleared here.
        this.textBirthday.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-row bit; the flag mapping below gives 0x2 to viewModel.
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
        // grandChild is checked first, then viewModel; unknown ids return false.
        if (BR.grandChild == variableId) {
            setGrandChild((jp.co.fenvelin.android.magonote.entities.GrandChildModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrandChild(@Nullable jp.co.fenvelin.android.magonote.entities.GrandChildModel GrandChild) {
        this.mGrandChild = GrandChild;
        synchronized(this) {
            // The OR runs under the lock, so it cannot fall between executeBindings reading the
            // mask and clearing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.grandChild);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel ViewModel) {
        // Stores the reference only; no bit is set, and executeBindings reads nothing from this
        // field.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fenvelin.android.magonote.entities.GrandChildModel grandChild = mGrandChild;
        jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity grandChildGrandChild = null;
        java.lang.String grandChildGrandChildName = null;
        java.lang.String grandChildGrandChildBirthday = null;

        // 0x5 covers a grandChild change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (grandChild != null) {
                    // read grandChild.grandChild
                    grandChildGrandChild = grandChild.getGrandChild();
                }


                // Two null checks leave name and birthday null when either the model or its inner
                // entity is missing; for example, a model whose getGrandChild returns null leaves
                // both values null.
                if (grandChildGrandChild != null) {
                    // read grandChild.grandChild.name
                    grandChildGrandChildName = grandChildGrandChild.getName();
                    // read grandChild.grandChild.birthday
                    grandChildGrandChildBirthday = grandChildGrandChild.getBirthday();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            jp.co.fenvelin.android.magonote.extensions.TextExtensionsKt.birthday(this.textBirthday, grandChildGrandChildBirthday);
            // The birthday goes through the birthday text extension while the name goes straight
            // to setText, and both are written on every qualifying pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, grandChildGrandChildName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grandChild
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
