/*
 * Signs a user in, opens the news list from a bare activity, checks that it holds one item, and
 * checks that tapping that item starts the feed screen with the item parcelled under
 * "feed.detail".
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenmenex.bounty.model.project.FeedModel;
import com.fenmenex.bounty.ui.activity.FeedActivity;
import com.fenmenex.bounty.ui.activity.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Parcels;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends SocialTest {

    @Test
    public void listsTheCountrysNewsAndOpensOne() throws Exception {
        logIn("john.doe@example.com");
        Activity source = Robolectric.buildActivity(Activity.class).get();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, NewsActivity.createIntent(source, false)).setup().get();
        // The list fills asynchronously, so the test waits until position 0 has a bound view
        // holder before it counts items or clicks one.
        waitFor(() -> activity.newsRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, activity.adapter.getItemCount());

        activity.newsRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is a Parcels wrapper, so it is unwrapped back to a FeedModel before its title
        // is compared.
        assertEquals("How to take great task photos", ((FeedModel) Parcels.unwrap(opened.getParcelableExtra("feed.detail"))).getTitle());
    }
}
