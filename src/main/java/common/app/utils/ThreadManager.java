/*
 * Hands out two lazily created fixed thread pools, one of three threads for downloads and one
 * sized to the processor count with at least two threads; each getter is synchronized so
 * concurrent first calls create only one pool.
 */
package common.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 线程池：下载用一个，普通后台任务用一个。
 */
public class ThreadManager {
    /**
     * Daemon threads don't keep the JVM alive on their own.
     */
    private static final ThreadFactory DAEMON = r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    };
    private static ExecutorService sDownloadPool;
    private static ExecutorService sNormalPool;

    public static synchronized ExecutorService getDownloadPool() {
        if (sDownloadPool == null) {
            sDownloadPool = Executors.newFixedThreadPool(3, DAEMON);
        }
        return sDownloadPool;
    }

    public static synchronized ExecutorService getNormalPool() {
        if (sNormalPool == null) {
            sNormalPool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), DAEMON);
        }
        return sNormalPool;
    }
}
