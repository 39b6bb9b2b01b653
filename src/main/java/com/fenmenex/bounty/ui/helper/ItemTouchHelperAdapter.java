package com.fenmenex.bounty.ui.helper;

/**
 * Marks an adapter whose rows can be reordered by OrderItemTouchCallback.
 */
public interface ItemTouchHelperAdapter {
}
