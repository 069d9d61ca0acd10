/*
 * Concrete binding for the tool-list row: it maps the inflated views into slots, keeps a two-bit
 * dirty mask, and on each rebind copies the tool's title into the type TextView. setTool stores
 * the bean, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the mask under the lock and writes the text whenever either bit was set. The
 * mask is only read or written inside synchronized blocks, so a setter on one thread and a rebind
 * on another don't lose bits.
 */
package com.melsato.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zjwl.weather.R;

public class ItemToolRecBindingImpl extends ItemToolRecBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id get fixed slots here, 2 and 3; slots 0 (the root) and 1 (type) are
        // filled by mapBindings from the root and the type view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec, 2);
        sViewsWithIds.put(com.melsato.calendar.R.id.line, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemToolRecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: root, type, rec and line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemToolRecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes the title even if setTool is never
        // called; with a null tool the text is set to null.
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
        // Only variable id 1 is handled, as the tool; any other id leaves everything unchanged and
        // returns false.
        if (1 == variableId) {
            setTool((com.melsato.calendar.bean.ToolBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTool(@Nullable com.melsato.calendar.bean.ToolBean Tool) {
        this.mTool = Tool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property notice and the rebind request happen on every call, even when the same bean
        // is set again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tToolTitle = null;
        com.melsato.calendar.bean.ToolBean tool = mTool;

        // 0x3 covers the tool bit and the invalidate bit; after invalidateAll the mask is 0x2, 0x2
        // & 0x3 is nonzero, so the title is read and written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tool != null) {
                    // read tool.title
                    tToolTitle = tool.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, tToolTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tool
        flag 1 (0x2L): null
    flag mapping end*/
}
