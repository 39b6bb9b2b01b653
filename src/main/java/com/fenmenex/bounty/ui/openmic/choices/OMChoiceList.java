package com.fenmenex.bounty.ui.openmic.choices;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;

import java.util.List;

/**
 *
 * Focussed representation for Multiple Choice questions of type {@link OMQuestionModel.QuestionType}.
 * The view works by consuming a list of {@link OMChoiceModel} to display multiple choice questions.
 * The type of question is set with {@link #setQuestionType(OMQuestionModel.QuestionType)}, which renders it with
 * {@link OMRadioGroupChoices}, {@link OMCheckboxChoices} or {@link OMImageChoices}.
 *
 */
public class OMChoiceList extends FrameLayout {

    /**
     * Kept so that views created later by setQuestionType receive it.
     */
    public ChoiceListener listener;
    public ChoicesView choicesView;

    public interface ChoiceListener{}

    public interface ChoicesView {
        List<OMChoiceModel> getChoices();

        void setChoices(List<OMChoiceModel> choices);

        void setListener(ChoiceListener listener);
    }

    /**
     * Default initialization constructor
     *
     * @param context  App context
     */
    public OMChoiceList(@NonNull Context context) {
        super(context);
    }

    /**
     * Initialization constructor
     *
     * @param context  App context
     * @param attrs    Attributes
     */
    public OMChoiceList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set a list of choices to draw
     *
     * @param choices   List of choices for the question
     */
    public void setChoices(List<OMChoiceModel> choices) {
        // Choices are dropped unless setQuestionType has already created a view, so set the type
        // first.
        if (choicesView != null)
            choicesView.setChoices(choices);
    }

    /**
     * Set the {@link ChoiceListener} listener for the view.
     */
    public void setListener(ChoiceListener listener) {
        this.listener = listener;
        // The listener goes to the current view now and, through the field, to any view created
        // later.
        if (choicesView != null)
            choicesView.setListener(listener);
    }

    /**
     * Set the type of question {@link OMQuestionModel.QuestionType} and manages the
     * addition of views that are used to show the rendered question. This is basically a switch
     * that sets which view is currently showing on display.
     */
    public void setQuestionType(OMQuestionModel.QuestionType questionType) {
        // A null type leaves the current view and its choices in place.
        if (questionType != null) {
            if (getChildCount() > 0)
                removeAllViews();

            // The view is picked by the ordinal of the question type
            switch (questionType.ordinal()) {
                case 2:
                    OMCheckboxChoices choices = new OMCheckboxChoices(getContext());
                    // The listener must reach the view before its adapter is built, so that the
                    // adapter gets it.
                    if (listener != null) {
                        choices.setListener(listener);
                    }
                    choicesView = choices;
                    addView(choices);
                    break;
                case 0:
                    OMRadioGroupChoices single_choices = new OMRadioGroupChoices(getContext());
                    if (listener != null) {
                        single_choices.setListener(listener);
                    }
                    choicesView = single_choices;
                    addView(single_choices);
                    break;
                case 1:
                    OMImageChoices listimage_choices = new OMImageChoices(getContext());
                    if (listener != null) {
                        listimage_choices.setListener(listener);
                    }
                    // Type 1 selects the list-style image adapter.
                    listimage_choices.setType(1);
                    choicesView = listimage_choices;
                    addView(listimage_choices);
                    break;
                case 3:
                    OMImageChoices image_choices = new OMImageChoices(getContext());
                    if(listener != null) {
                        image_choices.setListener(listener);
                    }
                    // Type 0 selects the grid-style image adapter.
                    image_choices.setType(0);
                    choicesView = image_choices;
                    addView(image_choices);
                    break;
            }
        }
    }
}
