/*
 * Shows option labels as rows that the user reorders by dragging a handle. On each bind, the row's
 * drag icon gets a touch listener that passes the holder to DragListener.onStartDrag on
 * touch-down. The holder paints itself white in onItemSelected and transparent in onItemClear.
 */
package com.fenmenex.bounty.ui.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.a_2;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.ui.helper.ItemTouchHelperAdapter;
import com.fenmenex.bounty.ui.helper.ItemTouchHelperViewHolder;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;

public class OrderQuestionAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    public final List<OptionModel> items;
    /**
     * Required to be non-null, because the touch handler calls it with no check.
     */
    public final DragListener listener;

    public OrderQuestionAdapter(List<OptionModel> items, DragListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ItemHolder, so this cast holds for every row.
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bountyTextViewLabel.setText(items.get(position).getLabel());
        itemHolder.imageViewDragIcon.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(itemHolder);
            }
            // Returning false leaves the event unconsumed. Only ACTION_DOWN starts a drag; later
            // move and up events pass through untouched here.
            return false;
        });

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = a_2.a(parent, R.layout.item_order, parent, false);
        return new ItemHolder(itemView);

    }


    public static class ItemHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @BindView(R.id.iv_drag_icon)
        public ImageView imageViewDragIcon;
        @BindView(R.id.tv_label)
        public BountyTextView bountyTextViewLabel;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void onItemClear() {
            // 0 is fully transparent, which removes the white set by onItemSelected.
            itemView.setBackgroundColor(0);
        }

    }


    /**
     * onStartDrag receives the holder whose handle was pressed. onItemMove takes the list of
     * options.
     */
    public interface DragListener {

        void onItemMove(List<OptionModel> items);

        void onStartDrag(RecyclerView.ViewHolder holder);

    }


}
