/*
 * Binds a choice row's text field and remove button from the inflated layout and keeps the field's
 * hint in step with an int index. Setting the index sets the single dirty bit and asks for a
 * rebind. executeBindings later clears the bit and formats the hint from a string resource, with
 * the index as its argument.
 */
package com.fenmenex.bounty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmenex.bounty.BR;
import com.fenmenex.bounty.R;

/**
 * Binding of layout add_text_choice_item: the choice's text field, hinted with the index variable,
 * and its remove button.
 */
public class AddTextChoiceItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor casts
     * slot 0 and slot 1 back to the two views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.choice_edit_text, 0);
        sViewsWithIds.put(R.id.remove_button, 1);
    }

    public final EditText choiceEditText;
    public final ImageView removeButton;
    public int index;
    private long mDirtyFlags;

    public AddTextChoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AddTextChoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.choiceEditText = (EditText) bindings[0];
        this.removeButton = (ImageView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so the hint is set on the first rebind, even if setIndex is
        // never called.
        invalidateAll();
    }

    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.index == variableId) {
            // The cast unboxes the value, so a null throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setIndex((Integer) value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the hint is applied, so hasPendingBindings reports false
            // from here on unless a setter runs again.
            mDirtyFlags = 0;
        }
        // With index 3, the hint is the resource string formatted with 3 as its argument.
        choiceEditText.setHint(getRoot().getResources().getString(R.string.om_create_options_text_hint, index));
    }
}
