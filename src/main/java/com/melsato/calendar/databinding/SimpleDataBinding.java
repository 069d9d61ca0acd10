/*
 * Stands in for generated bindings of layouts without expressions.
 */
package com.melsato.calendar.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that binds no expressions, and the base of hand-written bindings that
 * look their views up by id and keep their variables as plain fields.
 */
public class SimpleDataBinding extends ViewDataBinding {
    public SimpleDataBinding(@Nullable DataBindingComponent component, View root) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange is
        // never reached for a real field.
        super(component, root, 0);
        // Tagging the root lets DataBindingUtil.getBinding return this object for the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells callers the layout declares no such variable.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
