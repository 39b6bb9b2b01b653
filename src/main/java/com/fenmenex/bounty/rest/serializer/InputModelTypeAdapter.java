/*
 * Maps task-form input models to and from JSON using a string tag held in each object's input_type
 * member. On read, the tag picks a concrete class from typeMap, and the Gson context builds that
 * class from the same object. On write, the context writes the object's fields, and then the tag
 * for its runtime class is looked up and added. Both directions go through the one shared typeMap
 * table.
 */
package com.fenmenex.bounty.rest.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;

import java.lang.reflect.Type;

public class InputModelTypeAdapter implements JsonSerializer<InputModel>, JsonDeserializer<InputModel> {
    public static final String TYPE_IDENTIFIER = "input_type";
    /**
     * Each row pairs a tag with a simple class name, resolved inside
     * com.fenmenex.bounty.model.project.taskform.input. Two tags share CheckboxModel and two share
     * RadioModel; because lookups by class stop at the first matching row, such objects are always
     * written as checkbox or radio, never as the free-text variants.
     */
    public static final String[][] typeMap = {
            { "image_capture", "CaptureModel" },
            { "checkbox", "CheckboxModel" },
            { "checkbox_with_free_text", "CheckboxModel" },
            { "dropdown", "DropdownModel" },
            { "image_upload", "ImageModel" },
            { "location_map", "LocationMapModel" },
            { "location_stamp", "LocationStampModel" },
            { "multiple_image_capture", "MultipleCaptureModel" },
            { "multiple_image_upload", "MultipleImageModel" },
            { "radio", "RadioModel" },
            { "radio_with_free_text", "RadioModel" },
            { "image_option", "ImageCheckboxModel" },
            { "textarea", "TextareaModel" },
            { "text", "TextModel" },
            { "number", "NumberModel" },
            { "voice_record", "VoiceRecordModel" },
            { "tag", "TagModel" },
            { "date", "DateModel" },
            { "date_time", "DateTimeModel" },
            { "range", "RangeModel" },
            { "yes_no", "YesNoModel" },
            { "phone_number", "PhoneNumberModel" },
            { "email", "EmailModel" },
            { "information", "InformationModel" },
            { "ordering", "OrderModel" },
            { "video_capture", "VideoCaptureModel" },
            { "video_upload", "VideoUploadModel" },
    };

    /**
     * Scans linearly for the first row whose tag equals type; an unknown or null type, or a row
     * naming a class that cannot be loaded, leaves the result null.
     */
    private Class<?> getInputModelClass(String type) {
        Class<?> searchedClass = null;
        try {
            for (String[] entry : typeMap) {
                if (entry[0] != null && entry[0].equals(type)) {
                    searchedClass = Class.forName("com.fenmenex.bounty.model.project.taskform.input." + entry[1]);
                    break;
                }
            }
        } catch (ClassNotFoundException ignored) {
        }

        return searchedClass;
    }

    /**
     * Compares the package prefix plus each simple name with the canonical name, so only the exact
     * listed classes match and any other class yields null.
     */
    private String getInputModelType(String name) {
        String searchedType = null;
        for (String[] entry : typeMap) {
            String className = "com.fenmenex.bounty.model.project.taskform.input." + entry[1];
            if (className.equals(name)) {
                searchedType = entry[0];
                break;
            }
        }

        return searchedType;
    }

    @Override
    public InputModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject inputModel = json.getAsJsonObject();
        // The object must hold an input_type member with a primitive value; that member stays in
        // the object handed on to the context.
        JsonPrimitive prim = (JsonPrimitive) inputModel.get(TYPE_IDENTIFIER);
        String type = prim.getAsString();

        return context.deserialize(inputModel, getInputModelClass(type));
    }

    @Override
    public JsonElement serialize(InputModel src, Type typeOfSrc, JsonSerializationContext context) {
        String name = src.getClass().getCanonicalName();
        JsonObject jsonObject = context.serialize(src).getAsJsonObject();
        // It is added after the fields are written, so it replaces any member of the same name; a
        // class missing from typeMap gets a null value here.
        jsonObject.addProperty(TYPE_IDENTIFIER, getInputModelType(name));
        return jsonObject;
    }
}
