/*
 * Renders one styled radio button per choice inside a RadioGroup, rebuilding them on each
 * setChoices call. When a button becomes checked, exactly that choice is marked selected in the
 * shared list. The list is then passed to the listener, which is cast to SelectionHandler.
 * Unchecked events are ignored.
 */
package com.fenmenex.bounty.ui.openmic.choices;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.ui.openmic.SelectionHandler;

import java.util.List;

/**
 *
 * Focussed representation for Text Based Single Choice questions of type {@link OMQuestionModel.QuestionType}
 * The view works by consuming a list of {@link OMChoiceModel} to display multiple radio buttons
 *
 */
public class OMRadioGroupChoices extends RadioGroup implements OMChoiceList.ChoicesView {

    public OMChoiceList.ChoiceListener listener;
    /**
     * Kept by reference, so getChoices returns the list whose selected flags the buttons rewrite.
     */
    public List<OMChoiceModel> choices;

    /**
     * Default initialization constructor
     *
     * @param context  App context
     */
    public OMRadioGroupChoices(Context context) {
        super(context);
    }

    /**
     * Initialization constructor
     *
     * @param context  App context
     * @param attrs    Attributes
     */
    public OMRadioGroupChoices(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public List<OMChoiceModel> getChoices() {
        return choices;
    }

    @Override
    public void setChoices(List<OMChoiceModel> choices) {
        this.choices = choices;
        // Old buttons are removed first, so a repeated call replaces the buttons instead of
        // appending to them.
        removeAllViews();
        if (choices != null) {
            for (int x = 0; x < choices.size(); x++) {
                RadioButton button = new RadioButton(getContext());
                button.setText(choices.get(x).getLabel());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                button.setTextColor(getResources().getColor(R.color.app_black));
                d.a(button, "AmsiPro-Light.ttf", getContext());
                int finalX = x;
                button.setOnCheckedChangeListener((compoundButton, selected) -> {
                    // The group unchecks the previously checked button, which fires a false event.
                    // It is skipped because the true branch below already cleared every other
                    // flag.
                    if (selected) {
                        // Every flag is rewritten: with three choices, checking the second yields
                        // false, true, false.
                        for (int y = 0; y < this.choices.size(); y++) {
                            this.choices.get(y).setSelected(y == finalX);
                        }
                        if(listener != null){
                            // ChoiceListener has no methods, so the listener must also implement
                            // SelectionHandler, or this cast throws ClassCastException.
                            SelectionHandler handler = ((SelectionHandler) listener);
                            handler.onSelectionChanged(this.choices);
                        }
                    }
                });
                addView(button);
                // Only buttons after the first get a top margin. The layout params exist only
                // after addView.
                if (x != 0)
                    ((MarginLayoutParams) button.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.open_mic_text_choice_space);
            }
        }
    }

    @Override
    public void setListener(OMChoiceList.ChoiceListener listener) {
        this.listener = listener;
    }
}
