/*
 * After logging in, fetches the referral code straight from the server as the expected value. It
 * then checks that InviteActivity shows it, that tapping the code puts text containing it on the
 * clipboard, and that the share button opens a chooser whose wrapped intent carries it.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.invite.InviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteTest extends SocialTest {

    @Test
    public void showsCopiesAndSharesTheInviteCode() throws Exception {
        logIn("ayse.yilmaz@example.com");
        String code = component().bountyClient().getUserService().getReferralCode().execute().body().getReferralCode();
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The code arrives asynchronously, so the test waits for non-empty text before comparing.
        waitFor(() -> activity.inviteCodeText.getText().length() > 0);
        assertEquals(code, activity.inviteCodeText.getText().toString());

        activity.inviteCodeText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(code));

        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the code is checked
        // inside that intent's EXTRA_TEXT.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
