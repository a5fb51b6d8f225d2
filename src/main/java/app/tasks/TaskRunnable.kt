/*
 * Packs many small unrelated jobs into one Runnable. The kind field picks the branch, and the two
 * untyped fields carry that branch's receiver and argument. Each kind must be paired with matching
 * argument types, or a cast throws ClassCastException when the runnable runs, not when it is
 * built. Several branches act on state owned by the first argument, such as a semaphore, a
 * countdown field or a lock-guarded event map, as it stands at run time.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewParent
import callbacks.Callback
import com.facebook.react.bridge.ReactContext
import com.launchdarkly.sdk.android.p0
import com.launchdarkly.sdk.android.s0_2
import com.launchdarkly.sdk.android.v_2
import com.launchdarkly.sdk.android.w_2
import com.pritanor.android.Smartech
import com.pritanor.android.notification.SMTBootPNReceiver
import com.pritanor.android.smartechpush.SmartPush
import com.pritanor.android.smartechpush.notification.audio.SMTMusicService
import com.swmansion.reanimated.layoutReanimation.SharedTransitionManager
import eventsource.EventDispatcher
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref
import messagelist.MessageListItem
import org.json.JSONArray
import org.json.JSONObject
import reactevents.ReactEvent
import reactevents.ReactEventBuffer
import textinput.MessageListScroller
import utils.ContextUtils

/**
 * A [Runnable] that runs one of several tasks, selected by [kind], on [taskIdExpected] and [taskId].
 */
class TaskRunnable(
    val kind: Int,
    val taskIdExpected: Any?,
    val taskId: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val taskIdExpected = taskIdExpected as EventDispatcher
                val taskId = taskId as Runnable?
                try {
                    // A null task throws here, but the finally block still releases the
                    // dispatcher's semaphore, so a waiting thread is not left blocked when the
                    // task fails.
                    taskId!!.run()
                } finally {
                    val stateProcessed = taskIdExpected.state as Semaphore?
                    stateProcessed?.release()
                }
            }
            1 -> {
                (taskIdExpected as EventDispatcher).reportError(taskId as Throwable)
            }
            2 -> {
                val taskIdExpected = taskIdExpected as EventDispatcher
                val taskId = taskId as String
                try {
                    (taskIdExpected.callback as AppointmentCountProvider).onMessage(taskId)
                } catch (e: Exception) {
                    // Callback failures are logged through the dispatcher instead of escaping run.
                    taskIdExpected.logError(e)
                }
            }
            4 -> {
                val iterator = (taskIdExpected as w_2).e.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw NullPointerException()
                }
            }
            5 -> {
                val taskIdExpected = taskIdExpected as p0
                val taskId = taskId as Callback?
                val remaining = taskIdExpected.e
                // While e is positive, each run decrements it and calls v_2.c again, so e = 2
                // gives two more calls. The next run takes the future out of i with
                // getAndSet(null), so only one run cancels it.
                if (remaining > 0L) {
                    taskIdExpected.e = remaining - 1L
                    v_2.c(taskIdExpected.f, taskIdExpected.a, taskIdExpected.b, taskId, taskIdExpected.h)
                } else {
                    // Cancel the scheduled future.
                    val sf: Future<*>? = taskIdExpected.i.getAndSet(null) as ScheduledFuture<*>?
                    sf?.cancel(true)
                }
            }
            6 -> {
                val taskIdExpected = taskIdExpected as s0_2
                val taskId = taskId as Callback?
                android.os.Process.setThreadPriority(10)
                synchronized(taskIdExpected) {
                    val source = taskIdExpected.a
                    source?.close()
                    taskIdExpected.k = false
                    taskIdExpected.a = null
                    taskIdExpected.o.h("Stopped.")
                }
                // The callback completes with null only after the monitor is released.
                taskId?.onComplete(null)
            }
            7 -> {
                Smartech.h(taskIdExpected as Smartech, taskId as Context)
            }
            8 -> {
                com.pritanor.android.e.d.j(taskIdExpected as com.pritanor.android.e.d, taskId as JSONObject)
            }
            9 -> {
                com.pritanor.android.e.d.g(taskIdExpected as com.pritanor.android.e.d, taskId as JSONArray)
            }
            10 -> {
                com.pritanor.android.e.d.b(taskIdExpected as Activity, taskId as com.pritanor.android.e.d)
            }
            11 -> {
                com.pritanor.android.e.e.b(taskIdExpected as Ref.ObjectRef<*>, taskId as com.pritanor.android.e.e)
            }
            12 -> {
                com.pritanor.android.e.f_2.b(taskIdExpected as Ref.ObjectRef<*>, taskId as com.pritanor.android.e.f_2)
            }
            13 -> {
                SMTBootPNReceiver.a(taskIdExpected as Context, taskId as SMTBootPNReceiver)
            }
            14 -> {
                SmartPush.a(taskIdExpected as Context, taskId as SmartPush)
            }
            15 -> {
                SmartPush.c(taskIdExpected as Context, taskId as String)
            }
            16 -> {
                SMTMusicService.a(taskIdExpected as SMTMusicService, taskId as String)
            }
            17 -> {
                SharedTransitionManager.b(taskIdExpected as SharedTransitionManager, taskId as ViewParent)
            }
            18 -> {
                val tileWebView = taskIdExpected as MessageListScroller
                val message = taskId as Message
                val items = tileWebView.currentItems()
                // Rows are matched by message id rather than by identity, so an updated copy still
                // finds its row. The result is -1 when the message is absent, and then nothing
                // scrolls.
                val position = items.indexOfFirst { it is MessageListItem.MessageItem && it.message.id == message.id }

                if (position >= 0) {
                    // Pinned messages land 8 dp below the top. Others go a third of the list's
                    // height down, for example 300 px in a 900 px list, and a follow-up runnable
                    // is posted to the list.
                    if (message.pinned) {
                        tileWebView.layoutManager().scrollToPositionWithOffset(position, ContextUtils.dpToPx(8))
                    } else {
                        val layoutManager = tileWebView.layoutManager()
                        layoutManager.scrollToPositionWithOffset(
                            position,
                            tileWebView.listView.getHeight() / 3
                        )
                        tileWebView.listView.post(
                            androidx.core.content.res.a_2(tileWebView.listView, position, 7)
                        )
                    }

                    // The button is shown for position 9 or above and is never hidden here.
                    if (position > 8) tileWebView.scrollButton.setVisibility(View.VISIBLE)
                }
            }
            19 -> {
                val viewReactions = taskIdExpected as ViewReactionsView
                val function = taskId as () -> Unit
                val style = viewReactions.reactionsViewStyle
                // Padding is reapplied from the current style before function runs, so the
                // callback sees the new values.
                viewReactions.setPadding(
                    style.horizontalPadding,
                    style.verticalPadding,
                    style.horizontalPadding,
                    style.verticalPadding
                )
                function.invoke()
            }
            20 -> {
                val buffer = taskIdExpected as ReactEventBuffer
                val pair = taskId as ReactEvent
                // The lock is held on the buffer's keyed map. An event is queued when its key is
                // new or when matchesExisting rejects it.
                synchronized(buffer.eventsByKey) {
                    if ((!buffer.eventsByKey.containsKey(pair.key)) || (!buffer.matchesExisting(pair))) {
                        buffer.pending.add(pair)
                    }
                }
            }
            21 -> {
                val buffer = taskIdExpected as ReactEventBuffer
                buffer.enabled = (taskId as Boolean?)
                // The flush is attempted again after each change to enabled or reactContext.
                buffer.flushIfReady()
            }
            else -> {
                // Every kind not matched above ends here, so such a kind must carry a
                // ReactEventBuffer.
                val buffer = taskIdExpected as ReactEventBuffer
                buffer.reactContext = (taskId as ReactContext?)
                buffer.flushIfReady()
            }
        }
    }

}
