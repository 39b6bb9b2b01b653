package com.fenmenex.bounty.util.common;

import android.content.Context;

import com.fenmenex.bounty.R;

/**
 * Texts of amounts of time shown to the user.
 */
public class CurrencyFormatter {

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
}
