/*
 * Puts a handler in front of the default uncaught-exception handler for all threads, keeping the
 * replaced one in sPrevious so uninstall can put it back; both methods hold the class lock.
 */
package common.app.crash;

/**
 * 未捕获异常的处理：install 后，任何线程的未捕获异常先交给 ExceptionHandler，再交给原来的处理者；
 * uninstall 恢复原来的处理者。
 */
public class CrashManager {

    public interface ExceptionHandler {
        void handlerException(Thread t, Throwable e);
    }

    private static Thread.UncaughtExceptionHandler sPrevious;
    private static boolean sInstalled;

    public static synchronized void install(final ExceptionHandler handler) {
        // Reinstalling first restores the earlier handler, so a second install replaces the
        // wrapper instead of wrapping it.
        if (sInstalled) {
            uninstall();
        }
        sPrevious = Thread.getDefaultUncaughtExceptionHandler();
        final Thread.UncaughtExceptionHandler previous = sPrevious;
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            try {
                if (handler != null) {
                    handler.handlerException(t, e);
                }
            } finally {
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
        sInstalled = true;
    }

    public static synchronized void uninstall() {
        if (sInstalled) {
            Thread.setDefaultUncaughtExceptionHandler(sPrevious);
            sPrevious = null;
            sInstalled = false;
        }
    }
}
