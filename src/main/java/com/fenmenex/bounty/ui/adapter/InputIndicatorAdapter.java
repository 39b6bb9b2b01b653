/*
 * Draws a horizontal strip of numbered round indicators, one per input of a task form. Three
 * invisible padding slots sit at each end, so the first and last real indicators can reach the
 * middle of a strip seven slots wide. Each bind sizes the row to a seventh of the screen width and
 * hides padding slots. It also shrinks every indicator except the selected one and tints each one
 * by its input's state. Callers set selectedPosition and rebind, and a tap reports the real item
 * index to OnIndicatorClickListener.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;
import java.util.Locale;

public class InputIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final List<InputModel> items;
	public final OnIndicatorClickListener listener;
	public final int screenWidth;
	public final int paddingCount = 3;
	public final Context context;
	/**
	 * Count of numbered indicators with no InputModel behind them; only the count constructor sets
	 * it, so it stays 0 when a list is given.
	 */
	public int placeholderCount;
	/**
	 * Index into the real items, not an adapter position; the selected slot is selectedPosition +
	 * paddingCount.
	 */
	public int selectedPosition;

	public InputIndicatorAdapter(Context context, List<InputModel> items, OnIndicatorClickListener listener) {

		this.context = context;
		this.items = items;
		this.listener = listener;
		this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Builds a placeholder strip with no items and no click listener, so binding only shows
	 * numbers and the empty tint.
	 */
	public InputIndicatorAdapter(Context context, int count) {

		this(context, null, null);
		placeholderCount = count;
	}

	@Override
	public int getItemCount() {

		// The six extra slots are three padding slots at each end; for 5 items this gives 11
		// positions, of which 3 through 7 are real.
		return (items == null ? 0 : items.size()) + placeholderCount + 7 - 1;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext())
								  .inflate(R.layout.row_input_indicator_item, parent, false);
		return new ItemHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		View itemView = holder.itemView;

		// Seven slots fill the screen width; for example, a width of 1080 px gives 154 px per
		// slot.
		int fabSize = screenWidth / 7;

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(fabSize,
			ViewGroup.LayoutParams.WRAP_CONTENT);

		// With 11 positions, slots 0 to 2 and 8 to 10 are padding; they keep their width but stay
		// invisible, so the spacing holds.
		if (position < paddingCount || position > getItemCount() - paddingCount - 1) {
			itemView.setVisibility(View.INVISIBLE);
		} else {
			itemView.setVisibility(View.VISIBLE);
		}

		itemView.setLayoutParams(params);

		ItemHolder itemHolder = (ItemHolder) holder;

		int size = fabSize - itemHolder.questionNumber.getMeasuredHeight();

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);

		// The tint is reset to the empty color first because holders are reused and may still
		// carry a color from an earlier row.
		itemHolder.fabQuestionStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_taskform_input_answer_empty)));

		if ((selectedPosition + paddingCount) == position) {
			itemHolder.fabQuestionStatus.setScaleX(1.0f);
			itemHolder.fabQuestionStatus.setScaleY(1.0f);
		} else {
			layoutParams.width *= 0.6;
			layoutParams.height *= 0.6;
			itemHolder.fabQuestionStatus.setScaleX(0.6f);
			itemHolder.fabQuestionStatus.setScaleY(0.6f);
		}

		int realPosition = position - paddingCount;
		if (realPosition >= 0 &&
			realPosition < placeholderCount + (items == null ? 0 : items.size())) {

			// The label is one-based: position 3, the first real slot, shows 1.
			itemHolder.questionNumber.setText(String.format(Locale.getDefault(), "%d",
				position - (paddingCount - 1)));

			// Check answer
			InputModel input = items == null ? null : items.get(realPosition);
			// Blocked inputs show the wrong color when they have an evaluation note and the right
			// color otherwise; unblocked inputs turn to the right color once answered and
			// otherwise keep the empty tint.
			if (input != null) {
				if (input.isInteractionBlocked()) {
					if (input.getEvaluationNote() != null) {
						itemHolder.fabQuestionStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_taskform_input_answer_wrong)));
					} else {
						itemHolder.fabQuestionStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_taskform_input_answer_right)));
					}
				} else if (input.isAnswered()) {
					itemHolder.fabQuestionStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_taskform_input_answer_right)));
				}
			}

			// The selected color replaces the state tint, except for blocked inputs, which keep
			// their wrong or right color even when selected.
			if ((selectedPosition + paddingCount) == position) {
				itemHolder.fabQuestionStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_taskform_input_answer_selected)));
				if (items != null) {
					InputModel inputSelected = items.get(realPosition);
					if (inputSelected.isInteractionBlocked()) {
						if (inputSelected.getEvaluationNote() != null) {
							itemHolder.fabQuestionStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_taskform_input_answer_wrong)));
						} else {
							itemHolder.fabQuestionStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_taskform_input_answer_right)));
						}
					}
				}
			}
		}

		if (listener != null) {
			// The lambda captures the position at bind time and subtracts the padding, so the
			// listener receives the index into items for that row.
			holder.itemView.setOnClickListener((v) -> listener.onItemClick(
				position - paddingCount));
		}
	}

	public interface OnIndicatorClickListener {

		void onItemClick(int position);
	}

	public static class ItemHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_question_number)
		public BountyTextView questionNumber;

		@BindView(R.id.fab_question_bg)
		public FloatingActionButton fabQuestionStatus;

		public final View rootView;

		public ItemHolder(View rootView) {

			super(rootView);
			ButterKnife.bind(this, rootView);
			this.rootView = rootView;
		}
	}
}
