package com.belleria.war2victory.io;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker thread of the program: sends, downloads and uploads run on it one after another, so
 * the shared packets are never parsed by two threads at once.
 */
public final class TaskExecutor {
	private static TaskExecutor instance;
	private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "TaskExecutor");
		thread.setDaemon(true);
		return thread;
	});

	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public void execute(Runnable task) {
		this.executor.execute(task);
	}
}
