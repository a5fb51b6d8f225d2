/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.appointment.prefetch;

public interface RoomMarker {}
