package com.fenmenex.bounty.ui.helper;

/**
 * A row holder told when its drag starts and ends, so it can show that it is being moved.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
