/*
 * A Runnable that picks one of many unrelated jobs by the integer kind and runs it on target and
 * argument. The jobs include running a runnable at background priority, binding and timing out
 * messenger requests, and the full start-up of the measurement core. Others initialize upload
 * components, record trigger URIs, deliver task results to continuations and listeners, send an
 * event payload over HTTP, and a few executor and view helpers. Every branch casts target and
 * argument without checking, so a caller must pair each kind with objects of exactly the types
 * that branch reads, or run() throws ClassCastException. No state lives in the task itself; all
 * reads and writes go through the objects passed in, and most measurement branches first assert
 * that they run on the worker thread.
 */
@file:Suppress("UNCHECKED_CAST")

package app.measurement.task

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import app.chat.bridge.ChatViewUtils
import app.concurrent.ServiceTask
import app.database.AppMetadata
import app.database.ConsentProcessor
import app.database.ConsentState
import app.database.ConsentStatus
import app.database.ConsentType
import app.database.DelayedTask
import app.database.DmaConsent
import app.database.EnvironmentInfo
import app.database.FeatureFlags
import app.database.Frontend
import app.database.FrontendCallback
import app.database.FrontendJob
import app.database.InitParams
import app.database.LocalStore
import app.database.MeasurementCore
import app.database.MeasurementDatabase
import app.database.MeasurementServiceConnection
import app.database.MeasurementUtils
import app.database.NetworkFetcher
import app.database.NetworkReceiver
import app.database.SchedulerProvider
import app.database.ScreenInfo
import app.database.ServiceClient
import app.database.ServiceCore
import app.database.ServiceHandler
import app.database.ServiceJob
import app.database.Sessionizer
import app.database.UploadAlarm
import app.database.UploadState
import app.events.EventProcessor
import app.events.HttpEventSender
import app.events.JsonSerialization
import app.messaging.ConnectionTask
import app.messaging.MessengerConnection
import app.messaging.PendingRequest
import app.mixed.TaggedHolder
import app.model.WorkItem
import app.script.MessageDispatcher
import app.script.ScriptEngine
import app.strings.ValueHolder
import app.sync.TaskCounter
import app.tasks.CancelListener
import app.tasks.CompleteListener
import app.tasks.ContinuationListener
import app.tasks.FailureListener
import app.tasks.ResultContinuation
import app.tasks.ResultListener
import app.tasks.TaskCallback
import app.tasks.TaskExecutors
import app.tasks.TaskImpl
import app.types.TypesHelper
import app.util.ThreadChecks
import app.work.WorkProcessor
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.wrappers.Wrappers
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zzq
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.gson.JsonIOException
import com.launchdarkly.sdk.LDValue
import io.getstream.chat.android.ui.databinding.StreamUiChannelListItemForegroundViewBinding
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.internal.ChannelViewHolder
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import java.util.Date
import java.util.EnumMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable whose work is chosen by [kind]; [target] and [argument] are the objects that work acts on.
 */
class MeasurementTask(
    val kind : Int,
    val target : Any?,
    val argument : Any?
) : Runnable {

    // Same fields as the primary constructor, given in another order
    constructor(argument: Any?, target: Any?, kind: Int) : this(kind, target, argument)

    /**
     * Builds a kind 14 task, which adds the runnable to the service's pending list and then asks
     * the service to run its pending tasks, rather than running it directly.
     */
    constructor(service: ServiceCore, runnable: Runnable) : this(
        kind = 14,
        target = service,
        argument = runnable
    )

    /**
     * Kind 29 matches no explicit branch, so run() takes the final else branch: it polls the new
     * TaggedHolder and passes the result to the dispatcher.
     */
    constructor(dispatcher: MessageDispatcher) : this(
        kind = 29,
        target = dispatcher,
        argument = TaggedHolder(11)
    )

    /**
     * Every branch ends with an explicit return, so no branch falls into another.
     */
    override fun run(){
        when(kind){
            0 -> {
                // Priority 10 is Android's background thread priority, so the wrapped runnable
                // runs below foreground work on whatever thread executes this task.
                Process.setThreadPriority(10)
                (argument as Runnable).run()
                return
            }

            1 -> {
                // Kind 1 finishes a messenger binding: target is the binder handed back by the
                // system and argument is the connection waiting for it.
                val connection = argument as MessengerConnection
                val binder = target as IBinder?
                synchronized(connection){
                    if(binder == null){
                        // A null binder cannot be wrapped, so the connection is torn down with a
                        // reason instead of moving to the connected state.
                        connection.disconnect(0,"Null service connection")
                        return
                    }
                    try {
                        // Wrapping the binder can throw RemoteException, and in that case the
                        // connection is closed with the exception's message.
                        connection.messenger = ScriptEngine(binder)
                    }catch(re : RemoteException){
                        connection.disconnect(0,re.message)
                        return
                    }
                    // The state moves to 2 only after the messenger exists, so any code that reads
                    // state 2 can rely on connection.messenger being set.
                    connection.state = 2
                    (connection.client.scheduledExecutor as ScheduledExecutorService).execute(ConnectionTask(connection, 0))
                }
                return
            }

            // Kind 2 times out one pending request; target is the request and argument is its
            // connection.
            2 -> {
                val connection = argument as MessengerConnection
                val requestId = (target as PendingRequest).requestId
                synchronized(connection){
                    // The request is looked up again under the lock, so if a response already
                    // removed it, the timeout does nothing.
                    val request = connection.pendingRequests.get(requestId) as PendingRequest?
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId)
                        connection.pendingRequests.remove(requestId)
                        // The request fails with a timeout before the connection checks whether it
                        // is idle, so its caller is told even if the connection then closes.
                        request.fail(zzt("Timed out waiting for response", null))
                        // Only runs after the request has been removed, so an idle check here can
                        // see an empty pending map and release the connection.
                        connection.releaseIfIdle()
                    }
                }
                return
            }

            // Kind 3 runs a DelayedTask. When called on the main thread it only re-posts this same
            // task through the scheduler, and does the real work on a later pass off the main
            // thread.
            3 -> {
                (argument as SchedulerProvider).getRuntimeConfig()
                if(ThreadChecks.isMainThread()){
                    (argument as SchedulerProvider).getScheduler().post(this)
                }else{
                    // A scheduled time of 0 means the task is not pending. The time is cleared
                    // before onRun, so a delay that was cancelled (time already 0) skips the
                    // callback, and onRun never sees itself as still pending.
                    val wasScheduled = (target as DelayedTask).scheduledTime != 0L
                    (target as DelayedTask).scheduledTime = 0L
                    if(wasScheduled)(target as DelayedTask).onRun()
                }
                return
            }

            // Kind 4 is the start-up of the measurement core from the given init params. It must
            // run on the worker thread, and it throws if the core's components were already
            // initialized.
            4 -> {
                val core = target as MeasurementCore
                val params = argument as InitParams
                val scheduler = core.scheduler
                MeasurementCore.checkComponent(scheduler)
                scheduler.checkOnWorkerThread()
                // Environment, app metadata, local store and service client are each built and
                // registered before being stored on the core, so the later steps can reach them
                // through the core's fields.
                val environmentInfo = EnvironmentInfo(core)
                environmentInfo.attach()
                core.environment = environmentInfo
                val clientVersion = params.clientVersion
                val appMetadata = AppMetadata(core)
                // App metadata starts with a reset time of 0 and no external id; only the client
                // version comes from the params.
                appMetadata.resetTime = 0L
                appMetadata.externalId = null
                appMetadata.clientVersion = clientVersion
                appMetadata.register()
                core.metadata = appMetadata
                val localStore = LocalStore(core)
                localStore.register()
                core.localStore = localStore
                val serviceClient = ServiceClient(core)
                serviceClient.register()
                core.measurementClient = serviceClient
                val utils = core.utils
                // Utils, prefs and metadata each follow the same once-only pattern: throw if
                // already initialized, run onInitialize, bump the host's initialized-component
                // counter, then set the flag.
                if (utils.initialized) {
                    throw IllegalStateException("Can't initialize twice")
                }
                utils.onInitialize()
                (utils.host as MeasurementCore).initializedComponentCount.incrementAndGet()
                utils.initialized = true
                val storedPrefs = core.prefs
                if (storedPrefs.initialized) {
                    throw IllegalStateException("Can't initialize twice")
                }
                storedPrefs.onInitialize()
                (storedPrefs.host as MeasurementCore).initializedComponentCount.incrementAndGet()
                storedPrefs.initialized = true
                val metadata = core.metadata
                if (metadata.initialized) {
                    throw IllegalStateException("Can't initialize twice")
                }
                metadata.onInitialize()
                (metadata.host as MeasurementCore).initializedComponentCount.incrementAndGet()
                metadata.initialized = true
                val logs = core.logs
                MeasurementCore.checkComponent(logs)
                // This version number is only written to the info log.
                val version: Long = 97001L
                val info = logs.info
                info.logValue(version, "App measurement initialized, version")
                MeasurementCore.checkComponent(logs)
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE")
                val appId = appMetadata.getAppId()
                // The faster-debug-mode hint is logged only when no custom app id is set. Which of
                // the two hints appears depends on whether the app id matches the configured debug
                // package.
                if(TextUtils.isEmpty(core.customAppId)){
                    if(utils.matchesDebugApp(appId, core.config.debugPackage)){
                        MeasurementCore.checkComponent(logs)
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.")
                    }else{
                        MeasurementCore.checkComponent(logs)
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app $appId")
                    }
                }
                MeasurementCore.checkComponent(logs)
                logs.debug.log("Debug-level message logging enabled")
                val expectedCount = core.expectedComponentCount
                val initializedCount = core.initializedComponentCount
                // A count mismatch only logs an error; start-up still continues and the core is
                // marked initialized.
                if(expectedCount != initializedCount.get()){
                    MeasurementCore.checkComponent(logs)
                    logs.error.logValues("Not all components initialized", core.expectedComponentCount, initializedCount.get())
                }
                // The core is flagged initialized before consent, upload and trigger setup run, so
                // those later steps run against an initialized core.
                core.initialized = true

                val initArgs = params.initArgs
                val workerScheduler = core.scheduler
                MeasurementCore.checkComponent(workerScheduler)
                workerScheduler.checkOnWorkerThread()
                w9_2.a()
                val triggerFlag = FeatureFlags.TRIGGER_RECEIVER
                val config = core.config
                // When the trigger-receiver flag is on and the trigger API version is 1, a
                // receiver for the triggers-available broadcast is registered. The flag value 2
                // passed to ContextCompat marks the receiver as not exported.
                val triggersEnabled = config.isEnabled(null, triggerFlag)
                val measurementUtils = core.utils
                if(triggersEnabled){
                    MeasurementCore.checkService(measurementUtils)
                    measurementUtils.checkOnWorkerThread()
                    if(measurementUtils.getTriggerApiVersion() == 1L){
                        measurementUtils.checkOnWorkerThread()
                        val filter = IntentFilter()
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")
                        val host = measurementUtils.host as MeasurementCore
                        val receiver = zzq(host)
                        ContextCompat.registerReceiver(measurementUtils.getContext(), receiver, filter, 2)
                        measurementUtils.getLogs().debug.log("Registered app receiver")
                    }
                }
                val prefs = core.prefs
                MeasurementCore.checkService(prefs)
                // The stored consent is read first. It is used as-is when none of the
                // default-consent branches below produces a new ConsentState.
                val storedConsent = prefs.getConsent()
                u7_2.a()
                val manifestConsentFlag = FeatureFlags.MANIFEST_CONSENT
                val manifestConsent = config.isEnabled(null, manifestConsentFlag)
                val analyticsStorage = ConsentType.ANALYTICS_STORAGE
                val uninitialized = ConsentStatus.UNINITIALIZED
                val startTime = core.startTime
                val frontend = core.frontend
                val storedSource = storedConsent.source
                var consent: ConsentState?
                if(manifestConsent){
                    // Source -10 marks defaults that come from the manifest.
                    // prefs.isSourceAllowed(-10) decides whether such defaults may replace what is
                    // already stored.
                    val adStorage = config.getConsentStatus("google_analytics_default_allow_ad_storage", false)
                    val analytics = config.getConsentStatus("google_analytics_default_allow_analytics_storage", false)
                    // Manifest defaults are applied if either storage status was given. For
                    // example, ad storage set to false and analytics left out still builds a map,
                    // with analytics left UNINITIALIZED.
                    if((adStorage != uninitialized || analytics != uninitialized) && prefs.isSourceAllowed(-10)){
                        val consentMap = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
                        consentMap.put(ConsentType.AD_STORAGE, adStorage)
                        consentMap.put(analyticsStorage, analytics)
                        consent = ConsentState(consentMap, -10)
                    }else if(!TextUtils.isEmpty(core.getAppMetadata().getGmpAppId())
                        && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)){
                        // When no manifest default applies but a GMP app id exists and the stored
                        // source is in the listed set, an all-null consent at -10 is written at
                        // once. No new consent is chosen, so the stored one is applied below.
                        MeasurementCore.checkModule(frontend)
                        frontend.setConsent(ConsentState(null, null, -10), startTime, false)
                        consent = null
                    }else{
                        consent = null
                        // Without a GMP app id, consent can come from the init-args bundle at
                        // source 30, but only if that source is allowed and the bundle specifies
                        // something.
                        if(TextUtils.isEmpty(core.getAppMetadata().getGmpAppId()) && initArgs != null){
                            val bundle = initArgs.g
                            if(bundle != null && prefs.isSourceAllowed(30)){
                                val fromArgs = ConsentState.fromBundle(30, bundle)
                                if(fromArgs.isSpecified()){
                                    consent = fromArgs
                                }
                            }
                        }
                    }
                }else{
                    // Same choice as the manifest-flag branch, but the defaults are read as
                    // nullable booleans, where null means not set.
                    val adStorage = config.getBoolean("google_analytics_default_allow_ad_storage")
                    val analytics = config.getBoolean("google_analytics_default_allow_analytics_storage")
                    if((adStorage != null || analytics != null) && prefs.isSourceAllowed(-10)){
                        consent = ConsentState(adStorage, analytics, -10)
                    }else if(!TextUtils.isEmpty(core.getAppMetadata().getGmpAppId())
                        && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)){
                        MeasurementCore.checkModule(frontend)
                        frontend.setConsent(ConsentState(null, null, -10), startTime, false)
                        consent = null
                    }else{
                        consent = null
                        if(TextUtils.isEmpty(core.getAppMetadata().getGmpAppId()) && initArgs != null){
                            val bundle = initArgs.g
                            if(bundle != null && prefs.isSourceAllowed(30)){
                                val fromArgs = ConsentState.fromBundle(30, bundle)
                                if(fromArgs.isSpecified()){
                                    consent = fromArgs
                                }
                            }
                        }
                    }
                }
                // A newly chosen consent is saved through the frontend. Otherwise the stored
                // consent is used, and applyConsent runs in both cases.
                if(consent != null){
                    MeasurementCore.checkModule(frontend)
                    frontend.setConsent(consent, startTime, config.isEnabled(null, FeatureFlags.CONSENT_SOURCE_UPDATE))
                }else{
                    consent = storedConsent
                }
                MeasurementCore.checkModule(frontend)
                frontend.applyConsent(consent)
                prefs.checkOnWorkerThread()
                // The stored DMA consent's source decides whether manifest (-10) or init-args (30)
                // DMA defaults may override it, through ConsentState.canOverride.
                val dmaSource = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source
                u7_2.a()
                val manifestDma = config.isEnabled(null, manifestConsentFlag)
                val coreLogs = core.logs
                // Each return@dmaConsent skips the remaining DMA fallbacks once a manifest
                // ad-user-data default has been applied.
                run dmaConsent@{
                    if(manifestDma){
                        val personalization = config.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true)
                        // The manifest's ad-personalization default is only logged here; this
                        // block does not save it.
                        if(personalization != uninitialized){
                            MeasurementCore.checkComponent(coreLogs)
                            coreLogs.verbose.logValue(personalization, "Default ad personalization consent from Manifest")
                        }
                        val adUserData = config.getConsentStatus("google_analytics_default_allow_ad_user_data", true)
                        if(adUserData != uninitialized && ConsentState.canOverride(-10, dmaSource)){
                            MeasurementCore.checkModule(frontend)
                            val consentMap = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
                            consentMap.put(ConsentType.AD_USER_DATA, adUserData)
                            frontend.setDmaConsent(DmaConsent(consentMap, -10, null, null), config.isEnabled(null, FeatureFlags.CONSENT_SOURCE_UPDATE))
                            return@dmaConsent
                        }
                    }else{
                        val adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data")
                        if(adUserData != null && ConsentState.canOverride(-10, dmaSource)){
                            MeasurementCore.checkModule(frontend)
                            frontend.setDmaConsent(DmaConsent(adUserData, -10, null, null), config.isEnabled(null, FeatureFlags.CONSENT_SOURCE_UPDATE))
                            return@dmaConsent
                        }
                    }
                    if(!TextUtils.isEmpty(core.getAppMetadata().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)){
                        MeasurementCore.checkModule(frontend)
                        // With a GMP app id and a stored DMA source of 0 or 30, an all-null DMA
                        // consent at source -10 is written.
                        frontend.setDmaConsent(DmaConsent(null as Boolean?, -10, null as Boolean?, null as String?), config.isEnabled(null, FeatureFlags.CONSENT_SOURCE_UPDATE))
                    }else{
                        if(TextUtils.isEmpty(core.getAppMetadata().getGmpAppId()) && initArgs != null){
                            val bundle = initArgs.g
                            if(bundle != null && ConsentState.canOverride(30, dmaSource)){
                                // Without a GMP app id, DMA consent from the init-args bundle at
                                // source 30 is used only when it may override the stored source.
                                val fromArgs = DmaConsent.fromBundle(30, bundle)
                                // Only applied when at least one status was set
                                if(fromArgs.statuses.values.any { it != uninitialized }){
                                    MeasurementCore.checkModule(frontend)
                                    frontend.setDmaConsent(fromArgs, config.isEnabled(null, FeatureFlags.CONSENT_SOURCE_UPDATE))
                                }
                            }
                        }
                        if(TextUtils.isEmpty(core.getAppMetadata().getGmpAppId()) && initArgs != null){
                            val bundle = initArgs.g
                            // The bundle's ad-personalization value becomes the
                            // allow_personalized_ads user property only if prefs hold no
                            // ad-personalization value yet.
                            if (bundle != null && prefs.adPersonalization.get() == null) {
                                val allowed = DmaConsent.getAdPersonalization(bundle)
                                if(allowed != null){
                                    MeasurementCore.checkModule(frontend)
                                    val allowedText = allowed.toString()
                                    frontend.setUserProperty(initArgs.e, "allow_personalized_ads", allowedText, false, frontend.getClock().currentTimeMillis())
                                }
                            }
                        }
                    }
                }
                val tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled")
                // A missing TCF setting (null) counts as enabled; only an explicit false turns the
                // TCF client off.
                if(tcfEnabled == null || tcfEnabled){
                    MeasurementCore.checkComponent(coreLogs)
                    coreLogs.debug.log("TCF client enabled.")
                    MeasurementCore.checkModule(frontend)
                    frontend.checkOnWorkerThread()
                    frontend.getLogs().debug.log("Register tcfPrefChangeListener.")
                    // The listener and its callback are created once per frontend and reused on
                    // later calls, so registration always passes the same listener object.
                    if(frontend.tcfListener == null){
                        val host = frontend.host as MeasurementCore
                        frontend.tcfCallback = FrontendCallback(frontend, host, 1)
                        frontend.tcfListener = j5_2(frontend, 1)
                    }
                    frontend.getPrefs().getDefaultPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener)
                    MeasurementCore.checkModule(frontend)
                    // Reads the current TCF data right away instead of waiting for the first
                    // preference change.
                    frontend.refreshTcfData()
                }
                val firstOpen = prefs.firstOpenTime
                // First-open time is saved only while it is still 0, so the first start's time
                // stays in place on later starts.
                if(firstOpen.get() == 0L){
                    MeasurementCore.checkComponent(coreLogs)
                    val persistedTime : Long = startTime
                    coreLogs.verbose.logValue(persistedTime,"Persisting first open")
                    firstOpen.set(startTime)
                }
                MeasurementCore.checkModule(frontend)
                val resetCondition = frontend.resetCondition
                // The reset marker is cleared only when the reset condition is both enabled and
                // due.
                if(resetCondition.isEnabled() && resetCondition.isDue()){
                    val hostPrefs = resetCondition.host.prefs
                    MeasurementCore.checkService(hostPrefs)
                    hostPrefs.resetMarker.set(null)
                }
                // return@upload leaves only the upload setup; trigger setup and the setup-complete
                // flag still run afterwards.
                run upload@{
                    if(!core.canUpload()){
                        // When uploading is impossible, diagnostics are logged only if measurement
                        // is enabled; with measurement disabled nothing is logged.
                        if(core.isMeasurementEnabled()){
                            MeasurementCore.checkService(measurementUtils)
                            if(!measurementUtils.hasPermission("android.permission.INTERNET")){
                                MeasurementCore.checkComponent(coreLogs)
                                coreLogs.error.log("App is missing INTERNET permission")
                            }
                            if(!measurementUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")){
                                MeasurementCore.checkComponent(coreLogs)
                                coreLogs.error.log("App is missing ACCESS_NETWORK_STATE permission")
                            }
                            val context = core.context
                            run serviceCheck@{
                                // The receiver and service checks are skipped for instant apps and
                                // when the config suppresses them.
                                if(!Wrappers.packageManager(context).isCallerInstantApp() && !config.isServiceCheckSuppressed()){
                                    if(!MeasurementUtils.isReceiverEnabled(context)){
                                        MeasurementCore.checkComponent(coreLogs)
                                        coreLogs.error.log("AppMeasurementReceiver not registered/enabled")
                                    }
                                    Preconditions.checkNotNull(context)
                                    try{
                                        val packageManager = context.packageManager
                                        if(packageManager != null){
                                            val serviceInfo = packageManager.getServiceInfo(ComponentName(context,
                                                "com.google.android.gms.measurement.AppMeasurementJobService"), 0)
                                            if(serviceInfo != null && serviceInfo.enabled){
                                                // An enabled job service returns from this block and
                                                // skips the missing-service error. Both a missing
                                                // component and a disabled one fall through to the
                                                // error.
                                                return@serviceCheck
                                            }
                                        }
                                    }catch(_: PackageManager.NameNotFoundException){
                                        // a missing service is reported below
                                    }
                                    MeasurementCore.checkComponent(coreLogs)
                                    coreLogs.error.log("AppMeasurementService not registered/enabled")
                                }
                            }
                            MeasurementCore.checkComponent(coreLogs)
                            // Logged whenever uploading is impossible and measurement is enabled,
                            // even when every check above passed.
                            coreLogs.error.log("Uploading is not possible. App measurement disabled")
                        }
                    }else{
                        val gmpAppIdEmpty = TextUtils.isEmpty(core.getAppMetadata().getGmpAppId())
                        val appInstanceId = prefs.appInstanceId
                        run appIds@{
                            // App-id bookkeeping is skipped only when both the GMP app id and the
                            // AdMob app id are empty.
                            if(gmpAppIdEmpty){
                                val currentMetadata = core.getAppMetadata()
                                currentMetadata.checkInitialized()
                                if(TextUtils.isEmpty(currentMetadata.admobAppId)){
                                    return@appIds
                                }
                            }
                            core.checkAppMetadata()
                            val gmpAppId = core.getAppMetadata().getGmpAppId()
                            prefs.checkOnWorkerThread()
                            val storedGmpAppId = prefs.getPreferences().getString("gmp_app_id",null)
                            val currentMetadata = core.getAppMetadata()
                            currentMetadata.checkInitialized()
                            val admobAppId = currentMetadata.admobAppId
                            prefs.checkOnWorkerThread()
                            // Compares the current GMP and AdMob ids with the ones saved on the
                            // previous start to decide whether the stored measurement state must
                            // be reset.
                            if(MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, prefs.getPreferences().getString("admob_app_id",null))){
                                MeasurementCore.checkComponent(coreLogs)
                                coreLogs.info.log("Rechecking which service to use due to a GMP App Id change")
                                prefs.checkOnWorkerThread()
                                prefs.checkOnWorkerThread()
                                // The measurement_enabled setting is read before the wipe and
                                // written back afterwards, so it is the one stored preference that
                                // survives an app-id change.
                                val measurementEnabled : Boolean?
                                if(prefs.getPreferences().contains("measurement_enabled")){
                                    measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true)
                                }else{
                                    measurementEnabled = null
                                }
                                // Clearing the editor removes every key in these preferences,
                                // including the saved ids, which are written again just below.
                                val clearEditor = prefs.getPreferences().edit()
                                clearEditor.clear()
                                clearEditor.apply()
                                if(measurementEnabled != null){
                                    prefs.checkOnWorkerThread()
                                    val restoreEditor = prefs.getPreferences().edit()
                                    restoreEditor.putBoolean("measurement_enabled",measurementEnabled)
                                    restoreEditor.apply()
                                }
                                MeasurementCore.checkModule(core.localStore)
                                core.localStore.clearData()
                                // After an app-id change the local store is emptied, and the
                                // service client disconnects and reconnects; first-open time and
                                // app instance id are reset next.
                                core.measurementClient.disconnect()
                                core.measurementClient.reconnect()
                                firstOpen.set(startTime)
                                appInstanceId.set(null)
                            }
                            // The current ids are saved after the comparison, so the next start
                            // compares against this start's values.
                            val newGmpAppId = core.getAppMetadata().getGmpAppId()
                            prefs.checkOnWorkerThread()
                            val gmpEditor = prefs.getPreferences().edit()
                            gmpEditor.putString("gmp_app_id", newGmpAppId)
                            gmpEditor.apply()
                            val latestMetadata = core.getAppMetadata()
                            latestMetadata.checkInitialized()
                            val newAdmobAppId = latestMetadata.admobAppId
                            prefs.checkOnWorkerThread()
                            val admobEditor = prefs.getPreferences().edit()
                            admobEditor.putString("admob_app_id", newAdmobAppId)
                            admobEditor.apply()
                        }
                        // Without analytics-storage consent the stored app instance id is cleared
                        // before it is handed to the frontend.
                        if(!prefs.getConsent().isGranted(analyticsStorage)){
                            appInstanceId.set(null)
                        }
                        MeasurementCore.checkModule(frontend)
                        frontend.setAppInstanceId(appInstanceId.get())
                        MeasurementCore.checkService(measurementUtils)
                        try{
                            // If the FirebaseRemoteConfig class cannot be loaded, any stored
                            // rollout ids are dropped and a warning is logged.
                            measurementUtils.getContext().classLoader.loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig")
                        }catch(_ : ClassNotFoundException){
                            val rolloutIds = prefs.rolloutIds
                            if(!TextUtils.isEmpty(rolloutIds.get())){
                                MeasurementCore.checkComponent(coreLogs)
                                coreLogs.warning.log("Remote config removed with active feature rollouts")
                                rolloutIds.set(null)
                            }
                        }
                        if(TextUtils.isEmpty(core.getAppMetadata().getGmpAppId())){
                            val currentMetadata = core.getAppMetadata()
                            currentMetadata.checkInitialized()
                            // Event setup below needs a GMP or AdMob app id; with both empty the
                            // upload block ends here.
                            if(TextUtils.isEmpty(currentMetadata.admobAppId)){
                                return@upload
                            }
                        }
                        val collectionEnabled = core.isMeasurementEnabled()
                        val cachedPreferences = prefs.prefsCache
                        // The deferred-collection flag is written only once. It is not written
                        // when the key already exists or the config explicitly deactivates
                        // collection.
                        if(cachedPreferences == null || !cachedPreferences.contains("deferred_analytics_collection")){
                            val deactivated = config.getBoolean("firebase_analytics_collection_deactivated")
                            if(deactivated == null || !deactivated){
                                // The saved value is the opposite of the enabled state: collection
                                // enabled stores false for deferred.
                                prefs.setDeferredCollection(!collectionEnabled)
                            }
                        }
                        if(collectionEnabled){
                            MeasurementCore.checkModule(frontend)
                            frontend.onCollectionEnabled()
                        }
                        val sessionController = core.sessionController
                        MeasurementCore.checkModule(sessionController)
                        sessionController.activityTimer.start()
                        // Fetches the app instance id into a fresh AtomicReference that nothing
                        // here reads afterwards.
                        core.getServiceClient().fetchAppInstanceId(AtomicReference())
                        val client = core.getServiceClient()
                        val eventParams = prefs.defaultEventParams.getBundle()
                        client.checkOnWorkerThread()
                        client.checkInitialized()
                        val appInfo = client.buildAppInfo(false)
                        // Builds app info and runs ServiceTask kind 11 on the service with the
                        // default event parameters.
                        client.runOnService(ServiceTask(client, appInfo, eventParams, 11))
                    }
                }
                w9_2.a()
                // The flag is checked again after upload setup. With version 1 triggers, a new
                // thread runs frontend job 0.
                if(config.isEnabled(null, FeatureFlags.TRIGGER_RECEIVER)){
                    MeasurementCore.checkService(measurementUtils)
                    measurementUtils.checkOnWorkerThread()
                    if(measurementUtils.getTriggerApiVersion() == 1L){
                        MeasurementCore.checkModule(frontend)
                        val job = FrontendJob(frontend, 0)
                        Thread(job).start()
                    }
                }
                // Set last, so setup is marked complete only when every earlier step ran without
                // throwing.
                prefs.setupComplete.set(true)
                return
            }

            // Kind 5 applies one conditional-property change on the service after making sure the
            // service is initialized.
            5 -> {
                (target as ServiceHandler).service.ensureInitialized()
                // The null check on the nested c.c() value picks removal; otherwise the property
                // is set.
                if((argument as zzae).c.c() == null){
                    val service = (target as ServiceHandler).service
                    val property = argument as zzae
                    // The property's a value must not be null, and nothing changes when the
                    // service has no app info for it.
                    val appInfo = service.getAppInfo(Preconditions.checkNotNull(property.a))
                    if(appInfo != null){
                        service.removeConditionalProperty(property, appInfo)
                    }
                }else {
                    val service = (target as ServiceHandler).service
                    val property = argument as zzae
                    val appInfo = service.getAppInfo(Preconditions.checkNotNull(property.a))
                    if(appInfo != null){
                        service.setConditionalProperty(property, appInfo)
                    }
                }
                return
            }

            // Kind 6 queues trigger records for registration. This only happens on SDK 30 and
            // above; on older versions the list is ignored.
            6 -> {
                val frontend = argument as Frontend
                val triggers = target as List<zzmu>

                frontend.checkOnWorkerThread()
                if (Build.VERSION.SDK_INT >= 30) {
                    val timestamps = frontend.getPrefs().getTriggerTimestamps()
                    for (trigger in triggers) {
                        // A trigger is skipped when the stored timestamp for its key c is at least
                        // its b. For example, stored 500 with b 400 is skipped, while b 600 is
                        // queued.
                        if (timestamps.contains(trigger.c) && timestamps.get(trigger.c) as Long >= trigger.b) {
                            continue
                        }
                        frontend.getPendingTriggers().add(trigger)
                    }
                    // Processing runs once after the whole list is queued, even if nothing new was
                    // added.
                    frontend.processTriggers()
                }
                return
            }

            // Kind 7 sets or clears the frontend's event interceptor on the worker thread.
            7 -> {
                val frontend = (target as AppMeasurementDynamiteService).a.frontend
                MeasurementCore.checkModule(frontend)
                val interceptor = argument as ScriptEngine?
                frontend.checkOnWorkerThread()
                frontend.checkInitialized()
                if (interceptor != null) {
                    val current = frontend.eventInterceptor
                    // Setting the interceptor that is already set, or setting one when none is
                    // set, both pass. Replacing a different interceptor throws
                    // IllegalStateException, while null always clears it.
                    if (interceptor !== current) {
                        Preconditions.checkState(current == null, "EventInterceptor already set.")
                    }
                }
                frontend.eventInterceptor = interceptor
                return
            }

            // Kind 8 sets the app metadata's external id.
            8 -> {
                val frontend = argument as Frontend
                val value = target as String?

                val metadata = frontend.getAppMetadata()
                val previous = metadata.externalId
                // A change is reported only when a non-null previous value differs. So null to "a"
                // is not reported, while "a" to "b" and "a" to null are.
                val changed = previous != null && previous != value
                metadata.externalId = value
                if (changed) {
                    frontend.getAppMetadata().onExternalIdChanged()
                }
                return
            }

            // Kind 9 answers a session-id request through the w0_2 callback in argument.
            9 -> {
                val sessionManager = (target as Frontend).getSessionManager()
                val sessionId: Long?
                if(!sessionManager.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)){
                    sessionManager.getLogs().trace.log("Analytics storage consent denied; will not get session id")
                    sessionId = null
                }else if(!sessionManager.getPrefs().isSessionExpired(sessionManager.getClock().currentTimeMillis()) && sessionManager.getPrefs().sessionId.get() != 0L){
                    sessionId = sessionManager.getPrefs().sessionId.get()
                }else{
                    sessionId = null
                }
                if(sessionId != null){
                    val utils = ((target as Frontend).host as MeasurementCore).utils
                    MeasurementCore.checkService(utils)
                    utils.sendLong(argument as w0_2, sessionId)
                }else{
                    try{
                        (argument as w0_2).h(null)
                    }catch(e: RemoteException){
                        // The RemoteException is caught only on the null path; on the other path
                        // utils.sendLong makes the call.
                        val logs = ((target as Frontend).host as MeasurementCore).logs
                        MeasurementCore.checkComponent(logs)
                        logs.error.logValue(e,"getSessionId failed with exception")
                    }
                }
                return
            }

            // Kind 10 stores an updated DMA consent if its source may override the stored one.
            10 -> {
                val frontend = target as Frontend
                val update = argument as DmaConsent

                val prefs = frontend.getPrefs()
                prefs.checkOnWorkerThread()
                prefs.checkOnWorkerThread()
                val stored = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings",null))
                // Source precedence decides. An update from a lower-precedence source only logs
                // the ignored source and changes nothing.
                if(ConsentState.canOverride(update.source, stored.source)){
                    val editor = prefs.getPreferences().edit()
                    editor.putString("dma_consent_settings", update.serialized)
                    editor.apply()
                    frontend.getLogs().verbose.logValue(argument, "Setting DMA consent(FE)")
                    val client = frontend.getServiceClient()
                    client.checkOnWorkerThread()
                    client.checkInitialized()
                    // A local service, or a remote one at or above that GMS version, gets
                    // ServiceJob 0 run on it. Older remote services are restarted instead.
                    if(!client.usesRemoteService() || client.getUtils().getGmsVersion() >= 241200){
                        val serviceClient = frontend.getServiceClient()
                        serviceClient.checkOnWorkerThread()
                        serviceClient.checkInitialized()
                        serviceClient.runOnService(ServiceJob(serviceClient, 0))
                    }else{
                        frontend.getServiceClient().restart(false)
                    }
                }else{
                    val proposedSource = (argument as DmaConsent).source
                    frontend.getLogs().info.logValue(proposedSource, "Lower precedence consent source ignored, proposed source")
                }
                return
            }

            // Kind 11 sets the measurement-enabled state, where null is also passed through, with
            // a fixed second argument of true.
            11 -> {
                val enabled = argument as Boolean?
                (target as Frontend).setMeasurementEnabled(enabled,true)
                return
            }

            // Kind 12 sends the current screen to the bound measurement service.
            12 -> {
                val client = target as ServiceClient
                val service = client.service
                if(service == null){
                    client.getLogs().error.log("Failed to send current screen to service")
                }else{
                    try{
                        val screen = argument as ScreenInfo?
                        if (screen == null) {
                            // A null screen is sent as id 0 with no name or class.
                            service.setCurrentScreen(0L, null, null, client.getContext().packageName)
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, client.getContext().packageName)
                        }
                        // The idle timer is reset only after a successful call, not after a
                        // RemoteException.
                        client.resetIdleTimer()
                    }catch(re : RemoteException){
                        client.getLogs().error.logValue(re,"Failed to send current screen to the service")
                    }
                }
                return
            }

            // Kind 13 handles the measurement service disconnecting.
            13 -> {
                val client = (target as MeasurementServiceConnection).client
                val component = argument as ComponentName
                client.checkOnWorkerThread()
                // Only the first disconnect after a connection clears the service and reconnects;
                // later calls find it null and do nothing.
                if (client.service != null) {
                    client.service = null
                    client.getLogs().verbose.logValue(component, "Disconnected from device MeasurementService")
                    client.checkOnWorkerThread()
                    client.reconnect()
                }
                return
            }

            // Kind 14 adds a runnable to the service's pending list on the worker thread and then
            // runs pending tasks.
            14 -> {
                (target as ServiceCore).ensureInitialized()
                val service = target as ServiceCore

                val task = argument as Runnable
                service.getScheduler().checkOnWorkerThread()
                // The pending list is created on first use.
                if (service.pendingTasks == null) {
                    service.pendingTasks = ArrayList()
                }
                service.pendingTasks.add(task)
                (target as ServiceCore).runPendingTasks()
                return
            }

            // Kind 15 initializes the upload components of the service core, then prepares its
            // database.
            15 -> {
                val service = target as ServiceCore

                service.getScheduler().checkOnWorkerThread()
                service.networkReceiver = NetworkReceiver(service)
                val database = MeasurementDatabase(service)
                database.install()
                service.database = database
                // The metadata source must already be set on the service; checkNotNull throws if
                // it is null.
                service.getMetadataConsumer().metadataSource = Preconditions.checkNotNull(service.metadataSource)
                val uploadState = UploadState(service)
                uploadState.install()
                service.uploadState = uploadState
                val sessionizer = Sessionizer(service)
                sessionizer.install()
                service.sessionizer = sessionizer
                val consentProcessor = ConsentProcessor(service)
                consentProcessor.install()
                service.consentProcessor = consentProcessor
                val uploadAlarm = UploadAlarm(service)
                uploadAlarm.install()
                service.uploadAlarm = uploadAlarm
                service.networkFetcher = NetworkFetcher(service)
                // A count mismatch only logs an error; the service is still marked initialized.
                if (service.registeredComponents != service.initializedComponents) {
                    service.getLogs().error.logValues("Not all upload components initialized", service.registeredComponents, service.initializedComponents)
                }
                service.initialized = true

                val started = target as ServiceCore
                started.getScheduler().checkOnWorkerThread()
                val preparedDatabase = started.database
                ServiceCore.checkInitialized(preparedDatabase)
                preparedDatabase.prepare()
                val store = started.database
                ServiceCore.checkInitialized(store)
                store.checkOnWorkerThread()
                store.checkReady()
                // Stale trigger URIs are deleted only when the database file already exists and
                // the max age is non-zero.
                if (store.getContext().getDatabasePath("google_app_measurement.db").exists()) {
                    val maxAge = FeatureFlags.TRIGGER_URI_MAX_AGE
                    if ((maxAge.get(null) as Long) != 0L) {
                        // A row is deleted when its age in either direction exceeds the max age.
                        // For example, with now 10000 and max age 3000, 6000 is deleted, 8000
                        // kept, and 14000 deleted.
                        val deleted = store.getDatabase()
                            .delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                                arrayOf(store.getClock().currentTimeMillis().toString(),
                                    maxAge.get(null).toString()))
                        if (deleted > 0) {
                            store.getLogs().verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // Upload-side first-open time is set only while it is still 0.
                if (started.uploadState.firstOpenTime.get() == 0L) {
                    started.uploadState.firstOpenTime.set(started.getClock().currentTimeMillis())
                }
                // Called last, after the database is prepared and the first-open time is set.
                started.onInitialized()
                return
            }

            // Kind 16 runs a value-returning continuation once its source task finishes. A
            // cancelled source cancels the result without calling the continuation.
            16 -> {
                if((argument as TaskImpl).canceled){
                    (target as ContinuationListener).result.setCanceled()
                }else{
                    val outcome: Any?
                    try{
                        outcome = (target as ContinuationListener).continuation.then(argument as Task<Any?>)
                    }catch(e: RuntimeExecutionException){
                        // A RuntimeExecutionException is unwrapped so the result gets its cause
                        // when that cause is an Exception; otherwise it gets the wrapper itself.
                        if(e.cause is Exception){
                            (target as ContinuationListener).result.setException(e.cause as Exception)
                        }else{
                            (target as ContinuationListener).result.setException(e)
                        }
                        return
                    }catch(e: Exception){
                        (target as ContinuationListener).result.setException(e)
                        return
                    }
                    (target as ContinuationListener).result.setResult(outcome)
                }
                return
            }

            // Kind 17 runs a continuation that returns a task and chains the result to that task.
            17 -> {
                val task: Task<Any?>? = try{
                    (target as ContinuationListener).continuation.then(argument as Task<Any?>) as Task<Any?>?
                }catch(e : RuntimeExecutionException){
                    if(e.cause is Exception){
                        (target as ContinuationListener).result.setException(e.cause as Exception)
                    }else{
                        (target as ContinuationListener).result.setException(e)
                    }
                    return
                }catch(e: Exception){
                    (target as ContinuationListener).result.setException(e)
                    return
                }
                // A null task fails the result with NullPointerException instead of leaving it
                // unfinished.
                if(task == null){
                    (target as ContinuationListener).onFailure(NullPointerException("Continuation returned null"))
                }else{
                    val executor = TaskExecutors.defaultExecutor
                    // The listener is attached to the returned task through e, c and a cancel
                    // callback in its listener queue, all on the default executor.
                    task.e(executor,(target as ContinuationListener))
                    task.c(executor,(target as ContinuationListener))
                    val taskImpl = (task as TaskImpl)
                    taskImpl.listenerQueue.add(TaskCallback(executor,(target as ContinuationListener as CancelListener)))
                    // If the returned task has already finished, the queued callbacks are
                    // delivered now rather than waiting.
                    taskImpl.flushIfComplete()
                }
                return
            }

            // Kinds 18 to 20 deliver one outcome to a listener while holding the delegate's lock.
            // A null listener is skipped.
            18 -> {
                synchronized((target as TaskCallback).delegate){
                    val listener = (target as TaskCallback).listener
                    (listener as CompleteListener?)?.onComplete((argument as Task<Any?>))
                }
                return
            }

            19 -> {
                synchronized((target as TaskCallback).delegate){
                    // checkNotNull throws if the task's h() value is null, so a failure listener
                    // never receives null.
                    val listener = (target as TaskCallback).listener
                    (listener as FailureListener?)?.onFailure(Preconditions.checkNotNull((argument as Task<Any?>).h()))
                }
                return
            }

            20 -> {
                synchronized((target as TaskCallback).delegate){
                    val listener = (target as TaskCallback).listener
                    (listener as ResultListener?)?.onResult((argument as Task<Any?>).i())
                }
                return
            }

            // Kind 21 is the success version of 17: the continuation gets the task's i() value and
            // must return a task.
            21 -> {
                val task: Task<Any?>? = try{
                    ((target as TaskCallback).delegate as ResultContinuation).then((argument as Task<Any?>).i()) as Task<Any?>?
                }catch(e: RuntimeExecutionException){
                    if(e.cause is Exception){
                        (target as TaskCallback).onFailure(e.cause as Exception)
                    }else{
                        (target as TaskCallback).onFailure(e)
                    }
                    return
                }catch(e2 : CancellationException){
                    (target as TaskCallback).onCanceled()
                    // A CancellationException from the continuation cancels the result instead of
                    // failing it.
                    return
                }catch(e: Exception){
                    (target as TaskCallback).onFailure(e)
                    return
                }
                if(task == null){
                    (target as TaskCallback).onFailure(NullPointerException("Continuation returned null"))
                }else{
                    val executor = TaskExecutors.defaultExecutor
                    task.e(executor,(target as TaskCallback))
                    task.c(executor,(target as TaskCallback))
                    val taskImpl = (task as TaskImpl)
                    taskImpl.listenerQueue.add(TaskCallback(executor,(target as TaskCallback as CancelListener)))
                    taskImpl.flushIfComplete()
                }
                return
            }

            // Kind 22 runs a Callable and completes the task with its value or error.
            22 -> {
                try{
                    (argument as TaskImpl).setResult((target as Callable<*>).call())
                }catch(e : Exception){
                    (argument as TaskImpl).setException(e)
                }catch(th:  Throwable){
                    (argument as TaskImpl).setException(RuntimeException(th))
                }
                // Throwables that are not Exceptions are wrapped in RuntimeException, so the task
                // completes on every outcome.
                return
            }

            // Kind 23 handles the end of an async trigger registration, whose Future is argument.
            23 -> {
                var failure: Throwable? = null
                try{
                    // An ExecutionException reports its cause; RuntimeExceptions and Errors are
                    // caught and reported as they are.
                    TypesHelper.getDone((argument as Future<*>))
                }catch(e: ExecutionException){
                    (target as ScriptEngine).onFailure(e.cause)
                    return
                }catch(t: RuntimeException){
                    failure = t
                }catch(t: Error){
                    failure = t
                }
                if(failure != null){
                    (target as ScriptEngine).onFailure(failure)
                    return
                }
                val callback = target as ScriptEngine
                (callback.owner as Frontend).checkOnWorkerThread()
                // With trigger timestamps on, the trigger's c to b entry is saved, the in-progress
                // flag is cleared, the backoff is reset to 1, and the next trigger is processed.
                if((callback.owner as Frontend).getConfig().isEnabled(null,FeatureFlags.TRIGGER_TIMESTAMPS)){
                    val timestamps = (callback.owner as Frontend).getPrefs().getTriggerTimestamps()
                    val trigger = callback.payload as zzmu
                    timestamps.put(trigger.c, trigger.b)
                    (callback.owner as Frontend).getPrefs().setTriggerTimestamps(timestamps)
                    val frontend = callback.owner as Frontend
                    frontend.triggerInProgress = false
                    frontend.triggerBackoff = 1
                    frontend.getLogs().debug.logValue((callback.payload as zzmu).a,"Successfully registered trigger URI")
                    (callback.owner as Frontend).processTriggers()
                }else{
                    // Without the flag no timestamp is saved and the backoff is not reset; only
                    // the in-progress flag is cleared before processing continues.
                    val frontend = callback.owner as Frontend
                    frontend.triggerInProgress = false
                    frontend.processTriggers()
                    (callback.owner as Frontend).getLogs().debug.logValue((callback.payload as zzmu).a,"registerTriggerAsync ran. uri")
                }
                return
            }

            24 -> {
                WorkProcessor.process(target as WorkProcessor, argument as WorkItem)
                return
            }

            // Kind 25 turns an event payload's LDValue into JSON and posts it through the HTTP
            // sender.
            25 -> {
                try{
                    val stream = ByteArrayOutputStream(2000)
                    // Output is UTF-8 into a byte buffer, and both buffers start at 2000.
                    val writer: Writer = BufferedWriter(OutputStreamWriter(stream,Charset.forName("UTF-8")),2000)
                    val gson = JsonSerialization.gson
                    val value = (argument as EventPayload).value as LDValue?
                    if (value != null) {
                        val valueClass = value.javaClass
                        try {
                            gson.j(value, valueClass, gson.g(writer))
                        } catch (e: IOException) {
                            throw JsonIOException(e)
                        }
                    } else {
                        try {
                            gson.i(gson.g(writer))
                        } catch (e: IOException) {
                            throw JsonIOException(e)
                        }
                    }

                    // The flush is needed before toByteArray, because text still held by the
                    // BufferedWriter would otherwise be missing from the sent bytes.
                    writer.flush()

                    val sender = (target as EventProcessor).config.sender
                    val data = stream.toByteArray()
                    val eventsUri = (target as EventProcessor).config.eventsUri
                    val result = (sender as HttpEventSender).send(true,data,1,eventsUri)
                    val processor = target as EventProcessor
                    val serverTime = result.serverTime as Date?
                    if(serverTime != null){
                        processor.lastServerTime.set(serverTime.time)
                    }
                    // A stop signal from the response disables the processor.
                    if(result.shouldStop){
                        processor.disabled.set(true)
                    }
                    // The flush-completed flag is set only for payloads marked as flushes, and
                    // only after a send that did not throw.
                    if((argument as EventPayload).flush){
                        (target as EventProcessor).flushCompleted.set(true)
                    }
                }catch(e: Exception){
                    (target as EventProcessor).logger.warn("Unexpected error in event processor: {}", e.toString())
                    (target as EventProcessor).logger.debug(e.toString(), e)
                }
                return
            }

            // Kind 26 runs a runnable and always signals the counter.
            26 -> {
                try{
                    (argument as Runnable).run()
                }finally{
                    (target as TaskCounter).finish()
                }
                return
            }

            // Kind 27 moves the channel-name label vertically by the distance ChatViewUtils
            // computes between the label and the foreground view.
            27 -> {
                val binding = target as StreamUiChannelListItemForegroundViewBinding
                val label = binding.channelNameLabel
                ChannelViewHolder.t
                val foreground = binding.foregroundView
                label.translationY = ChatViewUtils.verticalCenterDistance(label, foreground)
                return
            }

            // Kind 28 hands the runnable to the executor.
            28 -> {
                (target as Executor).execute(argument as Runnable)
                return
            }

            else -> {
                // poll returning null means nothing is waiting, which throws IllegalStateException
                // instead of dispatching.
                val message = (argument as TaggedHolder).poll()
                message ?: throw IllegalStateException("No pending post available")
                (target as MessageDispatcher).dispatch(message)
                return
            }
        }
    }

    override fun toString(): String {
        // Only kind 23 gets a custom string, which names this class and the callback; all other
        // kinds use the default Object string.
        if(kind == 23){
            val helper = com.google.common.base.c_2(MeasurementTask::class.java.simpleName)
            val callback = target as ScriptEngine
            val holder = ValueHolder()
            // Links a ValueHolder that holds the callback into the helper before rendering, so the
            // callback appears in the output.
            helper.c.d_2 = holder
            helper.c = holder
            holder.value = callback
            return helper.toString()
        }
        return super.toString()
    }
}
