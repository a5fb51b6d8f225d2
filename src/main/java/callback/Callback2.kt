package callback

/**
 * Marker for the callbacks a screen hands to a view or a request; it declares no members.
 */
interface Callback2
