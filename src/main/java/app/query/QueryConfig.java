/*
 * Mutable query settings with defaults: limit and pageSize 30, offset 0, empty filter text, a
 * QuerySortByField sorter, and null pageState until set.
 */
package app.query;

import io.getstream.chat.android.models.querysort.QuerySortByField;
import io.getstream.chat.android.models.querysort.QuerySorter;

import settings2.Comparison;

public final class QueryConfig {

    public int limit = 30;

    public int offset;

    public String filterText = "";

    public QuerySorter sorter = new QuerySortByField<>();

    public int pageSize = 30;

    public Comparison pageState;

}
