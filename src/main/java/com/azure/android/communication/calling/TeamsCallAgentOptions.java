/*
 * Holds Teams call-agent options in a native object, reached through the handle kept by
 * CommonCallAgentOptions. The static block loads the native libraries before any constructor can
 * call Create. The no-argument constructor makes a new native options object and marks it managed.
 * The two setters override the base ones only so that chained calls keep the TeamsCallAgentOptions
 * type.
 */
package com.azure.android.communication.calling;

import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Options for TeamsCallAgent configuration
 */
public final class TeamsCallAgentOptions extends CommonCallAgentOptions {

    static {
        /* Ensure that the native libraries are loaded. */
        CallClient.loadNativeLibraries();
    }

    /**
     * @hide
     */
    public TeamsCallAgentOptions(long handle, boolean managed) {
        super(handle, managed);
    }

    public TeamsCallAgentOptions() {
        // Create runs before the superclass constructor, so the base class receives a handle that
        // already exists on the native side.
        super(Create(), true);
    }

    @Override
    public TeamsCallAgentOptions setDisableInternalPushForIncomingCall(boolean disableInternalPushForIncomingCall) {
        super.setDisableInternalPushForIncomingCall(disableInternalPushForIncomingCall);
        // Returning this as TeamsCallAgentOptions lets a caller chain further Teams-specific calls
        // without a cast.
        return this;
    }

    /**
     * Lint reports callers below API level 25 (N_MR1), matching the requirement on the base
     * setter.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    @Override
    public TeamsCallAgentOptions setTelecomManagerOptions(TelecomManagerOptions telecomManagerOptions) {
        super.setTelecomManagerOptions(telecomManagerOptions);
        return this;
    }


    /**
     * @hide
     */
    public static long Create() {
        final Out<Long> out$options$ = new Out<>();
        final Status status$ = NativeLibrary.sam_teams_call_agent_options_create(out$options$);
        // The new options handle is passed to checkStatus as the handle it reports against.
        NativeLibraryHelpers.checkStatus(out$options$.value, status$);
        return out$options$.value;
    }

    /**
     * @hide
     */
    public static TeamsCallAgentOptions getInstance(long handle, boolean signalRelease) {
        if (signalRelease) {
            // A cache hit releases the incoming reference through the common call-agent options
            // release, because the cached wrapper already owns that handle.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCallAgentOptions, TeamsCallAgentOptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_common_call_agent_options_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCallAgentOptions, TeamsCallAgentOptions.class, false);
    }

    /**
     * @hide
     */
    @Override
    public long getHandle() {
        return this.handle;
    }
}
