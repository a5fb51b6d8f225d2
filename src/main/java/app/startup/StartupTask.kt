/*
 * Packs many deferred actions into one Runnable: the integer kind picks a branch, and target is
 * cast to the type that branch expects, so a mismatched pair fails with a ClassCastException only
 * when run. ServiceBootstrap.scheduleStart builds kind 0 and runs it on a new thread. Kinds 8, 14
 * and 17 carry multi-step logic, the others make one call or assignment on the target, and any
 * kind outside 0 to 17 falls to the else branch, which finishes the activity's task affinity and
 * then exits the process.
 */
package app.startup

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.appointment.AppointmentService
import app.consultation.call.CallControlsAnimator
import app.gesture.AgreementStateEvent
import app.gesture.AppointmentPagerLazyInitializer
import app.gesture.Callback0
import app.gesture.Callback2
import app.gesture.ChatBridge
import app.source.ExceptionCatchingSource
import com.facebook.react.uimanager.UIManagerModule
import com.reactnativepagerview.NestedScrollableHost
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.rnscreens.ScreenContainer
import com.swmansion.rnscreens.ScreenFragment
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import kotlin.system.exitProcess
import ph.com.bellano.doctor.common.base.BaseCoroutineWorker
import ph.com.bellano.doctor.ui.root.RootedActivity

class StartupTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ServiceBootstrap.startAll(target as ServiceBootstrap)
            1 -> (target as NestedScrollableHost).didSetInitialIndex = true
            2 -> (target as Callback2).fail()
            3 -> (target as ChatBridge).onTimeout()
            4 -> (target as AgreementStateEvent).activate(false)
            5 -> (target as AppointmentPagerLazyInitializer).activate(false)
            6 -> (target as Callback0).fail()
            7 -> RNGestureHandlerModule.a(target as RNGestureHandlerModule)
            8 -> {
                // handler may be null, in which case this branch does nothing.
                val handler = (target as AppointmentService).handler
                // A state of 2 is activated and then ended.
                if (handler != null && handler.state == 2) {
                    handler.activate(false)
                    handler.end()
                }
            }
            9 -> (target as ScreenContainer).g()
            // This is the one branch that accepts a null target: the safe calls skip bringToFront
            // when either target or s() is null.
            10 -> (target as ScreenFragment?)?.s()?.bringToFront()
            11 -> (target as UIManagerModule).getUIImplementation().dispatchViewUpdates(-1)
            12 -> DefaultMessageComposerOverlappingContent.e(target as DefaultMessageComposerOverlappingContent)
            13 -> MessageListView.d(target as MessageListView)
            14 -> { val searchBar = target as EditText
                // Takes the InputMethodManager from the field's own context and asks for the
                // keyboard with SHOW_IMPLICIT, which is a request rather than a forced show.
                val imm = searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(searchBar, InputMethodManager.SHOW_IMPLICIT) }
            15 -> (target as ExceptionCatchingSource).update()
            // Cancelling a job that has already completed has no effect.
            16 -> (target as BaseCoroutineWorker).job.cancel()
            17 -> (target as CallControlsAnimator).run { // animates the constraint change of the call layout
                val set = ConstraintSet()
                val binding = viewBinding
                // Cloning the live constraints first means that only the changes made below differ
                // when the set is applied.
                set.clone(binding.constraintLayout)
                // The -40 dp top margin is converted to pixels and then truncated to an Int.
                set.setMargin(binding.videoContainer.id, ConstraintSet.TOP, dpToPx(-40F).toInt())
                // Clearing the ratio leaves the 0.69 percent height to set videoContainer's
                // height.
                set.setDimensionRatio(binding.videoContainer.id, null)
                set.constrainPercentHeight(binding.videoContainer.id, 0.69F)
                // beginDelayedTransition must run before applyTo so that the 500 ms AutoTransition
                // records both the old and the new bounds.
                TransitionManager.beginDelayedTransition(binding.constraintLayout, AutoTransition().apply { setInterpolator(AccelerateDecelerateInterpolator()); setDuration(500L) })
                set.applyTo(binding.constraintLayout)
                // These margins are set outside the ConstraintSet: the first two pass 90 dp
                // through dpToPx, while the last two pass 40 without conversion.
                CallControlsAnimator.setTopMargin(binding.draggableContainerConstraintLayout, dpToPx(90F))
                CallControlsAnimator.setTopMargin(binding.logoImageView, dpToPx(90F))
                CallControlsAnimator.setTopMargin(binding.bigVideoContainerFrameLayout, 40F)
                CallControlsAnimator.setTopMargin(binding.rippleView, 40F)
            }
            else -> (target as RootedActivity).run { finishAffinity(); exitProcess(0) }
        }
    }
}
