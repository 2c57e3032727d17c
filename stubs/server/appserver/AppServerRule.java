package appserver;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend for a test class and stops it after:
 * {@code @ClassRule public static AppServerRule server = new AppServerRule();}
 * It listens on the port of the setting appserver.port (default 18080, the app's default
 * api_base_site), so the app under test reaches it without further setting; each test class gets
 * a fresh state (seed data only).
 */
public class AppServerRule extends ExternalResource {
    private AppServer server;

    @Override
    protected void before() throws Throwable {
        server = AppServer.start();
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
    }

    public AppServer server() {
        return server;
    }
}
