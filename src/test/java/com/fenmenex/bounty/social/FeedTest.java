/*
 * Opens FeedActivity with one FeedModel per content type. HTML content is loaded into the web view
 * in place, with two line breaks appended, and the browser button is hidden. URL content is loaded
 * as an address, and the browser button starts an ACTION_VIEW intent for that same address.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenmenex.bounty.model.project.FeedModel;
import com.fenmenex.bounty.ui.activity.FeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends SocialTest {

    /**
     * Builds the feed with a fixed title. The source activity is only built, not set up, because
     * it serves just to create the intent.
     */
    private static FeedActivity open(FeedModel.Type type, String content) {
        FeedModel feed = new FeedModel();
        feed.title = "Welcome to Bounty";
        feed.type = type;
        feed.content = content;
        Activity source = Robolectric.buildActivity(Activity.class).get();
        return Robolectric.buildActivity(FeedActivity.class, FeedActivity.newIntent(source, feed)).setup().get();
    }

    @Test
    public void showsHtmlInPlaceAndOpensAnAddressInTheBrowser() {
        FeedActivity html = open(FeedModel.Type.HTML, "<h1>Welcome!</h1>");
        // The shown data is the content followed by two <br/> tags.
        assertEquals("<h1>Welcome!</h1><br/><br/>", shadowOf(html.webViewFeedContent).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, html.fabOpenInBrowser.getVisibility());
        assertEquals("Welcome to Bounty", html.toolbar.getTitleTextView().getText().toString());

        // The address points at the test server, so loading it needs no outside network.
        String page = server.baseUrl() + "mobile_api/v1/faq";
        FeedActivity url = open(FeedModel.Type.URL, page);
        assertEquals(page, shadowOf(url.webViewFeedContent).getLastLoadedUrl());
        url.fabOpenInBrowser.performClick();
        Intent browser = shadowOf(url).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(page, browser.getDataString());
    }
}
