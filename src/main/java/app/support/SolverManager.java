/*
 * submit wraps the solve in a FutureTask, runs it on the executor and returns it so the caller can
 * cancel it. The solve's progress asks that same task whether it has been cancelled. When the task
 * ends, done posts delivery to the main looper unless it was cancelled, and deliver checks once
 * more before reading the result.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import app.game.SolveProgress;

/**
 * Runs solves on the executor and hands each result to its callback on the main thread. A solve
 * sees its own cancellation through the SolveProgress it is given; a cancelled solve's result is
 * dropped, and so is a failed one, after it is logged.
 */
public class SolverManager {
  private final ExecutorService executor;
  private final Handler mainThread = new Handler(Looper.getMainLooper());

  public SolverManager(ExecutorService executor) {
    this.executor = executor;
  }

  public <I, R> Future<R> submit(I input, BiFunction<I, SolveProgress, R> task, Consumer<R> callback) {
    // The reference is needed because the progress lambda is created before the FutureTask it has
    // to ask about.
    AtomicReference<Future<R>> self = new AtomicReference<>();
    FutureTask<R> future = new FutureTask<R>(() -> task.apply(input, () -> self.get().isCancelled())) {
      @Override
      protected void done() {
        // FutureTask calls done on whichever thread finished or cancelled the task, so the
        // callback is always moved to the main thread.
        if (!isCancelled())
          mainThread.post(() -> deliver(this, callback));
      }
    };
    // Set before the task can run, so the progress above always has it.
    self.set(future);
    executor.execute(future);
    return future;
  }

  private static <R> void deliver(Future<R> future, Consumer<R> callback) {
    // Checked again on the main thread: a cancel may come between done() and this post.
    if (future.isCancelled())
      return;
    try {
      // get does not block here, because done posts only after the task has finished.
      callback.accept(future.get());
    } catch (ExecutionException | InterruptedException e) {
      Log.e("SolverManager", "solve failed", e);
    }
  }
}
