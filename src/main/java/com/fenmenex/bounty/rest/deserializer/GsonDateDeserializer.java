/*
 * Turns a JSON date value into a Date, reading a number as epoch seconds or milliseconds and any
 * other text through one fixed ISO-style pattern.
 */
package com.fenmenex.bounty.rest.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GsonDateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context)
            throws JsonParseException {

        Long timeStamp;

        Date date = null;
        try {
            // getAsLong throws NumberFormatException for non-numeric text, which sends control to
            // the pattern parse below. For example, 1,000,000,000 seconds becomes
            // 1,000,000,000,000 ms, which is still before now, so the product is kept;
            // 1,000,000,000,000 ms becomes 10^15, which is after now, so the raw value is used.
            Long multipliedTimestamp = 1000 * json.getAsLong();
            Date andNow = new Date();
            // values already in milliseconds would land in the future once multiplied
            timeStamp = andNow.getTime() < multipliedTimestamp ? json.getAsLong() : multipliedTimestamp;
            date = new Date(timeStamp);
        } catch (NumberFormatException e) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                // The pattern expects a literal Z; text that does not match leaves date null, so
                // null is returned.
                date = formatter.parse(json.getAsString());
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        return date;
    }
}
