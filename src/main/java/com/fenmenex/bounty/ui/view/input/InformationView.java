/*
 * Read-only information input that needs no answer: validate always marks its model completed, and
 * blocking interaction does nothing. Touches anywhere on the root view are reported to the
 * interactor on ACTION_DOWN, and the interactor's result decides whether the touch is consumed.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.model.project.taskform.input.InformationModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;

public class InformationView extends BaseView implements View.OnTouchListener
{
    public InformationView(FragmentManager fragmentManager, View view, InputModel inputModel)
    {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(final int position)
    {
        super.bind(position);

        rootView.setOnTouchListener(this);
        validate();
    }

    @Override
    public void blockInteraction(final boolean isBlocked) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && interactor != null)
            return interactor.onInputTouched(this);

        return false;
    }

    @Override
    public InformationModel getModel()
    {
        return (InformationModel) inputModel;
    }

    @Override
    public void validate()
    {
        // Completed regardless of any constraint model.
        getModel().setCompleted(true);
    }
}
