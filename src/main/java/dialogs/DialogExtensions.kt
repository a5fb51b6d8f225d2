package dialogs

import androidx.fragment.app.Fragment
import app.util2.DialogAndQueryHelper
import dialog.CommonDialog
import dialog.FormErrorDialog

/**
 * The common alert dialog of a fragment, tied to its view's lifecycle.
 */
fun Fragment.createCommonDialog(): CommonDialog = DialogAndQueryHelper.createAlertDialogForFragment(this)

@JvmName("createCommonDialogFor")
fun createCommonDialog(fragment: Fragment): CommonDialog = fragment.createCommonDialog()

/**
 * The form error dialog of a fragment, tied to its view's lifecycle.
 */
fun Fragment.createFormErrorDialog(): FormErrorDialog = DialogAndQueryHelper.createFormErrorDialog(this)

@JvmName("createFormErrorDialogFor")
fun createFormErrorDialog(fragment: Fragment): FormErrorDialog = fragment.createFormErrorDialog()
