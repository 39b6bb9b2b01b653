package com.fenmenex.bounty.ui.helper;

/**
 * Marks an adapter whose rows can be dragged by an ItemTouchHelper callback.
 */
public interface ItemTouchHelperAdapter {
}
