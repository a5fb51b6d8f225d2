/*
 * One object serves three callback roles for several main-screen fragments: a message handler,
 * activity and permission result handlers, and a tab-title strategy. The constructor's kind picks
 * the branch in each role and fixes which type owner must be, so an instance must be built with a
 * kind that matches the callback it is registered as, or a cast fails. Branches read and change
 * state on their fragment, such as adapters, view models and the scanner handler, and keep none of
 * their own.
 */
package app.viewmodel

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import java.io.File
import app.diskcache.DispatchLambda
import app.util.copyUriToCacheFile
import app.util2.DialogAndQueryHelper
import leavehistory.LeaveMainData
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainFragment
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainFragment
import ph.com.bellano.doctor.ui.main.profile.scanner.QrScannerFragment
import ph.com.bellano.doctor.ui.main.tax.TaxListFragment

/**
 * owner is untyped: a Lazy view model for the message role, otherwise the fragment that the kind
 * names.
 */
class MainFragmentCallbacks(private val owner: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy, (Message) -> Unit, ActivityResultCallback<Any?> {


    override fun invoke(message: Message) {
        // Reading value creates the composer view model on first use, then the message is handed
        // to editMessage.
        val viewModel = (this.owner as Lazy<MessageComposerViewModel>).value
        viewModel.editMessage(message)
        return
    }

    override fun onActivityResult(result: Any?) {

        when(this.kind) {
            2 -> {
                val frag = this.owner as CreateLeaveFragment
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK; a cancelled or failed pick returns without touching
                // the selection.
                if (activityResult.resultCode != -1) {
                    return
                }

                val data = activityResult.data
                // A multi-select pick arrives as clipData and a single pick as data; each uri is
                // copied into a cache file and kept only if the copy exists and is a regular file,
                // so failed copies are skipped.
                var files: List<File>? = if (data != null) {
                    val clipData = data.clipData
                    if (clipData != null) {
                        val flatMap = mutableListOf<File>()
                        val range = 0 until clipData.itemCount
                        for (i in range) {
                            val itemAt = clipData.getItemAt(i)
                            val uri = itemAt.uri

                            val ctx = frag.requireContext()
                            val copied = uri.copyUriToCacheFile(ctx)?.takeIf { it.exists() &&it.isFile }
                            if (copied != null) {
                                flatMap.add(copied)
                            }
                        }
                        flatMap
                    } else {
                        val uri = data.data
                        val file = if (uri != null) {
                            val ctx = frag.requireContext()
                            uri.copyUriToCacheFile(ctx)
                        } else {
                            null
                        }
                        if (file != null && file.exists() && file.isFile) {
                            listOf(file)
                        } else {
                            emptyList()
                        }
                    }
                } else {
                    null
                }
                // A result with no intent becomes an empty list, so the loop below does nothing.
                if (files == null) {
                    files = emptyList()
                }
                val adapter = frag.selectedFilesAdapter
                val iterator = (files as Iterable<*>).iterator()
                while (iterator.hasNext()) {
                    val file = iterator.next() as File
                    val selectedFiles = adapter.files
                    // A file already selected under the same path is moved to the end
                    var found = 0
                    // The scan leaves found at the index of the first match by absolute path, or
                    // -1 if none matches; e.g. with a, b, c selected, picking b again gives found
                    // 1, removes it there, then appends it, leaving a, c, b.
                    val iterator2 = selectedFiles.iterator()
                    while (true) {
                        if (!iterator2.hasNext()) {
                            found = -1
                            break
                        }
                        val currentFile = iterator2.next()
                        if (currentFile.absolutePath == file.absolutePath) {
                            break
                        }
                        found++
                    }


                    if (found != -1) {
                        selectedFiles.removeAt(found)
                        // Each change is notified right after it is made so the adapter's
                        // positions stay in step with the list.
                        adapter.notifyItemRemoved(found)
                    }

                    selectedFiles.add(file)
                    // After the append, lastIndex is the new file's position.
                    adapter.notifyItemInserted(selectedFiles.lastIndex)
                }
                return
            }

            4 -> {
                val frag = this.owner as QrScannerFragment
                val map = result as Map<String, Any?>
                // The result maps permission names to grants; an absent CAMERA entry reads as null
                // and counts as denied.
                val allGranted = map["android.permission.CAMERA"] == true
                if (allGranted) {
                    val handler = frag.capture
                    handler.onResume()
                }

                else
                {
                    frag.permissionRequested = true
                    val dialog = DialogAndQueryHelper.createAlertDialogForFragment(frag)

                    dialog.showWarning()
                    // The dialog is made non-cancelable before showing, and its message embeds the
                    // scanner's reason string into the camera-permission template.
                    dialog.setCancelable(false)
                    val titleRes = R.string.error_permission_camera_title
                    val title = frag.getString(titleRes)
                    dialog.setTitleText(title)
                    val message = frag.getString(
                        R.string.error_permission_camera_message,
                        frag.getString(R.string.scan_qr_camera_permission_reason)
                    )

                    dialog.setMessage(message)

                    // On dismiss, the callback's argument is passed to DispatchLambda built with
                    // this fragment and kind 22.
                    dialog.setOnDismissCallback { DispatchLambda(frag, 22)(it) }

                    dialog.show()
                }
                return
            }

            else -> {
                val frag = this.owner as TaxListFragment
                // This branch takes a single Boolean grant rather than a map.
                val isGranted = result as Boolean
                if (isGranted) {
                    val viewModel = frag.viewModel
                    // The download uses the file name and remote path held on the view model at
                    // the moment the result arrives.
                    viewModel.downloadFile(viewModel.fileName, viewModel.remotePath)
                }

                else
                {
                    // Unlike the camera branch, denial here sets no flag and does not call
                    // setCancelable.
                    val dialog = DialogAndQueryHelper.createAlertDialogForFragment(frag)
                    dialog.showWarning()
                    val message = frag.getString(R.string.default_download_permission_error)
                    dialog.setMessage(message)
                    dialog.show()
                }

                return
            }
        }
    }



    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(this.kind) {
            0 -> {
                val frag = this.owner as ArticleMainFragment
                val adapter = frag.adapter

                // position indexes the adapter's items, each of which must be ArticleMainData; the
                // tab shows its title.
                val title = (adapter.items[position] as ArticleMainData).title
                tab.setText(title)
                return
            }

            else -> {
                val frag = this.owner as LeaveHistoryMainFragment
                val adapter2 = frag.adapter
                // Same lookup against leaveMainData; an index past its end throws.
                val title = (adapter2.leaveMainData[position] as LeaveMainData).title

                tab.setText(title)

                return
            }
        }
    }


}
