/*
 * Exposes the statistics of one outgoing screen-share stream, which live in a native object
 * reached through a long handle. Most public getters follow the same chain: a boxing wrapper calls
 * a private ...Value method, which calls a ...Internal method. That ...Internal method asks the
 * native library to fill an Out holder and checks the returned Status. The static read... helpers
 * enter the same ...Value methods but return primitives. Wrappers are registered in
 * ProjectedObjectCache when built, looked up by native pointer in getInstance, and give up their
 * native reference in finalize.
 */
package com.azure.android.communication.calling;

public final class OutgoingScreenShareStatistics  {
    /**
     * Native pointer shared by every native call in this class; finalize sets it to 0 after
     * releasing the reference.
     */
    long handle;
    /**
     * Wraps an existing native pointer. When addRef is false the constructor takes its own native
     * reference through addref; when true it takes none here. In both cases the wrapper is added
     * to ProjectedObjectCache under the pointer so getInstance can return it later.
     */
    public OutgoingScreenShareStatistics(long value, boolean addRef) {
        handle = value;
        if (!addRef) {
            NativeLibrary.sam_outgoing_screen_share_statistics_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    /**
     * The static read helpers return the same primitive as the matching ...Value method, with no
     * boxing; passing null throws NullPointerException when the method is called on it.
     */
    public static int readPacketCount(OutgoingScreenShareStatistics screenShareStatistic) {
        return screenShareStatistic.getPacketCountValue();
    }

    public static int readBitrateInBps(OutgoingScreenShareStatistics screenShareStatistic) {
        return screenShareStatistic.getBitrateInBpsValue();
    }

    public static int readFrameHeight(OutgoingScreenShareStatistics screenShareStatistic) {
        return screenShareStatistic.getFrameHeightValue();
    }

    public static int readStreamId(OutgoingScreenShareStatistics screenShareStatistic) {
        return screenShareStatistic.getStreamIdValue();
    }

    /**
     * Returns double because getFrameRateValue widens the native float, so the value still carries
     * only float precision.
     */
    public static double readFrameRate(OutgoingScreenShareStatistics screenShareStatistic) {
        return screenShareStatistic.getFrameRateValue();
    }

    public static int readFrameWidth(OutgoingScreenShareStatistics screenShareStatistic) {
        return screenShareStatistic.getFrameWidthValue();
    }


    /**
     * Each ...Internal method creates an Out holder, lets the native getter write into it, runs
     * the returned Status through checkStatus with this handle, then unboxes result.value to the
     * primitive return type.
     */
    private int  getBitrateInBpsInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_get_bitrate_in_bps_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getFrameHeightInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_get_frame_height_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private float  getFrameRateInternal() {
        Out<Float> result = new Out<Float>();
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_get_frame_rate_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getFrameWidthInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_get_frame_width_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }



    /**
     * Maps a native pointer to its Java wrapper, reusing a cached instance for cookie when there
     * is one. With addRef false the cache is queried with false and no listener. With addRef true,
     * a listener is attached that releases cookie's extra native reference on a cache hit.
     */
    public static OutgoingScreenShareStatistics getInstance(final long cookie, boolean addRef) {
        if (!addRef) {
            return (OutgoingScreenShareStatistics)ProjectedObjectCache.getOrCreate(cookie, ModelClass.OutgoingScreenShareStatistics, OutgoingScreenShareStatistics.class, false);
        }
        else {
            return (OutgoingScreenShareStatistics)ProjectedObjectCache.getOrCreate(cookie, ModelClass.OutgoingScreenShareStatistics, OutgoingScreenShareStatistics.class, true,
                    new ProjectedObjectCacheListener() {
                        // The cached object already holds a reference, so this one is released
                        @Override
                        public void onCacheHit() {
                            NativeLibrary.sam_outgoing_screen_share_statistics_release(cookie);
                        }
            });
        }
    }

    private int  getPacketCountInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_get_packet_count_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getStreamIdInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_get_stream_id_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    /**
     * The ...Value layer is the one path that both the static read helpers and the boxing public
     * getters use.
     */
    private  int  getBitrateInBpsValue()  {
       return  getBitrateInBpsInternal();
    }


    private  int  getFrameHeightValue()  {
       return  getFrameHeightInternal();
    }


    /**
     * Widens the float from getFrameRateInternal to double.
     */
    private  double  getFrameRateValue()  {
       return  getFrameRateInternal();
    }


    private  int  getFrameWidthValue()  {
       return  getFrameWidthInternal();
    }


    private  int  getPacketCountValue()  {
       return  getPacketCountInternal();
    }


    private  int  getStreamIdValue()  {
       return  getStreamIdInternal();
    }


    /**
     * Runs when the collector reclaims this wrapper. It releases the native reference, checks the
     * status and leaves handle at 0.
     */
    @Override
    public void finalize() {
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }



    /**
     * The public getters pass the native read to InternalObjectHelpers as a lambda rather than as
     * an already-read value, and return the boxed result.
     */
    public Integer getBitrateInBps() {
        return InternalObjectHelpers.extractIntegerObject(() -> getBitrateInBpsValue());
    }


    /**
     * Unlike the numeric getters, the codec name is read straight from the native object with no
     * ...Internal or ...Value step.
     */
    public String getCodecName()  {
        Out<String> result = new Out<String>();
        Status status = NativeLibrary.sam_outgoing_screen_share_statistics_get_codec_name(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    public Integer getFrameHeight() {
        return InternalObjectHelpers.extractIntegerObject(() -> getFrameHeightValue());
    }


    /**
     * The lambda supplies the widened double from getFrameRateValue; extractFloatObject produces
     * the Float returned here.
     */
    public Float getFrameRate() {
        return InternalObjectHelpers.extractFloatObject(() -> getFrameRateValue());
    }


    public Integer getFrameWidth() {
        return InternalObjectHelpers.extractIntegerObject(() -> getFrameWidthValue());
    }


    public long getHandle() {
        return handle;
    }


    public Integer getPacketCount() {
        return InternalObjectHelpers.extractIntegerObject(() -> getPacketCountValue());
    }


    public Integer getStreamId() {
        return InternalObjectHelpers.extractIntegerObject(() -> getStreamIdValue());
    }

}
