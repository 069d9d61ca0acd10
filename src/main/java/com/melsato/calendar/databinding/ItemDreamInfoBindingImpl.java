/*
 * Concrete binding for item_dream_info that keeps the title TextView in step with the bean's
 * title. setBean and setVariable record a change in the dirty flags and schedule a pass.
 * executeBindings then takes and clears the flags under the lock, reads the title outside it, and
 * writes it to titleText. Flag 0x1 marks a bean change and 0x2 a full invalidation, and either one
 * triggers the text update.
 */
package com.melsato.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.calendar.R;

public class ItemDreamInfoBindingImpl extends ItemDreamInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleText is not in this table. It is found through its binding tag and lands in slot 1,
        // between the root at 0 and these ids.
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.bottomRec, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDreamInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, titleText and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDreamInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: slot 4 goes to bottomRecycler,
        // slots 2 and 3 to the ImageViews, and slot 1 to titleText.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleText holds bound data, so its marker tag is cleared like the root's.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag, and it alone is enough for executeBindings
                // because its 0x3 mask covers it.
                mDirtyFlags = 0x2L;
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
        // Any other id leaves the bean untouched and returns false, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the bean variable
        if (1 == variableId) {
            // Passing a non-bean object under id 1 throws ClassCastException here.
            setBean((com.melsato.calendar.bean.ModernChineseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.melsato.calendar.bean.ModernChineseBean Bean) {
        // The field is written before the flag, so the pass that follows reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any flag already pending. For example, a pending 0x2 stays set and the
            // result is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setBean during the pass sets a
            // fresh flag and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        // Read once into a local, so the title comes from a single bean even if setBean runs
        // meanwhile.
        com.melsato.calendar.bean.ModernChineseBean bean = mBean;

        // Mask 0x3 is bean changed (0x1) or full invalidation (0x2). After setBean alone the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves beanTitle null, and that null is what gets set on titleText.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
