/*
 * Default query, range and get for a temporal accessor, built on the subclass's isSupported and
 * getLong; get takes the long value and validates it against range.
 */
package app.temporal;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import temporal.ChronoField;
import temporal.TemporalAccessor;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;
import temporal.ValueRange;

public abstract class TemporalAccessorBase implements TemporalAccessor {

    @Override
    public Object query(final TemporalQuery query) {
        // These three queries have no answer on a plain accessor.
        if (query == TemporalQueries.ZONE_ID || query == TemporalQueries.CHRONOLOGY || query == TemporalQueries.PRECISION) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public ValueRange range(final TemporalField field) {
        if (field instanceof ChronoField) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new UnsupportedTemporalTypeException(kotlin.collections.unsigned.a_2.o(
                    "Unsupported field: ", field));
        }
        // Fields outside ChronoField compute their own range from this accessor, so isSupported is
        // not consulted for them.
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(final TemporalField field) {
        // checkValidIntValue throws when the value is outside the range or not an int, so get
        // fails instead of truncating.
        return range(field).checkValidIntValue(getLong(field), field);
    }
}
