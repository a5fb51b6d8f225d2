/*
 * Bridges an OkHttp Call to a suspended coroutine. As the OkHttp Callback it resumes the
 * continuation with the Response or with the IOException. As a Function1 it serves as a
 * cancellation handler that cancels the Call. Both roles share the same call and continuation
 * fields, so one instance links the request and the coroutine in both directions.
 */
package app.imageloader2;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuationCallback implements Callback, Function1 {

    public final Call call;
    public final CancellableContinuation continuation;

    public CallContinuationCallback(Call call, CancellableContinuationImpl cancellableContinuationImpl) {
        this.call = call;
        this.continuation = cancellableContinuationImpl;
    }

    /**
     * Cancellation-handler body: the Throwable argument is not used, the Call is cancelled, and
     * any error from cancel is swallowed so the handler itself never throws.
     */
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        try {
            this.call.cancel();
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A failure on a Call that was cancelled is dropped instead of resuming the continuation
        // with the IOException.
        if (call.isCanceled()) {
            return;
        }
        Result.Companion companion = Result.Companion;
        this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(Result.constructor_impl(response));
    }
}
