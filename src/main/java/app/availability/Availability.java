/*
 * Four availability states, in ordinal order ALWAYS, UNKNOWN, MAYBE, NEVER.
 */
package app.availability;

public enum Availability {
    ALWAYS,
    UNKNOWN,
    MAYBE,
    NEVER;

}
