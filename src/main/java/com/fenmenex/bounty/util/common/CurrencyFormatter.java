package com.fenmenex.bounty.util.common;

import android.content.Context;

import com.fenmenex.bounty.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of amounts of time shown to the user, and dates as the user reads and types them (e.g.
 * 14/05/1992; the server reads the same form).
 */
public class CurrencyFormatter {

    public static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * A task's time to complete, given in minutes: "45 minutes", "2 hours", "1 hours 30 minutes".
     */
    public static String format(Context context, Integer minutes) {
        int total = minutes == null ? 0 : minutes;
        int hours = total / 60, rest = total % 60;
        if (hours == 0) return context.getString(R.string.format_duration_minutes, rest);
        if (rest == 0) return context.getString(R.string.format_duration_hours, hours);
        return context.getString(R.string.format_duration_hours_minutes, hours, rest);
    }

    public static String formatDate(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * Null when the text is not a date in that form.
     */
    public static Date parseDate(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A birth date as the profile shows it (e.g. 14.05.1992); null for no date.
     */
    public static String formatBirthdate(Date birthdate) {
        return birthdate == null ? null : new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(birthdate);
    }
}
