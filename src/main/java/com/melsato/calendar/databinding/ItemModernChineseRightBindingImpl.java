/*
 * Writes the title of a ModernChineseRightBean into the row's title TextView. setInfo stores the
 * bean and raises bit 0x1 of mDirtyFlags. invalidateAll resets the flags to 0x2, and both request
 * a rebind. executeBindings snapshots and clears the flags under the lock and sets the title when
 * either bit is present. The constructor ends with invalidateAll so that the first pass always
 * runs.
 */
package com.melsato.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsato.calendar.bean.ModernChineseRightBean;

public class ItemModernChineseRightBindingImpl extends ItemModernChineseRightBinding  {

    /**
     * Both tables are null, so the two views are resolved by their tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemModernChineseRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots. Slot 0 is the root LinearLayout and slot 1 is the title, and
        // both are handed straight to the parent constructor as public fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemModernChineseRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Removes the lookup tags from the two views now that they are held in fields.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone is enough to force the title to be rewritten on the next pass.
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
        // Only variable id 1 is handled. Other ids return false, and a non-ModernChineseRightBean
        // value with id 1 throws on the cast.
        if (1 == variableId) {
            setInfo((ModernChineseRightBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable ModernChineseRightBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Setting bit 0x1 with OR keeps any pending 0x2, so 0x2 becomes 0x3 and neither
            // request is dropped.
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
            // The snapshot-and-clear runs under the same lock as the setters. A later setInfo
            // therefore re-raises its bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModernChineseRightBean Info = mInfo;
        String infoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the bean is null, infoTitle stays null and the title view is cleared.
                if (Info != null) {
                    // read Info.title
                    infoTitle = Info.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, infoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
