/*
 * Binds an already inflated calendar screen: a LinearLayout root and thirteen views. These include
 * a RecyclerView, a CalendarView from the kizitonwose calendar library, month navigation icons and
 * several status text views. There is no inflate method, so callers pass a view inflated elsewhere
 * to bind, which looks up each ID in order and throws for the first one missing. The constructor
 * is public and unchecked, so only bindings made by bind are known to be complete.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;

import ph.com.bellano.doctor.R;

public final class FragmentCalendarBinding implements ViewBinding {

	public final LinearLayout rootLayout;

	@NonNull
	public final AppCompatTextView headerTextView;

	@NonNull
	public final RecyclerView appointmentRecyclerView;

	@NonNull
	public final TextView titleTextView;

	@NonNull
	public final ImageView previousMonthImageView;

	@NonNull
	public final TextView todayTextView;

	/**
	 * This CalendarView is the library class, not android.widget.CalendarView, and the view under
	 * this ID must be of that class.
	 */
	@NonNull
	public final CalendarView calendarView;

	@NonNull
	public final TextView selectedDateTextView;

	@NonNull
	public final ImageView nextMonthImageView;

	@NonNull
	public final ImageView addImageView;

	@NonNull
	public final TextView emptyTextView;

	@NonNull
	public final TextView footerTextView;

	@NonNull
	public final TextView calendarLoadingTextView;

	@NonNull
	public final ImageView calendarImageView;

	/**
	 * Public with no checks. Several parameters share the TextView or ImageView types, so swapped
	 * arguments compile but bind fields to the wrong views.
	 */
	public FragmentCalendarBinding(@NonNull LinearLayout rootView,
			@NonNull AppCompatTextView headerTextView,
			@NonNull RecyclerView appointmentRecyclerView, @NonNull TextView titleTextView,
			@NonNull ImageView previousMonthImageView, @NonNull TextView todayTextView,
			@NonNull CalendarView calendarView, @NonNull TextView selectedDateTextView,
			@NonNull ImageView nextMonthImageView, @NonNull ImageView addImageView,
			@NonNull TextView emptyTextView, @NonNull TextView footerTextView,
			@NonNull TextView calendarLoadingTextView, @NonNull ImageView calendarImageView) {
		this.rootLayout = rootView;
		this.headerTextView = headerTextView;
		this.appointmentRecyclerView = appointmentRecyclerView;
		this.titleTextView = titleTextView;
		this.previousMonthImageView = previousMonthImageView;
		this.todayTextView = todayTextView;
		this.calendarView = calendarView;
		this.selectedDateTextView = selectedDateTextView;
		this.nextMonthImageView = nextMonthImageView;
		this.addImageView = addImageView;
		this.emptyTextView = emptyTextView;
		this.footerTextView = footerTextView;
		this.calendarLoadingTextView = calendarLoadingTextView;
		this.calendarImageView = calendarImageView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		// Returned as View, so use rootLayout for LinearLayout methods.
		return rootLayout;
	}

	@NonNull
	public static FragmentCalendarBinding bind(@NonNull View rootView) {
		// id keeps the ID being searched, so the message after the block names the missing view.
		int id;
		// Any miss breaks out of this labeled block. A full pass returns from inside, so the code
		// after the block runs only on failure.
		missingId: {
			id = R.id.headerTextView;
			AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
			if (headerTextView == null) {
				break missingId;
			}

			id = R.id.appointmentRecyclerView;
			// A view under this ID of a class other than RecyclerView throws ClassCastException
			// instead of the missing-view error.
			RecyclerView appointmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
			if (appointmentRecyclerView == null) {
				break missingId;
			}

			id = R.id.titleTextView;
			TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
			if (titleTextView == null) {
				break missingId;
			}

			id = R.id.previousMonthImageView;
			ImageView previousMonthImageView = ViewBindings.findChildViewById(rootView, id);
			if (previousMonthImageView == null) {
				break missingId;
			}

			id = R.id.todayTextView;
			TextView todayTextView = ViewBindings.findChildViewById(rootView, id);
			if (todayTextView == null) {
				break missingId;
			}

			id = R.id.calendarView;
			// If calendarView and addImageView are both absent, the calendarView lookup fails
			// first. The message then names calendarView, and addImageView is never searched.
			CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
			if (calendarView == null) {
				break missingId;
			}

			id = R.id.selectedDateTextView;
			TextView selectedDateTextView = ViewBindings.findChildViewById(rootView, id);
			if (selectedDateTextView == null) {
				break missingId;
			}

			id = R.id.nextMonthImageView;
			ImageView nextMonthImageView = ViewBindings.findChildViewById(rootView, id);
			if (nextMonthImageView == null) {
				break missingId;
			}

			id = R.id.addImageView;
			ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
			if (addImageView == null) {
				break missingId;
			}

			id = R.id.emptyTextView;
			TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
			if (emptyTextView == null) {
				break missingId;
			}

			id = R.id.footerTextView;
			TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
			if (footerTextView == null) {
				break missingId;
			}

			id = R.id.calendarLoadingTextView;
			TextView calendarLoadingTextView = ViewBindings.findChildViewById(rootView, id);
			if (calendarLoadingTextView == null) {
				break missingId;
			}

			id = R.id.calendarImageView;
			ImageView calendarImageView = ViewBindings.findChildViewById(rootView, id);
			if (calendarImageView == null) {
				break missingId;
			}

			// The root cast requires a LinearLayout, and the arguments follow the constructor's
			// parameter order.
			return new FragmentCalendarBinding((LinearLayout) rootView, headerTextView,
					appointmentRecyclerView, titleTextView, previousMonthImageView, todayTextView,
					calendarView, selectedDateTextView, nextMonthImageView, addImageView,
					emptyTextView, footerTextView, calendarLoadingTextView, calendarImageView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// A NullPointerException carrying the full resource name reports the missing view.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
