/*
 * Connects a RangeView to its layout. After the base binding, the constructor finds the answer
 * row, the minimum, selected and maximum labels, the two end labels and the seek bar by id, and
 * stores them in the target's fields. unbind nulls the same seven fields and then runs the base
 * unbind.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class RangeView_ViewBinding extends BaseView_ViewBinding {
    public RangeView target;

    @UiThread
    public RangeView_ViewBinding(RangeView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when a view with the id is missing or of another type, so
        // the layout must contain all seven ids with matching types.
        target.linearLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'linearLayoutAnswer'", LinearLayout.class);
        target.textViewMinimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'textViewMinimum'", BountyTextView.class);
        target.textViewSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'textViewSelected'", BountyTextView.class);
        target.textViewMaximum = Utils.findRequiredViewAsType(source, R.id.tv_maximum, "field 'textViewMaximum'", BountyTextView.class);
        target.textViewMinimumLabel = Utils.findRequiredViewAsType(source, R.id.tv_minimum_label, "field 'textViewMinimumLabel'", BountyTextView.class);
        target.textViewMaximumLabel = Utils.findRequiredViewAsType(source, R.id.tv_maximum_label, "field 'textViewMaximumLabel'", BountyTextView.class);
        target.seekBarInputAnswer = Utils.findRequiredViewAsType(source, R.id.sb_input_answer, "field 'seekBarInputAnswer'", SeekBar.class);
    }

    @Override
    public void unbind() {
        RangeView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutAnswer = null;
        target.textViewMinimum = null;
        target.textViewSelected = null;
        target.textViewMaximum = null;
        target.textViewMinimumLabel = null;
        target.textViewMaximumLabel = null;
        target.seekBarInputAnswer = null;

        super.unbind();
    }
}
