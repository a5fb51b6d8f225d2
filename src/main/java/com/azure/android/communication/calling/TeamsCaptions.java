/*
 * Connects a native Teams captions object to Java listeners for four events: captions enabled,
 * active spoken language, active caption language, and captions received. Each event has its own
 * CopyOnWriteArrayList. Adding a listener records it there and in
 * ProjectedObjectEventHandlerCache, and registers this wrapper with the native side. When the
 * native side fires an event, it calls the matching static handler with the handle. That handler
 * finds the cached wrapper and passes one event object to every listener on that event's list.
 * restoreEventHandlers replays the cached listeners onto a newly built wrapper. setCaptionLanguage
 * runs its native call on a shared cached thread pool.
 */
package com.azure.android.communication.calling;

import async.AsyncResult;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Teams captions feature of a call.<br>
 * Changes of the following can be observed through listeners:<br>
 * 1. whether captions are enabled.<br>
 * 2. the active spoken language.<br>
 * 3. the active caption language, see {@link TeamsCaptions#getActiveCaptionLanguage() }.<br>
 * Received captions are delivered through {@link TeamsCaptions#addOnCaptionsReceivedListener(TeamsCaptionsListener)}<br>
 */
public final class TeamsCaptions extends CallCaptions {

    /**
     * @hide
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * @hide
     */
    private List<PropertyChangedListener> OnCaptionsEnabledChangedListeners = new CopyOnWriteArrayList<>();
    /**
     * @hide
     */
    private List<PropertyChangedListener> OnActiveSpokenLanguageChangedListeners = new CopyOnWriteArrayList<>();
    /**
     * @hide
     */
    private List<PropertyChangedListener> OnActiveCaptionLanguageChangedListeners = new CopyOnWriteArrayList<>();
    /**
     * @hide
     */
    private List<TeamsCaptionsListener> OnCaptionsReceivedListeners = new CopyOnWriteArrayList<>();

    /**
     * @hide
     */
    public TeamsCaptions(long handle, boolean managed) {
        super(handle, managed);
    }

    /**
     * @hide
     */
    public static TeamsCaptions getInstance(long handle, boolean signalRelease) {
        if (signalRelease) {
            // On a cache hit, the incoming native captions reference is released through
            // sam_call_captions_release, because the cached wrapper already holds that handle.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptions, TeamsCaptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_captions_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptions, TeamsCaptions.class, false);
    }

    /**
     * @hide
     */
    private static TeamsCaptions getInstance(long handle) {
        // Used only by the static event handlers. It never passes a release listener, so looking
        // up a wrapper during dispatch does not release the handle.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptions, TeamsCaptions.class, false);
    }

    /**
     * @hide
     */
    public TeamsCaptions(long handle, boolean managed, boolean restoreHandlers) {
        this(handle, managed);
        // Re-adds each listener that ProjectedObjectEventHandlerCache holds for this handle. Each
        // re-add also repeats the native registration for its event.
        if (restoreHandlers) {
            restoreEventHandlers();
        }
    }

    /**
     * @hide
     */
    private static void OnActiveCaptionLanguageChangedStaticHandler(long handle, long propertyChangedEvent) {
        // Dispatch stops silently when getOrCreate yields no wrapper for the handle, so no
        // listener is called.
        TeamsCaptions instance = getInstance(handle);
        if (instance == null) {
            return;
        }
        PropertyChangedEvent event = null;
        // An event handle of 0 is delivered to listeners as a null event rather than skipped.
        if (propertyChangedEvent != 0) {
            event = PropertyChangedEvent.getInstance(propertyChangedEvent, false);
        }
        // Iteration runs over a CopyOnWriteArrayList snapshot, so a listener added or removed
        // during dispatch does not change the current loop.
        for (PropertyChangedListener listener : instance.OnActiveCaptionLanguageChangedListeners) {
            listener.onPropertyChanged(event);
        }
    }

    /**
     * @hide
     */
    private static void OnActiveSpokenLanguageChangedStaticHandler(long handle, long propertyChangedEvent) {
        // Same lookup, null-event and snapshot rules as the caption-language handler, applied to
        // the spoken-language list.
        TeamsCaptions instance = getInstance(handle);
        if (instance == null) {
            return;
        }
        PropertyChangedEvent event = null;
        if (propertyChangedEvent != 0) {
            event = PropertyChangedEvent.getInstance(propertyChangedEvent, false);
        }
        for (PropertyChangedListener listener : instance.OnActiveSpokenLanguageChangedListeners) {
            listener.onPropertyChanged(event);
        }
    }

    /**
     * @hide
     */
    private static void OnCaptionsEnabledChangedStaticHandler(long handle, long propertyChangedEvent) {
        // Same dispatch pattern, applied to the captions-enabled listener list.
        TeamsCaptions instance = getInstance(handle);
        if (instance == null) {
            return;
        }
        PropertyChangedEvent event = null;
        if (propertyChangedEvent != 0) {
            event = PropertyChangedEvent.getInstance(propertyChangedEvent, false);
        }
        for (PropertyChangedListener listener : instance.OnCaptionsEnabledChangedListeners) {
            listener.onPropertyChanged(event);
        }
    }

    /**
     * @hide
     */
    private static void OnCaptionsReceivedStaticHandler(long handle, long teamsCaptionsReceivedEvent) {
        // Same dispatch pattern, but it wraps a TeamsCaptionsReceivedEvent and calls
        // onTeamsCaptions on each listener.
        TeamsCaptions instance = getInstance(handle);
        if (instance == null) {
            return;
        }
        TeamsCaptionsReceivedEvent event = null;
        if (teamsCaptionsReceivedEvent != 0) {
            event = TeamsCaptionsReceivedEvent.getInstance(teamsCaptionsReceivedEvent, false);
        }
        for (TeamsCaptionsListener listener : instance.OnCaptionsReceivedListeners) {
            listener.onTeamsCaptions(event);
        }
    }

    /**
     * @hide
     */
    private String[] getSupportedCaptionLanguagesInternal() {
        Out<String[]> out$captionLanguages$ = new Out<>();
        Out<Integer> out$length$captionLanguages$ = new Out<>();
        Status status$ = NativeLibrary.sam_teams_captions_get_supported_caption_languages_internal(this.handle, out$captionLanguages$, out$length$captionLanguages$);
        NativeLibraryHelpers.checkStatus(this.handle, status$);
        // Returns the native array itself rather than the List view that
        // getSupportedCaptionLanguages builds.
        String[] result$ = out$captionLanguages$.value;
        return result$;
    }

    public void addOnActiveCaptionLanguageChangedListener(final PropertyChangedListener listener) {
        // Order matters: the local list, then the handler cache, then the native registration. The
        // native side is told about this wrapper on every add, even when a listener is already
        // registered.
        this.OnActiveCaptionLanguageChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnActiveCaptionLanguageChanged", listener);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_active_caption_language_changed(this.handle, this.getHandle(), this));
    }

    public void addOnActiveSpokenLanguageChangedListener(final PropertyChangedListener listener) {
        // Same three steps as the caption-language add, for the spoken-language event.
        this.OnActiveSpokenLanguageChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnActiveSpokenLanguageChanged", listener);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_active_spoken_language_changed(this.handle, this.getHandle(), this));
    }

    public void addOnCaptionsEnabledChangedListener(final PropertyChangedListener listener) {
        // Same three steps, for the captions-enabled event.
        this.OnCaptionsEnabledChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnCaptionsEnabledChanged", listener);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_captions_enabled_changed(this.handle, this.getHandle(), this));
    }

    public void addOnCaptionsReceivedListener(final TeamsCaptionsListener listener) {
        // Same three steps, for received captions, using the TeamsCaptionsListener list.
        this.OnCaptionsReceivedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnCaptionsReceived", listener);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_captions_received(this.handle, this.getHandle(), this));
    }

    /**
     * The language in which captions is set for captions in the call.
     * @return {@link String}.
     */
    public String getActiveCaptionLanguage() {
        Out<String> out$captionLanguage$ = new Out<>();
        // The language string comes back exactly as the native side writes it, with no parsing or
        // checking here.
        Status status$ = NativeLibrary.sam_teams_captions_get_active_caption_language(this.handle, out$captionLanguage$);
        NativeLibraryHelpers.checkStatus(this.handle, status$);
        String result$ = out$captionLanguage$.value;
        return result$;
    }

    /**
     * @hide
     */
    @Override
    public long getHandle() {
        return this.handle;
    }

    /**
     * Get the caption languages that the user can set during the call.
     * @return the supported caption languages.
     */
    public List<String> getSupportedCaptionLanguages() {
        Out<String[]> out$captionLanguages$ = new Out<>();
        Out<Integer> out$length$captionLanguages$ = new Out<>();
        Status status$ = NativeLibrary.sam_teams_captions_get_supported_caption_languages(this.handle, out$captionLanguages$, out$length$captionLanguages$);
        NativeLibraryHelpers.checkStatus(this.handle, status$);
        // Arrays.asList returns a fixed-size view backed by the native array, so add or remove on
        // the result throws UnsupportedOperationException.
        List<String> result$ = Arrays.asList(out$captionLanguages$.value);
        return result$;
    }

    /**
     * Remove a listener for active caption language changes.
     * @param listener the listener to remove.
     */
    public void removeOnActiveCaptionLanguageChangedListener(PropertyChangedListener listener) {
        this.OnActiveCaptionLanguageChangedListeners.remove(listener);
        // The native callback is cleared, by passing 0 and null, only when removeEventHandler
        // returns true. Otherwise the native registration stays as it was.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnActiveCaptionLanguageChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_active_caption_language_changed(this.handle, 0L, null));
        }
    }

    /**
     * Remove a listener for active spoken language changes.
     * @param listener the listener to remove.
     */
    public void removeOnActiveSpokenLanguageChangedListener(PropertyChangedListener listener) {
        this.OnActiveSpokenLanguageChangedListeners.remove(listener);
        // Same rule as the caption-language removal: native clearing depends on the cache's return
        // value.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnActiveSpokenLanguageChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_active_spoken_language_changed(this.handle, 0L, null));
        }
    }

    /**
     * Remove a listener for captions enabled changes.
     * @param listener the listener to remove.
     */
    public void removeOnCaptionsEnabledChangedListener(PropertyChangedListener listener) {
        this.OnCaptionsEnabledChangedListeners.remove(listener);
        // Same conditional native clearing, for the captions-enabled event.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnCaptionsEnabledChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_captions_enabled_changed(this.handle, 0L, null));
        }
    }

    /**
     * Remove a listener for received captions.
     * @param listener the listener to remove.
     */
    public void removeOnCaptionsReceivedListener(TeamsCaptionsListener listener) {
        this.OnCaptionsReceivedListeners.remove(listener);
        // Same conditional native clearing, for received captions.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnCaptionsReceived", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_teams_captions_set_on_captions_received(this.handle, 0L, null));
        }
    }

    /**
     * @hide
     */
    public void restoreEventHandlers() {
        // Restores listeners in a fixed order: enabled, spoken language, caption language,
        // received. The cast matches the listener type that the add method for each event name
        // stored.
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnCaptionsEnabledChanged")) {
            addOnCaptionsEnabledChangedListener((PropertyChangedListener) listener);
        }
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnActiveSpokenLanguageChanged")) {
            addOnActiveSpokenLanguageChangedListener((PropertyChangedListener) listener);
        }
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnActiveCaptionLanguageChanged")) {
            addOnActiveCaptionLanguageChangedListener((PropertyChangedListener) listener);
        }
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnCaptionsReceived")) {
            addOnCaptionsReceivedListener((TeamsCaptionsListener) listener);
        }
    }

    /**
     * Set the caption language for teams call captions.
     * @param language The language code.
     * @return An {@link AsyncResult} which completes when the operation is done.
     */
    public AsyncResult setCaptionLanguage(String language) {
        // The handle is captured into a local so the runnable, which runs later on the executor,
        // uses the value from the time of the call.
        long handle_ = handle;

        return AsyncResult.runAsync(new Runnable() {
            @Override
            public void run() {
                Out<ErrorInfo> out$error$ = new Out<>();
                // The language is passed on unchanged. A failing status is turned into an error by
                // checkStatus inside the runnable, on the executor thread.
                Status status$ = NativeLibrary.sam_teams_captions_set_caption_language(handle_, language, out$error$);
                NativeLibraryHelpers.checkStatus(handle_, status$, out$error$.value);
            }
        },
        executor);
    }
}
