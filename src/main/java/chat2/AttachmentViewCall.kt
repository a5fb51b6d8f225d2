/*
 * Defers one of two calls until it is invoked. Kind 0 loads replies through an
 * AppointmentCountProvider's api. Any other kind hands the view, progress state and count to
 * AudioRecordingAttachmentsGroupView.b.
 */
package chat2

import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordingAttachmentsGroupView
import progress.ProgressState

class AttachmentViewCall : () -> Any {
  val count: Int
  val target: Any?
  val kind: Int
  val argument: Any?

  constructor(count: Int, target: Any?, kind: Int, argument: Any?) {
    this.kind = kind
    this.argument = argument
    this.count = count
    this.target = target
  }

  override fun invoke(): Any {
    // target and argument are cast by kind, so they must match the kind given at construction, or
    // the cast throws.
    when (this.kind) {
      0 -> return (this.target as AppointmentCountProvider)
          .api
          .loadReplies(this.count, this.argument as String?)
      else -> {
      return AudioRecordingAttachmentsGroupView.b(
          this.target as AudioRecordingAttachmentsGroupView, this.argument as ProgressState, this.count
        )}
    }
  }
}
