/*
 * Runs one scripted session of the app. It starts the XMPP server and the HTTP app server,
 * connects the app's XMPP service, launches the app through Host, and feeds each ";"-separated
 * step of host.steps to Host.step. It then prints the screen description and writes the PNG. An
 * sms: step becomes a type: step carrying the code the app server last sent to that number, so it
 * must come after the step that made the server send one. The app server is stopped in the finally
 * block even when a step fails; the XMPP server is not stopped here.
 */
package com.app.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import appserver.AppServer;
import org.tigase.messenger.XmppServer;

/**
 * The start command: boots the app under Robolectric as Android would (manifest, Application,
 * LAUNCHER activity), with the stand-in HTTP server and the XMPP server running on this machine,
 * performs the steps given in the system property host.steps (separated by ";": tap:NAME, tap:NAME#K,
 * hold:NAME, hold:NAME=SECONDS, pull:NAME, push:NAME, slide:NAME, type:NAME=TEXT, sms:NAME=MOBILE, back, allow,
 * camera, camera:FILE, crop, at:LAT,LNG, wait:SECONDS), then prints the screen it reached and writes its
 * PNG to target/screen.png. Run it with: mvn -q test -Dtest=AppHost -Dhost.steps="tap:agree"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = {HostMicrophone.class, HostSpeaker.class})
public class AppHost {

    @Test
    public void run() throws Exception {
        XmppServer.start();
        AppServer server = AppServer.start();
        try {
            Host.runXmppService();
            Host host = new Host().launch();
            String steps = System.getProperty("host.steps", "");
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.startsWith("sms:")) {
                    // the phone's SMS inbox: the person types the code the server last sent to MOBILE
                    String mobile = step.substring(step.indexOf('=') + 1);
                    String code = server.lastCode(mobile);
                    if (code == null) {
                        throw new AssertionError("no SMS to " + mobile + " on the phone");
                    }
                    // For example, with a last code of 123456, "sms:code=MOBILE" becomes
                    // "type:code=123456" and is then performed like any typed step.
                    step = "type:" + step.substring(4, step.indexOf('=')) + "=" + code;
                }
                // Trimming leaves an empty step for a trailing ";" or an unset property, and that
                // step is skipped rather than passed to Host, which would reject it.
                if (!step.isEmpty()) {
                    host.step(step);
                }
            }
            System.out.println(host.describe());
            File png = host.png(new File(System.getProperty("host.png", "target/screen.png")));
            System.out.println("[screen] " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
