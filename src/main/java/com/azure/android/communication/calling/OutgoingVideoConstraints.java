/*
 * Holds the upper limits for outgoing video: bitrate, frame rate, height and width. They are
 * stored in a native object referenced by a long handle. A wrapper either adopts an existing
 * native object or, through the no-argument constructor, creates a new one. Reads go from the
 * boxing getters or the static read helpers, through private ...Value methods, to native
 * ...Internal getters. Writes go from the public setters, which unbox their Integer argument, to
 * native ...Internal setters. Every setter returns this, so calls can be chained.
 */
package com.azure.android.communication.calling;

/** Represents outgoing video constraints for a call. */
public final class OutgoingVideoConstraints  {
    /**
     * Native pointer used by every getter and setter; finalize sets it to 0 after the release.
     */
    long handle;
    /**
     * Adopts an existing native pointer. It calls addref only when addRef is false, then caches
     * the wrapper under the pointer.
     */
    public OutgoingVideoConstraints(long value, boolean addRef) {
        handle = value;
        if (!addRef) {
            NativeLibrary.sam_outgoing_video_constraints_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    /**
     * Creates a new native constraints object. handle is assigned from the Out holder before
     * checkStatus, which receives that handle; the new wrapper is then cached under it.
     */
    public OutgoingVideoConstraints() {
        Out<Long> outHandle = new Out<Long>();
        Status status = NativeLibrary.sam_outgoing_video_constraints_create(outHandle);
        handle = outHandle.value;
        NativeLibraryHelpers.checkStatus(handle, status);
        ProjectedObjectCache.add(this, handle);
    }

    /**
     * Static read helpers return the raw int from the ...Value methods; a null argument throws
     * NullPointerException.
     */
    public static int readMaxBitrateInBps(OutgoingVideoConstraints videoConstraints) {
        return videoConstraints.getMaxBitrateInBpsValue();
    }

    public static int readMaxFrameRate(OutgoingVideoConstraints videoConstraints) {
        return videoConstraints.getMaxFrameRateValue();
    }

    public static int readMaxHeight(OutgoingVideoConstraints videoConstraints) {
        return videoConstraints.getMaxHeightValue();
    }

    public static int readMaxWidth(OutgoingVideoConstraints videoConstraints) {
        return videoConstraints.getMaxWidthValue();
    }



    /**
     * Returns the cached wrapper for cookie or builds one. When addRef is true, the listener
     * releases the native reference passed in if a wrapper already exists.
     */
    public static OutgoingVideoConstraints getInstance(final long cookie, boolean addRef) {
        if (!addRef) {
            return (OutgoingVideoConstraints)ProjectedObjectCache.getOrCreate(cookie, ModelClass.OutgoingVideoConstraints, OutgoingVideoConstraints.class, false);
        }
        else {
            return (OutgoingVideoConstraints)ProjectedObjectCache.getOrCreate(cookie, ModelClass.OutgoingVideoConstraints, OutgoingVideoConstraints.class, true,
                    new ProjectedObjectCacheListener() {
                        // The cached object already holds a reference, so this one is released
                        @Override
                        public void onCacheHit() {
                            NativeLibrary.sam_outgoing_video_constraints_release(cookie);
                        }
            });
        }
    }

    /**
     * The native getter and setter for bitrate are named bit_rate; getMaxBitrateInBpsValue and
     * setMaxBitrateInBps connect them to the public BitrateInBps names.
     */
    private int  getMaxBitRateInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_constraints_get_max_bit_rate_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getMaxFrameRateInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_constraints_get_max_frame_rate_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getMaxHeightInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_constraints_get_max_height_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private int  getMaxWidthInternal() {
        Out<Integer> result = new Out<Integer>();
        Status status = NativeLibrary.sam_outgoing_video_constraints_get_max_width_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    /**
     * Single read path shared by the static helpers and the boxing public getters.
     */
    private  int  getMaxBitrateInBpsValue()  {
       return  getMaxBitRateInternal();
    }


    private  int  getMaxFrameRateValue()  {
       return  getMaxFrameRateInternal();
    }


    private  int  getMaxHeightValue()  {
       return  getMaxHeightInternal();
    }


    private  int  getMaxWidthValue()  {
       return  getMaxWidthInternal();
    }


    /**
     * Each set...Internal method writes one limit into the native object, checks the returned
     * Status against this handle, and returns this.
     */
    private  OutgoingVideoConstraints setMaxBitRateInternal(int maxBitrateInBps)  {
        Status status = NativeLibrary.sam_outgoing_video_constraints_set_max_bit_rate_internal(handle, maxBitrateInBps);
        NativeLibraryHelpers.checkStatus(handle, status);
        return this;
    }

    private  OutgoingVideoConstraints setMaxFrameRateInternal(int maxFrameRate)  {
        Status status = NativeLibrary.sam_outgoing_video_constraints_set_max_frame_rate_internal(handle, maxFrameRate);
        NativeLibraryHelpers.checkStatus(handle, status);
        return this;
    }

    private  OutgoingVideoConstraints setMaxHeightInternal(int maxHeight)  {
        Status status = NativeLibrary.sam_outgoing_video_constraints_set_max_height_internal(handle, maxHeight);
        NativeLibraryHelpers.checkStatus(handle, status);
        return this;
    }

    private  OutgoingVideoConstraints setMaxWidthInternal(int maxWidth)  {
        Status status = NativeLibrary.sam_outgoing_video_constraints_set_max_width_internal(handle, maxWidth);
        NativeLibraryHelpers.checkStatus(handle, status);
        return this;
    }



    /**
     * Called by the collector: releases this wrapper's native reference, checks the status, then
     * zeroes handle.
     */
    @Override
    public void finalize() {
        Status status = NativeLibrary.sam_outgoing_video_constraints_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }



    public long getHandle() {
        return handle;
    }

    /**
     * Boxes the native int through extractIntegerObject, which is handed the read as a lambda.
     */
    public Integer getMaxBitrateInBps() {
        return InternalObjectHelpers.extractIntegerObject(() -> getMaxBitrateInBpsValue());
    }


    public Integer getMaxFrameRate() {
        return InternalObjectHelpers.extractIntegerObject(() -> getMaxFrameRateValue());
    }


    public Integer getMaxHeight() {
        return InternalObjectHelpers.extractIntegerObject(() -> getMaxHeightValue());
    }


    public Integer getMaxWidth() {
        return InternalObjectHelpers.extractIntegerObject(() -> getMaxWidthValue());
    }


    /**
     * The Integer argument is auto-unboxed when passed to setMaxBitRateInternal, so null throws
     * NullPointerException before the native object is changed.
     */
    public OutgoingVideoConstraints setMaxBitrateInBps(Integer maxBitrateInBps)  {
        setMaxBitRateInternal(maxBitrateInBps);
        return this;
    }


    /**
     * Same unboxing rule applies. For example, new
     * OutgoingVideoConstraints().setMaxWidth(1280).setMaxHeight(720).setMaxFrameRate(30) stores
     * the three limits in the native object and returns the same wrapper at each step.
     */
    public OutgoingVideoConstraints setMaxFrameRate(Integer maxFrameRate)  {
        setMaxFrameRateInternal(maxFrameRate);
        return this;
    }


    public OutgoingVideoConstraints setMaxHeight(Integer maxHeight)  {
        setMaxHeightInternal(maxHeight);
        return this;
    }


    public OutgoingVideoConstraints setMaxWidth(Integer maxWidth)  {
        setMaxWidthInternal(maxWidth);
        return this;
    }

}
