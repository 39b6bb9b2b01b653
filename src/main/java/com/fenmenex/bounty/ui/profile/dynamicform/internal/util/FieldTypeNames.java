package com.fenmenex.bounty.ui.profile.dynamicform.internal.util;

import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.Field;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.validations.Validation;
import com.google.common.base.CaseFormat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Maps the form's type names ("text", "single_choice") to class name parts ("Text",
 * "SingleChoice") and back, and builds the Gson that reads and writes forms.
 */
public class FieldTypeNames {

    public static String toClassName(String fieldType) {
        return CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, fieldType);
    }

    public static String toFieldType(String className) {
        return CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, className);
    }

    public static Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Field.class, new GsonFieldTypeAdapter())
                .registerTypeAdapter(Validation.class, new GsonFieldValidationTypeAdapter())
                .create();
    }
}
