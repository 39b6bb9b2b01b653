package com.fenmenex.bounty.ui.openmic.choices;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.common.ChoiceImageAdapter;

/**
 * Image choices of a single choice question: a tap selects that choice only.
 */
public class ImageListAdapter extends ChoiceImageAdapter {

    public ImageListAdapter(OMChoiceList.ChoiceListener listener) {
        super(listener);
    }

    @Override
    public int getItemLayout() {
        return R.layout.om_image_choice_item;
    }

    @Override
    public void onChoiceClick(int position) {
        for (int i = 0; i < choices.size(); i++) {
            choices.get(i).setSelected(i == position);
        }
    }
}
