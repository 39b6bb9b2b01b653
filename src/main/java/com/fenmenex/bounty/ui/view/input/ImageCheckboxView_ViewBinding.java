/*
 * Binding helper that finds the grid_view GridLayout in the source view and assigns it to the
 * target's gridLayout field after the base binding runs. unbind clears that field and can run only
 * once; a second call throws IllegalStateException.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class ImageCheckboxView_ViewBinding extends BaseView_ViewBinding {

    public ImageCheckboxView target;

    @UiThread
    public ImageCheckboxView_ViewBinding(ImageCheckboxView target, View source) {
        super(target, source);

        this.target = target;

        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridLayout'", GridLayout.class);
    }

    @Override
    public void unbind() {
        ImageCheckboxView target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.gridLayout = null;

        super.unbind();
    }
}
