/*
 * Signs in, opens the settings screen and clicks each row in turn. It checks what each click
 * starts: a share chooser, the store page, the support web screen in HTML mode, and three dialog
 * fragments, each looked up by its class-name tag.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.activity.SettingsActivity;
import com.fenmenex.bounty.ui.activity.WebActivity;
import com.fenmenex.bounty.ui.fragment.dialog.AboutBountyDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.FollowBountyDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.WebviewDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Parcels;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SocialTest {

    @Test
    public void eachRowOpensWhatItNames() throws Exception {
        logIn("john.doe@example.com");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        click(activity, R.id.tv_settings_share_in_social_media);
        // getNextStartedActivity takes each started intent off the queue, so the check after the
        // next click sees only that click's intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, R.id.tv_settings_rate_bounty);
        assertEquals("market://details?id=com.fenmenex.bounty", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.tv_settings_bounty_ask_question);
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), support.getComponent().getClassName());
        // web.type travels as a Parcels-wrapped enum, so it is unwrapped before it is compared
        // with WebActivity.Type.HTML.
        assertEquals(WebActivity.Type.HTML, Parcels.unwrap(support.getParcelableExtra("web.type")));

        click(activity, R.id.tv_settings_follow_bounty);
        // If a row shows something other than the expected dialog, the cast throws
        // ClassCastException; if the tag lookup finds nothing, the next line fails on null.
        FollowBountyDialogFragment follow = (FollowBountyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FollowBountyDialogFragment");
        assertEquals("https://twitter.com/bounty_us", follow.socialMediaAccounts.getTwitterLink());
        click(activity, R.id.tv_settings_bounty_about);
        AboutBountyDialogFragment about = (AboutBountyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AboutBountyDialogFragment");
        assertEquals("2.24.12", about.textViewVersion.getText().toString());
        click(activity, R.id.tv_settings_bounty_terms_and_condition);
        WebviewDialogFragment terms = (WebviewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WebviewDialogFragment");
        assertEquals(activity.getString(R.string.static_terms_and_conditions_url), terms.content);
    }

    /**
     * Clicks the view, then runs the main looper until it is idle, so fragment transactions and
     * other work posted by the click finish before the caller inspects the fragment manager.
     */
    private static void click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
