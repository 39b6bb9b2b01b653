/*
 * Gson adapter that maps Field subclasses to and from JSON objects tagged with a "field_type"
 * property. Reading turns the tag into a class name in Field's package and lets Gson fill that
 * class. Writing lets Gson write the object, then adds the tag derived from the class's simple
 * name.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.Field;

import java.lang.reflect.Type;

/**
 * Serializes a {@link Field} into its json representation. Deserializes a json representation of a Field into a
 * {@link Field} object.
 */
public class GsonFieldTypeAdapter implements JsonSerializer<Field>, JsonDeserializer<Field> {

  @Override public Field deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    JsonObject jsonObject = json.getAsJsonObject();
    String fieldType = ((JsonPrimitive) jsonObject.get("field_type")).getAsString();

    Class<?> clazz = null;
    try {
      // The name is package + "." + converted tag + "Field". If toClassName gave "Text", this
      // would load the TextField class from Field's package.
      clazz = Class.forName(Field.class.getPackage().getName()
          + "." + FieldTypeNames.toClassName(fieldType) + Field.class.getSimpleName());
    } catch (ClassNotFoundException e) {
      // do nothing
    }

    return context.deserialize(jsonObject, clazz);
  }

  @Override public JsonElement serialize(Field src, Type typeOfSrc, JsonSerializationContext context) {
    String typeOfField = src.getClass().getSimpleName();

    JsonObject jsonObject = context.serialize(src).getAsJsonObject();
    jsonObject
        .addProperty("field_type", FieldTypeNames.toFieldType(typeOfField.replace(Field.class.getSimpleName(), "")));

    return jsonObject;
  }

}
