package com.fenmenex.bounty.background;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A signed-in session on the stand-in server (StandInSession) for the background tests, and its back-office view of a user. */
final class ServerSession {

    static final String EMAIL = "ayse.yilmaz@example.com";

    /** Signs the demo user in the way the app keeps a session: token, user and status. */
    static void signIn(BountyApp app) throws Exception {
        StandInSession.logIn(EMAIL).setStatus(app.appComponent.getBountyClient().getUserService().getStatus().execute().body().getStatus());
    }

    static JsonObject adminUser() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(StandInSession.server.baseUrl() + "__admin/users?email=" + EMAIL).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonArray().get(0).getAsJsonObject();
        }
    }
}
