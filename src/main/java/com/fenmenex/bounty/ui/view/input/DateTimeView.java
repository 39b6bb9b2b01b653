/*
 * Date-and-time question. Tapping the answer opens a date picker preset to today, and picking a
 * date opens a time picker preset to any stored hour and minute. The chosen moment is formatted
 * into the response string, shown and validated. Both dialogs are added through the holder's
 * FragmentManager, and the model keeps the picked fields between the two steps.
 */
package com.fenmenex.bounty.ui.view.input;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.DateTimeModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.ui.fragment.dialog.DatePickerFragment;
import com.fenmenex.bounty.ui.fragment.dialog.TimePickerFragment;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeView extends BaseView
  implements View.OnTouchListener, DatePickerFragment.DatePickerListener, TimePickerFragment.TimeSelectedListener {

  @BindView(R.id.tv_input_answer)
  public BountyTextView textViewInputAnswer;
  @BindView(R.id.cv_input_answer)
  public CardView cardViewInputAnswer;
  @BindView(R.id.fl_answer)
  public FrameLayout frameLayoutAnswer;
  @BindView(R.id.fab_input_answer)
  public View fabInputAnswer;

  public DateTimeView(FragmentManager fragmentManager, View itemView, InputModel inputModel) {
    super(fragmentManager, itemView, inputModel);
  }

  @Override
  public void validate() {
    // Completed when the question is optional or the response is non-empty; TextUtils.isEmpty
    // treats null as empty.
    getModel().setCompleted(!getModel().getConstraintModel().isRequired() || !TextUtils.isEmpty(getModel().getResponse()));
  }

  @Override
  public void blockInteraction(boolean isBlocked) {
    // Blocking only stops clicks; the card stays visible.
    cardViewInputAnswer.setClickable(!isBlocked);
    fabInputAnswer.setClickable(!isBlocked);
  }

  @Override
  public DateTimeModel getModel() {
    return (DateTimeModel) inputModel;
  }

  @Override
  public void bind(int position) {
    super.bind(position);

    frameLayoutAnswer.setOnTouchListener(this);
    // An empty response leaves whatever text the view already shows.
    if (!TextUtils.isEmpty(getModel().getResponse())) {
      textViewInputAnswer.setText(getModel().getResponse());
    }

    validate();
  }

  @OnClick({R.id.cv_input_answer, R.id.fab_input_answer})
  public void onDateClick() {
    // The date picker always opens on the current date, not on a stored answer.
    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(calendar.get
        (Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
      this);

    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(datePickerFragment, "DatePickerFragment");
    // Allowing state loss lets the dialog be added even after the activity has saved its state,
    // though such a dialog is not restored.
    fragmentTransaction.commitAllowingStateLoss();
  }

  @Override
  public void onDateSelected(int year, int month, int day) {
    // Stored now so onTimeSelected can build the full date.
    getModel().setYear(year);
    getModel().setMonth(month);
    getModel().setDay(day);

    FragmentManager fragmentManager = DateTimeView.this.fragmentManager;
    Integer hour = getModel().getHour();
    Integer minute = getModel().getMinute();
    TimePickerFragment timePickerFragment = new TimePickerFragment();
    // The time picker is preset only when both hour and minute are stored.
    if (hour != null && minute != null) {
      Bundle args = new Bundle();
      args.putInt("hour", hour);
      args.putInt("minute", minute);
      timePickerFragment.setArguments(args);
    }

    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(timePickerFragment, "TimePickerFragment");
    fragmentTransaction.commitAllowingStateLoss();
    // Commit runs later on the main thread, so the listener is in place before the dialog can
    // report a time.
    timePickerFragment.timeSelectedListener = this;
  }

  @Override
  public void onTimeSelected(int hour, int minute) {
    getModel().setHour(hour);
    getModel().setMinute(minute);

    Calendar calendar = Calendar.getInstance();
    // Calendar months are zero-based, so a stored month of 0 formats as MM "01".
    calendar.set(getModel().getYear(), getModel().getMonth(), getModel().getDay(), hour, minute);
    Date time = calendar.getTime();

    @SuppressLint("SimpleDateFormat")
    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    String dateTime = null;
    try {
      dateTime = formatter.format(time);
    } catch (Exception e) {
      e.printStackTrace();
    }

    textViewInputAnswer.setText(dateTime);
    getModel().setResponse(dateTime);

    validate();
  }

  /**
   * Same press handling as CaptureView: on press, the interactor decides whether the touch is
   * consumed.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {

      case MotionEvent.ACTION_DOWN: {
        if (interactor != null) {
          return interactor.onInputTouch(this);
        }
        break;
      }
    }

    return false;
  }
}
