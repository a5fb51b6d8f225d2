/*
 * Exposes the statistics of one outgoing video stream, held in a native object behind a long
 * handle. Most public getters box a primitive from a private ...Value method. That method
 * delegates to an ...Internal method, which reads the value from the native library into an Out
 * holder and checks the Status. The static read... helpers use the same ...Value methods without
 * boxing. Wrappers are cached in ProjectedObjectCache by native pointer and drop their native
 * reference in finalize.
 */
package com.azure.android.communication.calling;

public final class OutgoingVideoStatistics  {
    /**
     * Native pointer for all native reads here; finalize sets it to 0 after the release.
     */
    long handle;
    /**
     * Adopts an existing native pointer, calling addref only when addRef is false, and registers
     * the wrapper in ProjectedObjectCache under that pointer.
     */
    public OutgoingVideoStatistics(long value, boolean addRef) {
        handle = value;
        if (!addRef) {
            NativeLibrary.sam_outgoing_video_statistics_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    /**
     * Static read helpers forward to the matching ...Value method on the given instance; a null
     * instance throws NullPointerException.
     */
    public static int readFrameWidth(OutgoingVideoStatistics videoStatistic) {
        return videoStatistic.getFrameWidthValue();
    }

    /**
     * Frame rate is widened from the native float to double on its way out.
     */
    public static double readFrameRate(OutgoingVideoStatistics videoStatistic) {
        return videoStatistic.getFrameRateValue();
    }

    public static int readFrameHeight(OutgoingVideoStatistics videoStatistic) {
        return videoStatistic.getFrameHeightValue();
    }

    public static int readStreamId(OutgoingVideoStatistics videoStatistic) {
        return videoStatistic.getStreamIdValue();
    }

    public static int readPacketCount(OutgoingVideoStatistics videoStatistic) {
        return videoStatistic.getPacketCountValue();
    }

    public static int readBitrateInBps(OutgoingVideoStatistics videoStatistic) {
        return videoStatistic.getBitrateInBpsValue();
    }


    /**
     * Pattern shared by every ...Internal getter: allocate an Out, let the native call fill it,
     * check the Status with this handle, unbox result.value.
     */
    private int  getBitrateInBpsInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_statistics_get_bitrate_in_bps_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getFrameHeightInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_statistics_get_frame_height_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    /**
     * Frame rate is the only native value here read as a float; the other counters are ints.
     */
    private float  getFrameRateInternal() {
        Out<Float> result = new Out<Float>();
        Status status = NativeLibrary.sam_outgoing_video_statistics_get_frame_rate_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getFrameWidthInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_statistics_get_frame_width_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }



    /**
     * Looks up or creates the wrapper for cookie. The addRef true branch adds a listener that
     * releases the caller's native reference when the cache already holds a wrapper.
     */
    public static OutgoingVideoStatistics getInstance(final long cookie, boolean addRef) {
        if (!addRef) {
            return (OutgoingVideoStatistics)ProjectedObjectCache.getOrCreate(cookie, ModelClass.OutgoingVideoStatistics, OutgoingVideoStatistics.class, false);
        }
        else {
            return (OutgoingVideoStatistics)ProjectedObjectCache.getOrCreate(cookie, ModelClass.OutgoingVideoStatistics, OutgoingVideoStatistics.class, true,
                    new ProjectedObjectCacheListener() {
                        // The cached object already holds a reference, so this one is released
                        @Override
                        public void onCacheHit() {
                            NativeLibrary.sam_outgoing_video_statistics_release(cookie);
                        }
            });
        }
    }

    private int  getPacketCountInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_statistics_get_packet_count_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getStreamIdInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_statistics_get_stream_id_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    /**
     * The ...Value methods are the common path for both the static helpers and the public boxing
     * getters.
     */
    private  int  getBitrateInBpsValue()  {
       return  getBitrateInBpsInternal();
    }


    private  int  getFrameHeightValue()  {
       return  getFrameHeightInternal();
    }


    /**
     * Widens the native float to double.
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
     * Collector hook: releases the native reference, checks the status and clears handle to 0.
     */
    @Override
    public void finalize() {
        Status status = NativeLibrary.sam_outgoing_video_statistics_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }



    /**
     * Passes the native read as a lambda to extractIntegerObject and returns the resulting
     * Integer.
     */
    public Integer getBitrateInBps() {
        return InternalObjectHelpers.extractIntegerObject(() -> getBitrateInBpsValue());
    }


    /**
     * The codec name skips the ...Internal and ...Value layers and is read directly from the
     * native object.
     */
    public String getCodecName()  {
        Out<String> result = new Out<String>();
        Status status = NativeLibrary.sam_outgoing_video_statistics_get_codec_name(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    public Integer getFrameHeight() {
        return InternalObjectHelpers.extractIntegerObject(() -> getFrameHeightValue());
    }


    /**
     * extractFloatObject receives a lambda that returns the widened double and produces the Float
     * returned here.
     */
    public Float getFrameRate() {
        return InternalObjectHelpers.extractFloatObject(() -> getFrameRateValue());
    }


    public Integer getFrameWidth() {
        return InternalObjectHelpers.extractIntegerObject(() -> getFrameWidthValue());
    }


    /**
     * Raw native pointer, 0 once finalize has run.
     */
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
