/*
 * Fixed loader defaults: hardware bitmaps, RGB565 and inexact sizes allowed; 4 concurrent
 * requests, 2 disk requests.
 */
package app.imageloader2;

public final class DefaultOptions {

    public final boolean allowHardware = true;
    public final boolean allowRgb565 = true;
    public final boolean allowInexactSize = true;
    public final int maxConcurrentRequests = 4;
    public final int maxDiskRequests = 2;
}
