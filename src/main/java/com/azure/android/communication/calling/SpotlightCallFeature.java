package com.azure.android.communication.calling;

import async.AsyncResult;
import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The spotlight feature allows a participant to  spotlight other participants.  <br>
 * All participants in the call can see which participants are currently spotlighted. <br>
 * There may be a per-call maximum number of spotlighted participants.<br> Call {@link SpotlightCallFeature#getMaxSpotlightedParticipants()} to get that number.<br>
 */
public final class SpotlightCallFeature extends CallFeature {

    /**
     * @hide
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * @hide
     */
    private List<SpotlightChangedListener> OnSpotlightChangedListeners = new CopyOnWriteArrayList<>();

    /**
     * @hide
     */
    public SpotlightCallFeature(long handle, boolean managed) {
        super(handle, managed);
    }

    /**
     * @hide
     */
    public static SpotlightCallFeature getInstance(long handle, boolean signalRelease) {
        if (signalRelease) {
            // With signalRelease set, a cache hit releases the incoming native handle through
            // sam_call_feature_release.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.SpotlightCallFeature, SpotlightCallFeature.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_feature_release(handle);
                }
            });
        }
        // Without signalRelease, nothing is released on a cache hit.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.SpotlightCallFeature, SpotlightCallFeature.class, false);
    }

    /**
     * Cancel the spotlight on the participants.
     * @param communicationIdentifiers the {@link CommunicationIdentifier}s of the participants whose spotlight is being canceled.
     * @return An {@link AsyncResult} that completes when the operation is done.
     */
    public AsyncResult cancelSpotlights(Iterable<CommunicationIdentifier> communicationIdentifiers) {
        // Identifiers are converted to MRI strings on the caller's thread, before the task is
        // queued. A null iterable throws NullPointerException here. An empty one sends an array of
        // length 0.
        List<String> identifiers = new ArrayList<>();
        for (CommunicationIdentifier identifier : communicationIdentifiers) {
            identifiers.add(IdentifierHelpers.toMRI(identifier));
        }
        return cancelSpotlightInternal(identifiers.toArray(new String[identifiers.size()]));
    }

    /**
     * Spotlight the participants.
     * @param communicationIdentifiers  the {@link CommunicationIdentifier}s of the participants to spotlight.
     * @return An {@link AsyncResult} that completes when the operation is done.
     */
    public AsyncResult spotlight(Iterable<CommunicationIdentifier> communicationIdentifiers) {
        List<String> identifiers = new ArrayList<>();
        for (CommunicationIdentifier identifier : communicationIdentifiers) {
            identifiers.add(IdentifierHelpers.toMRI(identifier));
        }
        return spotlightInternal(identifiers.toArray(new String[identifiers.size()]));
    }

    /**
     * @hide
     */
    public SpotlightCallFeature(long handle, boolean managed, boolean restoreHandlers) {
        this(handle, managed);
        // This runs after this(handle, managed), so the handle is set before cached listeners are
        // attached to native code again.
        if (restoreHandlers) {
            restoreEventHandlers();
        }
    }

    /**
     * @hide
     */
    private static SpotlightCallFeature getInstance(long handle) {
        // The native event handlers use this. It passes false, so a cache hit never releases the
        // handle.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.SpotlightCallFeature, SpotlightCallFeature.class, false);
    }

    /**
     * Cancel the spotlight on the participants.
     * @param communicationIdentifiers an array of {@link CommunicationIdentifier} of the participants whose spotlight is being canceled.
     * @return An {@link AsyncResult} that completes when the operation is done.
     */
    public AsyncResult cancelSpotlights(CommunicationIdentifier... communicationIdentifiers) {
        // This is the same conversion as the Iterable overload. Calling it with no arguments sends
        // an empty array.
        List<String> identifiers = new ArrayList<>();
        for (CommunicationIdentifier identifier : communicationIdentifiers) {
            identifiers.add(IdentifierHelpers.toMRI(identifier));
        }
        return cancelSpotlightInternal(identifiers.toArray(new String[identifiers.size()]));
    }

    /**
     * Spotlight the participants.
     * @param communicationIdentifiers  an array of {@link CommunicationIdentifier} of the participants to spotlight.
     * @return An {@link AsyncResult} that completes when the operation is done.
     */
    public AsyncResult spotlight(CommunicationIdentifier... communicationIdentifiers) {
        List<String> identifiers = new ArrayList<>();
        for (CommunicationIdentifier identifier : communicationIdentifiers) {
            identifiers.add(IdentifierHelpers.toMRI(identifier));
        }
        return spotlightInternal(identifiers.toArray(new String[identifiers.size()]));
    }

    /**
     * @hide
     */
    private static void OnSpotlightChangedStaticHandler(long handle, long spotlightChangedEvent) {
        // This is called with the feature's native handle. When no instance comes back for it, the
        // event is dropped and no listener runs.
        SpotlightCallFeature instance = getInstance(handle);
        if (instance == null) {
            return;
        }
        SpotlightChangedEvent event = null;
        // A zero event handle reaches listeners as a null event.
        if (spotlightChangedEvent != 0) {
            event = SpotlightChangedEvent.getInstance(spotlightChangedEvent, false);
        }
        // CopyOnWriteArrayList iterates over a snapshot. A listener that adds or removes listeners
        // during dispatch does not change this pass.
        for (SpotlightChangedListener listener : instance.OnSpotlightChangedListeners) {
            listener.onSpotlightChanged(event);
        }
    }

    /**
     * @hide
     */
    private AsyncResult cancelSpotlightInternal(String[] communicationIdentifiers) {
        // The handle is read once here. The task uses this copy together with the captured
        // identifier array.
        long handle_ = handle;

        return AsyncResult.runAsync(new Runnable() {
            @Override
            public void run() {
                Out<ErrorInfo> out$error$ = new Out<>();
                Status status$ = NativeLibrary.sam_spotlight_call_feature_cancel_spotlight_internal(handle_, communicationIdentifiers, communicationIdentifiers.length, out$error$);
                // This runs on the executor thread, so any failure that checkStatus reports arises
                // there, not in the caller of spotlight or cancelSpotlights.
                NativeLibraryHelpers.checkStatus(handle_, status$, out$error$.value);
            }
        }, executor);
    }

    /**
     * @hide
     */
    private AsyncResult spotlightInternal(String[] communicationIdentifiers) {
        long handle_ = handle;

        return AsyncResult.runAsync(new Runnable() {
            @Override
            public void run() {
                Out<ErrorInfo> out$error$ = new Out<>();
                Status status$ = NativeLibrary.sam_spotlight_call_feature_spotlight_internal(handle_, communicationIdentifiers, communicationIdentifiers.length, out$error$);
                NativeLibraryHelpers.checkStatus(handle_, status$, out$error$.value);
            }
        }, executor);
    }

    /**
     * Every add does three things: it appends to the local list, records the listener in
     * ProjectedObjectEventHandlerCache for restoreEventHandlers, and registers this instance again
     * as the native callback. A listener added twice fires twice per event.
     */
    public void addOnSpotlightChangedListener(final SpotlightChangedListener listener) {
        this.OnSpotlightChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnSpotlightChanged", listener);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_spotlight_call_feature_set_on_spotlight_changed(this.handle, this.getHandle(), this));
    }

    /**
     * Cancel the spotlight of all participants.
     * @return An {@link AsyncResult} that completes when the operation is done.
     */
    public AsyncResult cancelAllSpotlights() {
        long handle_ = handle;

        return AsyncResult.runAsync(new Runnable() {
            @Override
            public void run() {
                Out<ErrorInfo> out$error$ = new Out<>();
                Status status$ = NativeLibrary.sam_spotlight_call_feature_cancel_all_spotlights(handle_, out$error$);
                NativeLibraryHelpers.checkStatus(handle_, status$, out$error$.value);
            }
        },
        executor);
    }

    /**
     * @hide
     */
    @Override
    public long getHandle() {
        return this.handle;
    }

    /**
     * Get the maximum number of participants that can be spotlighted.
     * @return The number of participants that can be spotlighted.
     */
    public int getMaxSpotlightedParticipants() {
        Out<Integer> out$result$ = new Out<>();
        Status status$ = NativeLibrary.sam_spotlight_call_feature_get_max_spotlighted_participants(this.handle, out$result$);
        NativeLibraryHelpers.checkStatus(this.handle, status$);
        return out$result$.value;
    }

    /**
     * Get the list of {@link SpotlightedParticipant} who are currently spotlighted.
     * @return a list {@link SpotlightedParticipant} who are currently spotlighted.
     */
    public List<SpotlightedParticipant> getSpotlightedParticipants() {
        Out<long[]> out$spotlightedParticipants$ = new Out<>();
        Out<Integer> out$length$spotlightedParticipants$ = new Out<>();
        Status status$ = NativeLibrary.sam_spotlight_call_feature_get_spotlighted_participants(this.handle, out$spotlightedParticipants$, out$length$spotlightedParticipants$);
        NativeLibraryHelpers.checkStatus(this.handle, status$);
        List<SpotlightedParticipant> values$ = new ArrayList<>();
        for (int i$ = 0; i$ < out$spotlightedParticipants$.value.length; i$++) {
            // Each participant handle is wrapped with signalRelease true, so a handle whose
            // wrapper is already cached gets released. An empty result gives an empty list, and
            // the returned list is unmodifiable.
            values$.add(SpotlightedParticipant.getInstance(out$spotlightedParticipants$.value[i$], true));
        }
        return Collections.unmodifiableList(values$);
    }

    /**
     * Remove the callback on spotlight change.
     * @param listener {@link SpotlightChangedListener}.
     */
    public void removeOnSpotlightChangedListener(SpotlightChangedListener listener) {
        this.OnSpotlightChangedListeners.remove(listener);
        // The local list is pruned in every case. The native callback is cleared with 0L and null
        // only when the cache returns true for the removal.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnSpotlightChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_spotlight_call_feature_set_on_spotlight_changed(this.handle, 0L, null));
        }
    }

    /**
     * @hide
     */
    public void restoreEventHandlers() {
        // Every listener cached for this handle is added again through
        // addOnSpotlightChangedListener, which registers the native callback again.
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnSpotlightChanged")) {
            addOnSpotlightChangedListener((SpotlightChangedListener) listener);
        }
    }
}
