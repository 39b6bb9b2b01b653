package com.fenmenex.bounty.model.rest;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

import retrofit2.Response;

/**
 * Wraps a response so the caller can see it
 * and read its error body separately.
 */
@Instrumented
public class WaspError {
    public final Response response;

    public WaspError(Response pResponse) {
        response = pResponse;
    }

    public Object getBodyAs(Class pClass) throws IOException {
        // errorBody() is null for a successful response, and its body can be consumed only once,
        // so call this at most once per response.
        return GsonInstrumentation.fromJson(new Gson(), response.errorBody().string(), pClass);
    }

    public Response getResponse() {
        return response;
    }
}
