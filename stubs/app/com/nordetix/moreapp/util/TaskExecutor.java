// Replacement for the maker's utility library: runs tasks on a small pool of background threads.
package com.nordetix.moreapp.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    private static final int THREADS = 2;
    private static final TaskExecutor instance = new TaskExecutor();

    private final ExecutorService executor = Executors.newFixedThreadPool(THREADS, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "TaskExecutor-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    /** Runs the task later on a background thread. */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
