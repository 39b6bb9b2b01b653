package com.fenmenex.bounty.ui.helper;

/**
 * A row that shows when it is picked up and put down by a drag.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
