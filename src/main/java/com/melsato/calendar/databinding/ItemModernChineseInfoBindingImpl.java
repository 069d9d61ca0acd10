/*
 * Fills the info item's two text views from a ModernChineseInfoBean. The title goes into the
 * public title view and the content goes into a private TextView. A long of dirty flags links the
 * setter to the binding pass. setInfo sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the object lock, then writes both texts if either bit was set.
 * Construction ends with invalidateAll, so the first pass always binds whatever bean is present by
 * then.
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

import com.melsato.calendar.bean.ModernChineseInfoBean;

public class ItemModernChineseInfoBindingImpl extends ItemModernChineseInfoBinding  {

    /**
     * There are no included layouts and no id table. mapBindings therefore finds the three views
     * only through the tags they carry.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemModernChineseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots. Slot 0 is the root LinearLayout, slot 1 is the title passed to
        // the parent, and slot 2 is the content TextView kept here. The parent gets 0 local fields
        // because nothing observable is tracked.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemModernChineseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view, once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with flag 1 alone. That is still enough to make
                // executeBindings rewrite both texts.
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
        // Id 1 is the only variable this layout accepts. Any other id returns false and changes
        // nothing. An id-1 value that is not a ModernChineseInfoBean fails the cast.
        if (1 == variableId) {
            setInfo((ModernChineseInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable ModernChineseInfoBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORing in the bit keeps a pending 0x2 from invalidateAll. For example, 0x2 becomes
            // 0x3, and both bits still trigger a full bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setInfo that runs after the copy sets its bit
        // again and requests another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModernChineseInfoBean Info = mInfo;
        String infoContent = null;
        String infoTitle = null;

        // 0x3 covers both flags. Just after construction the flags are 0x2 and 0x2 & 0x3 = 2, so
        // the views are written. After a setInfo they are 0x1 or 0x3, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, so both views are cleared rather than
                // keeping the previous item's text.
                if (Info != null) {
                    // read Info.content
                    infoContent = Info.getContent();
                    // read Info.title
                    infoTitle = Info.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, infoContent);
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
