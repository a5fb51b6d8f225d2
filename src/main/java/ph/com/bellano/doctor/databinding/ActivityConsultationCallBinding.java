package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.bellano.doctor.common.communication.view.RipplePulseLayout;

/**
 * Holds final references to the views of one layout, set only in the constructor. Nothing is
 * looked up later.
 */
public final class ActivityConsultationCallBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatButton endCallButton;

	@NonNull
	public final ShapeableImageView avatarImageView;

	@NonNull
	public final FrameLayout avatarContainer;

	@NonNull
	public final ImageView backgroundImageView;

	@NonNull
	public final ConstraintLayout controlsLayout;

	@NonNull
	public final ImageView muteImageView;

	@NonNull
	public final ImageView speakerImageView;

	@NonNull
	public final ImageView videoImageView;

	@NonNull
	public final CardView previewCardView;

	@NonNull
	public final ConstraintLayout infoLayout;

	@NonNull
	public final ImageView cameraImageView;

	@NonNull
	public final ImageView flipImageView;

	@NonNull
	public final TextView nameTextView;

	@NonNull
	public final ImageView minimizeImageView;

	@NonNull
	public final RipplePulseLayout ripplePulseLayout;

	@NonNull
	public final ImageView hangUpImageView;

	@NonNull
	public final CardView thumbnailCardView;

	@NonNull
	public final FrameLayout overlayContainer;

	@NonNull
	public final TextView statusTextView;

	@NonNull
	public final ImageView holdImageView;

	@NonNull
	public final ImageView keypadImageView;

	@NonNull
	public final TextView durationTextView;

	@NonNull
	public final ImageView recordImageView;

	/**
	 * Stores the arguments in order without checks. Eleven ImageView arguments share one type, as
	 * do the two CardViews and the two FrameLayouts. A swapped pair therefore compiles and binds
	 * the wrong view.
	 */
	public ActivityConsultationCallBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton endCallButton,
			@NonNull ShapeableImageView avatarImageView,
			@NonNull FrameLayout avatarContainer,
			@NonNull ImageView backgroundImageView,
			@NonNull ConstraintLayout controlsLayout,
			@NonNull ImageView muteImageView, @NonNull ImageView speakerImageView,
			@NonNull ImageView videoImageView, @NonNull CardView previewCardView,
			@NonNull ConstraintLayout infoLayout,
			@NonNull ImageView cameraImageView, @NonNull ImageView flipImageView,
			@NonNull TextView nameTextView, @NonNull ImageView minimizeImageView,
			@NonNull RipplePulseLayout ripplePulseLayout, @NonNull ImageView hangUpImageView,
			@NonNull CardView thumbnailCardView, @NonNull FrameLayout overlayContainer,
			@NonNull TextView statusTextView, @NonNull ImageView holdImageView,
			@NonNull ImageView keypadImageView, @NonNull TextView durationTextView,
			@NonNull ImageView recordImageView) {
		this.rootLayout = rootView;
		this.endCallButton = endCallButton;
		this.avatarImageView = avatarImageView;
		this.avatarContainer = avatarContainer;
		this.backgroundImageView = backgroundImageView;
		this.controlsLayout = controlsLayout;
		this.muteImageView = muteImageView;
		this.speakerImageView = speakerImageView;
		this.videoImageView = videoImageView;
		this.previewCardView = previewCardView;
		this.infoLayout = infoLayout;
		this.cameraImageView = cameraImageView;
		this.flipImageView = flipImageView;
		this.nameTextView = nameTextView;
		this.minimizeImageView = minimizeImageView;
		this.ripplePulseLayout = ripplePulseLayout;
		this.hangUpImageView = hangUpImageView;
		this.thumbnailCardView = thumbnailCardView;
		this.overlayContainer = overlayContainer;
		this.statusTextView = statusTextView;
		this.holdImageView = holdImageView;
		this.keypadImageView = keypadImageView;
		this.durationTextView = durationTextView;
		this.recordImageView = recordImageView;
	}

	/**
	 * Returns the root passed to the constructor, unchanged.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
