/*
 * Stores a Gson JsonObject in a Parcel as its JSON text, behind a presence flag so that null
 * survives the round trip.
 */
package com.fenmenex.bounty.rest;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import unnamed.ParcelConverter;
import unnamed.Parcels;

@Instrumented
public class JSONObjectParcelConverter implements ParcelConverter<JsonObject> {

	@Override
	public void toParcel(JsonObject gson, Parcel parcel) {
		if (gson == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeParcelable(Parcels.wrap(gson.toString()), 0);
		}
	}

	@Override
	public JsonObject fromParcel(Parcel parcel) {
		// Reads must mirror toParcel: the flag comes first, and the wrapped string is read only
		// when the flag is non-negative.
		int i = parcel.readInt();
		if (i < 0) {
			return null;
		}
		// The unwrapped text is parsed with a new Gson instance, producing a new JsonObject.
		String s = Parcels.unwrap(parcel.readParcelable(String.class.getClassLoader()));
		return GsonInstrumentation.fromJson(new Gson(), s, JsonObject.class);
	}

}
