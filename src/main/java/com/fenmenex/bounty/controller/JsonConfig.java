/*
 * Provides one static Gson that the whole app shares. It writes dates in a fixed UTC pattern and
 * has custom adapters for dates, locations, inputs and payment information. The injected instance
 * adds the context from which AppContextController.Store and SessionController open the app's
 * SharedPreferences. Those classes store JSON there with this Gson and read it back with the same
 * Gson.
 */
package com.fenmenex.bounty.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.rest.deserializer.GsonDateDeserializer;
import com.fenmenex.bounty.rest.deserializer.GsonLocationDeserializer;
import com.fenmenex.bounty.rest.serializer.GsonLocationSerializer;
import com.fenmenex.bounty.rest.serializer.InputModelTypeAdapter;
import com.fenmenex.bounty.rest.serializer.PaymentModelTypeAdapter;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's Gson (REST bodies and stored data) and the application context the local storage
 * reads its preferences from.
 */
@Singleton
public class JsonConfig {

    /**
     * Dates are written in the same form GsonDateDeserializer reads back.
     */
    public static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .registerTypeAdapter(Date.class, new GsonDateDeserializer())
            .registerTypeAdapter(LocationModel.class, new GsonLocationSerializer())
            .registerTypeAdapter(LocationModel.class, new GsonLocationDeserializer())
            .registerTypeAdapter(InputModel.class, new InputModelTypeAdapter())
            .registerTypeAdapter(PaymentInformationModel.class, new PaymentModelTypeAdapter())
            .create();

    /**
     * The context given to the constructor, used only to open SharedPreferences by name.
     */
    public final Context context;

    @Inject
    public JsonConfig(Context context) {
        this.context = context;
    }
}
