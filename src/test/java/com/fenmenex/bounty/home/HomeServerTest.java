package com.fenmenex.bounty.home;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * The stand-in server for the home tests: fresh state before each test and the demo user
 * ayse.yilmaz signed in, standing in Istanbul (also the fused location of the map stand-in).
 */
public abstract class HomeServerTest extends StandInSession {

    static final double LATITUDE = 41.02, LONGITUDE = 29.01;

    ApplicationComponent component;
    BountyClient client;

    @BeforeClass
    public static void placeDevice() {
        System.setProperty("bounty.location", LATITUDE + "," + LONGITUDE);
    }

    @AfterClass
    public static void clearPlace() {
        System.clearProperty("bounty.location");
    }

    @Before
    public void signIn() throws Exception {
        resetServer();
        component = ((BountyApp) RuntimeEnvironment.getApplication()).appComponent;
        client = component.bountyClient();
        logIn("ayse.yilmaz@example.com");
        component.sessionController().setStatus(client.getUserService().getStatus().execute().body().getStatus());
        component.locationController().location = new LocationModel(LATITUDE, LONGITUDE);
        component.appContextController().setActiveSubmission(null);
    }
}
