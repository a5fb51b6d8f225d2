package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one layout, so callers avoid repeated lookups. All
 * fields are final and are set only in the constructor.
 */
public final class ActivityClinicalNoteBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatTextView titleTextView;

	@NonNull
	public final AppCompatTextView subtitleTextView;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final View dividerView;

	@NonNull
	public final AppCompatButton firstButton;

	@NonNull
	public final AppCompatButton secondButton;

	@NonNull
	public final AppCompatTextView headerTextView;

	@NonNull
	public final AppCompatTextView descriptionTextView;

	@NonNull
	public final TextView labelTextView;

	@NonNull
	public final AppCompatButton thirdButton;

	@NonNull
	public final TextView valueTextView;

	@NonNull
	public final AppCompatTextView infoTextView;

	@NonNull
	public final AppCompatButton fourthButton;

	@NonNull
	public final AppCompatTextView noteTextView;

	@NonNull
	public final AppCompatButton fifthButton;

	@NonNull
	public final AppCompatButton sixthButton;

	@NonNull
	public final TextView footerTextView;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final AppCompatTextView captionTextView;

	/**
	 * Stores the arguments and checks nothing. There are six AppCompatButton arguments and many
	 * text views, so swapping two of one type compiles but wires the wrong views.
	 */
	public ActivityClinicalNoteBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView titleTextView,
			@NonNull AppCompatTextView subtitleTextView,
			@NonNull LinearLayout contentLayout, View dividerView,
			@NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
			@NonNull AppCompatTextView headerTextView,
			@NonNull AppCompatTextView descriptionTextView,
			@NonNull TextView labelTextView, @NonNull AppCompatButton thirdButton,
			@NonNull TextView valueTextView, @NonNull AppCompatTextView infoTextView,
			@NonNull AppCompatButton fourthButton, @NonNull AppCompatTextView noteTextView,
			@NonNull AppCompatButton fifthButton, @NonNull AppCompatButton sixthButton,
			@NonNull TextView footerTextView, @NonNull Toolbar toolbar,
			@NonNull AppCompatTextView captionTextView) {
		this.rootLayout = rootView;
		this.titleTextView = titleTextView;
		this.subtitleTextView = subtitleTextView;
		this.contentLayout = contentLayout;
		this.dividerView = dividerView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.headerTextView = headerTextView;
		this.descriptionTextView = descriptionTextView;
		this.labelTextView = labelTextView;
		this.thirdButton = thirdButton;
		this.valueTextView = valueTextView;
		this.infoTextView = infoTextView;
		this.fourthButton = fourthButton;
		this.noteTextView = noteTextView;
		this.fifthButton = fifthButton;
		this.sixthButton = sixthButton;
		this.footerTextView = footerTextView;
		this.toolbar = toolbar;
		this.captionTextView = captionTextView;
	}

	/**
	 * Returns the root given to the constructor, never a new view.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
