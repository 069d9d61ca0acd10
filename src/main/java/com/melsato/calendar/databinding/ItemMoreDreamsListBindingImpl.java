/*
 * Shows a DreamsEntity's question in a row whose root view is itself a TextView. setEntity stores
 * the entity, sets bit 0x1 and requests a rebind. invalidateAll sets the flags to 0x2.
 * executeBindings takes and clears the flags under the lock, reads getQuestion when the entity is
 * not null, and writes the result into the root TextView whenever either bit is set.
 */
package com.melsato.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsato.calendar.bean.DreamsEntity;

public class ItemMoreDreamsListBindingImpl extends ItemMoreDreamsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table, so the single view is found through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;

    public ItemMoreDreamsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root TextView itself, which is kept privately as mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMoreDreamsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the view's lookup tag after it is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first binding pass even if setEntity is never called. In that case the text
        // is set from a null question.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings, so the question text is
                // rewritten.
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
        boolean variableSet = true;
        // Accepts only variable id 1. Any other id returns false. A value with id 1 that is not a
        // DreamsEntity fails the cast.
        if (1 == variableId) {
            setEntity((DreamsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable DreamsEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Setting bit 0x1 with OR keeps a pending 0x2. For example, 0x2 becomes 0x3, and
            // either bit leads to the text being rewritten.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and zeroing the flags together under the lock means a setEntity that arrives
            // afterwards raises its bit again, so it is bound in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DreamsEntity Entity = mEntity;
        String entityQuestion = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves entityQuestion null, which clears the row's text instead of
                // keeping an old question.
                if (Entity != null) {
                    // read Entity.question
                    entityQuestion = Entity.getQuestion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, entityQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
