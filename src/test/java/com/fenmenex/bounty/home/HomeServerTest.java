package com.fenmenex.bounty.home;

import static org.junit.Assert.assertTrue;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.server.BountyServer;

/**
 * The stand-in server for the home tests: fresh state before each test and the demo user
 * ayse.yilmaz signed in, standing in Istanbul (also the fused location of the map stand-in).
 */
public abstract class HomeServerTest extends StandInSession {

    static final double LATITUDE = 41.02, LONGITUDE = 29.01;

    static BountyServer server;
    ApplicationComponent component;
    BountyClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BountyServer.start(0);
        System.setProperty("bounty.api.root", server.baseUrl());
        System.setProperty("bounty.location", LATITUDE + "," + LONGITUDE);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("bounty.api.root");
        System.clearProperty("bounty.location");
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        HttpURLConnection reset = (HttpURLConnection) new URL(server.baseUrl() + "__admin/reset").openConnection();
        reset.setRequestMethod("POST");
        assertTrue(reset.getResponseCode() < 300);
        component = ((BountyApp) RuntimeEnvironment.getApplication()).appComponent;
        client = component.bountyClient();
        logIn("ayse.yilmaz@example.com");
        component.sessionController().setStatus(client.getUserService().getStatus().execute().body().getStatus());
        component.locationController().location = new LocationModel(LATITUDE, LONGITUDE);
        component.appContextController().setActiveSubmission(null);
    }
}
