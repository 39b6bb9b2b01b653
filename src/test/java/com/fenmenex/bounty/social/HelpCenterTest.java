/*
 * Opens HelpCenterActivity with an address on the test server. It checks that the web view loads
 * exactly that address and that the toolbar shows the help center title from app resources.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.activity.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest extends SocialTest {

    @Test
    public void loadsTheHelpPageItIsGiven() {
        String page = server.baseUrl() + "mobile_api/v1/faq";
        Activity source = Robolectric.buildActivity(Activity.class).get();
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class, HelpCenterActivity.newIntent(source, page)).setup().get();
        assertEquals(page, shadowOf(activity.webViewHelpCenterContent).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.title_activity_help_center), activity.toolbar.getTitleTextView().getText().toString());
    }
}
