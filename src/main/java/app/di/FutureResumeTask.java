/*
 * Runnable that moves the outcome of a Guava ListenableFuture into a suspended coroutine's
 * continuation. run calls the blocking Future.get and resumes the continuation with the value on
 * success. If the future was cancelled it cancels the continuation; otherwise it resumes with a
 * failure built from the exception's cause. Because get blocks until the future completes, running
 * this before then ties up the calling thread.
 */
package app.di;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class FutureResumeTask implements Runnable {
    public final int mode;
    public final CancellableContinuation continuation;
    public final com.google.common.util.concurrent.ListenableFuture future;

    public FutureResumeTask(CancellableContinuationImpl continuation, com.google.common.util.concurrent.ListenableFuture future, int mode) {
        this.mode = mode;
        this.continuation = continuation;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Future future = this.future;
        CancellableContinuation continuation = this.continuation;
        switch (mode) {
            case 0:
                try {
                    Result.Companion companion = Result.Companion;
                    // The raw value goes straight to resumeWith, because in Kotlin's Result
                    // encoding a successful value is its own success representation.
                    continuation.resumeWith(future.get());
                } catch (Throwable e) {
                    // ExecutionException wraps the future's own failure, so its cause is
                    // unwrapped; an exception that has no cause is used as it is.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    // This tests the caught exception, not its cause. A future that failed with
                    // IOException arrives as ExecutionException, is unwrapped to the IOException
                    // and resumed as a failure, while a cancelled future cancels the coroutine.
                    if (e instanceof CancellationException) {
                        continuation.cancel(cause);
                    } else {
                        Result.Companion companion = Result.Companion;
                        // createFailure wraps the cause in Kotlin's failure marker, so resumeWith
                        // rethrows it at the suspension point.
                        continuation.resumeWith(ResultKt.createFailure(cause));
                    }
                }
                return;
            // Same handling as the branch above.
            case 1:
                try {
                    Result.Companion companion = Result.Companion;
                    continuation.resumeWith(future.get());
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    if (e instanceof CancellationException) {
                        continuation.cancel(cause);
                    } else {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(ResultKt.createFailure(cause));
                    }
                }
                return;
            // Any other mode value lands here, again with the same handling.
            default:
                try {
                    Result.Companion companion = Result.Companion;
                    continuation.resumeWith(future.get());
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    if (e instanceof CancellationException) {
                        continuation.cancel(cause);
                    } else {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(ResultKt.createFailure(cause));
                    }
                }
                return;
        }
    }
}
