/*
 * Tests the app's start against an AppServerRule shared by the whole class. The first test
 * launches the app directly and checks that agreeing to the privacy dialog leads to five main tabs
 * with the mall home visible. The second starts an XMPP server, logs a new account in, then waits
 * for the IM client to connect and checks that its destroy receiver is registered only once.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.base.activity.MainActivity;
import com.app.base.activity.WelcomActivity;
import com.app.host.Host;
import com.google.android.material.tabs.TabLayout;
import com.shop.app.base.fragment.mall.MallHomeFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tigase.messenger.XmppServer;
import org.tigase.messenger.XsyIMClient;

import androidx.fragment.app.FragmentActivity;

import appserver.AppServerRule;

/** The program's start: privacy dialog on a fresh install, then the splash, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void freshInstallShowsPrivacyDialogThenMainTabsAfterAgree() {
        // This test launches Host itself rather than through Jobs.start, so it resets the static
        // state itself.
        Jobs.newProcess();
        Host host = new Host().launch();
        assertEquals(WelcomActivity.class, host.top().getClass());
        assertNotNull("privacy dialog", host.find("agree"));

        host.tap("agree");
        // A fixed 4 s of settling covers the splash instead of calm, so the test sees only the
        // splash's own timing.
        host.settle(4000);

        assertEquals(MainActivity.class, host.top().getClass());
        TabLayout tabs = host.top().findViewById(R.id.tl_main);
        assertEquals(5, tabs.getTabCount());
        assertTrue(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MallHomeFragment && f.isVisible()));
    }

    @Test
    public void firstStartAndLoginSetTheImClientUpOnceAndLogItIn() throws Exception {
        XmppServer.start();
        Host host = Jobs.loggedIn(server.server(), "13640000009", "首次启动");
        // This polls up to 100 rounds of 100 ms for the IM client to report that it is connected.
        for (int i = 0; i < 100 && !XsyIMClient.getInstance().isConnected(); i++) {
            host.settle(100);
        }
        assertTrue(host.describe(), XsyIMClient.getInstance().isConnected());
        // XsyIMClient.init registers this receiver (and makes its executor) each time it runs
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("org.tigase.messenger.phone.pro.XMPP_SERVICE_DESTROYED")).count());
    }
}
