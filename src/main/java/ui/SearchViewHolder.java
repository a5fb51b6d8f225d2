package ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;

/**
 * Holds a SearchView together with related values
 */
public final class SearchViewHolder {

    /**
     * SearchView to which holders belong
     */
    public SearchView searchView;

    public Drawable icon;

    public Integer value;

    /**
     * Find EditText inside search view
     *
     * @return EditText or null
     */
    public EditText findEditText() {
        // Uses the AppCompat search text id. Returns null if that view is absent or not an
        // EditText.
        var layout = searchView.findViewById(R.id.search_src_text);
        if (layout instanceof EditText) {
            return (EditText) layout;
        }
        return null;
    }
}
