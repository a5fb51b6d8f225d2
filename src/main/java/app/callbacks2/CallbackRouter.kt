/*
 * Routes callbacks from many Android, AndroidX, Material, OkHttp, WorkManager and Stream Chat
 * listener interfaces through one object that holds only a target and an integer kind. For
 * activity results, the kind picks a branch. That branch casts the target and the result to the
 * types it expects, then updates that screen: an ICD chip, a signature file, a file download after
 * a permission answer, Google sign-in, an SMS one-time code, or an article banner image. The other
 * callbacks ignore the kind and cast the target directly, for worker completion, scrolling, OkHttp
 * event listeners and tab setup. The caller must pair each kind with a matching target when
 * constructing the router, because nothing else is checked.
 */
package app.callbacks2

import android.app.Activity
import android.graphics.drawable.Drawable

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope

import callbacks.EventCallback

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.util2.DialogAndQueryHelper
import app.model.Icd10 as IcdSelection

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User

import java.io.File

import kotlinx.coroutines.launch

import listeners.ActionListener
import listview.ScrollableListView
import login.GoogleLoginCallback
import login.loginCoroutine

import messagelist.MessageClickListener
import messagelist.MessageLongClickListener
import messagelist.ReactionSelectedListener

import okhttp3.Call
import okhttp3.EventListener

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseCoroutineWorker
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragment
import ph.com.bellano.doctor.ui.common.signature.SignaturePadDialogFragment
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileActivity
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyPhoneFragment
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragment
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragment

import androidx.work.ListenableWorker
import scrolling.ScrollToLatestListener
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import app.util.logDebug
import app.util.copyUriToCacheFile

/**
 * One router serves many callback interfaces. Methods that switch on kind cast target to the type
 * that branch expects, so a kind paired with the wrong target throws ClassCastException.
 * Stream Chat UI's own listeners merged in here (reaction click, attachments picked, reply/thread click, activity-result
 * kinds 0, 4, 5) are in CallbackRouterLibraryKinds.kt, out of the build.
 */
class CallbackRouter(val target: Any, val kind: Int) : ActivityResultCallback<Any?>, MessageClickListener, MessageLongClickListener, ReactionSelectedListener, ScrollToLatestListener, ActionListener, EventCallback, EventListener.Factory, CallbackToFutureAdapter.Resolver<Any?>, FailureListener, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Bridges a coroutine worker to a ListenableFuture. Cancelling the future cancels the worker's
     * job, and the work itself runs in the worker's own scope, where completeWork is responsible
     * for setting the future's result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val worker = target as BaseCoroutineWorker
        // The executor `{ it.run() }` runs the cancellation listener on whatever thread cancels
        // the future, so the job is cancelled at that moment with no thread switch.
        completer.addCancellationListener({ worker.job.cancel() }, { it.run() })
        // The completer is cast to the Result type expected by completeWork. The launched Job is
        // what this method returns to the adapter.
        return worker.workerScope.launch { worker.completeWork(completer as CallbackToFutureAdapter.Completer<ListenableWorker.Result>) }
    }

    // No listener is captured for this callback, so it always fails.
    override fun onMessageClick(message: Message): Boolean {
        throw NullPointerException()
    }

    override fun scrollToLatest() {
        // For an empty list, lastIndex is -1, and that value is passed unchanged to
        // scrollToPosition.
        val listView = target as ScrollableListView
        listView.recyclerView.scrollToPosition(listView.items().lastIndex)
    }

    override fun create(call: Call): EventListener {
        // The call is ignored, so every call made through this factory shares the one target
        // EventListener.
        return target as EventListener
    }

    // No listener is captured for this callback, so it always fails.
    override fun onMessageLongClick(message: Message): Boolean {
        throw NullPointerException()
    }

    // No listener is captured for this callback, so it always fails.
    override fun onReactionSelected(
        message: Message,
        user: User,
        reaction: Reaction
    ): Boolean {
        throw NullPointerException()
    }

    /**
     * Kinds 22 and 26 expect a Boolean permission answer, and all other kinds expect an
     * ActivityResult. Any kind not matched below falls to the else branch, which needs an
     * ArticleEditFragment target.
     */
    override fun onActivityResult(activityresult: Any?) {
        when (this.kind) {
            20 -> {
                val result = activityresult as ActivityResult
                // Results other than RESULT_OK are dropped. With RESULT_OK but missing extras,
                // each ICD field becomes an empty string, and the chip is still added.
                if (result.resultCode == Activity.RESULT_OK) {
                    val ludes = IcdSelection(
                        result.data?.getStringExtra("ICD_ID") ?: "",
                        result.data?.getStringExtra("ICD_CODE") ?: "",
                        result.data?.getStringExtra("ICD_DESC") ?: ""
                    )
                    (target as ConsultationNoteFragment).addIcdChip(ludes)
                }
            }
            21 -> {
                val adjustment = activityresult as ActivityResult
                val data = adjustment.data
                // Both RESULT_OK and a non-null Intent are required. androidx toFile throws
                // IllegalArgumentException unless the URI has the file scheme.
                if (adjustment.resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        (target as SignaturePadDialogFragment).selectedFile = uri.toFile()
                    }
                }
            }
            22 -> {
                val permutations = activityresult as Boolean
                if (permutations) {
                    val viewmodel = (target as OnCallPatientFileActivity).viewModel
                    // The file id is read before the coroutine starts, so the download uses the id
                    // held when the permission answer arrived.
                    val bundleId = viewmodel.fileId
                    viewmodel.viewModelScope.launch {
                        viewmodel.download(bundleId)
                    }
                } else {
                    // A denied permission shows a warning dialog with the shared
                    // download-permission error text, and nothing is downloaded.
                    val dialog = DialogAndQueryHelper.createAlertDialog(target as OnCallPatientFileActivity, target as OnCallPatientFileActivity)
                    dialog.showWarning()
                    dialog.setMessage((target as OnCallPatientFileActivity).getString(R.string.default_download_permission_error))
                    dialog.show()
                }
            }
            23 -> {
                val ffset = target as LoginFragment
                val activity = activityresult as ActivityResult
                // taggedHolder must be set before this result arrives, or the !! throws. The same
                // holder serves as the logger and carries the login callback in second.
                val report = ffset.taggedHolder!!
                val data = activity.data
                // Rebuilds a GoogleSignInResult from the Intent extras. A null Intent gives
                // RESULT_INTERNAL_ERROR. A missing account gives the stored status, or
                // RESULT_INTERNAL_ERROR if no status was stored. A present account gives
                // RESULT_SUCCESS whatever status was stored.
                val signInResult = if (data == null) {
                    GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
                } else {
                    val signInStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                    val signInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    if (signInAccount == null) {
                        GoogleSignInResult(null, signInStatus ?: Status.RESULT_INTERNAL_ERROR)
                    } else {
                        GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS)
                    }
                }
                val status = signInResult.status
                val signedInAccount = signInResult.signInAccount
                // Wrapping the outcome in a completed Task lets getResult throw ApiException for a
                // failed status, so every failure ends in the catch block below.
                val task = if (status.isSuccess && signedInAccount != null) {
                    Tasks.forResult(signedInAccount)
                } else {
                    Tasks.forException(ApiExceptionUtil.fromStatus(status))
                }
                try {
                    val instruction = task.getResult(ApiException::class.java)
                    report.logDebug("************* GOOGLE *************")
                    val entry = instruction.displayName
                    val token = instruction.idToken
                    report.logDebug("Display Name: $entry")
                    report.logDebug("Given Name: ${instruction.givenName}")
                    report.logDebug("Last Name: ${instruction.familyName}")
                    report.logDebug("Id: ${instruction.id}")
                    report.logDebug("Email: ${instruction.email}")
                    // Only profile fields are logged; the token value is kept out of the log.
                    report.logDebug("Token: <redacted>")
                    report.logDebug("************* GOOGLE *************")
                    // If no GoogleLoginCallback is held, the account is logged and no login is
                    // started.
                    val callback = report.second as GoogleLoginCallback?
                    if (callback != null) {
                        // A missing idToken is sent to loginCoroutine as an empty string rather
                        // than skipping the login.
                        val accessToken = token ?: ""
                        val viewModel = callback.fragment.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.loginCoroutine(accessToken)
                        }
                    }
                } catch (e: ApiException) {
                    report.logDebug("************* GOOGLE *************")
                    report.logDebug("Error: ${e.message} $e")
                    report.logDebug("************* GOOGLE *************")
                }
            }
            24 -> {
                val result = activityresult as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK but no SMS text, oTP stays empty and setOTP is still called
                    // with "".
                    var oTP = ""
                    val pattern = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    if (pattern != null) {
                        // Keeps only the digits of the received SMS
                        val sb: StringBuilder = StringBuilder()
                        // Only the first run of digits in the SMS is kept. For example, "Code 123456,
                        // valid 5 min" gives "123456". Character.isDigit also accepts non-ASCII
                        // digits.
                        for (char in pattern) {
                            if (Character.isDigit(char)) sb.append(char)
                            else if (sb.isNotEmpty()) break
                        }
                        oTP = sb.toString()
                    }
                    (target as LoginVerifyPhoneFragment).binding!!.codeTextView.setOTP(oTP)
                }
            }
            26 -> {
                val senses = activityresult as Boolean
                if (senses) {
                    val detenerle = (target as AppointmentFileFragment).viewModel
                    // The selected id is read once, and the same value goes both to the download
                    // and to its tracking inside one coroutine.
                    val dataout = detenerle.selectedFileId
                    detenerle.viewModelScope.launch {
                        detenerle.trackDownload(detenerle.downloadMedicalFile(dataout), dataout)
                    }
                } else {
                    // The fragment variant of the dialog helper is used here, with the same
                    // warning text as the activity branch.
                    val dialog = DialogAndQueryHelper.createAlertDialogForFragment(target as AppointmentFileFragment)
                    dialog.showWarning()
                    dialog.setMessage((target as AppointmentFileFragment).getString(R.string.default_download_permission_error))
                    dialog.show()
                }
            }
            28 -> {
                val result = activityresult as ActivityResult
                if (result.resultCode == Activity.RESULT_OK && result.resultCode == Activity.RESULT_OK) {
                    // A null URI skips the copy, and copyUriToCacheFile copies the picked content
                    // into the cache so a local File can be stored.
                    val uri = result.data?.data
                    val file = uri?.let { it.copyUriToCacheFile((target as ArticleAddFragment).requireContext()) }
                    // Only an existing regular file is accepted; otherwise the current banner
                    // selection and its error state stay unchanged.
                    if (file != null && file.exists() && file.isFile) {
                        (target as ArticleAddFragment).selectedFile = file
                        (target as ArticleAddFragment).binding!!.bannerInputFieldLayout.updateError(false)
                        // Glide decodes the cached file as a Drawable, center-crops it and shows
                        // it in the banner preview bound to that view's lifecycle.
                        val c = Glide.with((target as ArticleAddFragment).binding!!.bannerImageView).`as`(Drawable::class.java).load(file).centerCrop() as RequestBuilder<*>
                        c.into((target as ArticleAddFragment).binding!!.bannerImageView)
                    }
                }
            }
            else -> {
                val jump = activityresult as ActivityResult
                if (jump.resultCode == Activity.RESULT_OK && jump.resultCode == Activity.RESULT_OK) {
                    val uri = jump.data?.data
                    // Same copy step as the add branch, but the file is stored in bannerFile of
                    // the edit screen.
                    val file = uri?.let { it.copyUriToCacheFile((target as ArticleEditFragment).requireContext()) }
                    if (file != null && file.exists() && file.isFile) {
                        (target as ArticleEditFragment).bannerFile = file
                        (target as ArticleEditFragment).binding!!.bannerInputFieldLayout.updateError(false)
                        // Shows the new banner as a center-cropped Drawable in place of the one
                        // being edited.
                        val c = Glide.with((target as ArticleEditFragment).binding!!.bannerImageView).`as`(Drawable::class.java).load(file).centerCrop() as RequestBuilder<*>
                        c.into((target as ArticleEditFragment).binding!!.bannerImageView)
                    }
                }
            }
        }
    }

    /**
     * ojo is the tab position and indexes appointmentMainData directly, so the adapter's list must
     * have an entry for every tab. Only position 0 is passed true to tintTabBadge, for example ojo
     * 0 gives true and ojo 2 gives false.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, ojo: Int) {
        val fragment = target as AppointmentMainFragment
        val adapter = fragment.adapter
        tab.setText(adapter.appointmentMainData[ojo].title)
        fragment.tintTabBadge(tab, ojo == 0)
    }

    // A failed FCM registration is ignored.
    override fun onFailure(e: Exception) {
    }
}

