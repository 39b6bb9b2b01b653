/*
 * ItemTouchHelper callback that lets the rows of an OrderQuestionAdapter be reordered. Each onMove
 * swaps two rows in adapter.items, animates the move, and gives the adapter's listener a new
 * ArrayList snapshot, so later drags do not change a list the listener kept. Start and end of a
 * drag are forwarded to holders that implement ItemTouchHelperViewHolder.
 */
package com.fenmenex.bounty.ui.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.ui.adapter.OrderQuestionAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Vertical drag for the ordering question. Drags start from the drag icon only (no long press),
 * and each move is reported to the adapter's listener as a copy of the new order.
 */
public class OrderItemTouchCallback extends ItemTouchHelper.Callback {

    public final OrderQuestionAdapter adapter;

    public OrderItemTouchCallback(OrderQuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so rows cannot be swiped away and onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag begins only when startDrag is called on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // For example, with items [A, B, C], moving position 0 onto 1 gives [B, A, C].
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        // adapter.listener is called without a null check, so it must be set before any drag.
        adapter.listener.onItemMove(new ArrayList<>(adapter.items));
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, ItemTouchHelper reports ACTION_STATE_IDLE, usually with a null holder;
        // only a starting drag or swipe triggers the highlight.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super resets the row's drag translation and elevation first; only then does the holder
        // restore its own look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
