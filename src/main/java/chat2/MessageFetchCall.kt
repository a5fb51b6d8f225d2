/*
 * Defers a reply fetch or an audio attachment call until it is invoked, choosing by kind. Kind 0
 * gets replies, kind 1 loads more replies, and any other kind goes to
 * AudioRecordingAttachmentsGroupView.a.
 */
package chat2

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordingAttachmentsGroupView
import progress.ProgressState

class MessageFetchCall : () -> Any {
  val count: Int
  val kind: Int
  val target: Any?
  val argument: Any?
  val extra: Any?

  constructor(count: Int, kind: Int, target: Any?, argument: Any?, extra: Any?) {
    this.kind = kind
    this.target = target
    this.argument = argument
    this.extra = extra
    this.count = count
  }

  /**
   * Fixes kind to 1, so objects built this way always call loadRepliesMore.
   */
  constructor(
    count: Int,
    target: AppointmentCountProvider,
    argument: String?,
    extra: String?
  ) : this(count, 1, target, argument, extra)

  override fun invoke(): Any {
    // For kinds 0 and 1, argument and extra are read as strings. For other kinds they must be a
    // ProgressState and an Attachment.
    when (this.kind) {
      0 -> return (this.target as AppointmentCountProvider)
          .api
          .getReplies(this.count, this.argument as String?, this.extra as String?)
      1 -> return (this.target as AppointmentCountProvider)
          .api
          .loadRepliesMore(this.count, this.argument as String?, this.extra as String?)
      else -> return AudioRecordingAttachmentsGroupView.a(
          this.count, this.argument as ProgressState, this.extra as Attachment, this.target as AudioRecordingAttachmentsGroupView
        )
    }
  }
}
