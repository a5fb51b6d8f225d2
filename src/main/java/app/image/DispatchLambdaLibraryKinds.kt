// photoview-dialog internals R8 merged into DispatchLambda: kind 4 is the library's ImageViewerDialog dismissing its
// dialog from the viewer's onDismiss (ImageViewerDialog is internal to io.getstream:photoview-dialog; the app's copy is
// out of the build and the app shows the viewer through the public PhotoViewDialog). No app code creates the lambda with
// this kind, so it stays out of the build (tools/unbuilt.txt); the branch is kept here as it stood in DispatchLambda.invoke.
package app.image

import app.imageviewer.dialog.ImageViewerDialog

internal fun invokeLibraryKinds(target: Any, kind: Int): Any? {
        when (kind) {
            4 -> (target as ImageViewerDialog).dialog.dismiss()
        }
        return Unit
}
