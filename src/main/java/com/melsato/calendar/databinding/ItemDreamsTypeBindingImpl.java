/*
 * Binding for one dream-type cell whose setEntity writes the icon and name straight into the
 * views. The deferred-binding hooks are therefore empty.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.DreamsEntity;

/** item_dreams_type: the type's icon and name (binding_1) from entity. */
public class ItemDreamsTypeBindingImpl extends ItemDreamsTypeBinding {
    private final TextView name;

    public ItemDreamsTypeBindingImpl(@Nullable DataBindingComponent component, View root) {
        // The image view is found by id and passed to the parent binding, with no observable local
        // fields.
        super(component, root, 0, root.findViewById(R.id.image));
        // The name view is found through its view tag "binding_1", not an id.
        name = root.findViewWithTag("binding_1");
        // Tagging the root lets DataBindingUtil find this binding again from the view.
        setRootTag(root);
    }

    @Override
    public void setEntity(@Nullable DreamsEntity entity) {
        mEntity = entity;
        // A null entity sets resource 0, which leaves the image empty, and clears the name.
        image.setImageResource(entity == null ? 0 : entity.getIcon());
        name.setText(entity == null ? null : entity.getType(false));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is routed to setEntity and reported as handled.
        setEntity((DreamsEntity) variable);
        return true;
    }

    /**
     * Left empty because setEntity has already updated the views, so executePendingBindings has
     * nothing to apply.
     */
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
