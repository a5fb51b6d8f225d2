package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;

/**
 * Holds final references to the calendar views of one layout, all set once in the constructor.
 */
public final class FragmentCalendarBinding implements ViewBinding {

	public final LinearLayout rootLayout;

	@NonNull
	public final AppCompatTextView monthTextView;

	@NonNull
	public final RecyclerView weekRecyclerView;

	@NonNull
	public final TextView titleTextView;

	@NonNull
	public final ImageView previousImageView;

	@NonNull
	public final TextView todayTextView;

	@NonNull
	public final CalendarView calendarView;

	@NonNull
	public final TextView selectedDateTextView;

	@NonNull
	public final ImageView nextImageView;

	@NonNull
	public final ImageView addImageView;

	@NonNull
	public final TextView emptyTextView;

	@NonNull
	public final TextView footerTextView;

	/**
	 * No checks are made. The TextView and ImageView arguments repeat types, and an
	 * AppCompatTextView also fits a TextView slot. Swapping two of them therefore compiles but
	 * binds the wrong view.
	 */
	public FragmentCalendarBinding(@NonNull LinearLayout rootView,
			@NonNull AppCompatTextView monthTextView,
			@NonNull RecyclerView weekRecyclerView, @NonNull TextView titleTextView,
			@NonNull ImageView previousImageView, @NonNull TextView todayTextView,
			@NonNull CalendarView calendarView, @NonNull TextView selectedDateTextView,
			@NonNull ImageView nextImageView, @NonNull ImageView addImageView,
			@NonNull TextView emptyTextView, @NonNull TextView footerTextView) {
		this.rootLayout = rootView;
		this.monthTextView = monthTextView;
		this.weekRecyclerView = weekRecyclerView;
		this.titleTextView = titleTextView;
		this.previousImageView = previousImageView;
		this.todayTextView = todayTextView;
		this.calendarView = calendarView;
		this.selectedDateTextView = selectedDateTextView;
		this.nextImageView = nextImageView;
		this.addImageView = addImageView;
		this.emptyTextView = emptyTextView;
		this.footerTextView = footerTextView;
	}

	/**
	 * Returns the LinearLayout passed as rootView.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
