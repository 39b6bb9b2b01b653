package com.fenmenex.bounty.ui.openmic.choices;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.common.ChoiceImageAdapter;

/**
 * Image choices of a multiple choice question: a tap toggles the choice.
 */
public class ImageGridAdapter extends ChoiceImageAdapter {

    public ImageGridAdapter(OMChoiceList.ChoiceListener listener) {
        super(listener);
    }

    @Override
    public int getItemLayout() {
        return R.layout.om_image_choice_item;
    }

    @Override
    public void onChoiceClick(int position) {
        choices.get(position).setSelected(!choices.get(position).isSelected());
    }
}
