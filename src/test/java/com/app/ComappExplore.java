package com.app;

import com.app.host.Host;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServerRule;

/** TEMPORARY (comapp): logs in a new account, runs -Dx.steps, prints the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ComappExplore {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void run() throws Exception {
        Host host = Jobs.loggedIn(server.server(), "13700000001", "探索");
        for (String step : System.getProperty("x.steps", "").split(";")) {
            if (step.startsWith("tab:")) {
                Jobs.tab(host, step.substring(4));
            } else if (step.startsWith("code:")) {
                host.step("type:" + step.substring(5) + "=" + server.server().lastCode("13700000001"));
            } else if (!step.isEmpty()) {
                host.step(step);
            }
        }
        System.out.println("[screen]\n" + host.describe());
    }
}
