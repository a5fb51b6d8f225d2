package app.callbacks2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import attachment.AttachmentMeta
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
import com.horcrux.svg.h1_2

import app.util2.DialogAndQueryHelper
import app.coroutines.DispatcherProvider
import filepicker.FilePickHandler
import app.model.Icd10 as IcdSelection

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.AttachmentsPickerDialogFragment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.camera.internal.CameraAttachmentFragment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.file.internal.FileAttachmentFragment
import io.getstream.chat.android.ui.feature.messages.list.reactions.edit.internal.EditReactionsView
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import listeners.ActionListener
import listview.ScrollableListView
import login.GoogleLoginCallback
import login.loginCoroutine

import messagelist.AttachmentDownloadHandler
import messagelist.MessageClickListener
import messagelist.MessageLongClickListener
import messagelist.MessageReplyListener
import messagelist.ReactionSelectedListener
import messagelist.ReplyMessageClickListener
import messagelist.ThreadClickListener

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

import picker.AttachmentsPickedListener
import reactions.ReactionClickListener
import androidx.work.ListenableWorker
import scrolling.ScrollToLatestListener
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import app.util.logDebug
import viewmodelbinding.BoundReplyListener
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel.Event.ReplyMessage as ReplyMessageEvent

/**
 * One router serves many callback interfaces. Methods that switch on kind cast target to the type
 * that branch expects, so a kind paired with the wrong target throws ClassCastException.
 */
class CallbackRouter(val target: Any, val kind: Int) : ActivityResultCallback<Any?>, AttachmentsPickedListener, MessageClickListener, MessageLongClickListener, ReactionSelectedListener, ReplyMessageClickListener, ScrollToLatestListener, ThreadClickListener, ReactionClickListener, ActionListener, EventCallback, EventListener.Factory, CallbackToFutureAdapter.Resolver<Any?>, FailureListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onReactionClick(type: String) {
        // Kind 13 expects an EditReactionsView. Every other kind is treated as a
        // ViewReactionsView. A null d drops the click.
        when (this.kind) {
            13 -> {
                (target as EditReactionsView).d?.onReactionClick(type)
            }
            else -> {
                (target as ViewReactionsView).d?.onReactionClick(type)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val worker = target as BaseCoroutineWorker
        // The cancellation listener is added before the work starts, so a cancel during
        // completeWork still reaches it.
        completer.addCancellationListener({ worker.job.cancel() }, { it.run() })
        // The returned Job is only the adapter's debug tag. The future itself completes through
        // completer.
        return worker.workerScope.launch { worker.completeWork(completer as CallbackToFutureAdapter.Completer<ListenableWorker.Result>) }
    }

    // No listener is captured for this callback, so it always fails.
    override fun onMessageClick(message: Message): Boolean {
        h1_2.t(target)
        throw NullPointerException()
    }

    override fun scrollToLatest() {
        val listView = target as ScrollableListView
        // On an empty list, lastIndex is -1.
        listView.recyclerView.scrollToPosition(listView.items().lastIndex)
    }

    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    // No listener is captured for this callback, so it always fails.
    override fun onMessageLongClick(message: Message): Boolean {
        h1_2.t(target)
        throw NullPointerException()
    }

    override fun onAttachmentsPicked(attachments: List<AttachmentMeta>) {
        val fragment = target as AttachmentsPickerDialogFragment
        val listener = fragment.e
        // With no listener attached, the picked attachments are dropped without copying.
        if (listener != null) {
            val result = attachments.map { meta ->
                val context = fragment.requireContext()
                // Locale.US keeps the digits ASCII. For example, 14:05:09.123 formats as
                // "140509123".
                val format = SimpleDateFormat("HHmmssSSS", Locale.US)
                var file = meta.file
                val uri = meta.uri
                // Only picks with a URI but no file are copied. Picks that already have a file
                // upload it directly. Picks with neither get a null upload.
                if (file == null && uri != null) {
                    // Copies the picked content into a new cache folder so it can be uploaded as a file
                    val folder = File(context.cacheDir, "STREAM_" + format.format(Date().time))
                    folder.mkdirs()
                    // substringAfterLast keeps the whole string when the delimiter is missing, so
                    // a title with no '/' is used whole. For example, "my scan (1).pdf" gives the
                    // extension "pdf" and the file name "my_scan__1_.pdf".
                    val extension = meta.title?.substringAfterLast('.')
                    var fileName = meta.title?.substringAfterLast('/')?.replace(" ", "_")?.replace("(", "_")?.replace(")", "_")
                    val mimeType = meta.mimeType
                    // The extension from the MIME type is added only when the title yields an
                    // empty extension and a MIME type is present. A null title gives an empty file
                    // name.
                    fileName = if (extension.isNullOrEmpty() && !mimeType.isNullOrEmpty()) {
                        fileName + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                    } else {
                        fileName ?: ""
                    }
                    val cachedFile = File(folder, fileName)
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(cachedFile).use { output -> input.copyTo(output) }
                    }
                    file = cachedFile
                }
                Attachment(
                    mimeType = meta.mimeType,
                    fileSize = meta.size.toInt(),
                    title = meta.title,
                    type = meta.type,
                    name = meta.title ?: file?.name ?: "",
                    upload = file,
                )
            }
            // Every copy above runs on the calling thread before the list is handed over in one
            // call.
            listener.composerView.h.invoke(result)
        }
    }

    // No listener is captured for this callback, so it always fails.
    override fun onReactionSelected(
        message: Message,
        user: User,
        reaction: Reaction
    ): Boolean {
        h1_2.t(target)
        throw NullPointerException()
    }

    /**
     * The runtime type of activityresult depends on the contract registered for each kind. Each
     * branch's cast must match that contract.
     */
    override fun onActivityResult(activityresult: Any?) {
        when (this.kind) {
            0 -> {
                val gallery = target as io.getstream.chat.android.ui.feature.gallery.e
                when (val option = activityresult as AttachmentGalleryActivity.AttachmentOptionResult?) {
                    is AttachmentGalleryActivity.AttachmentOptionResult.Reply -> gallery.b.a(option.a)
                    is AttachmentGalleryActivity.AttachmentOptionResult.ShowInChat -> gallery.c.a(option.a)
                    is AttachmentGalleryActivity.AttachmentOptionResult.Delete -> gallery.e.a(option.a)
                    is AttachmentGalleryActivity.AttachmentOptionResult.Download -> (gallery.d as AttachmentDownloadHandler).download(option.a)
                    // A null result, with no option chosen, does nothing.
                    null -> Unit
                }
            }
            4 -> {
                val ahem = target as CameraAttachmentFragment
                val file = activityresult as File?
                val attachment: List<AttachmentMeta>
                // A null file, such as a cancelled capture, still goes through both calls below
                // with an empty list, so the submit step always runs.
                attachment = if (file == null) emptyList() else listOf(
                    AttachmentMeta(
                        ahem.requireContext(),
                        file
                    )
                )
                ahem.e?.onAttachmentsSelected(attachment)
                ahem.e?.onAttachmentsSubmitted()
            }
            5 -> {
                val fragment = target as FileAttachmentFragment
                val files = activityresult as List<*>
                // Picked files are handled off the main thread in the fragment's lifecycle scope,
                // so the work stops when that lifecycle is destroyed.
                fragment.lifecycleScope.launch(DispatcherProvider.io) { FilePickHandler.onFilesPicked(fragment, files) }
            }
            20 -> {
                val result = activityresult as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Missing extras become empty strings. An OK result always delivers a
                    // selection.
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
                // toFile() accepts only file: URIs and throws IllegalArgumentException for any
                // other scheme.
                if (adjustment.resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        (target as SignaturePadDialogFragment).selectedFile = uri.toFile()
                    }
                }
            }
            22 -> {
                // This is a permission grant. True starts the download for the current fileId, and
                // false shows the permission error dialog.
                val permutations = activityresult as Boolean
                if (permutations) {
                    val viewmodel = (target as OnCallPatientFileActivity).viewModel
                    val bundleId = viewmodel.fileId
                    viewmodel.viewModelScope.launch {
                        viewmodel.download(bundleId)
                    }
                } else {
                    val dialog = DialogAndQueryHelper.createAlertDialog(target as OnCallPatientFileActivity, target as OnCallPatientFileActivity)
                    dialog.showWarning()
                    dialog.setMessage((target as OnCallPatientFileActivity).getString(R.string.default_download_permission_error))
                    dialog.show()
                }
            }
            23 -> {
                val ffset = target as LoginFragment
                val activity = activityresult as ActivityResult
                val report = ffset.taggedHolder!!
                val data = activity.data
                // A missing intent counts as an internal error. A returned account means success
                // whatever status extra came with it. With no account, the status extra is used,
                // falling back to an internal error.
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
                val task = if (status.isSuccess && signedInAccount != null) {
                    Tasks.forResult(signedInAccount)
                } else {
                    Tasks.forException(ApiExceptionUtil.fromStatus(status))
                }
                // getResult rethrows a failed task as ApiException. The catch below only logs it,
                // so a failed sign-in never reaches the callback.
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
                    // Only a placeholder is logged here, never the token value.
                    report.logDebug("Token: <redacted>")
                    report.logDebug("************* GOOGLE *************")
                    // Without a callback, a successful sign-in is only logged.
                    val callback = report.second as GoogleLoginCallback?
                    if (callback != null) {
                        // A null token is sent as an empty string.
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
                    // A non-OK result leaves the OTP view untouched. An OK result without a
                    // message body sets an empty OTP.
                    var oTP = ""
                    val pattern = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    if (pattern != null) {
                        // Keeps only the digits of the received SMS
                        val sb: StringBuilder = StringBuilder()
                        // All digits in the SMS are joined in order. For example, "Code 123456,
                        // valid 5 min" gives "1234565". Character.isDigit also accepts non-ASCII
                        // digits.
                        for (char in pattern) {
                            if (Character.isDigit(char)) sb.append(char)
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
                    val dataout = detenerle.selectedFileId
                    detenerle.viewModelScope.launch {
                        detenerle.trackDownload(detenerle.appointmentRepository.downloadMedicalFile(dataout), dataout)
                    }
                } else {
                    val dialog = DialogAndQueryHelper.createAlertDialogForFragment(target as AppointmentFileFragment)
                    dialog.showWarning()
                    dialog.setMessage((target as AppointmentFileFragment).getString(R.string.default_download_permission_error))
                    dialog.show()
                }
            }
            28 -> {
                val result = activityresult as ActivityResult
                if (result.resultCode == Activity.RESULT_OK && result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data
                    val file = uri?.path?.let { File(it) }
                    // The banner changes only when the URI resolves to an existing regular file.
                    // Otherwise the result is ignored.
                    if (file != null && file.exists() && file.isFile) {
                        (target as ArticleAddFragment).selectedFile = file
                        (target as ArticleAddFragment).binding!!.bannerInputFieldLayout.updateError(false)
                        val c = Glide.with((target as ArticleAddFragment).binding!!.bannerImageView).`as`(Drawable::class.java).load(file).centerCrop() as RequestBuilder<*>
                        c.into((target as ArticleAddFragment).binding!!.bannerImageView)
                    }
                }
            }
            else -> {
                // Any kind not matched above is treated as an ArticleEditFragment result.
                val jump = activityresult as ActivityResult
                if (jump.resultCode == Activity.RESULT_OK && jump.resultCode == Activity.RESULT_OK) {
                    val uri = jump.data?.data
                    val file = uri?.path?.let { File(it) }
                    if (file != null && file.exists() && file.isFile) {
                        (target as ArticleEditFragment).bannerFile = file
                        (target as ArticleEditFragment).binding!!.bannerInputFieldLayout.updateError(false)
                        val c = Glide.with((target as ArticleEditFragment).binding!!.bannerImageView).`as`(Drawable::class.java).load(file).centerCrop() as RequestBuilder<*>
                        c.into((target as ArticleEditFragment).binding!!.bannerImageView)
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, ojo: Int) {
        val fragment = target as AppointmentMainFragment
        val adapter = fragment.adapter
        // The position must be a valid index into adapter.tabs. Only position 0 is styled as
        // selected.
        tab.setText(adapter.appointmentMainData[ojo].title)
        fragment.tintTabBadge(tab, ojo == 0)
    }

    // A failed FCM registration is ignored.
    override fun onFailure(e: Exception) {
    }

    override fun onReplyClick(message: Message): Boolean {
        val listener = target as MessageReplyListener
        val viewModel = (listener as BoundReplyListener).viewModel
        viewModel.onEvent(ReplyMessageEvent(message.id, message.parentId))
        // Returning true marks the reply click as handled.
        return true
    }
}
