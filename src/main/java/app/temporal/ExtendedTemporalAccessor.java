/*
 * Abstract type combining TemporalAccessorBase's default query, range and get with Temporal.
 */
package app.temporal;

import temporal.Temporal;

public abstract class ExtendedTemporalAccessor extends TemporalAccessorBase implements Temporal {

}
