/*
 * Gives item_solar_term a concrete binding that locates its three views and holds the term string.
 * No view text is written by this class. setTerm only stores the value, and executeBindings only
 * clears the dirty flags. The views are exposed through the parent's public fields for other code
 * to fill.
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

import com.melsato.calendar.R;

public class ItemSolarTermBindingImpl extends ItemSolarTermBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to array slots: R.id.solar_term to slot 1 and R.id.date to slot 2. The
        // root takes slot 0 through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.solar_term, 1);
        sViewsWithIds.put(R.id.date, 2);
    }

    public ItemSolarTermBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, and the order they are passed up must follow the id table.
        // Slot 2 becomes dateText, slot 0 becomes rootLayout and slot 1 becomes solarTermText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSolarTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Only the root's tag is cleared, because the other two views were found by id rather than
        // by tag.
        this.rootLayout.setTag(null);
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
            setTerm((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerm(@Nullable String Term) {
        // Stores the value only. It raises no dirty flag and requests no rebind, so calling it
        // changes no view.
        this.mTerm = Term;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only empties the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
