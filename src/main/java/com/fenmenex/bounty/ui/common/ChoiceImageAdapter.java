/*
 * Abstract RecyclerView adapter for open-mic image choices. Subclasses give the cell layout and
 * the selection rule in onChoiceClick. Each bind sets the cell's image and check box from the
 * choice. A tap runs the subclass rule, redraws every cell and, when a listener is set, casts it
 * to SelectionHandler and hands it the whole choice list.
 */
package com.fenmenex.bounty.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.ui.openmic.SelectionHandler;
import com.fenmenex.bounty.ui.openmic.choices.OMChoiceList;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Image choices of an open mic question, each with a check box showing whether it is selected. A
 * subclass gives the cell layout and what a tap does; selection changes go to the listener, which
 * must be a SelectionHandler.
 */
public abstract class ChoiceImageAdapter extends RecyclerView.Adapter<ChoiceImageAdapter.ChoiceHolder> {

    public final OMChoiceList.ChoiceListener listener;
    public List<OMChoiceModel> choices = new ArrayList<>();

    public ChoiceImageAdapter(OMChoiceList.ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Layout id used for every cell; it must contain choice_image and choice_check_box.
     */
    public abstract int getItemLayout();

    /**
     * Receives the position that was tapped and should update the selected flags in choices; the
     * base class then redraws and reports the list.
     */
    public abstract void onChoiceClick(int position);

    @Override
    public int getItemCount() {
        return choices == null ? 0 : choices.size();
    }

    @NonNull
    @Override
    public ChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceHolder holder, int position) {
        OMChoiceModel choice = choices.get(position);
        d.b(holder.image, choice.getImageUrl());
        holder.checkBox.setChecked(choice.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // The current adapter position is read at tap time, not the bound one, so it stays
            // right after the list has shifted.
            onChoiceClick(holder.getAdapterPosition());
            // Every cell is redrawn, not just the tapped one, because the rule may have cleared
            // other choices, as in a single-choice question.
            notifyDataSetChanged();
            if (listener != null) {
                ((SelectionHandler) listener).onSelectionChanged(choices);
            }
        });
    }

    public static class ChoiceHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CheckBox checkBox;

        public ChoiceHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.choice_image);
            checkBox = itemView.findViewById(R.id.choice_check_box);
        }
    }
}
