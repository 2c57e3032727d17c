/*
 * Each instance owns a fixed pool of three threads. Jobs given to exService() beyond three wait in
 * the pool's queue.
 */
package org.tigase.messenger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Worker threads for the IM client's background jobs (attachment downloads and the like).
 */
public class AppExecutors {

    private static final int THREADS = 3;

    private final ExecutorService exService;

    public AppExecutors() {
        this.exService = Executors.newFixedThreadPool(THREADS);
    }

    public ExecutorService exService() {
        return exService;
    }
}
