/*
 * Starts the real application under Robolectric and checks that its dependency component hands out
 * one shared REST client wired to the app's session controller. It then makes one blocking status
 * call through that client and checks that the parsed status fields arrive intact.
 */
package com.fenmenex.bounty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenmenex.bounty.model.rest.response.StatusResponse;
import com.fenmenex.bounty.model.status.StatusModel;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * Starts the app (Robolectric creates BountyApp from the manifest) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BountyAppTest extends StandInSession {

    @Test
    public void componentBuildsClientAndStatusIsRead() throws Exception {
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.appComponent;
        BountyClient client = component.bountyClient();
        assertNotNull(client);
        // Both component accessors must return the same instance, so state that other parts of the
        // app keep on the client is never split across copies.
        assertSame(client, component.getBountyClient());
        // The client must use the very session controller the component exposes, so a token stored
        // there is the one the client sees.
        assertSame(component.sessionController(), client.getUserController());

        Response<StatusResponse> response = client.getUserService().getStatus().execute();
        assertTrue(response.isSuccessful());
        // The request must have reached the loopback host where the server opened by
        // StandInSession listens, not a remote API root.
        assertEquals("127.0.0.1", response.raw().request().url().host());
        StatusModel status = response.body().getStatus();
        assertFalse(status.getForceUpdateModel().isRequired());
        // A delta of 0.0 is an exact comparison; it holds because 0.5 is exactly representable as
        // a double.
        assertEquals(0.5, status.getSystemModel().getDistanceDifference(), 0.0);
        assertNotNull(status.getSystemModel().getSystemTime());
        assertEquals("stub", status.getEnvironment());
    }
}
