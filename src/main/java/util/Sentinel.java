/*
 * Two separately constructed shared instances, FIRST and SECOND; adds no members.
 */
package util;

public final class Sentinel extends ChatBridge {

    public static final Sentinel FIRST = new Sentinel();
    public static final Sentinel SECOND = new Sentinel();
}
