package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import ph.com.bellano.doctor.common.widget.InputFieldLayout;

/**
 * Holds final references to the form views of one layout. Nothing is looked up after construction.
 */
public final class FragmentClinicalNoteConsultationBinding implements ViewBinding {

	public final LinearLayout rootLayout;

	@NonNull
	public final EditText notesEditText;

	@NonNull
	public final RadioButton yesRadioButton;

	@NonNull
	public final RadioGroup answerRadioGroup;

	@NonNull
	public final ChipGroup chipGroup;

	@NonNull
	public final TextView labelTextView;

	@NonNull
	public final RadioButton noRadioButton;

	@NonNull
	public final RadioGroup groupRadioGroup;

	@NonNull
	public final RadioButton optionRadioButton;

	@NonNull
	public final RadioGroup radioGroupFirst;

	@NonNull
	public final RadioGroup radioGroupSecond;

	@NonNull
	public final RadioGroup radioGroupThird;

	@NonNull
	public final View separatorView;

	@NonNull
	public final EditText remarksEditText;

	@NonNull
	public final InputFieldLayout inputFieldLayout;

	@NonNull
	public final RadioButton naRadioButton;

	@NonNull
	public final TextView footerTextView;

	@NonNull
	public final RadioButton otherRadioButton;

	@NonNull
	public final AppCompatTextView titleTextView;

	/**
	 * Stores 19 views in argument order without checks. Five RadioButtons, five RadioGroups and
	 * two EditTexts repeat types, so a swapped pair compiles yet binds the wrong control.
	 */
	public FragmentClinicalNoteConsultationBinding(@NonNull LinearLayout rootView,
			@NonNull EditText notesEditText, @NonNull RadioButton yesRadioButton,
			@NonNull RadioGroup answerRadioGroup, @NonNull ChipGroup chipGroup,
			@NonNull TextView labelTextView, @NonNull RadioButton noRadioButton,
			@NonNull RadioGroup groupRadioGroup, @NonNull RadioButton optionRadioButton,
			@NonNull RadioGroup radioGroupFirst, @NonNull RadioGroup radioGroupSecond,
			@NonNull RadioGroup radioGroupThird, @NonNull View separatorView,
			@NonNull EditText remarksEditText, @NonNull InputFieldLayout inputFieldLayout,
			@NonNull RadioButton naRadioButton, @NonNull TextView footerTextView,
			@NonNull RadioButton otherRadioButton, @NonNull AppCompatTextView titleTextView) {
		this.rootLayout = rootView;
		this.notesEditText = notesEditText;
		this.yesRadioButton = yesRadioButton;
		this.answerRadioGroup = answerRadioGroup;
		this.chipGroup = chipGroup;
		this.labelTextView = labelTextView;
		this.noRadioButton = noRadioButton;
		this.groupRadioGroup = groupRadioGroup;
		this.optionRadioButton = optionRadioButton;
		this.radioGroupFirst = radioGroupFirst;
		this.radioGroupSecond = radioGroupSecond;
		this.radioGroupThird = radioGroupThird;
		this.separatorView = separatorView;
		this.remarksEditText = remarksEditText;
		this.inputFieldLayout = inputFieldLayout;
		this.naRadioButton = naRadioButton;
		this.footerTextView = footerTextView;
		this.otherRadioButton = otherRadioButton;
		this.titleTextView = titleTextView;
	}

	/**
	 * Returns the LinearLayout given as rootView.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
