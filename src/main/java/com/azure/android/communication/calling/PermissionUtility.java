/*
 * Checks whether the app holds the RECORD_AUDIO and CAMERA runtime permissions and turns a missing
 * one into a CallingCommunicationException. The two options overloads reduce their arguments to
 * two flags. Audio counts as requested only when audio options exist and are not muted; video
 * counts whenever video options are non-null. The boolean overload checks only what was requested
 * and lets determineException choose which error to build.
 */
package com.azure.android.communication.calling;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

class PermissionUtility {
    public PermissionUtility() {}

    public static boolean hasAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasVideoPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAudioAndVideoPermission(Context context) {
        return hasAudioPermission(context) && hasVideoPermission(context);
    }

    /**
     * A null audioOptions or a muted one means no microphone check; any non-null videoOptions
     * triggers the camera check.
     */
    public static void throwIfNotAppropriatePermissions(Context context, VideoOptions videoOptions, AudioOptions audioOptions) {
        boolean videoRequested = videoOptions != null;
        throwIfNotAppropriatePermissions(
                context,
                audioOptions != null && !audioOptions.isMuted(),
                videoRequested);
    }

    public static void throwIfNotAppropriatePermissions(
            Context context,
            OutgoingVideoOptions videoOptions,
            OutgoingAudioOptions audioOptions) {
        boolean videoRequested = videoOptions != null;
        throwIfNotAppropriatePermissions(
                context,
                audioOptions != null && !audioOptions.isMuted(),
                videoRequested);
    }

    /**
     * Example: audioRequested true, videoRequested false, microphone not granted. Then
     * hasAudioPermission is false and hasVideoPermission is true, so the audio-only exception is
     * thrown.
     */
    public static void throwIfNotAppropriatePermissions(Context context, boolean audioRequested, boolean videoRequested) {
        // If audio is not requested then there is nothing to check
        boolean hasAudioPermission = !audioRequested || hasAudioPermission(context);

        // If video is not requested then there is nothing to check
        boolean hasVideoPermission = !videoRequested || hasVideoPermission(context);

        if (!hasAudioPermission || !hasVideoPermission) {
            throw determineException(hasAudioPermission, hasVideoPermission);
        }
    }

    /**
     * Checks the both-missing case first, then audio-only; any other input, including both flags
     * true, falls through to the video-permission exception, so callers call it only after finding
     * a missing permission.
     */
    public static CallingCommunicationException determineException(boolean hasAudio, boolean hasVideo) {
        if (!hasAudio && !hasVideo)
            return ErrorReporting.getExceptionBySubCode(
                    CallingCommunicationErrors.NO_AUDIO_AND_VIDEO_PERMISSION,
                    41097);

        if (!hasAudio)
            return ErrorReporting.getExceptionBySubCode(
                    CallingCommunicationErrors.NO_AUDIO_PERMISSION,
                    41095);

        return ErrorReporting.getExceptionBySubCode(
                CallingCommunicationErrors.NO_VIDEO_PERMISSION,
                41096);
    }
}
