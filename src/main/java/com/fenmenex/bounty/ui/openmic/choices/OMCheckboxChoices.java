/*
 * Renders one styled checkbox per choice, stacked vertically. Each box writes its checked state
 * back into its own choice model in the caller's list. The whole list is then passed to the
 * listener, which is cast to SelectionHandler. There is no single-selection rule, so any number of
 * choices can be selected at once.
 */
package com.fenmenex.bounty.ui.openmic.choices;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.ui.openmic.SelectionHandler;

import java.util.List;

/**
 *
 * Focussed representation for Text Based Multiple Choice questions of type {@link OMQuestionModel.QuestionType}
 * The view works by consuming a list of {@link OMChoiceModel} to display multiple checkbox
 */
public class OMCheckboxChoices extends LinearLayout implements OMChoiceList.ChoicesView {

    public OMChoiceList.ChoiceListener listener;
    /**
     * Kept by reference, so getChoices returns the same list whose selected flags the boxes
     * update.
     */
    public List<OMChoiceModel> choices;

    /**
     * Default initialization constructor
     *
     * @param context  App context
     */
    public OMCheckboxChoices(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Initialization constructor
     *
     * @param context  App context
     * @param attrs    Attributes
     */
    public OMCheckboxChoices(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public List<OMChoiceModel> getChoices() {
        return choices;
    }

    @Override
    public void setChoices(List<OMChoiceModel> choices) {
        this.choices = choices;
        if (choices != null) {
            for (int x = 0; x < choices.size(); x++) {
                CheckBox button = new CheckBox(getContext());
                button.setText(choices.get(x).getLabel());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                button.setTextColor(getResources().getColor(R.color.app_black));
                d.a(button, "AmsiPro-Light.ttf", getContext());

                // A per-iteration copy, because the lambda can only capture an effectively final
                // index.
                int finalX = x;
                button.setOnCheckedChangeListener((compoundButton, selected) -> {
                    choices.get(finalX).setSelected(selected);
                    if(listener != null){
                        // ChoiceListener declares no methods, so the listener must also implement
                        // SelectionHandler, or the first change throws ClassCastException.
                        SelectionHandler handler = ((SelectionHandler) listener);
                        handler.onSelectionChanged(choices);
                    }
                });
                addView(button);
                // Only boxes after the first get a top margin, so spacing goes between boxes and
                // not above the list. The layout params exist only after addView.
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
