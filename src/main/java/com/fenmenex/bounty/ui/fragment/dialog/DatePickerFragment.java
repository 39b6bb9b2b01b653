package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import java.util.Calendar;

/**
 * Date picker dialog that opens on the given date (month zero-based, as in Calendar) and reports
 * the picked date to its listener. The listener lives only in a field.
 */
public class DatePickerFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {

  public DatePickerListener listener;

  public static DatePickerFragment newInstance(int year, int month, int day, DatePickerListener listener) {
    DatePickerFragment fragment = new DatePickerFragment();
    Bundle args = new Bundle();
    args.putInt("year", year);
    args.putInt("month", month);
    args.putInt("day", day);
    fragment.setArguments(args);
    fragment.listener = listener;
    return fragment;
  }

  /**
   * As above, and no date after the max date can be picked.
   */
  public static DatePickerFragment newInstance(int year, int month, int day, int maxYear, int maxMonth, int maxDay, DatePickerListener listener) {
    DatePickerFragment fragment = newInstance(year, month, day, listener);
    fragment.getArguments().putInt("max.year", maxYear);
    fragment.getArguments().putInt("max.month", maxMonth);
    fragment.getArguments().putInt("max.day", maxDay);
    return fragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = requireArguments();
    DatePickerDialog dialog = new DatePickerDialog(requireContext(), this, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    if (args.containsKey("max.year")) {
      Calendar max = Calendar.getInstance();
      max.set(args.getInt("max.year"), args.getInt("max.month"), args.getInt("max.day"));
      dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
    }
    return dialog;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    if (listener != null) {
      listener.onDateSelected(year, month, dayOfMonth);
    }
  }

  public interface DatePickerListener {
    void onDateSelected(int year, int month, int day);
  }
}
