/*
 * Picks one of several suspend bodies by the integer selector and casts the two untyped arguments
 * to the types that body expects. Most bodies treat the first argument as a flow collector and the
 * second as a SessionHolder. They forward one of the holder's flows, or a combine of several, into
 * the collector with emitAll, suspending until that flow completes. Two bodies return a value
 * instead of emitting, and one turns a read error into an empty default. A wrong argument type for
 * the chosen kind throws ClassCastException at the cast.
 */
package app.ui.state

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import app.data.SessionData
import app.holder.SessionHolder
import app.model.SessionInfo
import app.transform.zipInstallationsAndFreshTarget
import app.util.mergeWith
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Several suspend lambdas merged into one class; [kind] selects the body that runs.
 * Most bodies forward one of a [SessionHolder]'s flows, or a combination of them, to the collector.
 */
class SessionFlowLambda(
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Casts to FlowCollector are unchecked in their type argument, so an element-type mismatch
     * shows up only when a value is handled; casts to SessionHolder, Throwable or Map fail at
     * once.
     */
    override suspend fun invoke(collected: Any?, payload: Any?): Any? =
        when (kind) {
            // Error handler: the failure is logged and an empty Preferences is emitted in its
            // place, so the collector receives a default instead of the exception; a null
            // throwable is accepted.
            0 -> {
                val collector = collected as FlowCollector<Preferences>
                val throwable = payload as Throwable?
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", throwable)
                collector.emit(PreferencesFactory.createEmpty())
            }
            1 -> {
                // A null first map makes the safe call yield null and skips mergeWith; a null
                // second map is passed on to mergeWith unchanged.
                val other = payload as Map<*, *>?
                (collected as Map<*, *>?)?.values?.let { values ->
                    mergeWith(values, other)
                }
            }
            // Kinds 2 and 9 share this body, as do 4 and 17 below.
            2, 9 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).sourceFlow)
            }
            3 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).valueState)
            }
            4, 17 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).pairedFlow)
            }
            5 -> {
                val collector = collected as FlowCollector<Any?>
                // combine emits nothing until both flows have produced a value, then calls
                // zipInstallationsAndFreshTarget with the latest value of each, and again whenever
                // either emits.
                collector.emitAll(
                    combine(
                        (payload as SessionHolder).sourceFlow,
                        payload.companionFlow,
                        ::zipInstallationsAndFreshTarget
                    )
                )
            }
            6 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).updateState)
            }
            7 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).modeState)
            }
            8 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).choiceState)
            }
            10 -> {
                val collector = collected as FlowCollector<Any?>
                // Five-way combine; the zip function is bound to this same holder, so it can read
                // the holder's own members.
                collector.emitAll(
                    combine(
                        (payload as SessionHolder).sourceFlow,
                        payload.pairedFlow,
                        payload.pairedState,
                        payload.commonFlow,
                        payload.extraFlow,
                        payload::zipLowSamplingWithRemoteConfig
                    )
                )
            }
            11 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).derivedFlow)
            }
            13 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).statusState)
            }
            14 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll(
                    combine(
                        (payload as SessionHolder).sourceFlow,
                        payload.pairedFlow,
                        payload.commonFlow,
                        payload::zipFidWithRemoteConfig
                    )
                )
            }
            // Same shape as kind 14 but uses pairedState where 14 uses pairedFlow.
            15 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll(
                    combine(
                        (payload as SessionHolder).sourceFlow,
                        payload.pairedState,
                        payload.commonFlow,
                        payload::zipFidAndSdkWithContext
                    )
                )
            }
            18 -> {
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).pairedState)
            }
            // Only kinds 1 and 19 return a value instead of emitting; here both halves of the pair
            // may be null.
            19 -> {
                val sessionData = collected as SessionData?
                val sessionInfo = payload as SessionInfo?
                sessionData to sessionInfo
            }
            else -> {
                // Reached for kinds 12 and 16 and any value outside 0 to 19.
                val collector = collected as FlowCollector<Any?>
                collector.emitAll((payload as SessionHolder).currentState)
            }
        }
}
