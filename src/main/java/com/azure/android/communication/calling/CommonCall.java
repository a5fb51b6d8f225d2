/*
 * Wraps a native call object, reached through a long handle, and exposes its properties, actions
 * and events to Java. Property getters pass the handle to a NativeLibrary function that fills an
 * Out holder. They check the returned status with NativeLibraryHelpers.checkStatus, then turn a
 * nonzero result handle into a Java object and a zero into null. Actions such as hold, resume,
 * mute and starting or stopping streams wrap the native call in a Runnable (or a wm.b_2 for the
 * server call id) and pass it, with one executor shared by every instance, to a vm.o_2 factory
 * method. Private static handlers look up the instance by handle in ProjectedObjectCache and
 * invoke each listener in the matching list, while the add and remove methods keep those lists,
 * ProjectedObjectEventHandlerCache and the native callback registration in step.
 */
package com.azure.android.communication.calling;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base for call objects; each instance owns one native reference in handle, which finalize
 * releases.
 */
public abstract class CommonCall {
    /**
     * One cached thread pool shared by all instances; it creates threads on demand and reuses idle
     * ones. Every asynchronous action here hands its work to this pool through vm.o_2.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * One list per event, nine in total. CopyOnWriteArrayList lets a static handler iterate a
     * snapshot, so a listener added or removed during dispatch does not break the loop in
     * progress.
     */
    private List<PropertyChangedListener> OnStartTimeUpdatedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnIdChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnStateChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnRoleChangedListeners = new CopyOnWriteArrayList<>();
    private List<ParticipantsUpdatedListener> OnRemoteParticipantsUpdatedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnOutgoingAudioStateChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnMutedByOthersListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnIncomingAudioStateChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnTotalParticipantCountChangedListeners = new CopyOnWriteArrayList<>();

    /**
     * Native handle passed to every NativeLibrary call; it is package-visible, and finalize resets
     * it to 0.
     */
    long handle;

    /**
     * Optional telecom connection that setTelecomManagerAudioRoute forwards to; it stays null
     * until setTelecomConnection is called.
     */
    private TelecomConnection _telecomConnection;

    /**
     * When skipSetupFinalizer is false, the constructor takes an extra native reference, which is
     * balanced later by the release in finalize. It registers the object in ProjectedObjectCache
     * in either case.
     */
    public CommonCall(long handle, boolean skipSetupFinalizer) {
        this.handle = handle;
        if (!skipSetupFinalizer) {
            NativeLibrary.sam_common_call_addref(this.handle);
        }

        // This registration is what lets getInstance, and so the static event handlers, map a
        // handle back to this Java object.
        ProjectedObjectCache.add(this, this.handle);
    }


    /**
     * Resolves a feature by asking the factory for its implementation class and dispatching on it.
     * For example, a factory whose class is RaiseHandCallFeature.class leads to
     * getRaiseHandCallFeature.
     */
    public <TCallFeature extends CallFeature> TCallFeature feature(CallFeatureFactory<TCallFeature> callFeatureFactory) {

        return feature(callFeatureFactory.getCallFeatureImpl());
    }

    /**
     * Compares the class by identity against twelve known feature classes, and casts the matching
     * getter's CallFeature to the requested type without a check. A getter that receives a zero
     * native handle makes this return null.
     */
    private <TCallFeature extends CallFeature> TCallFeature feature(Class<TCallFeature> callFeatureClass) {

        if (callFeatureClass == RecordingCallFeature.class) {
            return (TCallFeature) this.getRecordingCallFeature();
        }
        if (callFeatureClass == CaptionsCallFeature.class) {
            return (TCallFeature) this.getCaptionsCallFeature();
        }
        if (callFeatureClass == TranscriptionCallFeature.class) {
            return (TCallFeature) this.getTranscriptionCallFeature();
        }
        if (callFeatureClass == DominantSpeakersCallFeature.class) {
            return (TCallFeature) this.getDominantSpeakersCallFeature();
        }
        if (callFeatureClass == RaiseHandCallFeature.class) {
            return (TCallFeature) this.getRaiseHandCallFeature();
        }
        if (callFeatureClass == LocalUserDiagnosticsCallFeature.class) {
            return (TCallFeature) this.getLocalUserDiagnosticsCallFeature();
        }
        // This one feature class is written fully qualified; identity comparison works the same
        // way.
        if (callFeatureClass == com.azure.android.communication.calling.SpotlightCallFeature.class) {
            return (TCallFeature) this.getSpotlightCallFeature();
        }
        if (callFeatureClass == MediaStatisticsCallFeature.class) {
            return (TCallFeature) this.getMediaStatisticsCallFeature();
        }
        if (callFeatureClass == DataChannelCallFeature.class) {
            return (TCallFeature) this.getDataChannelCallFeature();
        }
        if (callFeatureClass == CapabilitiesCallFeature.class) {
            return (TCallFeature) this.getCapabilitiesCallFeature();
        }
        if (callFeatureClass == SurveyCallFeature.class) {
            return (TCallFeature) this.getSurveyCallFeature();
        }
        if (callFeatureClass == RealTimeTextCallFeature.class) {
            return (TCallFeature) this.getRealTimeTextCallFeature();
        }

        // Any class not matched above ends here, and the exception built from
        // CALL_FEATURE_EXTENSION_NOT_FOUND and code 41094 is thrown.
        throw ErrorReporting.getExceptionBySubCode(CallingCommunicationErrors.CALL_FEATURE_EXTENSION_NOT_FOUND, 41094);
    }

    /**
     * Dispatches a start-time update: it finds the instance for the object handle, wraps the event
     * handle and calls each listener in order. If no instance is found, the event is dropped and
     * no listener runs.
     */
    private static void OnStartTimeUpdatedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            // An event handle of 0 is not wrapped, so listeners receive a null argument in that
            // case.
            if (eventHandle != 0) {
                // Event wrappers are obtained with false as the second argument, whereas the
                // property getters below pass true.
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            // Iterates a snapshot of the list, so a listener that removes itself still lets the
            // rest of this round run.
            for (PropertyChangedListener handler : eventReceiver.OnStartTimeUpdatedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Same dispatch as the start-time handler, but it feeds the id-changed listener list.
     */
    private static void OnIdChangedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            if (eventHandle != 0) {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : eventReceiver.OnIdChangedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Same dispatch pattern, here feeding the state-changed listeners.
     */
    private static void OnStateChangedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            if (eventHandle != 0) {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : eventReceiver.OnStateChangedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Same dispatch pattern, here feeding the role-changed listeners.
     */
    private static void OnRoleChangedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            if (eventHandle != 0) {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : eventReceiver.OnRoleChangedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Differs from the other handlers only in wrapping the event as ParticipantsUpdatedEvent and
     * calling onParticipantsUpdated.
     */
    private static void OnRemoteParticipantsUpdatedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            ParticipantsUpdatedEvent args = null;
            if (eventHandle != 0) {
                args = ParticipantsUpdatedEvent.getInstance(eventHandle, false);
            }
            for (ParticipantsUpdatedListener handler : eventReceiver.OnRemoteParticipantsUpdatedListeners) {
                handler.onParticipantsUpdated(args);
            }
        }
    }

    /**
     * Same dispatch pattern, here feeding the outgoing-audio-state listeners.
     */
    private static void OnOutgoingAudioStateChangedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            if (eventHandle != 0) {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : eventReceiver.OnOutgoingAudioStateChangedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Same dispatch pattern, here feeding the muted-by-others listeners.
     */
    private static void OnMutedByOthersStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            if (eventHandle != 0) {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : eventReceiver.OnMutedByOthersListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Same dispatch pattern, here feeding the incoming-audio-state listeners.
     */
    private static void OnIncomingAudioStateChangedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            if (eventHandle != 0) {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : eventReceiver.OnIncomingAudioStateChangedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Same dispatch pattern, here feeding the total-participant-count listeners.
     */
    private static void OnTotalParticipantCountChangedStaticHandler(long __objectHandle, long eventHandle) {

        CommonCall eventReceiver = CommonCall.getInstance(__objectHandle);
        if (eventReceiver != null) {
            PropertyChangedEvent args = null;
            if (eventHandle != 0) {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : eventReceiver.OnTotalParticipantCountChangedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * Every feature getter has this shape: a native lookup into an Out holder, a status check,
     * then CallFeatureFactory on a nonzero handle or null on zero.
     */
    private CallFeature getCapabilitiesCallFeature() {

        Out<Long> __result = new Out<>();
        // checkStatus runs before the result is read, so a failed native call is handled before
        // __result.value is used.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_capabilities_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    private CallFeature getCaptionsCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_captions_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    /**
     * Direction-specific audio stream lookup; the StreamDirection value is passed to native code
     * unchanged, and a zero handle yields null.
     */
    private CallAudioStream getCurrentAudioStream(StreamDirection streamDirection) {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_current_audio_stream(this.handle, streamDirection, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallAudioStreamFactory(__result.value, true) : (CallAudioStream) null;
    }

    private CallFeature getDataChannelCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_data_channel_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    private CallFeature getDominantSpeakersCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_dominant_speakers_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    /**
     * Resolves a handle to its Java instance through ProjectedObjectCache.getOrCreate with false
     * as the third argument. Each static event handler relies on this and skips dispatch when it
     * returns null.
     */
    private static CommonCall getInstance(long handle) {

        return ProjectedObjectCache.getOrCreate(handle, CommonCall.class, false);
    }

    /**
     * Same lookup pattern as the other feature getters, for the local user diagnostics feature.
     */
    private CallFeature getLocalUserDiagnosticsCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_local_user_diagnostics_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    private CallFeature getMediaStatisticsCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_media_statistics_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    private CallFeature getRaiseHandCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_raise_hand_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    /**
     * Same lookup pattern, for the real-time text feature.
     */
    private CallFeature getRealTimeTextCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_real_time_text_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    private CallFeature getRecordingCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_recording_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    private CallFeature getSpotlightCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_spotlight_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    private CallFeature getSurveyCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_survey_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    /**
     * Same lookup pattern, for the transcription feature; it is the last of the twelve that
     * feature() dispatches to.
     */
    private CallFeature getTranscriptionCallFeature() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_transcription_call_feature(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.CallFeatureFactory(__result.value, true) : (CallFeature) null;
    }

    /**
     * Shared by muteOutgoingAudio, unmuteOutgoingAudio and the deprecated mute and unmute. isMuted
     * selects the direction, and the ErrorInfo holder is passed to checkStatus along with the
     * status.
     */
    private vm.o_2 muteInternal(boolean isMuted) {

        // Copying the field into a local means the Runnable uses the handle value from the time of
        // this call, even if finalize later sets the field to 0.
        long handle = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                Out<ErrorInfo> __result = new Out<>();
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_common_call_mute_internal(handle, isMuted, __result), __result.value);
            }
        };
        // The native mute call runs only when vm.o_2 runs the Runnable, not on the caller's thread
        // here.
        return vm.o_2.f(o, executor);
    }

    /**
     * Backs muteIncomingAudio and unmuteIncomingAudio. Unlike muteInternal, this native call takes
     * no ErrorInfo holder.
     */
    private vm.o_2 muteSpeakerInternal(boolean isMuted) {

        long handle = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_common_call_mute_speaker_internal(handle, isMuted));
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * A null stream is sent to native code as handle 0. The public startAudio, however, calls
     * getType on the stream before reaching this method.
     */
    private vm.o_2 startAudioInternal(CallAudioStream stream) {

        long handle = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                Out<ErrorInfo> __result = new Out<>();
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_common_call_start_audio_internal(handle, stream != null ? stream.getHandle() : 0, __result), __result.value);
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * A null outgoing video stream becomes handle 0 in the native call; errors come back through
     * the ErrorInfo holder.
     */
    private vm.o_2 startVideoInternal(OutgoingVideoStream outgoingVideoStream) {

        long handle = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                Out<ErrorInfo> __result = new Out<>();
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_common_call_start_video_internal(handle, outgoingVideoStream != null ? outgoingVideoStream.getHandle() : 0, __result), __result.value);
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * Counterpart of startAudioInternal, with no ErrorInfo holder; a null stream is passed as
     * handle 0.
     */
    private vm.o_2 stopAudioInternal(CallAudioStream stream) {

        long handle = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_common_call_stop_audio_internal(handle, stream != null ? stream.getHandle() : 0));
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * Counterpart of startVideoInternal, with no ErrorInfo holder; a null stream is passed as
     * handle 0.
     */
    private vm.o_2 stopVideoInternal(OutgoingVideoStream outgoingVideoStream) {

        long handle = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_common_call_stop_video_internal(handle, outgoingVideoStream != null ? outgoingVideoStream.getHandle() : 0));
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * Every add method takes the same three steps: append to the Java list, record the handler in
     * ProjectedObjectEventHandlerCache under the event name, then register this object with native
     * code for the event. Adding the same handler twice puts it in the list twice, so it is called
     * twice per event.
     */
    public void addOnIdChangedListener(PropertyChangedListener handler) {
        this.OnIdChangedListeners.add(handler);
        // The event name string must match the one used by the remove method and by
        // restoreEventHandlers, or the cached handler cannot be found again.
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnIdChanged", handler);
        // The native callback registration is repeated on every add; it is the same call each
        // time, with this object and its handle.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_id_changed(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration as addOnIdChangedListener, for incoming audio state.
     */
    public void addOnIncomingAudioStateChangedListener(PropertyChangedListener handler) {
        this.OnIncomingAudioStateChangedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnIncomingAudioStateChanged", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_incoming_audio_state_changed(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration, for muted-by-others events.
     */
    public void addOnMutedByOthersListener(PropertyChangedListener handler) {
        this.OnMutedByOthersListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnMutedByOthers", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_muted_by_others(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration, for outgoing audio state.
     */
    public void addOnOutgoingAudioStateChangedListener(PropertyChangedListener handler) {
        this.OnOutgoingAudioStateChangedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnOutgoingAudioStateChanged", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_outgoing_audio_state_changed(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration, but with ParticipantsUpdatedListener and the remote
     * participants list.
     */
    public void addOnRemoteParticipantsUpdatedListener(ParticipantsUpdatedListener handler) {
        this.OnRemoteParticipantsUpdatedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnRemoteParticipantsUpdated", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_remote_participants_updated(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration, for role changes.
     */
    public void addOnRoleChangedListener(PropertyChangedListener handler) {
        this.OnRoleChangedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnRoleChanged", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_role_changed(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration, for start-time updates.
     */
    public void addOnStartTimeUpdatedListener(PropertyChangedListener handler) {
        this.OnStartTimeUpdatedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnStartTimeUpdated", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_start_time_updated(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration, for state changes.
     */
    public void addOnStateChangedListener(PropertyChangedListener handler) {
        this.OnStateChangedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnStateChanged", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_state_changed(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Same three-step registration, for total participant count changes.
     */
    public void addOnTotalParticipantCountChangedListener(PropertyChangedListener handler) {
        this.OnTotalParticipantCountChangedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, CommonCall.this.getHandle(), "OnTotalParticipantCountChanged", handler);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_total_participant_count_changed(this.handle, CommonCall.this.getHandle(), this));
    }

    /**
     * Releases this object's native reference, then zeroes the handle. Any later call that reads
     * the field would pass 0 to native code, but Runnables already created keep their copied
     * handle.
     */
    @Override
    public void finalize() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_release(this.handle));
        this.handle = 0;
    }

    /**
     * Gets active incoming audio stream.
     */
    public IncomingAudioStream getActiveIncomingAudioStream() {

        // Active stream getters follow the same pattern: a zero handle means no stream and returns
        // null, and a nonzero one goes through its factory with true.
        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_active_incoming_audio_stream(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.IncomingAudioStreamFactory(__result.value, true) : (IncomingAudioStream) null;
    }

    /**
     * Gets active outgoing audio stream.
     */
    public OutgoingAudioStream getActiveOutgoingAudioStream() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_active_outgoing_audio_stream(this.handle, __result));
        return __result.value != 0 ? com.azure.android.communication.calling.Factories.OutgoingAudioStreamFactory(__result.value, true) : (OutgoingAudioStream) null;
    }

    /**
     * Gets call end reason if the call has ended.
     */
    public CallEndReason getCallEndReason() {

        // Returns null while native code reports handle 0; otherwise the reason is wrapped with
        // CallEndReason.getInstance.
        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_call_end_reason(this.handle, __result));
        return __result.value != 0 ? CallEndReason.getInstance(__result.value, true) : (CallEndReason) null;
    }

    /**
     * Gets call lobby.
     *
     * @return call lobby object
     */
    public CallLobby getCallLobby() {

        // The lobby is wrapped with CallLobby.getInstance on a nonzero handle, and null is
        // returned on zero.
        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_call_lobby(this.handle, __result));
        return __result.value != 0 ? CallLobby.getInstance(__result.value, true) : (CallLobby) null;
    }

    /**
     * Enum-valued getters read the value directly from the Out holder, with no handle-to-object
     * step.
     */
    public CallParticipantRole getCallParticipantRole() {

        Out<CallParticipantRole> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_call_participant_role(this.handle, __result));
        return __result.value;
    }

    /**
     * Returns null when native code gives handle 0; otherwise the result is wrapped with
     * CallerInfo.getInstance.
     */
    public CallerInfo getCallerInfo() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_caller_info(this.handle, __result));
        return __result.value != 0 ? CallerInfo.getInstance(__result.value, true) : (CallerInfo) null;
    }

    /**
     * Gets call direction.
     */
    public CallDirection getDirection() {

        Out<CallDirection> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_direction(this.handle, __result));
        return __result.value;
    }

    /**
     * Plain field read; it returns 0 after finalize has run.
     */
    public long getHandle() {
        return this.handle;
    }

    /**
     * Gets call id.
     *
     * @return call id
     */
    public String getId() {

        // The string comes straight from the Out holder without conversion.
        Out<String> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_id(this.handle, __result));
        return __result.value;
    }

    /**
     * Gets live outgoing audio filters.
     */
    public LiveOutgoingAudioFilters getLiveOutgoingAudioFilters() {

        // A nonzero handle is wrapped with LiveOutgoingAudioFilters.getInstance, and zero yields
        // null.
        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_live_outgoing_audio_filters(this.handle, __result));
        return __result.value != 0 ? LiveOutgoingAudioFilters.getInstance(__result.value, true) : (LiveOutgoingAudioFilters) null;
    }

    /**
     * Native code fills an array of stream handles; each is wrapped by OutgoingVideoStreamFactory
     * in array order.
     */
    public List<OutgoingVideoStream> getOutgoingVideoStreams() {

        Out<long[]> __result = new Out<>();
        Out<Integer> __elementsSize = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_outgoing_video_streams(this.handle, __result, __elementsSize));
        ArrayList<OutgoingVideoStream> __list = new ArrayList<>();
        // The loop length comes from the array itself, so __elementsSize is not read. For an array
        // of three handles, the result has three streams.
        for (int __i = 0; __i < __result.value.length; __i++) {
            long __item = (((long[]) __result.value)[__i]);
            __list.add(com.azure.android.communication.calling.Factories.OutgoingVideoStreamFactory(__item, true));
        }
        // Callers get a read-only view; add or remove on it throws UnsupportedOperationException.
        return Collections.unmodifiableList(__list);
    }

    /**
     * Gets remote participants
     */
    public List<RemoteParticipant> getRemoteParticipants() {

        // Same array-to-list conversion as getOutgoingVideoStreams, with each handle wrapped by
        // RemoteParticipant.getInstance.
        Out<long[]> __result = new Out<>();
        Out<Integer> __elementsSize = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_remote_participants(this.handle, __result, __elementsSize));
        ArrayList<RemoteParticipant> __list = new ArrayList<>();
        for (int __i = 0; __i < __result.value.length; __i++) {
            long __item = (__result.value[__i]);
            __list.add(RemoteParticipant.getInstance(__item, true));
        }
        // The list is a fresh snapshot on each call and is read-only; participant changes come
        // through OnRemoteParticipantsUpdated.
        return Collections.unmodifiableList(__list);
    }

    /**
     * Get id of a call from communication service.
     */
    public vm.o_2 getServerCallId() {

        // The handle is captured into a local so the supplier uses the value from the time of the
        // call.
        long handle = this.handle;
        // The wm.b_2 supplier returns a String instead of running a void action, which is why this
        // method uses vm.o_2.g rather than f.
        wm.b_2 o = new wm.b_2() {
            public String get() {

                Out<String> _out = new Out<>();
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_common_call_get_server_call_id(handle, _out));
                return _out.value;
            }
        };
        // Unlike the other actions, the executor is passed as the first argument and the supplier
        // second.
        return vm.o_2.g(executor, o);
    }

    /**
     * Gets call start time.
     *
     * @return StartTime object
     */
    public Date getStartTime() {

        Out<Long> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_start_time(this.handle, __result));
        long startTimeValue = __result.value;
        // A zero start time is treated as unset and mapped to the maximum date.
        if (startTimeValue == 0) {
            return new Date(Long.MAX_VALUE);
        } else {
            // A nonzero value is treated as milliseconds since the epoch by Date; for example,
            // 1000 gives one second past the epoch.
            return new Date(__result.value);
        }
    }

    /**
     * Gets call state.
     */
    public CallState getState() {

        // The state is read fresh from native code on each call; change notifications come through
        // OnStateChanged.
        Out<CallState> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_state(this.handle, __result));
        return __result.value;
    }

    /**
     * Gets total participant count.
     *
     * @return count of participants in the call
     */
    public int getTotalParticipantCount() {

        // The Integer from the holder is unboxed on return.
        Out<Integer> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_total_participant_count(this.handle, __result));
        return __result.value;
    }

    /**
     * Gets call type.
     */
    public CommunicationCallType getType() {

        // The call type is an enum read directly from the Out holder.
        Out<CommunicationCallType> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_type(this.handle, __result));
        return __result.value;
    }

    /**
     * Puts the call on hold via the shared executor, using a handle captured at call time; resume
     * is its counterpart.
     */
    public vm.o_2 hold() {

        long handle2 = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                NativeLibraryHelpers.checkStatus(handle2, NativeLibrary.sam_common_call_hold(handle2));
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * The Boolean from the holder is unboxed on return.
     */
    public boolean isIncomingAudioMuted() {

        Out<Boolean> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_is_incoming_audio_muted(this.handle, __result));
        return __result.value;
    }

    /**
     * Read from native state, independent of any pending mute or unmute that has not yet run.
     */
    public boolean isOutgoingAudioMuted() {

        Out<Boolean> __result = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_get_is_outgoing_audio_muted(this.handle, __result));
        return __result.value;
    }

    /**
     * Deprecated form that does exactly what muteOutgoingAudio does: the same permission check,
     * then muteInternal(true).
     */
    @Deprecated
    public vm.o_2 mute(Context context) {
        // The permission check runs on the caller's thread before any work is queued, so a failure
        // here means nothing is submitted.
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return this.muteInternal(true);
    }

    /**
     * Native errors are reported through the ErrorInfo holder passed to checkStatus alongside the
     * status.
     */
    public vm.o_2 muteAllRemoteParticipants() {

        long handle2 = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                Out<ErrorInfo> result = new Out<>();
                NativeLibraryHelpers.checkStatus(handle2, NativeLibrary.sam_common_call_mute_all_remote_participants(handle2, result), result.value);
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * Audio permission check (true, false), then a speaker-side mute through muteSpeakerInternal,
     * not muteInternal.
     */
    public vm.o_2 muteIncomingAudio(Context context) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return this.muteSpeakerInternal(true);
    }

    /**
     * Audio permission check (true, false), then a microphone-side mute through
     * muteInternal(true).
     */
    public vm.o_2 muteOutgoingAudio(Context context) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return this.muteInternal(true);
    }

    /**
     * Each remove method removes one occurrence from the Java list. It clears the native callback
     * only when ProjectedObjectEventHandlerCache.removeEventHandler returns true.
     */
    public void removeOnIdChangedListener(PropertyChangedListener handler) {
        this.OnIdChangedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnIdChanged", handler)) {
            // Passing 0 and null clears the native registration for this event.
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_id_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps as removeOnIdChangedListener, for incoming audio state.
     */
    public void removeOnIncomingAudioStateChangedListener(PropertyChangedListener handler) {
        this.OnIncomingAudioStateChangedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnIncomingAudioStateChanged", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_incoming_audio_state_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for muted-by-others events.
     */
    public void removeOnMutedByOthersListener(PropertyChangedListener handler) {
        this.OnMutedByOthersListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnMutedByOthers", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_muted_by_others(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for outgoing audio state.
     */
    public void removeOnOutgoingAudioStateChangedListener(PropertyChangedListener handler) {
        this.OnOutgoingAudioStateChangedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnOutgoingAudioStateChanged", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_outgoing_audio_state_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for remote participant updates.
     */
    public void removeOnRemoteParticipantsUpdatedListener(ParticipantsUpdatedListener handler) {
        this.OnRemoteParticipantsUpdatedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnRemoteParticipantsUpdated", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_remote_participants_updated(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for role changes.
     */
    public void removeOnRoleChangedListener(PropertyChangedListener handler) {
        this.OnRoleChangedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnRoleChanged", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_role_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for start-time updates.
     */
    public void removeOnStartTimeUpdatedListener(PropertyChangedListener handler) {
        this.OnStartTimeUpdatedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnStartTimeUpdated", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_start_time_updated(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for state changes.
     */
    public void removeOnStateChangedListener(PropertyChangedListener handler) {
        this.OnStateChangedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnStateChanged", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_state_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for total participant count changes.
     */
    public void removeOnTotalParticipantCountChangedListener(PropertyChangedListener handler) {
        this.OnTotalParticipantCountChangedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, CommonCall.this.getHandle(), "OnTotalParticipantCountChanged", handler)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_common_call_set_on_total_participant_count_changed(this.handle, 0L, null));
        }
    }

    /**
     * A null participant is sent as handle 0, and errors come back through the ErrorInfo holder.
     */
    public vm.o_2 removeParticipant(RemoteParticipant remoteParticipant) {

        long handle2 = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                Out<ErrorInfo> result = new Out<>();
                NativeLibraryHelpers.checkStatus(handle2, NativeLibrary.sam_common_call_remove_participant(handle2, remoteParticipant != null ? remoteParticipant.getHandle() : 0, result), result.value);
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * Rebuilds the listeners for all nine events from ProjectedObjectEventHandlerCache. It calls
     * each add method, so every cached handler goes back into its list and the native callback is
     * registered again.
     */
    public void restoreEventHandlers() {

        // The event names read here must match those used in the add and remove methods exactly.
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnStartTimeUpdated")) {
            addOnStartTimeUpdatedListener(handler);
        }
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnIdChanged")) {
            addOnIdChangedListener(handler);
        }
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnStateChanged")) {
            addOnStateChangedListener(handler);
        }
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnRoleChanged")) {
            addOnRoleChangedListener(handler);
        }
        for (ParticipantsUpdatedListener handler : ProjectedObjectEventHandlerCache.<ParticipantsUpdatedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnRemoteParticipantsUpdated")) {
            addOnRemoteParticipantsUpdatedListener(handler);
        }
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnOutgoingAudioStateChanged")) {
            addOnOutgoingAudioStateChangedListener(handler);
        }
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnMutedByOthers")) {
            addOnMutedByOthersListener(handler);
        }
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnIncomingAudioStateChanged")) {
            addOnIncomingAudioStateChangedListener(handler);
        }
        for (PropertyChangedListener handler : ProjectedObjectEventHandlerCache.<PropertyChangedListener>getEventHandlers(this, CommonCall.this.getHandle(), "OnTotalParticipantCountChanged")) {
            addOnTotalParticipantCountChangedListener(handler);
        }
    }

    /**
     * Counterpart of hold: it queues the native resume with a handle captured at call time.
     */
    public vm.o_2 resume() {

        long handle2 = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                NativeLibraryHelpers.checkStatus(handle2, NativeLibrary.sam_common_call_resume(handle2));
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * The DtmfTone value is passed to native code unchanged when the Runnable runs.
     */
    public vm.o_2 sendDtmf(DtmfTone tone) {

        long handle2 = this.handle;
        Runnable o = new Runnable() {
            public void run() {

                NativeLibraryHelpers.checkStatus(handle2, NativeLibrary.sam_common_call_send_dtmf(handle2, tone));
            }
        };
        return vm.o_2.f(o, executor);
    }

    /**
     * Stores the connection with no synchronization; setTelecomManagerAudioRoute reads whatever
     * was last set.
     */
    public void setTelecomConnection(TelecomConnection telecomConnection) {
        _telecomConnection = telecomConnection;
    }

    /**
     * Does nothing while no connection is set; otherwise it forwards the route integer unchanged.
     */
    public void setTelecomManagerAudioRoute(int audioRoute) {
        // Reading the field once means the null check and the call use the same reference.
        TelecomConnection telecomConnection = _telecomConnection;
        if (telecomConnection != null) {
            telecomConnection.setAudioRoute(audioRoute);
        }
    }

    /**
     * Sets video constraints.
     */
    public void setVideoConstraints(VideoConstraints videoConstraints) {

        // Runs on the caller's thread, unlike the action methods; a null constraints object is
        // passed as handle 0.
        long handle2 = this.handle;
        NativeLibraryHelpers.checkStatus(handle2, NativeLibrary.sam_common_call_set_video_constraints(handle2, videoConstraints != null ? videoConstraints.getHandle() : 0));
    }

    /**
     * stream must not be null, since getType is called on it. The permission check runs only for
     * REMOTE_INCOMING or LOCAL_OUTGOING; for example, a LOCAL_OUTGOING stream is checked, while
     * other types go straight to startAudioInternal.
     */
    public vm.o_2 startAudio(Context context, CallAudioStream stream) {

        if (stream.getType() == AudioStreamType.REMOTE_INCOMING || stream.getType() == AudioStreamType.LOCAL_OUTGOING)
            PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);

        return startAudioInternal(stream);
    }

    /**
     * Video permission check (false, true) on the caller's thread, then the queued native start.
     */
    public vm.o_2 startVideo(Context context, OutgoingVideoStream outgoingVideoStream) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, false, true);
        return startVideoInternal(outgoingVideoStream);
    }

    /**
     * Mirrors startAudio: the same type test decides whether permissions are checked, then
     * stopAudioInternal is queued.
     */
    public vm.o_2 stopAudio(Context context, CallAudioStream stream) {

        if (stream.getType() == AudioStreamType.REMOTE_INCOMING || stream.getType() == AudioStreamType.LOCAL_OUTGOING)
            PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);

        return stopAudioInternal(stream);
    }

    /**
     * Video permission check (false, true), then the queued native stop.
     */
    public vm.o_2 stopVideo(Context context, OutgoingVideoStream outgoingVideoStream) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, false, true);
        return stopVideoInternal(outgoingVideoStream);
    }

    /**
     * Deprecated form that does exactly what unmuteOutgoingAudio does: the same check, then
     * muteInternal(false).
     */
    @Deprecated
    public vm.o_2 unmute(Context context) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return this.muteInternal(false);
    }

    /**
     * Reverses muteIncomingAudio through muteSpeakerInternal(false).
     */
    public vm.o_2 unmuteIncomingAudio(Context context) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return this.muteSpeakerInternal(false);
    }

    /**
     * Reverses muteOutgoingAudio through muteInternal(false).
     */
    public vm.o_2 unmuteOutgoingAudio(Context context) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return this.muteInternal(false);
    }

    /**
     * Runs the two-argument constructor first, so the object is registered in ProjectedObjectCache
     * before any cached handlers are re-attached to it.
     */
    public CommonCall(long handle, boolean skipSetupFinalizer, boolean restoreEventHandlers) {
        this(handle, skipSetupFinalizer);
        // When true, the handlers stored in ProjectedObjectEventHandlerCache for this handle are
        // added back to the new instance's lists and registered with native code.
        if (restoreEventHandlers) {
            this.restoreEventHandlers();
        }
    }

}
