/*
 * Opens the web screen with inline HTML and the test server as base URL, and checks the data and
 * base URL the WebView was given. It then feeds page sources through the JavaScript bridge. While
 * the form wrapper is still in the body the screen stays open; once the wrapper is gone the screen
 * finishes and starts settings.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenmenex.bounty.ui.activity.SettingsActivity;
import com.fenmenex.bounty.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends SocialTest {

    @Test
    public void showsInlineHtmlAndGoesBackToSettingsOnceTheFormIsGone() {
        String html = "<div class=\"freshworks-frame-wrapper\">Contact us</div>";
        Activity source = Robolectric.buildActivity(Activity.class).get();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(source, WebActivity.Type.HTML, html, server.baseUrl())).setup().get();
        assertEquals(html, shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(server.baseUrl(), shadowOf(activity.webView).getLastLoadDataWithBaseURL().baseUrl);

        // The bridge is the object the activity registered under the name "jsObject"; calling
        // showSource directly plays the part of the page's script reporting its HTML.
        WebActivity.JavascriptSourceBridge bridge = (WebActivity.JavascriptSourceBridge) shadowOf(activity.webView).getJavascriptInterface("jsObject");
        bridge.showSource("<head></head><body>" + html + "</body>");
        assertFalse(activity.isFinishing());

        bridge.showSource("<head></head><body><p>Thanks, we will come back to you soon.</p></body>");
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
