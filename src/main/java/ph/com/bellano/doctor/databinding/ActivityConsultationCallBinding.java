/*
 * Holds typed references to the views of the activity_consultation_call layout: a ConstraintLayout
 * root plus twenty-three views. Among them are video containers, camera placeholders, control
 * icons, card views, timer and name text, and a RipplePulseLayout. The two inflate methods inflate
 * the layout and pass it to bind, which fetches each view with findViewById and throws as soon as
 * one is missing. The constructor is public and checks nothing, so only bindings made through bind
 * are known to have every field set.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.communication.view.RipplePulseLayout;

public final class ActivityConsultationCallBinding implements ViewBinding {

	public final ConstraintLayout mainConstraintLayout;

	@NonNull
	public final AppCompatButton appointmentButton;

	/**
	 * ShapeableImageView comes from the Material library; bind assigns whatever view holds this ID
	 * to that type, so the layout must declare it as one.
	 */
	@NonNull
	public final ShapeableImageView bigCameraPlaceholderImageView;

	/**
	 * bigVideoContainerFrameLayout and smallVideoContainerFrameLayout are both FrameLayouts found
	 * by separate IDs, and bind does not relate them to the placeholder image views.
	 */
	@NonNull
	public final FrameLayout bigVideoContainerFrameLayout;

	@NonNull
	public final ImageView logoImageView;

	/**
	 * A ConstraintLayout nested under the root, looked up by ID just like the leaf views.
	 */
	@NonNull
	public final ConstraintLayout draggableContainerConstraintLayout;

	@NonNull
	public final ImageView micControlImageView;

	@NonNull
	public final ImageView speakerControlImageView;

	@NonNull
	public final ImageView vacantImageView;

	@NonNull
	public final CardView smallCardView;

	@NonNull
	public final ConstraintLayout contentConstraintLayout;

	@NonNull
	public final ImageView cameraControlImageView;

	@NonNull
	public final ImageView switchCameraImageView;

	@NonNull
	public final TextView nameTextView;

	@NonNull
	public final ImageView smallCameraPlaceholderImageView;

	/**
	 * RipplePulseLayout is a project view class, and bind needs the view under rippleView's ID to
	 * be of that class.
	 */
	@NonNull
	public final RipplePulseLayout rippleView;

	@NonNull
	public final ImageView endCallImageView;

	@NonNull
	public final CardView mainCameraCardView;

	@NonNull
	public final FrameLayout smallVideoContainerFrameLayout;

	@NonNull
	public final TextView smallVideoContainerStatusTextView;

	@NonNull
	public final ImageView notesImageView;

	@NonNull
	public final ImageView fileImageView;

	/**
	 * timerTextView is only a reference; nothing in this binding sets or updates its text.
	 */
	@NonNull
	public final TextView timerTextView;

	@NonNull
	public final ImageView messageImageView;

	public ActivityConsultationCallBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton appointmentButton,
			@NonNull ShapeableImageView bigCameraPlaceholderImageView,
			@NonNull FrameLayout bigVideoContainerFrameLayout,
			@NonNull ImageView logoImageView,
			@NonNull ConstraintLayout draggableContainerConstraintLayout,
			@NonNull ImageView micControlImageView, @NonNull ImageView speakerControlImageView,
			@NonNull ImageView vacantImageView, @NonNull CardView smallCardView,
			@NonNull ConstraintLayout contentConstraintLayout,
			@NonNull ImageView cameraControlImageView, @NonNull ImageView switchCameraImageView,
			@NonNull TextView nameTextView, @NonNull ImageView smallCameraPlaceholderImageView,
			@NonNull RipplePulseLayout rippleView, @NonNull ImageView endCallImageView,
			@NonNull CardView mainCameraCardView, @NonNull FrameLayout smallVideoContainerFrameLayout,
			@NonNull TextView smallVideoContainerStatusTextView, @NonNull ImageView notesImageView,
			@NonNull ImageView fileImageView, @NonNull TextView timerTextView,
			@NonNull ImageView messageImageView) {
		// The root parameter is stored under the name mainConstraintLayout, the field getRoot
		// reads.
		this.mainConstraintLayout = rootView;
		this.appointmentButton = appointmentButton;
		this.bigCameraPlaceholderImageView = bigCameraPlaceholderImageView;
		this.bigVideoContainerFrameLayout = bigVideoContainerFrameLayout;
		this.logoImageView = logoImageView;
		this.draggableContainerConstraintLayout = draggableContainerConstraintLayout;
		this.micControlImageView = micControlImageView;
		this.speakerControlImageView = speakerControlImageView;
		this.vacantImageView = vacantImageView;
		this.smallCardView = smallCardView;
		this.contentConstraintLayout = contentConstraintLayout;
		this.cameraControlImageView = cameraControlImageView;
		this.switchCameraImageView = switchCameraImageView;
		this.nameTextView = nameTextView;
		this.smallCameraPlaceholderImageView = smallCameraPlaceholderImageView;
		this.rippleView = rippleView;
		this.endCallImageView = endCallImageView;
		this.mainCameraCardView = mainCameraCardView;
		this.smallVideoContainerFrameLayout = smallVideoContainerFrameLayout;
		this.smallVideoContainerStatusTextView = smallVideoContainerStatusTextView;
		this.notesImageView = notesImageView;
		this.fileImageView = fileImageView;
		this.timerTextView = timerTextView;
		this.messageImageView = messageImageView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		// Declared to return View, so callers who need ConstraintLayout methods use
		// mainConstraintLayout directly.
		return mainConstraintLayout;
	}


	@NonNull
	public static ActivityConsultationCallBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent and without attaching; the caller adds getRoot to a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityConsultationCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout parameters during inflation. Adding to it is a separate
		// step, and attachToParent true with a null parent throws at addView.
		View root = inflater.inflate(R.layout.activity_consultation_call, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind performs every required-view check, so freshly inflated views and existing views
		// are validated the same way.
		return bind(root);
	}

	@NonNull
	public static ActivityConsultationCallBinding bind(@NonNull View rootView) {
		// rootView.findViewById also matches the root itself, not only its descendants. Each
		// result is checked right after its lookup, so the first missing view stops bind and later
		// IDs are never searched.
		AppCompatButton appointmentButton = rootView.findViewById(R.id.appointmentButton);
		if (appointmentButton == null) {
			// Reports the missing view by its full resource name, taken from getResourceName, in a
			// NullPointerException.
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appointmentButton));
		}
		ShapeableImageView bigCameraPlaceholderImageView = rootView.findViewById(R.id.bigCameraPlaceholderImageView);
		if (bigCameraPlaceholderImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bigCameraPlaceholderImageView));
		}
		FrameLayout bigVideoContainerFrameLayout = rootView.findViewById(R.id.bigVideoContainerFrameLayout);
		if (bigVideoContainerFrameLayout == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bigVideoContainerFrameLayout));
		}
		ImageView logoImageView = rootView.findViewById(R.id.logoImageView);
		if (logoImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logoImageView));
		}
		// The assignment casts to ConstraintLayout, so a view of another class under this ID
		// throws ClassCastException rather than the missing-view error.
		ConstraintLayout draggableContainerConstraintLayout = rootView.findViewById(R.id.draggableContainerConstraintLayout);
		if (draggableContainerConstraintLayout == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.draggableContainerConstraintLayout));
		}
		// If micControlImageView and endCallImageView are both absent, only micControlImageView is
		// reported, since its check runs first and throws.
		ImageView micControlImageView = rootView.findViewById(R.id.micControlImageView);
		if (micControlImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.micControlImageView));
		}
		ImageView speakerControlImageView = rootView.findViewById(R.id.speakerControlImageView);
		if (speakerControlImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speakerControlImageView));
		}
		ImageView vacantImageView = rootView.findViewById(R.id.vacantImageView);
		if (vacantImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vacantImageView));
		}
		// CardView comes from the androidx cardview library, and both smallCardView and
		// mainCameraCardView must be that class.
		CardView smallCardView = rootView.findViewById(R.id.smallCardView);
		if (smallCardView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.smallCardView));
		}
		ConstraintLayout contentConstraintLayout = rootView.findViewById(R.id.contentConstraintLayout);
		if (contentConstraintLayout == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentConstraintLayout));
		}
		ImageView cameraControlImageView = rootView.findViewById(R.id.cameraControlImageView);
		if (cameraControlImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cameraControlImageView));
		}
		ImageView switchCameraImageView = rootView.findViewById(R.id.switchCameraImageView);
		if (switchCameraImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchCameraImageView));
		}
		// nameTextView is matched by ID anywhere under the root, and bind takes whichever view
		// findViewById returns first for that ID.
		TextView nameTextView = rootView.findViewById(R.id.nameTextView);
		if (nameTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameTextView));
		}
		ImageView smallCameraPlaceholderImageView = rootView.findViewById(R.id.smallCameraPlaceholderImageView);
		if (smallCameraPlaceholderImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.smallCameraPlaceholderImageView));
		}
		RipplePulseLayout rippleView = rootView.findViewById(R.id.rippleView);
		if (rippleView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rippleView));
		}
		ImageView endCallImageView = rootView.findViewById(R.id.endCallImageView);
		if (endCallImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.endCallImageView));
		}
		// mainCameraCardView is looked up after endCallImageView, so a layout missing both reports
		// endCallImageView.
		CardView mainCameraCardView = rootView.findViewById(R.id.mainCameraCardView);
		if (mainCameraCardView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mainCameraCardView));
		}
		FrameLayout smallVideoContainerFrameLayout = rootView.findViewById(R.id.smallVideoContainerFrameLayout);
		if (smallVideoContainerFrameLayout == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.smallVideoContainerFrameLayout));
		}
		// This status text view is looked up on its own, and bind does not check that it sits
		// inside smallVideoContainerFrameLayout.
		TextView smallVideoContainerStatusTextView = rootView.findViewById(R.id.smallVideoContainerStatusTextView);
		if (smallVideoContainerStatusTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.smallVideoContainerStatusTextView));
		}
		ImageView notesImageView = rootView.findViewById(R.id.notesImageView);
		if (notesImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.notesImageView));
		}
		ImageView fileImageView = rootView.findViewById(R.id.fileImageView);
		if (fileImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fileImageView));
		}
		TextView timerTextView = rootView.findViewById(R.id.timerTextView);
		if (timerTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timerTextView));
		}
		ImageView messageImageView = rootView.findViewById(R.id.messageImageView);
		if (messageImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageImageView));
		}
		// Arguments follow the constructor's parameter order exactly. The root cast expects a
		// ConstraintLayout and throws ClassCastException for any other root type, even after all
		// twenty-three lookups succeeded.
		return new ActivityConsultationCallBinding((ConstraintLayout) rootView, appointmentButton, bigCameraPlaceholderImageView, bigVideoContainerFrameLayout, logoImageView, draggableContainerConstraintLayout, micControlImageView, speakerControlImageView, vacantImageView, smallCardView, contentConstraintLayout, cameraControlImageView, switchCameraImageView, nameTextView, smallCameraPlaceholderImageView, rippleView, endCallImageView, mainCameraCardView, smallVideoContainerFrameLayout, smallVideoContainerStatusTextView, notesImageView, fileImageView, timerTextView, messageImageView);
	}

}
