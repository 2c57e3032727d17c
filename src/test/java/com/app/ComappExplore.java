package com.app;

import com.app.host.Host;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerRule;

/** TEMPORARY (comapp): logs in a new account, runs -Dx.steps, prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class ComappExplore {
    @ClassRule
    public static AppServerRule server = new AppServerRule();

    @Test
    public void run() throws Exception {
        Jobs.register(server.server(), "18612340001", "abc12345", "123456", "探索");
        if (Boolean.getBoolean("x.approve")) {
            Jobs.approve(server.server(), "18612340001", "abc12345", "王小明", "110101199003074514");
        }
        Host host = Jobs.login(Jobs.start(), "18612340001", "abc12345");
        for (String step : System.getProperty("x.steps", "").split(";")) {
            if (step.startsWith("tab:")) {
                Jobs.tab(host, step.substring(4));
            } else if (step.startsWith("code:")) {
                host.step("type:" + step.substring(5) + "=" + server.server().lastCode("18612340001"));
            } else if (step.equals("paid")) {
                String url = ((android.webkit.WebView) host.find("web")).getUrl();
                server.server().setPaid(url.substring(url.lastIndexOf('/') + 1));
            } else if (!step.isEmpty()) {
                host.step(step);
            }
        }
        System.out.println("[screen]\n" + host.describe());
    }
}
