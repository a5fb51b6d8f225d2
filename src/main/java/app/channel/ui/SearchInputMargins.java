/*
 * Immutable value holding four integer margins for a search input, usable as a ViewStyle. equals
 * compares the fields in the order start, top, end, bottom and stops at the first difference.
 * hashCode folds the same four fields with the usual 31 multiplier, so equal instances hash alike.
 */
package app.channel.ui;

import io.getstream.chat.android.ui.helper.ViewStyle;

public final class SearchInputMargins implements ViewStyle {
    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;
    public final int marginBottom;

    public SearchInputMargins(int marginStart, int marginTop, int marginEnd, int marginBottom) {
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
        this.marginBottom = marginBottom;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(other instanceof SearchInputMargins)) {
            return false;
        }
        SearchInputMargins margins = (SearchInputMargins) other;
        if (this.marginStart != margins.marginStart) {
            return false;
        }
        if (this.marginTop != margins.marginTop) {
            return false;
        }
        if (this.marginEnd != margins.marginEnd) {
            return false;
        }
        return this.marginBottom == margins.marginBottom;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so margins (1, 2, 3, 4) give 1*31+2=33, then
        // 33*31+3=1026, then 1026*31+4=31810.
        int result = Integer.hashCode(this.marginStart);
        result = result * 31 + Integer.hashCode(this.marginTop);
        result = result * 31 + Integer.hashCode(this.marginEnd);
        return result * 31 + Integer.hashCode(this.marginBottom);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text is labelled ChannelListFragmentViewStyle with searchInput-prefixed names, so
        // logs show that label rather than this class's name.
        StringBuilder sb = new StringBuilder("ChannelListFragmentViewStyle(searchInputMarginStart=");
        sb.append(this.marginStart);
        sb.append(", searchInputMarginTop=");
        sb.append(this.marginTop);
        sb.append(", searchInputMarginEnd=");
        sb.append(this.marginEnd);
        sb.append(", searchInputMarginBottom=");
        sb.append(this.marginBottom);
        sb.append(")");
        return sb.toString();
    }
}
