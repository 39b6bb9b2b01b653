/*
 * Gson adapter that maps Validation subclasses to and from JSON objects tagged with a
 * "validation_type" property. Reading builds a class name in Validation's package from the tag
 * with FieldTypeNames and lets Gson fill that class. Writing adds the tag back from the class's
 * simple name.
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
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.validations.Validation;

import java.lang.reflect.Type;

/**
 * Serializes a {@link Validation} into its json representation. Deserializes a json representation of a Validation into an
 * {@link Validation} object.
 */
public class GsonFieldValidationTypeAdapter implements JsonSerializer<Validation>, JsonDeserializer<Validation> {

  @Override
  public Validation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    JsonObject jsonObject = json.getAsJsonObject();
    String fieldType = ((JsonPrimitive) jsonObject.get("validation_type")).getAsString();

    Class<?> clazz = null;
    try {
      // The name is package + "." + converted tag + "Validation". If toClassName gave "Required",
      // this would load RequiredValidation from Validation's package.
      clazz = Class.forName(Validation.class.getPackage().getName()
          + "." + FieldTypeNames.toClassName(fieldType) + Validation.class.getSimpleName());
    } catch (ClassNotFoundException e) {
      // do nothing
    }

    return context.deserialize(jsonObject, clazz);
  }

  @Override public JsonElement serialize(Validation src, Type typeOfSrc, JsonSerializationContext context) {
    String typeOfField = src.getClass().getSimpleName();

    JsonObject jsonObject = context.serialize(src).getAsJsonObject();
    jsonObject
        .addProperty("validation_type", FieldTypeNames.toFieldType(typeOfField.replace(Validation.class.getSimpleName(), "")));

    return jsonObject;
  }

}
