/*
 * Writes a LocationModel as one JSON string in well-known-text point form, longitude before
 * latitude with a single space between them, so it reads POINT (<longitude> <latitude>).
 */
package com.fenmenex.bounty.rest.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenmenex.bounty.model.LocationModel;

import java.lang.reflect.Type;

public class GsonLocationSerializer implements JsonSerializer<LocationModel> {
    @Override
    public JsonElement serialize(LocationModel src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive("POINT ("
                + src.getLongitude()
                + " "
                + src.getLatitude()
                + ")");
    }
}
