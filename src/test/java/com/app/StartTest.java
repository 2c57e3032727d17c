package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.base.activity.MainActivity;
import com.app.base.activity.WelcomActivity;
import com.app.host.Host;
import com.google.android.material.tabs.TabLayout;
import com.shop.app.base.fragment.mall.MallHomeFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

import appserver.AppServerRule;

/** The program's start: privacy dialog on a fresh install, then the splash, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void freshInstallShowsPrivacyDialogThenMainTabsAfterAgree() {
        Host host = new Host().launch();
        assertEquals(WelcomActivity.class, host.top().getClass());
        assertNotNull("privacy dialog", host.find("agree"));

        host.tap("agree");
        host.settle(4000);

        assertEquals(MainActivity.class, host.top().getClass());
        TabLayout tabs = host.top().findViewById(R.id.tl_main);
        assertEquals(5, tabs.getTabCount());
        assertTrue(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MallHomeFragment && f.isVisible()));
    }
}
