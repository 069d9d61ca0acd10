/*
 * Gives item_tool_list_rec a concrete binding that locates the row's four views and holds the tool
 * bean. The title and both images are found by id and handed to the parent's public fields. The
 * root LinearLayout is kept privately. setTool only stores the bean, and executeBindings only
 * clears the dirty flags, so no view content is written here.
 */
package com.melsato.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.ToolBean;

public class ItemToolListRecBindingImpl extends ItemToolListRecBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets an array slot: img2 is slot 1, img1 is slot 2 and title is slot 3.
        // Slot 0 is left for the root, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img2, 1);
        sViewsWithIds.put(R.id.img1, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemToolListRecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 plus the three views listed in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemToolListRecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // img1 comes from slot 2 (img1) and img2 from slot 1 (img2). Keep this in
        // step with the id table above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other three views were resolved by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            // Id 1 is the only accepted variable. Other ids return false, and a non-ToolBean value
            // with id 1 throws on the cast.
            setTool((ToolBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTool(@Nullable ToolBean Tool) {
        // Only records the bean. No flag is raised and no rebind is requested, so the row's views
        // do not change.
        this.mTool = Tool;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just clears the flags and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
