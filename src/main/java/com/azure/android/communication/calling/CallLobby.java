/*
 * Wraps the native lobby of a call and forwards participant admission, rejection and the lobby
 * participants-updated event. Admitting and rejecting run on a shared cached pool and return
 * AsyncResult. Participants-updated listeners are kept both in a copy-on-write list on this
 * wrapper and in ProjectedObjectEventHandlerCache. The static handler receives the lobby and event
 * cookies, finds the wrapper in the cache and notifies its listeners. restoreEventHandlers re-adds
 * the listeners recorded in the cache for this handle, so a new wrapper for the same native lobby
 * gets them back.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import async.AsyncResult;
import function.ResultSupplier;

/** The lobby that a Call holds. */
public final class CallLobby {
    /** @hidden */
    long handle;

    /**
     * Shared pool used by all lobby wrappers for admit, admitAll and reject.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * A copy-on-write list lets the event handler loop over a snapshot while listeners are added
     * or removed on other threads. Adding the same listener twice keeps both entries, so it is
     * notified twice.
     */
    private List<ParticipantsUpdatedListener> OnLobbyParticipantsUpdatedListeners = new CopyOnWriteArrayList<>();

    /**
     * Create an instance of CallLobby.
     *
     * @param handle Pointer to internal CallLobby.
     * @param own Own the object or not
     */
    public CallLobby(long handle, boolean own) {
        this.handle = handle;
        // With own false, the wrapper takes its own native reference. With own true, it adopts the
        // caller's reference. finalize releases exactly one reference.
        if (!own) {
            NativeLibrary.sam_call_lobby_addref(handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Create an instance of CallLobby from CPP handle.
     *
     * @param cookie Pointer to internal CallLobby.
     * @param own Own the object or not
     *
     * @return CallLobby The wrapper CallLobby.
     */
    public static CallLobby getInstance(long cookie, boolean own) {
        if (own) {
            // On a cache hit, the owned reference passed in is surplus, and onCacheHit releases
            // it.
            return ProjectedObjectCache.getOrCreate(
                    cookie, ModelClass.CallLobby, CallLobby.class, true, new ProjectedObjectCacheListener() {
                        @Override
                        public void onCacheHit() {
                            NativeLibrary.sam_call_lobby_release(cookie);
                        }
                    });
        } else {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.CallLobby, CallLobby.class, false);
        }
    }

    /** @hidden */
    private static CallLobby getInstance(long cookie) {
        // Lookup without ownership, used by the event handler to find the wrapper for a cookie.
        return ProjectedObjectCache.getOrCreate(cookie, ModelClass.CallLobby, CallLobby.class, false);
    }

    public CallLobby(long handle, boolean own, boolean restoreEventHandlers) {
        this(handle, own);
        // Runs after the wrapper is registered in the cache, so the handlers restored from the
        // cache attach to this wrapper.
        if (restoreEventHandlers) {
            restoreEventHandlers();
        }
    }

    private static void OnLobbyParticipantsUpdatedStaticHandler(long callLobbyCookie, long EventCookie) {
        // Finds the wrapper for the lobby cookie through the cache.
        CallLobby callLobby = CallLobby.getInstance(callLobbyCookie);
        // If no wrapper is found, the event is dropped.
        if (callLobby != null) {
            // Event cookie 0 reaches listeners as a null event. A non-zero cookie is wrapped
            // without taking ownership.
            ParticipantsUpdatedEvent event =
                    EventCookie != 0 ? ParticipantsUpdatedEvent.getInstance(EventCookie, false) : null;
            // Listeners run in the order they were added. An exception from one listener ends the
            // loop, so the listeners after it are not called.
            for (ParticipantsUpdatedListener listener : callLobby.OnLobbyParticipantsUpdatedListeners) {

                listener.onParticipantsUpdated(event);
            }
        }
    }

    private AsyncResult<AdmitParticipantsResult> admitInternal(final String[] mris) {
        final long callLobbyCookie = this.handle;
        ResultSupplier<AdmitParticipantsResult> supplier = new ResultSupplier<AdmitParticipantsResult>() {
            @Override
            public AdmitParticipantsResult get() {
                Out<Long> out = new Out<Long>();
                // The array and its length are both passed to the native layer. The result wrapper
                // owns the returned reference.
                Status status = NativeLibrary.sam_call_lobby_admit_internal(callLobbyCookie, mris, mris.length, out);
                NativeLibraryHelpers.checkStatus(callLobbyCookie, status);
                return AdmitParticipantsResult.getInstance(out.value, true);
            }
        };
        return AsyncResult.supplyAsync(executor, supplier);
    }

    private AsyncResult<Void> rejectInternal(final String mri) {
        final long callLobbyCookie = this.handle;
        // Runs on the shared executor. A failed status completes the AsyncResult exceptionally.
        return AsyncResult.runAsync(new Runnable() {
            @Override
            public void run() {
                Status status = NativeLibrary.sam_call_lobby_reject_internal(callLobbyCookie, mri);
                NativeLibraryHelpers.checkStatus(callLobbyCookie, status);
            }
        }, executor);
    }

    /**
     * Add handler for OnLobbyParticipantsUpdated event.
     *
     * @param listener the event handler
     */
    public void addOnLobbyParticipantsUpdatedListener(ParticipantsUpdatedListener listener) {
        // Every add updates the local list and the handler cache, then registers this wrapper with
        // the native event again, passing this handle.
        OnLobbyParticipantsUpdatedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this,
                this.getHandle(),
                "OnLobbyParticipantsUpdated",
                listener);
        Status status = NativeLibrary.sam_call_lobby_set_on_lobby_participants_updated(this.handle,
                this.getHandle(),
                this);
        NativeLibraryHelpers.checkStatus(this.handle, status);

    }

    /**
     * Admit participants from the lobby.
     *
     * @param participants the identifier list of participants
     */
    public AsyncResult<AdmitParticipantsResult> admit(Iterable<CommunicationIdentifier> participants) {
        // Converts the identifiers to MRI strings before the native admit call.
        return admitInternal(IdentifierHelpers.convertIdentifiersToMris(participants));
    }

    /**
     * Admit all waiting participants from the lobby.
     */
    public AsyncResult<AdmitAllParticipantsResult> admitAll() {
        final long callLobbyCookie = this.handle;
        ResultSupplier<AdmitAllParticipantsResult> supplier = new ResultSupplier<AdmitAllParticipantsResult>() {
            @Override
            public AdmitAllParticipantsResult get() {
                Out<Long> out = new Out<Long>();
                Status status = NativeLibrary.sam_call_lobby_admit_all(callLobbyCookie, out);
                NativeLibraryHelpers.checkStatus(callLobbyCookie, status);
                // The result wrapper owns the reference returned by the native layer.
                return AdmitAllParticipantsResult.getInstance(out.value, true);
            }
        };
        return AsyncResult.supplyAsync(executor, supplier);
    }

    /**
     * Release.
     *
     */
    @Override
    public void finalize() {

        // Releases this wrapper's native reference and zeroes the handle.
        Status status = NativeLibrary.sam_call_lobby_release(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        this.handle = 0;
    }

    public long getHandle() {
        return this.handle;
    }

    /** Get the remote participants in the lobby. */
    public List<RemoteParticipant> getParticipants() {
        Out<long[]> cppItems = new Out<long[]>();
        Out<Integer> out_size = new Out<Integer>();
        // The native layer fills an array of participant handles and a size.
        Status status = NativeLibrary.sam_call_lobby_get_participants(this.handle, cppItems, out_size);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        ArrayList<RemoteParticipant> managedItems = new ArrayList<RemoteParticipant>();

        // The loop is bounded by the array's length, not by out_size. Each participant wrapper
        // owns its reference, and the list returned is read-only.
        for (int i = 0; i < cppItems.value.length; i++) {
            managedItems.add(RemoteParticipant.getInstance(cppItems.value[i], true));
        }
        return Collections.unmodifiableList(managedItems);
    }

    /**
     * Rejects a participant from the lobby.
     *
     * @param participant rejected participant.
     */
    public AsyncResult<Void> reject(CommunicationIdentifier participant) {
        // Converts the identifier to a single MRI string before the native reject call.
        return rejectInternal(IdentifierHelpers.toMRI(participant));
    }

    /**
     * Remove a OnLobbyParticipantsUpdated event handler.
     *
     * @param listener the event handler
     */
    public void removeOnLobbyParticipantsUpdatedListener(ParticipantsUpdatedListener listener) {
        // Removes one occurrence of the listener. If it was added twice, it is still notified
        // once.
        OnLobbyParticipantsUpdatedListeners.remove(listener);
        boolean isLast = ProjectedObjectEventHandlerCache.removeEventHandler(this,
                this.getHandle(),
                "OnLobbyParticipantsUpdated",
                listener);

        // The native callback is cleared, with handle 0 and a null wrapper, only when the cache
        // reports that no handler is left for this event.
        if (isLast) {
            Status status = NativeLibrary.sam_call_lobby_set_on_lobby_participants_updated(this.handle, 0, null);
            NativeLibraryHelpers.checkStatus(this.handle, status);
        }
    }


    public void restoreEventHandlers() {
        {
            // Each handler recorded for this handle goes back through
            // addOnLobbyParticipantsUpdatedListener. That call puts it back in the local list and
            // registers the native callback again.
            for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(
                    this, this.getHandle(), "OnLobbyParticipantsUpdated")) {
                ParticipantsUpdatedListener handler = (ParticipantsUpdatedListener) listener;
                this.addOnLobbyParticipantsUpdatedListener(handler);
            }
        }
    }
}
