package com.fenmenex.bounty.ui.openmic;

import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.ui.openmic.choices.OMChoiceList;

import java.util.List;

/**
 * Follows the choices of the answer screen: the send button shows full strength once a choice is
 * selected (it stays clickable, so sending without one shows the warning).
 */
public class SelectionHandler implements OMChoiceList.ChoiceListener {

    public final OMAnswerActivity activity;

    public SelectionHandler(OMAnswerActivity activity) {
        this.activity = activity;
    }

    public void onSelectionChanged(List<OMChoiceModel> choices) {
        activity.sendButton.setAlpha(activity.hasSelectedChoice(choices) ? 1f : 0.5f);
    }
}
