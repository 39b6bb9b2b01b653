package com.fenmenex.bounty.databinding;

import android.view.View;
import android.widget.ImageView;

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
    public final BountyCheckbox checkBox;
    public final ImageView image;
    public OptionModel option;

    public ImageOptionBinding(View root, BountyCheckbox checkBox, ImageView image) {
        super(root);
        this.checkBox = checkBox;
        this.image = image;
    }

    public static ImageOptionBinding bind(View view) {
        return new ImageOptionBinding(view, view.findViewById(R.id.check_box), view.findViewById(R.id.image));
    }

    public void setOption(OptionModel option) {
        this.option = option;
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
    protected void executeBindings() {
        if (option != null) {
            Glide.with(image).load(option.getImageUrl()).into(image);
            checkBox.setChecked(option.isSelected());
        }
    }
}
