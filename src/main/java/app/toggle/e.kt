/*
 * Each instance stores an integer selector and three untyped argument slots, all fixed at
 * construction. run() switches on the selector, casts the slots to the types that branch expects
 * and either calls a matching static helper or runs a short inline routine. Nothing is checked
 * when the object is built, so a slot of the wrong type fails with a ClassCastException only when
 * run() executes. Selectors 0 to 17 have their own branches; any other value, negative ones
 * included, falls through to the lock-and-signal routine at the end.
 */
package app.toggle

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DelayProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.launchdarkly.sdk.c_2
import com.launchdarkly.sdk.android.o0_2
import com.pritanor.android.module.IDataSubscriber
import com.pritanor.android.module.MessageBroker
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.ApplicationService
import com.reactnativepagerview.NestedScrollableHost
import com.reactnativepagerview.PagerViewViewManager
import app.tasks.ErrorListener
import app.tasks.EventCallback
import listener.TaskCompleteListener
import result.ResultCallback
import app.toggle.ToggleStore
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/** Runs one of several bundled tasks; [a] selects the task, [b], [c] and [d] hold its arguments. */
class e
/**
 * The selector is the third constructor parameter, not the first, so callers pass the two leading
 * slots before it.
 */
constructor(b: Any?, c: Any?, a: Int, d: Any?) : Runnable {
    @JvmField val a: Int = a
    @JvmField val b: Any? = b
    @JvmField val c: Any? = c
    @JvmField val d: Any? = d

    // Fixes the selector at 9 and routes the arguments so that b, c and d land in the slots that
    // branch 9 reads, whatever order the caller supplies them in.
    constructor(
        b: o0_2,
        d: c_2,
        c: String,
    ) : this(b, c, 9, d)

    // Every call repeats the chosen branch, so running the same instance twice performs its work
    // twice, except in the final branch, which guards itself with a flag.
    override fun run() {
        when (this.a) {
            0 -> {
                // These generic casts check only the outer array or list type; element types are
                // not verified here.
                QueryInterceptorDatabase.d(this.b as QueryInterceptorDatabase, this.c as String, this.d as Array<Any?>)
            }
            1 -> {
                QueryInterceptorDatabase.f(this.b as QueryInterceptorDatabase, this.c as String, this.d as List<*>)
            }
            2 -> {
                Processor.c(this.b as Processor, this.c as com.google.common.util.concurrent.a_2<*>, this.d as WorkerWrapper)
            }
            3 -> {
                WorkerUpdater.b(this.b as SettableFuture<Any?>, this.c as WorkManagerImpl, this.d as WorkRequest)
            }
            4 -> {
                DelayProducer.a(this.b as DelayProducer, this.c as Consumer<Any>, this.d as ProducerContext)
            }
            5 -> {
                ReactInstanceManager.f(this.b as ReactInstanceManager, this.c as Array<ReactInstanceEventListener>, this.d as ReactApplicationContext)
            }
            6 -> {
                val callable = this.b as Callable<*>
                val executor = this.c as Executor
                val completion = this.d as ResultCallback<Any?>
                // An exception thrown by the callable, or by the cast of its result to Task, skips
                // listener registration and is handed to the completion callback instead.
                try {
                    (callable.call() as Task<*>).f(executor, TaskCompleteListener(1, completion))
                } catch (exception: Exception) {
                    completion.a(exception)
                }
            }
            7 -> {
                val intent = this.b as EnhancedIntentService
                val intent2 = this.c as Intent
                val completion = this.d as ResultCallback<Any?>
                // The completion call sits in a finally block, so it runs even when handleIntent
                // throws; that exception still propagates out of run().
                try {
                    intent.handleIntent(intent2)
                } finally {
                    completion.b(null)
                }
            }
            8 -> {
                val store = this.b as ToggleStore
                val str = this.c as String
                val callback = this.d as EventCallback<*>
                // Any exception from handle, including a ClassCastException when the store's
                // callback is not an ErrorListener, goes to logError rather than out of run();
                // finish() runs in every case.
                try {
                    (store.callback as ErrorListener).handle(str, callback)
                } catch (exception2: Exception) {
                    store.logError(exception2)
                } finally {
                    callback.finish()
                }
            }
            9 -> {
                val event = this.b as o0_2
                val context = this.d as c_2
                val s = this.c as String

                // The key is "anonKey_" followed by the context's a value, so a value of "x1"
                // produces the key "anonKey_x1", stored under the fixed tag "LaunchDarkly".
                event.g(
                    "LaunchDarkly",
                    "anonKey_" + context.a,
                    s
                )
            }
            10 -> com.pritanor.android.d.a_2.b(
                this.b as List<*>,
                this.c as String,
                this.d as com.pritanor.android.d.a_2,
            )
            11 -> com.pritanor.android.e.d.i(
                this.b as com.pritanor.android.e.d,
                this.c as Context,
                this.d as com.pritanor.android.f.b_2,
            )
            12 -> com.pritanor.android.k.e.d.b(
                this.b as com.pritanor.android.k.e.a_2,
                this.c as com.pritanor.android.f.b_2,
                this.d as Bitmap,
            )
            // The d slot is passed uncast here and in branch 14, so it may be any object or null.
            13 -> com.pritanor.android.module.MessageBroker.b(
                this.b as com.pritanor.android.module.MessageBroker,
                this.c as String,
                this.d,
            )
            14 -> com.pritanor.android.module.MessageBroker.a(
                this.b as IDataSubscriber,
                this.c as String,
                this.d,
            )
            15 -> com.onesignal.core.activities.PermissionsActivity.a(
                this.b as com.onesignal.core.activities.PermissionsActivity,
                this.c as Array<String?>,
                this.d as IntArray,
            )
            16 -> com.onesignal.core.internal.application.impl.ApplicationService.b(
                this.b as com.onesignal.core.internal.application.impl.ApplicationService,
                this.c as Runnable,
                this.d as com.onesignal.core.internal.application.impl.ApplicationService,
            )
            17 -> PagerViewViewManager.a(
                this.b as ViewPager2,
                this.c as PagerViewViewManager,
                this.d as NestedScrollableHost,
            )
            else -> {
                val reentrantLock = this.b as ReentrantLock
                val booleanRef = this.c as Ref.BooleanRef
                val condition = this.d as Condition
                reentrantLock.lock()
                try {
                    // The flag is read and set while the lock is held, so only the first run
                    // signals; a waiter that checks the same flag under this lock cannot miss a
                    // signal sent before it began waiting.
                    if (!booleanRef.element) {
                        booleanRef.element = true
                        // Condition.signal requires the owning lock to be held, which is why it
                        // happens inside lock() and unlock().
                        condition.signal()
                    }
                    Unit
                } finally {
                    // Unlocking in finally releases the lock even if signal throws.
                    reentrantLock.unlock()
                }
            }
        }
    }
}
