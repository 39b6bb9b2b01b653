package com.fenmenex.bounty.social;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The stand-in server for the social screens' tests, a demo user signed in the way the app keeps a
 * session, and a wait for the answers Retrofit hands to the main looper.
 */
public abstract class SocialTest extends StandInSession {



    /**
     * ButterKnife's click debounce is one static flag that a click re-enables through the main
     * looper; a test that ends right after a click leaves it off for the next test.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static ApplicationComponent component() {
        return ((BountyApp) RuntimeEnvironment.getApplication()).appComponent;
    }
}
