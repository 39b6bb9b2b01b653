/*
 * Lets the user put a question's options in order by dragging them in a vertical list. The
 * constructor fills visibleOptions from the model, gives that same list to OrderQuestionAdapter,
 * and attaches an ItemTouchHelper driven by OrderItemTouchCallback. The adapter calls back
 * onStartDrag when a drag begins and onItemMove with the new order. Each order is numbered and
 * stored as the model's option list, and the answer always counts as complete.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.OrderModel;
import com.fenmenex.bounty.ui.adapter.OrderQuestionAdapter;
import com.fenmenex.bounty.ui.helper.OrderItemTouchCallback;
import com.fenmenex.bounty.ui.view.DividerItemDecoration;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderView extends BaseView implements OrderQuestionAdapter.DragListener,
    View.OnTouchListener {

  @BindView(R.id.rv_input_answer)
  public RecyclerView inputAnswer;

  /**
   * The adapter shares this list, and updateVisibleOptions refills it in place rather than
   * replacing it, so the adapter keeps seeing the current options.
   */
  public final List<OptionModel> visibleOptions;
  public ItemTouchHelper itemTouchHelper;
  private DividerItemDecoration divider;

  public OrderView(FragmentManager fragmentManager, View view, InputModel inputModel) {
    super(fragmentManager, view, inputModel);
    visibleOptions = new ArrayList<>();
    // Filled before the adapter is created, so the first layout already has the options.
    updateVisibleOptions();
    OrderQuestionAdapter adapter = new OrderQuestionAdapter(visibleOptions, this);
    inputAnswer.setAdapter(adapter);

    OrderItemTouchCallback callback = new OrderItemTouchCallback(adapter);
    itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(inputAnswer);
  }

  private void updateVisibleOptions() {
    List<OptionModel> optionModelList;
    visibleOptions.clear();
    // If the model has no ordered list yet, the visible options are shown; otherwise the stored
    // order is used.
    if (getModel().getOptionModelList() == null) {
      optionModelList = getModel().getVisibleOptions();
      visibleOptions.addAll(optionModelList);
    } else {
      visibleOptions.addAll(getModel().getOptionModelList());
    }
  }

  @Override
  public void bind(int position) {
    super.bind(position);
    // An empty stored order is seeded from the visible options, so there is always an order to
    // number and show.
    if (getModel().getOptionModelList().isEmpty()) {
      getModel().getOptionModelList().addAll(getModel().getVisibleOptions());
    }
    // Positions are written into the payloads on every bind, so an order the user never touched
    // still carries its numbers.
    FormatUtil.numberOptionPayloads(getModel().getOptionModelList());
    updateVisibleOptions();
    setRecyclerViewLayoutManager(inputAnswer, RecyclerView.VERTICAL);
    // use divider, added once since the holder is bound again on every refresh
    if (divider == null) {
      divider = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
      inputAnswer.addItemDecoration(divider);
    }
    validate();
  }

  @Override
  public void blockInteraction(boolean enable) {
    // Blocking drops the helper, after which onStartDrag does nothing. Passing false does not
    // bring it back.
    if (enable == true) {
      itemTouchHelper = null;
    }
  }

  @Override
  public void onItemMove(List<OptionModel> optionModelList) {
    // The adapter reports the new order, and it becomes the stored answer with its positions.
    FormatUtil.numberOptionPayloads(optionModelList);
    getModel().setOptionModelList(optionModelList);
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    // The helper is null once interaction is blocked, and then no drag begins.
    if (itemTouchHelper != null) {
      itemTouchHelper.startDrag(viewHolder);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
      return interactor.onInputTouch(this);
    }
    return false;
  }

  @Override
  public OrderModel getModel() {
    return (OrderModel) inputModel;
  }

  @Override
  public void validate() {
    getModel().setCompleted(true); // always true
  }

}
