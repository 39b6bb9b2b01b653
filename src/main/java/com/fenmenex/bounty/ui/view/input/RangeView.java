/*
 * Presents a RangeModel's first option group as a SeekBar whose positions 0..n-1 map to option
 * indices. The first and last labels sit at the ends, and the current option's label is shown as
 * the selection. bind sets the bar up and shows either the stored choice or a middle position
 * without recording a choice. Only setProgress with isUserInteracted true writes the choice,
 * selectedPosition and isSelected flags into the model. validate marks the model completed when
 * the input is optional or a choice exists.
 */
package com.fenmenex.bounty.ui.view.input;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.RangeModel;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;

public class RangeView extends BaseView implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.ll_answer)
    public LinearLayout linearLayoutAnswer;

    @BindView(R.id.tv_minimum)
    public BountyTextView textViewMinimum;

    @BindView(R.id.tv_selected)
    public BountyTextView textViewSelected;

    @BindView(R.id.tv_maximum)
    public BountyTextView textViewMaximum;

    @BindView(R.id.tv_minimum_label)
    public BountyTextView textViewMinimumLabel;

    @BindView(R.id.tv_maximum_label)
    public BountyTextView textViewMaximumLabel;

    @BindView(R.id.sb_input_answer)
    public SeekBar seekBarInputAnswer;

    public RangeView(FragmentManager fragmentManager, View view, InputModel model) {
        super(fragmentManager, view, model);
    }

    @Override
    public RangeModel getModel() {
        return (RangeModel) inputModel;
    }

    /**
     * setProgress is the one place that moves the bar, updates the selected label and
     * re-validates. options.get(progress) throws for a progress outside the list.
     */
    private void setProgress(int progress, boolean isUserInteracted) {
        List<OptionModel> options = getModel().getOptionGroupModel().get(0).getOptionModelList();

        if (isUserInteracted) {
            // The previous choice is deselected first, so through this path at most one option
            // carries isSelected.
            if (getModel().getChoice() != null) {
                getModel().getChoice().setIsSelected(false);
            }

            getModel().setSelectedPosition(progress);
            getModel().setChoice(options.get(progress));
            getModel().getChoice().setIsSelected(true);
        }

        seekBarInputAnswer.setProgress(progress);
        textViewSelected.setText(options.get(progress).getLabel());

        validate();
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        linearLayoutAnswer.setOnTouchListener(this);

        List<OptionModel> optionModelList = getModel().getOptionGroupModel().get(0).getOptionModelList();

        // An empty option list makes get(0) throw, so at least one option is required. With one
        // option, maxIndex is 0 and the bar has a single position.
        int maxIndex = optionModelList.size() - 1;
        OptionModel minimum = optionModelList.get(0);
        OptionModel maximum = optionModelList.get(maxIndex);

        seekBarInputAnswer.setMax(maxIndex);

        textViewMinimum.setText(String.valueOf(minimum.getLabel()));
        textViewMaximum.setText(String.valueOf(maximum.getLabel()));

        if (!TextUtils.isEmpty(minimum.getOptionalLabel())) {
            textViewMinimumLabel.setText(minimum.getOptionalLabel());
        }

        if (!TextUtils.isEmpty(maximum.getOptionalLabel())) {
            textViewMaximumLabel.setText(maximum.getOptionalLabel());
        }

        // This runs before the change listener is attached, so showing the initial position does
        // not record a choice.
        if (getModel().getChoice() != null) {
            setProgress(getModel().getSelectedPosition(), false);
        } else {
            // For 5 options this gives ceil(2.5) - 1 = 2. For 4 options it gives ceil(2.0) - 1 =
            // 1, the lower of the two middle positions.
            int middlePosition = (int) Math.ceil(optionModelList.size() / 2.0) - 1;
            setProgress(middlePosition, false);
        }

        seekBarInputAnswer.setOnSeekBarChangeListener(this);

        // The parent is asked not to intercept from ACTION_DOWN until ACTION_UP, so a scrolling
        // container does not take over a horizontal drag. The event is still forwarded to the bar
        // and is always reported as consumed.
        seekBarInputAnswer.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the parent to intercept touch events.
                    itemView.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow the parent to intercept touch events.
                    itemView.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Handle seekbar touch events.
            v.onTouchEvent(event);
            return true;
        });

        validate();
    }

    @Override
    public void blockInteraction(boolean block) {
        seekBarInputAnswer.setEnabled(!block);
    }

    /**
     * fromUser is not checked, so any progress change reported while the listener is attached is
     * stored as a choice.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        setProgress(progress, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Empty method.
    }

    /**
     * The final position is stored again before the interactor is told that tracking stopped.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        setProgress(seekBar.getProgress(), true);

        if (interactor != null) {
            interactor.onSeekBarTrackingStopped();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (interactor != null) {
                return interactor.onInputTouched(RangeView.this);
            }
        }
        return false;
    }

    @Override
    public void validate() {
        // A required range stays incomplete until the first user move sets a choice, even though
        // the bar already shows a middle position.
        boolean completed = !getModel().getConstraintModel().isRequired() || getModel().getChoice() != null;
        getModel().setCompleted(completed);
    }
}
