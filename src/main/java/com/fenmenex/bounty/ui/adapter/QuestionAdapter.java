/*
 * Feeds a list of question strings to an AdapterView, one numbered row per question. getView
 * builds a fresh row and ItemHolder for every position, sets a one-based number and the question
 * text passed through FormatUtil.toSpannedHtml, and stores the holder as the view's tag.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.List;
import java.util.Locale;

public class QuestionAdapter extends BaseAdapter {

    public final List<String> questions;

    public QuestionAdapter(List<String> questions) {
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are one-based: position 0 has id 1, matching the number shown in the row.
        return position+1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, without using convertView. Inflating with a null
        // parent means no parent supplies layout params for the row's root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_question, null);
        ItemHolder holder = new ItemHolder(view);
        // Example: the third question, at position 2, is labelled 3.
        holder.questionNumber.setText(String.format(Locale.getDefault(), "%d", position+1));
        holder.questionLabel.setText(FormatUtil.toSpannedHtml(questions.get(position)));
        view.setTag(holder);
        return view;
    }

    public static class ItemHolder {

        @BindView(R.id.tv_task_checklist_question_number)
        public BountyTextView questionNumber;
        @BindView(R.id.tv_task_checklist_question_text)
        public BountyTextView questionLabel;

        public final View itemView;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }
}
