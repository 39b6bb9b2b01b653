/*
 * Reads a location JSON value as one string and returns whatever FormatUtil.parseLocation builds
 * from it.
 */
package com.fenmenex.bounty.rest.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.lang.reflect.Type;

public class GsonLocationDeserializer implements JsonDeserializer<LocationModel> {
    @Override
    public LocationModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON object here makes getAsString throw before the parser is reached.
        String location = json.getAsString();
        return FormatUtil.parseLocation(location);
    }
}
