/*
 * Wraps a native call-client object, held as a long handle, and registers each wrapper in
 * ProjectedObjectCache so the same handle maps back to one Java object. The native libraries are
 * loaded when the class is first initialised; constructors create or adopt a native object, and
 * finalize gives its reference back. Creating a call agent runs on a background thread. That
 * thread builds a token provider that pulls tokens from the credential, makes sure initialization
 * options exist on the native client, creates the agent natively, can wire incoming calls into
 * TelecomConnectionManager, and then hands the device manager to VideoOrientationManager. Most
 * native calls return a Status that NativeLibraryHelpers.checkStatus inspects.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationAccessToken;
import com.azure.android.communication.common.CommunicationTokenCredential;
import com.microsoft.media.RtcPalEnvironment;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import async.AsyncResult;
import function.ResultSupplier;
import java9.util.concurrent.CompletionException;

/** Client that creates call agents and gives access to the device manager. */
public final class CallClient {
    static {
        // Runs once, when the class is initialised and before any constructor can reach the native
        // layer. If a library fails to load, the error is rethrown, so class initialisation fails
        // and the class cannot be used.
        loadNativeLibraries();
    }

    /**
     * Shared, unbounded pool that runs the native work of createCallAgentInternal,
     * createTeamsCallAgentInternal and getDeviceManagerInternal. Cached pool threads that stay
     * idle are reclaimed, so an idle client keeps no threads alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /** @hidden */
    long handle;

    /** Create an instance of CallClient. */
    public CallClient() {
        Out<Long> out = new Out<Long>();
        // The native call writes the new object's handle into out, and its outcome is reported
        // separately through the returned Status.
        Status status = NativeLibrary.sam_call_client_create(out);
        this.handle = out.value;
        NativeLibraryHelpers.checkStatus(this.handle, status);
        // Registers this wrapper under its handle so that getInstance with the same handle finds
        // this object instead of building a second wrapper.
        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Create an instance of CallClient with Options.
     *
     * @param options options for initializing CallClient.
     */
    public CallClient(CallClientOptions options) {
        // A null options object is sent to the native layer as handle 0.
        long optionsCookie = options != null ? options.getHandle() : 0;

        Out<Long> out = new Out<Long>();
        Status status = NativeLibrary.sam_call_client_create_call_client_options_options(optionsCookie, out);
        this.handle = out.value;
        NativeLibraryHelpers.checkStatus(this.handle, status);
        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Create an instance of CallClient with Handle and ownership.
     *
     * @param handle Pointer to internal CallClient.
     * @param own Own the object or not
     */
    public CallClient(long handle, boolean own) {
        this.handle = handle;
        // When own is false, the caller keeps its own reference, so this wrapper takes an extra
        // one. When own is true, the wrapper adopts the caller's reference. Either way, finalize
        // later releases exactly one reference.
        if (!own) {
            NativeLibrary.sam_call_client_addref(handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Create an instance of CallClient from CPP handle.
     *
     * @param cookie Pointer to internal CallClient.
     * @param own Own the object or not
     *
     * @return CallClient The wrapper CallClient.
     */
    public static CallClient getInstance(long cookie, boolean own) {
        // An owned cookie carries a reference meant for the wrapper. If the cache already holds a
        // wrapper for it, onCacheHit releases that surplus reference so the native count stays
        // balanced.
        if (own) {
            return ProjectedObjectCache.getOrCreate(
                    cookie, ModelClass.CallClient, CallClient.class, true, new ProjectedObjectCacheListener() {
                        @Override
                        public void onCacheHit() {
                            NativeLibrary.sam_call_client_release(cookie);
                        }
                    });
        } else {
            // With own false, nothing is released on a cache hit, because the caller keeps the
            // reference it holds.
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.CallClient, CallClient.class, false);
        }
    }

    /** Destroy an instance of CallClient. */
    public void dispose() {
        // Clears the device manager held by VideoOrientationManager before disposing the native
        // client. The handle is not zeroed here, so finalize still releases the reference later.
        VideoOrientationManager.resetDeviceManager();
        Status status = NativeLibrary.sam_call_client_dispose_internal(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
    }

    /**
     * Get an instance of DeviceManager.
     *
     * @param context Application context, the api is async.
     */
    public AsyncResult<DeviceManager> getDeviceManager(android.content.Context context) {
        // The native initialization options must be set before the device manager is requested. On
        // the first call this creates them from the context; later calls find them and skip that
        // step.
        setInitializationOptionsIfNotExists(context);
        return getDeviceManagerInternal();
    }

    /** Get debug info. */
    public CallDebugInfo getDebugInfo() {
        Out<Long> out = new Out<Long>();
        Status status = NativeLibrary.sam_call_client_get_debug_info(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        // A zero handle means there is no debug info, and the method returns null. Otherwise the
        // wrapper takes ownership of the returned reference.
        return out.value != 0 ? CallDebugInfo.getInstance(out.value, true) : null;
    }

    /**
     * Create a call agent instance.
     *
     * @param context Application context.
     * @param tokenCredential token credential.
     * @param options Pass CallAgentOptions to initialize call agent with extra options.
     *
     * @return call agent instance.
     */
    public AsyncResult<CallAgent> createCallAgent(
            android.content.Context context,
            CommunicationTokenCredential tokenCredential,
            CallAgentOptions options) {
        // Final copies that the anonymous supplier captures. callClient and owner both point to
        // this client.
        final CommunicationTokenCredential communicationTokenCredential = tokenCredential;
        final android.content.Context appContext = context;
        final CallAgentOptions callAgentOptions = options;
        final CallClient callClient = this;
        final CallClient owner = this;
        // The supplier runs on a worker thread and blocks on the nested async results below, so
        // the caller's thread is never blocked.
        ResultSupplier<CallAgent> supplier = new ResultSupplier<CallAgent>() {
            @Override
            public CallAgent get() {
                // A new token is fetched from the credential on every token request from the
                // provider.
                InternalTokenProvider tokenProvider = new InternalTokenProvider();
                // The listener runs every time the native provider asks for a token. It blocks on
                // the credential's future, so a slow credential delays that token request.
                tokenProvider.addOnTokenRequestedListener(provider -> {
                    try {
                        CommunicationAccessToken callAccessToken = communicationTokenCredential.getToken().get();
                        provider.parseToken(callAccessToken.getToken());
                        // A token that parses but lacks the voip or voip.join scope is reported
                        // through setError, not thrown.
                        if (!provider.checkTokenScope()) {
                            provider.setError("AccessToken does not contain 'voip' or 'voip.join' scope");
                        }
                    } catch (Exception ex) {
                        // Any failure, including one wrapped by the future's get, becomes an error
                        // message on the provider. No exception leaves the listener.
                        provider.setError("Failed to fetch token:" + ex.getMessage());
                    }
                });
                CallAgent result = null;
                try {
                    owner.setInitializationOptionsIfNotExists(appContext);
                    if (callAgentOptions != null && callAgentOptions.getTelecomManagerOptions() != null) {
                        TelecomManagerOptions telecomManagerOptions = callAgentOptions.getTelecomManagerOptions();
                        // Stores the context statically so the incoming-call listener can read it
                        // back later with getContext, long after this supplier has returned.
                        TelecomConnectionManager.setContext(appContext);
                        // Blocks this worker thread until the task on the shared executor
                        // finishes. A native failure arrives here as an ExecutionException.
                        result = callClient.createCallAgentInternal(tokenProvider, callAgentOptions).get();
                        // For each incoming call, starts a telecom incoming connection. It passes
                        // the native handles of the call and the agent, plus the phone account id
                        // taken from the options captured here.
                        result.addTelecomManagerOnIncomingCallListenerInternal(
                                telecomIncomingCallEvent -> TelecomConnectionManager.startIncomingConnection(
                                        TelecomConnectionManager.getContext(),
                                        telecomIncomingCallEvent.getIncomingCall().getHandle(),
                                        telecomIncomingCallEvent.getCallagent().getHandle(),
                                        telecomManagerOptions.getPhoneAccountId()));
                    } else {
                        result = callClient.createCallAgentInternal(tokenProvider, callAgentOptions).get();
                    }
                } catch (InterruptedException ex1) {
                    ex1.printStackTrace();
                    throw new CompletionException(ex1);
                } catch (ExecutionException ex2) {
                    ex2.printStackTrace();
                    throw new CompletionException(ex2);
                }
                // The device-manager setup below runs only after an agent has been created.
                if (result != null) {
                    // This calls setInitializationOptionsIfNotExists again. By now the options
                    // exist, so that call only reads them.
                    AsyncResult<DeviceManager> deviceManagerResult = owner.getDeviceManager(appContext);
                    // A new pool is created for each call. Its task waits for the device manager
                    // and gives it to VideoOrientationManager for this context. Interruption and
                    // failure are swallowed, so the agent result never depends on this step.
                    ExecutorService deviceManagerExecutorService = Executors.newCachedThreadPool();
                    android.content.Context capturedContext = appContext;
                    deviceManagerExecutorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                VideoOrientationManager.getInstance(capturedContext)
                                        .setDeviceManager(deviceManagerResult.get());
                            } catch (InterruptedException e) {
                            } catch (ExecutionException e) {
                            }
                        }
                    });
                }
                // The agent is returned without waiting for the device-manager task to finish.
                return result;
            }
        };
        // The outer supplier runs on a new cached pool created for each call, not on the shared
        // executor that the internal helpers use.
        return AsyncResult.supplyAsync(Executors.newCachedThreadPool(), supplier);
    }

    /**
     * Create a call agent instance.
     *
     * @param context Application context.
     * @param tokenCredential token credential.
     *
     * @return call agent instance.
     */
    public AsyncResult<CallAgent> createCallAgent(
            android.content.Context context, CommunicationTokenCredential tokenCredential) {
        // With null options there is no telecom wiring, and the native layer receives options
        // handle 0.
        return createCallAgent(context, tokenCredential, null);
    }

    /**
     * Create a Teams call agent instance.
     *
     * @param context Application context.
     * @param tokenCredential token credential.
     * @param options Pass TeamsCallAgentOptions to initialize a teams call agent with extra options.
     *
     * @return a teams call agent instance.
     */
    public AsyncResult<TeamsCallAgent> createTeamsCallAgent(
            android.content.Context context,
            CommunicationTokenCredential tokenCredential,
            TeamsCallAgentOptions options) {
        final CommunicationTokenCredential communicationTokenCredential = tokenCredential;
        final android.content.Context appContext = context;
        final TeamsCallAgentOptions teamsCallAgentOptions = options;
        final CallClient callClient = this;
        final CallClient owner = this;
        ResultSupplier<TeamsCallAgent> supplier = new ResultSupplier<TeamsCallAgent>() {
            @Override
            public TeamsCallAgent get() {
                // The provider is built for this agent alone, and the listener below is attached
                // before the provider reaches the native layer.
                InternalTokenProvider tokenProvider = new InternalTokenProvider();
                tokenProvider.addOnTokenRequestedListener(provider -> {
                    try {
                        // Like createCallAgent, this fetches a new token on every request, but it
                        // does no scope check.
                        CommunicationAccessToken callAccessToken = communicationTokenCredential.getToken().get();
                        provider.parseToken(callAccessToken.getToken());
                    } catch (Exception ex) {
                        provider.setError("Failed to fetch token:" + ex.getMessage());
                    }
                });
                TeamsCallAgent result = null;
                try {
                    owner.setInitializationOptionsIfNotExists(appContext);
                    // Telecom integration is enabled only when the options and their
                    // TelecomManagerOptions are both non-null, as in createCallAgent.
                    if (teamsCallAgentOptions != null && teamsCallAgentOptions.getTelecomManagerOptions() != null) {
                        TelecomManagerOptions telecomManagerOptions = teamsCallAgentOptions.getTelecomManagerOptions();
                        TelecomConnectionManager.setContext(appContext);
                        result = callClient.createTeamsCallAgentInternal(tokenProvider, teamsCallAgentOptions).get();
                        // Incoming Teams calls go to startTeamsIncomingConnection instead of the
                        // regular incoming-connection path.
                        result.addTelecomManagerOnIncomingCallListenerInternal(
                                telecomIncomingCallEvent -> TelecomConnectionManager.startTeamsIncomingConnection(
                                        TelecomConnectionManager.getContext(),
                                        telecomIncomingCallEvent.getIncomingCall().getHandle(),
                                        telecomIncomingCallEvent.getCallagent().getHandle(),
                                        telecomManagerOptions.getPhoneAccountId()));
                    } else {
                        result = callClient.createTeamsCallAgentInternal(tokenProvider, teamsCallAgentOptions).get();
                    }
                } catch (InterruptedException ex1) {
                    ex1.printStackTrace();
                    throw new CompletionException(ex1);
                } catch (ExecutionException ex2) {
                    ex2.printStackTrace();
                    throw new CompletionException(ex2);
                }
                if (result != null) {
                    // The device manager is handed to VideoOrientationManager in the same way as
                    // for a regular call agent.
                    AsyncResult<DeviceManager> deviceManagerResult = owner.getDeviceManager(appContext);
                    ExecutorService deviceManagerExecutorService = Executors.newCachedThreadPool();
                    android.content.Context capturedContext = appContext;
                    deviceManagerExecutorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                VideoOrientationManager.getInstance(capturedContext)
                                        .setDeviceManager(deviceManagerResult.get());
                            } catch (InterruptedException e) {
                            } catch (ExecutionException e) {
                            }
                        }
                    });
                }
                return result;
            }
        };
        return AsyncResult.supplyAsync(Executors.newCachedThreadPool(), supplier);
    }

    /**
     * Create a Teams call agent instance.
     *
     * @param context Application context.
     * @param tokenCredential token credential.
     *
     * @return a teams call agent instance.
     */
    public AsyncResult<TeamsCallAgent> createTeamsCallAgent(
            android.content.Context context, CommunicationTokenCredential tokenCredential) {
        // With null options there is no telecom wiring, and the native layer receives options
        // handle 0.
        return createTeamsCallAgent(context, tokenCredential, null);
    }

    /*package*/ final AsyncResult<TeamsCallAgent> createTeamsCallAgentInternal(
            InternalTokenProvider tokenProvider, TeamsCallAgentOptions teamsCallAgentOptions) {
        // Copies the handle so the supplier uses the value it had when this method was called.
        final long handle = this.handle;
        ResultSupplier<TeamsCallAgent> supplier = new ResultSupplier<TeamsCallAgent>() {
            @Override
            public TeamsCallAgent get() {
                Out<Long> out = new Out<Long>();
                Out<ErrorInfo> error = new Out<ErrorInfo>();
                // A null provider or null options become handle 0 for the native call.
                long tokenProviderCookie = tokenProvider != null ? tokenProvider.getHandle() : 0;
                long optionsCookie = teamsCallAgentOptions != null ? teamsCallAgentOptions.getHandle() : 0;
                Status status = NativeLibrary.sam_call_client_create_teams_call_agent_internal(
                        handle, tokenProviderCookie, optionsCookie, out, error);
                // The ErrorInfo filled in by the native layer goes to checkStatus along with the
                // status. A failure thrown here completes the AsyncResult exceptionally.
                NativeLibraryHelpers.checkStatus(handle, status, error.value);
                // The wrapper takes ownership of the reference the native layer just created.
                return TeamsCallAgent.getInstance(out.value, true);
            }
        };
        return AsyncResult.supplyAsync(executor, supplier);
    }

    /*package*/ final AsyncResult<CallAgent> createCallAgentInternal(
            InternalTokenProvider tokenProvider, CallAgentOptions callAgentOptions) {
        // Copies the handle so the supplier uses the value it had when this method was called.
        final long handle = this.handle;
        ResultSupplier<CallAgent> supplier = new ResultSupplier<CallAgent>() {
            @Override
            public CallAgent get() {
                Out<Long> out = new Out<Long>();
                Out<ErrorInfo> error = new Out<ErrorInfo>();
                long tokenProviderCookie = tokenProvider != null ? tokenProvider.getHandle() : 0;
                // Null options are sent as handle 0.
                long optionsCookie = callAgentOptions != null ? callAgentOptions.getHandle() : 0;
                Status status = NativeLibrary.sam_call_client_create_call_agent_internal(
                        handle, tokenProviderCookie, optionsCookie, out, error);
                // The native ErrorInfo goes to checkStatus along with the status. A failure thrown
                // here completes the AsyncResult exceptionally.
                NativeLibraryHelpers.checkStatus(handle, status, error.value);
                return CallAgent.getInstance(out.value, true);
            }
        };
        return AsyncResult.supplyAsync(executor, supplier);
    }

    /*package*/ final void setInitializationOptionsIfNotExists(android.content.Context appContext) {
        // Returns null when the native client holds no options, which the native layer signals
        // with handle 0.
        InitializationOptions initializationOptions = getInitializationOptions();

        // Only a call that finds no options sets them up. Any later call leaves the existing
        // options untouched.
        if (initializationOptions == null) {
            // The context is given to RtcPalEnvironment before the options are stored on the
            // native client.
            RtcPalEnvironment.setContext(appContext);
            initializationOptions = new InitializationOptions();
            // Both paths sit inside the app's internal files directory. If getFilesDir() is
            // /files, the data path becomes /files/dataPath and the log file becomes
            // /files/acs_sdk.blog.
            initializationOptions.setDataPath(appContext.getFilesDir().getAbsolutePath() + "/dataPath");
            initializationOptions.setLogFileName(appContext.getFilesDir().getAbsolutePath() + "/acs_sdk.blog");
            this.setInitializationOptions(initializationOptions);
        }
    }

    public long getHandle() {
        return this.handle;
    }

    public static void loadNativeLibraries() {
        // Libraries are loaded in array order, from the first entry to the last.
        String[] nativeLibs = new String[] {"c++_shared", "skypert", "RtmMediaManagerDyn", "ACSCallingShared"};

        for (String lib : nativeLibs) {
            try {
                System.loadLibrary(lib);
            } catch (UnsatisfiedLinkError e) {
                // Logs the name of the library that failed and the error, then rethrows. Any
                // libraries later in the array are not attempted.
                android.util.Log.e(
                        CallClient.class.getSimpleName(),
                        String.format("Native library %s failed to load during initialization.\n%s", lib, e.toString()));
                throw e;
            }
        }
    }

    private void disposeInternal() {
        // Disposes the native client like dispose does, but without resetting the
        // VideoOrientationManager device manager.
        Status status = NativeLibrary.sam_call_client_dispose_internal(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
    }

    private AsyncResult<DeviceManager> getDeviceManagerInternal() {
        // Copies the handle so the supplier uses the value it had when this method was called.
        final long handle = this.handle;
        ResultSupplier<DeviceManager> supplier = new ResultSupplier<DeviceManager>() {
            @Override
            public DeviceManager get() {
                Out<Long> out = new Out<Long>();
                Status status = NativeLibrary.sam_call_client_get_device_manager_internal(handle, out);
                NativeLibraryHelpers.checkStatus(handle, status);
                // The wrapper owns the returned reference, and the work runs on the shared
                // executor.
                return DeviceManager.getInstance(out.value, true);
            }
        };
        return AsyncResult.supplyAsync(executor, supplier);
    }

    private InternalCallClientEvents getInternalEventsEmitter() {
        Out<Long> out = new Out<Long>();
        Status status = NativeLibrary.sam_call_client_get_internal_events_emitter(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        // Handle 0 means no emitter, and the method returns null. Otherwise the wrapper owns the
        // reference.
        return out.value != 0 ? InternalCallClientEvents.getInstance(out.value, true) : null;
    }

    private InitializationOptions getInitializationOptions() {
        Out<Long> out = new Out<Long>();
        Status status = NativeLibrary.sam_call_client_get_initialization_options(this.handle, out);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        // Handle 0 means no options have been set, which is what
        // setInitializationOptionsIfNotExists checks for.
        return out.value != 0 ? InitializationOptions.getInstance(out.value, true) : null;
    }

    private CallClient setInitializationOptions(InitializationOptions options) {
        // A null options object is sent as handle 0. The method returns this so calls can be
        // chained.
        long optionsCookie = options != null ? options.getHandle() : 0;
        Status status = NativeLibrary.sam_call_client_set_initialization_options(this.handle, optionsCookie);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        return this;
    }

    private CallClient setInternalEventsEmitter(InternalCallClientEvents eventsEmitter) {
        // A null emitter is sent as handle 0.
        long eventsEmitterCookie = eventsEmitter != null ? eventsEmitter.getHandle() : 0;
        Status status = NativeLibrary.sam_call_client_set_internal_events_emitter(this.handle, eventsEmitterCookie);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        return this;
    }

    /** Release. */
    @Override
    public void finalize() {
        // Clears the VideoOrientationManager device manager before releasing this wrapper's native
        // reference. The handle is then zeroed.
        VideoOrientationManager.resetDeviceManager();

        Status status = NativeLibrary.sam_call_client_release(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        this.handle = 0;
    }
}
