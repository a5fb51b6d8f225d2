// Stands for Stream Chat UI's R: the layouts and ids of its views that the first commit's binding classes use; the app's resources hold them here.
package io.getstream.chat.android.ui;

public final class R {

    private R() {
    }

    public static final class layout {
        public static int stream_ui_link_attachments_view = ph.com.bellano.doctor.R.layout.stream_ui_link_attachments_view;
        public static int stream_ui_mention_list_view = ph.com.bellano.doctor.R.layout.stream_ui_mention_list_view;
        public static int stream_ui_message_composer_default_center_overlap_content = ph.com.bellano.doctor.R.layout.stream_ui_message_composer_default_center_overlap_content;
        public static int stream_ui_message_preview_item = ph.com.bellano.doctor.R.layout.stream_ui_message_preview_item;
        public static int stream_ui_message_reply_view = ph.com.bellano.doctor.R.layout.stream_ui_message_reply_view;
        public static int stream_ui_message_threads_footnote = ph.com.bellano.doctor.R.layout.stream_ui_message_threads_footnote;
        public static int stream_ui_pinned_message_list_view = ph.com.bellano.doctor.R.layout.stream_ui_pinned_message_list_view;
    }

    public static final class id {
        public static int additionalInfo = ph.com.bellano.doctor.R.id.additionalInfo;
        public static int attachmentContainer = ph.com.bellano.doctor.R.id.attachmentContainer;
        public static int bottomLine = ph.com.bellano.doctor.R.id.bottomLine;
        public static int descriptionTextView = ph.com.bellano.doctor.R.id.descriptionTextView;
        public static int emptyContainer = ph.com.bellano.doctor.R.id.emptyContainer;
        public static int emptyDescriptionTextView = ph.com.bellano.doctor.R.id.emptyDescriptionTextView;
        public static int emptyImage = ph.com.bellano.doctor.R.id.emptyImage;
        public static int emptyLabel = ph.com.bellano.doctor.R.id.emptyLabel;
        public static int emptyTitleTextView = ph.com.bellano.doctor.R.id.emptyTitleTextView;
        public static int firstMineUserImage = ph.com.bellano.doctor.R.id.firstMineUserImage;
        public static int firstTheirUserImage = ph.com.bellano.doctor.R.id.firstTheirUserImage;
        public static int guideline = ph.com.bellano.doctor.R.id.guideline;
        public static int horizontalGuideline = ph.com.bellano.doctor.R.id.horizontalGuideline;
        public static int labelContainer = ph.com.bellano.doctor.R.id.labelContainer;
        public static int labelTextView = ph.com.bellano.doctor.R.id.labelTextView;
        public static int linkPreviewContainer = ph.com.bellano.doctor.R.id.linkPreviewContainer;
        public static int linkPreviewImageView = ph.com.bellano.doctor.R.id.linkPreviewImageView;
        public static int mentionListRecyclerView = ph.com.bellano.doctor.R.id.mentionListRecyclerView;
        public static int messageLabel = ph.com.bellano.doctor.R.id.messageLabel;
        public static int messageTimeLabel = ph.com.bellano.doctor.R.id.messageTimeLabel;
        public static int pinnedMessageListRecyclerView = ph.com.bellano.doctor.R.id.pinnedMessageListRecyclerView;
        public static int progressBar = ph.com.bellano.doctor.R.id.progressBar;
        public static int recordingComplete = ph.com.bellano.doctor.R.id.recordingComplete;
        public static int recordingDelete = ph.com.bellano.doctor.R.id.recordingDelete;
        public static int recordingPlayback = ph.com.bellano.doctor.R.id.recordingPlayback;
        public static int recordingSlider = ph.com.bellano.doctor.R.id.recordingSlider;
        public static int recordingStop = ph.com.bellano.doctor.R.id.recordingStop;
        public static int recordingTimer = ph.com.bellano.doctor.R.id.recordingTimer;
        public static int recordingWaveform = ph.com.bellano.doctor.R.id.recordingWaveform;
        public static int replyAvatarView = ph.com.bellano.doctor.R.id.replyAvatarView;
        public static int replyContainer = ph.com.bellano.doctor.R.id.replyContainer;
        public static int replyText = ph.com.bellano.doctor.R.id.replyText;
        public static int secondMineUserImage = ph.com.bellano.doctor.R.id.secondMineUserImage;
        public static int secondTheirUserImage = ph.com.bellano.doctor.R.id.secondTheirUserImage;
        public static int senderNameLabel = ph.com.bellano.doctor.R.id.senderNameLabel;
        public static int spacer = ph.com.bellano.doctor.R.id.spacer;
        public static int threadRepliesButton = ph.com.bellano.doctor.R.id.threadRepliesButton;
        public static int threadsOrnamentLeft = ph.com.bellano.doctor.R.id.threadsOrnamentLeft;
        public static int threadsOrnamentRight = ph.com.bellano.doctor.R.id.threadsOrnamentRight;
        public static int titleTextView = ph.com.bellano.doctor.R.id.titleTextView;
        public static int userAvatarView = ph.com.bellano.doctor.R.id.userAvatarView;
        public static int verticalGuideline = ph.com.bellano.doctor.R.id.verticalGuideline;
    }

    public static final class color {
        public static int stream_ui_grey_whisper = ph.com.bellano.doctor.R.color.stream_ui_grey_whisper;
        public static int stream_ui_grey_gainsboro = ph.com.bellano.doctor.R.color.stream_ui_grey_gainsboro;
        public static int stream_ui_grey = ph.com.bellano.doctor.R.color.stream_ui_grey;
    }

    public static final class dimen {
        public static int stream_ui_view_reactions_total_height = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_total_height;
        public static int stream_ui_view_reactions_horizontal_padding = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_horizontal_padding;
        public static int stream_ui_view_reactions_item_size = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_item_size;
        public static int stream_ui_view_reactions_bubble_height = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_bubble_height;
        public static int stream_ui_view_reactions_bubble_radius = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_bubble_radius;
        public static int stream_ui_view_reactions_large_tail_bubble_cy = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_large_tail_bubble_cy;
        public static int stream_ui_view_reactions_large_tail_bubble_radius = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_large_tail_bubble_radius;
        public static int stream_ui_view_reactions_large_tail_bubble_offset = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_large_tail_bubble_offset;
        public static int stream_ui_view_reactions_small_tail_bubble_cy = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_small_tail_bubble_cy;
        public static int stream_ui_view_reactions_small_tail_bubble_radius = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_small_tail_bubble_radius;
        public static int stream_ui_view_reactions_small_tail_bubble_offset = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_small_tail_bubble_offset;
        public static int stream_ui_view_reactions_vertical_padding = ph.com.bellano.doctor.R.dimen.stream_ui_view_reactions_vertical_padding;
    }
}
