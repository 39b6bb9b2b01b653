/*
 * Shows one selectable image option: the option's image is loaded into an ImageView and the
 * checkbox mirrors the option's selected state. setOption stores the model, sets the dirty bit and
 * requests a rebind. executeBindings clears the bit and copies the model onto the views. The
 * static bind attaches this class to a view already inflated from image_option.
 */
package com.fenmenex.bounty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.ui.view.button.BountyCheckbox;

/**
 * Binding of layout image_option: shows the option's image and checks the box when the option is
 * selected.
 */
public class ImageOptionBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills: the checkbox goes to 0
     * and the image to 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check_box, 0);
        sViewsWithIds.put(R.id.image, 1);
    }

    public final BountyCheckbox checkBox;
    public final ImageView image;
    public OptionModel option;
    private long mDirtyFlags;

    public ImageOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkBox = (BountyCheckbox) bindings[0];
        this.image = (ImageView) bindings[1];
        setRootTag(root);
        // Triggers the first pass; no option is set yet, so that pass leaves both views unchanged.
        invalidateAll();
    }

    public static ImageOptionBinding bind(View view) {
        // Uses the default DataBindingComponent and the image_option layout id, so the view must
        // come from that layout; the result is cast to this class.
        return (ImageOptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_option);
    }

    public void setOption(OptionModel option) {
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public OptionModel getOption() {
        return option;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
            mDirtyFlags = 0;
        }
        // A null option skips both steps, so the views keep whatever an earlier option put there.
        if (option != null) {
            // Glide ties the request to the image view, and loading into the same view replaces
            // any earlier request for it.
            Glide.with(image).load(option.getImageUrl()).into(image);
            // The box reflects isSelected only at bind time. onFieldChange observes nothing, so a
            // later change to the model shows only after another setOption or invalidateAll.
            checkBox.setChecked(option.isSelected());
        }
    }
}
