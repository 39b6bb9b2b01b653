/*
 * After logging in, opens LeaderboardActivity and waits until both the user's name and the list
 * with listType 0 have loaded. It checks the header name, the three tabs and the current user held
 * by that list's adapter. Pressing the right button must then move the list to timeType 2 and show
 * the general label.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.activity.LeaderboardActivity;
import com.fenmenex.bounty.ui.fragment.leaderboard.LeaderboardListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest extends SocialTest {

    @Test
    public void showsTheUserAndTheCityListThenSwitchesTheTimeFilter() throws Exception {
        logIn("ayse.yilmaz@example.com");
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        // Picks, among the activity's fragments, the LeaderboardListFragment whose listType is 0.
        LeaderboardListFragment city = (LeaderboardListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LeaderboardListFragment && ((LeaderboardListFragment) f).listType == 0).findFirst().get();
        waitFor(() -> activity.userName.getText().length() > 0 && !city.users.isEmpty());

        assertEquals("Ayşe Yılmaz", activity.userName.getText().toString());
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Ayşe Yılmaz", city.adapter.currentUser.getFullName());
        assertTrue(city.users.stream().anyMatch(u -> "Mehmet".equals(u.getFirstName())));

        // The right button advances the time filter; the test waits until that list's timeType
        // reaches 2 before reading the label.
        activity.findViewById(R.id.right_button).performClick();
        waitFor(() -> city.timeType == 2);
        assertEquals(activity.getString(R.string.tv_leaderboard_general), activity.listTimeText.getText().toString());
    }
}
