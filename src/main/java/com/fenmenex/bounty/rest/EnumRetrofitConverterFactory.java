/*
 * Supplies the path and query string form of enum parameters, turning TaskType and
 * InputRelationType values into lower-case wire words.
 */
package com.fenmenex.bounty.rest;

import androidx.annotation.NonNull;

import com.fenmenex.bounty.model.enums.InputRelationType;
import com.fenmenex.bounty.model.enums.TaskType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Bounty ENUM retrofit Converter.
 */

public class EnumRetrofitConverterFactory extends Converter.Factory {

    @Override
    public Converter<Enum, String> stringConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returns a converter for any enum class and null for other types, so Retrofit uses its
        // default for those. TaskType.LOCATIONLESS gives locationless, and any other TaskType
        // gives locationly. InputRelationType.DESELECTED gives deselected, and any other value
        // gives selected.
        return type instanceof Class && ((Class) type).isEnum() ?
                (Converter<Enum, String>) value -> {
                    if (value instanceof TaskType) {
                        return value == TaskType.LOCATIONLESS ? "locationless" : "locationly";
                    }
                    if (value instanceof InputRelationType) {
                        return value == InputRelationType.DESELECTED ? "deselected" : "selected";
                    }
                    return "locationless";
                } : null;
    }
}
