package com.fenmenex.bounty.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the user reads and types them, e.g. 14/05/1992; the server reads the same form.
 */
public class CurrencyFormatter {

    public static final String DATE_FORMAT = "dd/MM/yyyy";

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
}
