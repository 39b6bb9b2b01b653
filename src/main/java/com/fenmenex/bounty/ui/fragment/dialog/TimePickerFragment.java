/*
 * Builds a TimePickerDialog that starts at the current hour and minute, with each of the "hour"
 * and "minute" arguments overriding only its own value. The clock is 24-hour or 12-hour as the
 * device setting says. The fragment is the dialog's OnTimeSetListener and forwards the chosen
 * time.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time picker dialog. It opens on the "hour" and "minute" arguments when given, otherwise on the
 * current time, and reports the picked time to timeSelectedListener.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

  /**
   * Set directly by the caller and kept only in this field, not in the arguments; while it is null
   * a chosen time is dropped.
   */
  public TimeSelectedListener timeSelectedListener;

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    Bundle args = getArguments();
    if (args != null) {
      // Each key falls back to the current value on its own. For example, at 14:35 with only
      // "hour"=9 given, the dialog opens on 9:35.
      hour = args.getInt("hour", hour);
      minute = args.getInt("minute", minute);
    }
    return new TimePickerDialog(requireContext(), this, hour, minute, DateFormat.is24HourFormat(requireContext()));
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    if (timeSelectedListener != null) {
      timeSelectedListener.onTimeSelected(hourOfDay, minute);
    }
  }

  public interface TimeSelectedListener {
    void onTimeSelected(int hour, int minute);
  }
}
