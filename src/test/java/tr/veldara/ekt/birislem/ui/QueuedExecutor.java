/*
 * An ExecutorService whose execute only queues tasks in arrival order; submit, inherited from
 * AbstractExecutorService, queues through execute too. runAll runs them on the calling thread,
 * including tasks queued while it runs, until the queue is empty. Shutdown is ignored and it never
 * reports being shut down or terminated.
 */
package tr.veldara.ekt.birislem.ui;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** Holds background work until the test runs it, so a test sees the screen before it ends. */
final class QueuedExecutor extends AbstractExecutorService {
	private final Queue<Runnable> queue = new ArrayDeque<>();

	void runAll() {
		for (Runnable task; (task = queue.poll()) != null;)
			task.run();
	}

	@Override
	public void execute(Runnable task) {
		queue.add(task);
	}

	@Override
	public void shutdown() {
	}

	@Override
	public List<Runnable> shutdownNow() {
		return List.of();
	}

	@Override
	public boolean isShutdown() {
		return false;
	}

	@Override
	public boolean isTerminated() {
		return false;
	}

	@Override
	public boolean awaitTermination(long timeout, TimeUnit unit) {
		return true;
	}
}
