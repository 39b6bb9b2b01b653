/*
 * Holds one RecyclerView row that shows a dialog type label, keeping the row view and its bound
 * text view for callers to fill in.
 */
package com.fenmenex.bounty.ui.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class DialogTypeHolder extends RecyclerView.ViewHolder
{
    /**
     * create variables
     */
    public final View view;
    @BindView(R.id.tv_dialog_type_text)
    public BountyTextView textViewType;

    public DialogTypeHolder(View itemView)
    {
        super(itemView);

        // Assigns textViewType from itemView through the matching _ViewBinding class, so the
        // getters return usable views right after construction.
        ButterKnife.bind(this, itemView);

        view = itemView;
    }

    public View getView()
    {
        return view;
    }

    public BountyTextView getTextViewType()
    {
        return textViewType;
    }
}
