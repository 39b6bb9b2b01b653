/*
 * Binds each question to a row with its title, its label and an info text that starts with the
 * pluralized answer count. When the listener reports that results are shown, one line per choice
 * follows with its label and rounded percentage, in a marked form for the choices the user
 * selected. Row taps go to the listener, which decides whether the question opens.
 */
package com.fenmenex.bounty.ui.openmic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;

import java.util.List;

/**
 * Rows of open mic questions: title, text and answer count; on the user's own lists also each
 * choice's share of the answers, with the user's choices marked.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {

    public final QuestionAdapterListener listener;
    /**
     * Set from outside; while it is null the list shows no rows.
     */
    public List<OMQuestionModel> questions;
    public boolean hasMore;

    public QuestionAdapter(QuestionAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.om_question_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        OMQuestionModel question = questions.get(position);
        holder.title.setText(question.getTitle());
        holder.label.setText(question.getLabel());
        // A missing submission count counts as zero, and that same number both picks the plural
        // form and fills it in.
        int count = question.getSubmissionCount() == null ? 0 : question.getSubmissionCount();
        StringBuilder info = new StringBuilder(holder.itemView.getResources().getQuantityString(R.plurals.om_answer_count, count, count));
        if (listener.showsResults() && question.getChoices() != null) {
            for (OMChoiceModel choice : question.getChoices()) {
                info.append('\n').append(holder.itemView.getResources().getString(choice.isSelected() ? R.string.om_choice_result_selected : R.string.om_choice_result,
                        choice.getLabel() != null ? choice.getLabel() : "", Math.round(choice.getPercent() * 100)));
            }
        }
        holder.info.setText(info);
        // Set on every bind, so a recycled row acts on the question it now shows.
        holder.itemView.setOnClickListener(v -> listener.onQuestionClick(question));
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView label;
        public final TextView info;

        public QuestionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.question_title);
            label = itemView.findViewById(R.id.question_label);
            info = itemView.findViewById(R.id.question_info);
        }
    }
}
