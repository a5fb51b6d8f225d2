/*
 * Dispatches on kind to one of many jobs, each done inside one call() run. Kinds 0–2 read
 * analytics values behind connection and consent checks. Kinds 3–5 delete or send cached crash
 * reports, update a collection state, or build a settings task. Kind 6 onward run Room inserts,
 * deletes and single-row queries for chat, sync-state, user, appointment, article, attendance and
 * doctor storage. From kind 20 on, argument holds the DAO and target holds the entity or query;
 * below 20, where both are set, the roles are the other way round. Lookups return their value or
 * null; write branches fall through to Unit.
 */
package app.database

import android.util.Log
import androidx.collection.ArrayMap
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.appointment.prefetch.ArticleDaoImpl
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.AttendanceDaoImpl
import app.appointment.prefetch.AzureCommunicationDaoImpl
import app.appointment.prefetch.DoctorDaoImpl
import app.article.repository.CrashReportCore
import app.article.repository.GenericHolder
import app.article.repository.SettingsTaskSource
import app.chat.bridge.ChatViewUtils
import app.chat.channel.ChannelInfoEntity
import app.entity.AppointmentEntity
import app.entity.ArticleEntity
import app.entity.AttendanceEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalFileEntity
import channelconfig.ChannelDaoImpl
import channelconfig.ChannelEntity
import channelconfig.ChannelWithMembers
import channelquery.ChannelQueryEntity
import chat.db.adapters.ChannelStateConverters
import chat.offline.adapter.DateConverter
import chat.offline.adapter.EntityAdapters
import chat.offline.adapter.JsonConverter
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.internal.u_2
import crashfiles.CacheCleaner
import crashfiles.DiskCacheHost
import crashsettings.CrashSettings
import filtering.FilterMapper
import io.getstream.chat.android.models.NeutralFilterObject
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import parsing.JsonMapParser
import storage.ChatTables
import storage.PollAndQueryConverters
import storage.PollEntity
import storage.ReactionDaoImpl
import storage.ReactionEntity
import storage.ReactionRelation
import syncdao.SyncStateConverters
import syncstate.SyncStateEntity
import userstore.ComponentContainer
import userstore.UserEntity

// Runs the Room reads and writes, crash-report cleanup and measurement lookups selected by [kind].
@Suppress("UNCHECKED_CAST")
class DatabaseCallable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Callable<Any> {

    /**
     * Takes the same three values in the order argument, target, kind and forwards them to the
     * primary constructor. Nothing is checked here, so swapping target and argument only shows up
     * later, as a ClassCastException when call() runs the selected branch.
     */
    constructor(argument: Any?, target: Any?, kind: Int) : this(kind, target, argument)

    /**
     * Selects the branch once by kind. Each branch casts target and argument to the exact types it
     * needs, so a wrong pairing fails at the first cast. Exceptions from casts, Room or file calls
     * are not caught here and reach whoever runs this Callable.
     */
    override fun call(): Any? {
        when (kind) {
            // Kind 0: target must be an AnalyticsBridge and argument a zzo. The bundle fetched
            // from the service is wrapped in a new zzaj and returned.
            0 -> {
                val host = target as AnalyticsBridge
                // Runs before the service is asked for anything, so the bundle lookup below only
                // happens after the connection check has returned.
                host.service.checkConnected()
                val request = argument as zzo
                val bundle = host.service.getBundle(request.a)
                return zzaj(bundle)
            }
            // Kind 1: argument must be a String key. The cached value comes from the service's
            // holder, read only after both the connection check and AnalyticsCore.checkInitialized
            // on that same holder have returned.
            1 -> {
                val host = target as AnalyticsBridge
                host.service.checkConnected()
                val holder = host.service.holder
                AnalyticsCore.checkInitialized(holder)
                return holder.getCachedValue(argument as String)
            }
            // Kind 2: returns the app instance id only when analytics-storage consent is granted
            // twice: once in the consent stored by the core and once in the ConsentState built
            // from the request. Otherwise it logs a warning and returns null.
            2 -> {
                val core = target as AnalyticsCore
                val request = argument as zzo
                // Preconditions.checkNotNull throws NullPointerException on a null value, so a
                // request lacking that value fails here, before any consent is read.
                val appId = core.consentFor(Preconditions.checkNotNull(request.a))
                // The && short-circuits. If the stored consent already denies analytics storage,
                // the request's own consent state is never built. Example: stored granted but
                // request denied gives false, so the warning branch returns null.
                val cacheAllowed =
                    appId.isGranted(ConsentType.ANALYTICS_STORAGE) &&
                        ConsentState.fromValues(100, request.J).isGranted(ConsentType.ANALYTICS_STORAGE)

                return if (cacheAllowed) {
                    // getAppInstance receives the whole request, not only the value checked above.
                    core.getAppInstance(request).getId()
                } else {
                    core.logger().warnings.warn("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
            // Kind 3: argument is a Boolean that picks the path. false deletes every cached
            // report. true marks the collection token and continues on the primary Task. target is
            // a GenericHolder whose secondary is the CrashReportCore used by both paths.
            3 -> {
                val gated = argument as Boolean
                val uploader = target as GenericHolder
                val writer = uploader.secondary as CrashReportCore
                if (!gated) {
                    // Deletes the cached crash reports instead of sending them.
                    val verbose = Log.isLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE)
                    // The message is only written when the FirebaseCrashlytics tag is loggable at
                    // VERBOSE.
                    if (verbose) Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)

                    // Only files in the report directory that pass CrashReportCore.reportFilter
                    // are collected; other files there are left in place.
                    val appRoot = writer.reportDirHolder.directory as File
                    val appRootFile = DiskCacheHost.toFileList(appRoot.listFiles(CrashReportCore.reportFilter)) as List<File>
                    // The boolean from each delete is ignored, so a file that cannot be removed
                    // stays without any error and the loop goes on.
                    for (file in appRootFile) {
                        file.delete()
                    }

                    // After the app-root files, the report, session and native directories held by
                    // the cleaner's cacheHost are listed without a filter, and each list is handed
                    // to CacheCleaner.deleteFiles.
                    val cacheCleaner = writer.cacheHolder.cleaner as CacheCleaner
                    val sender = cacheCleaner.cacheHost
                    CacheCleaner.deleteFiles(DiskCacheHost.toFileList((sender.reportDir as File).listFiles()))
                    CacheCleaner.deleteFiles(DiskCacheHost.toFileList((sender.sessionDir as File).listFiles()))
                    CacheCleaner.deleteFiles(DiskCacheHost.toFileList((sender.nativeDir as File).listFiles()))

                    // Completed with null only after all four deletions above have run, so
                    // whatever waits on sessionWriter sees the deletion finished.
                    writer.sessionWriter.complete(null)
                    return u_2.f(null)
                }

                // Send path: the message is only written when the tag is loggable at DEBUG.
                val log = Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG)
                if (log) Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)

                val dataCollectionPermitted = gated
                val consentWriter = writer.dataCollectionGate
                if (dataCollectionPermitted) {
                    // The gate's tokenStore is completed with null before the primary Task is
                    // used, so anything waiting on that token is released first.
                    consentWriter.tokenStore.complete(null)
                    // uploader.primary must hold a Task; the executor from writer.executorHolder
                    // is passed both to n and into the y4_2 built with this callable and 23.
                    val appId = uploader.primary as Task<*>
                    val appInstance = writer.executorHolder.executor as Executor
                    return appId.n(appInstance, y4_2(this, appInstance, 23))
                } else {
                    throw IllegalStateException("An invalid data collection token was used.")
                }
            }
            // Kind 4: argument is the String passed to updateCollectionState together with false.
            // Unlike the write branches, this one returns null rather than Unit.
            4 -> {
                val appId = argument as String
                CrashReportCore.updateCollectionState(target as CrashReportCore, appId, false)
                return null
            }
            5 -> {
                // Kind 5: the Task built by SettingsTaskSource.createTask from the CrashSettings
                // is returned unchanged.
                return SettingsTaskSource.createTask(target as SettingsTaskSource, argument as CrashSettings)
            }
            // Kind 6: inserts the whole list in one transaction. If the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every row back, so
            // either all rows are stored or none. An empty list opens and ends a transaction with
            // nothing written.
            6 -> {
                val sourceDao = target as ChannelStateConverters
                sourceDao.database.beginTransaction()
                try {
                    sourceDao.insertAdapter.insert(argument as List<Any>)
                    sourceDao.database.setTransactionSuccessful()
                } finally {
                    sourceDao.database.endTransaction()
                }
            }
            // Kind 7: deletes through the DAO's shared delete statement, bound with the id from
            // argument. The statement is acquired before binding and released only in the finally
            // after endTransaction, so it goes back to its holder even when the delete throws.
            7 -> {
                val syncDao = target as ChannelStateConverters
                val deleteSql = syncDao.deleteStatement
                val deleteStatement = deleteSql.acquire()
                val firestoreId = argument as String?
                
                if (firestoreId == null) {
                    // bindString does not accept null, so a null id is bound as SQL NULL instead.
                    deleteStatement.bindNull(1)
                } else {
                    deleteStatement.bindString(1, firestoreId)
                }
                
                syncDao.database.beginTransaction()
                try {
                    // The count of deleted rows is discarded; zero matching rows is not treated as
                    // an error.
                    deleteStatement.executeUpdateDelete()
                    syncDao.database.setTransactionSuccessful()
                } finally {
                    syncDao.database.endTransaction()
                    deleteSql.release(deleteStatement)
                }
            }
            // Kind 8: loads channels with their members inside one transaction. The first cursor
            // pass collects the distinct channelType values, loadChannelMembers fills a list for
            // each, and the second pass builds one ChannelWithMembers per row. The transaction
            // keeps the channel query and the member loading on the same database state.
            8 -> {
                val mappingDao = target as ChannelDaoImpl
                val requestOwner = argument as RoomSQLiteQuery
                mappingDao.database.beginTransaction()
                try {
                    val mappedCursor = DBUtil.query(mappingDao.database, requestOwner, true, null)
                    val result = ArrayList<ChannelWithMembers>()
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                        // missing, so the RoomSQLiteQuery must select every column named below or
                        // the branch fails before reading any row.
                        val channelTypeIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "channelType")
                        val createdAtIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "createdAt")
                        val updatedAtIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "updatedAt")
                        val nameIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "name")
                        val typingEventsIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "isTypingEvents")
                        val readEventsIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "isReadEvents")
                        val connectEventsIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "isConnectEvents")
                        val searchIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "isSearch")
                        val reactionsIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "isReactionsEnabled")
                        val threadIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "isThreadEnabled")
                        val mutesIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "isMutes")
                        val uploadsIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "uploadsEnabled")
                        val urlEnrichIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "urlEnrichmentEnabled")
                        val customEventsIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "customEventsEnabled")
                        val pushIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "pushNotificationsEnabled")
                        val messageRetentionIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "messageRetention")
                        val maxLengthIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "maxMessageLength")
                        val automodIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "automod")
                        val automodBehaviorIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "automodBehavior")
                        val blocklistIdx = CursorUtil.getColumnIndexOrThrow(mappedCursor, "blocklistBehavior")
                        // One member list per distinct channelType, shared by every row with that
                        // value.
                        val memberCids = ArrayMap<String, ArrayList<UserEntity>>()
                        while (mappedCursor.moveToNext()) {
                            val memberCid = mappedCursor.getString(channelTypeIdx)
                            // The containsKey test keeps the list already stored for a repeated
                            // key, so duplicate rows do not replace it. Example: rows with types
                            // A, B, A give two keys.
                            if (!memberCids.containsKey(memberCid)) {
                                memberCids[memberCid] = ArrayList<UserEntity>()
                            }
                        }
                        // Rewinds to before the first row; without it the second moveToNext loop
                        // would start past the end and the result would stay empty.
                        mappedCursor.moveToPosition(-1)
                        // Must run after every key is collected and before the rows are built,
                        // since the second pass only reads the lists this call fills.
                        mappingDao.loadChannelMembers(memberCids)
                        while (mappedCursor.moveToNext()) {
                            // Nullable text and date columns are checked with isNull first. Flag
                            // columns are stored as integers and read as true for any nonzero
                            // value. Example: 2 gives true and 0 gives false. maxMessageLength is
                            // read with getInt and no null check.
                            val item = ChannelEntity(
                                if (mappedCursor.isNull(channelTypeIdx)) null else mappedCursor.getString(channelTypeIdx),
                                ChatViewUtils.millisToDate(if (mappedCursor.isNull(createdAtIdx)) null else mappedCursor.getLong(createdAtIdx)),
                                ChatViewUtils.millisToDate(if (mappedCursor.isNull(updatedAtIdx)) null else mappedCursor.getLong(updatedAtIdx)),
                                if (mappedCursor.isNull(nameIdx)) null else mappedCursor.getString(nameIdx),
                                if (mappedCursor.getInt(typingEventsIdx) != 0) true else false,
                                if (mappedCursor.getInt(readEventsIdx) != 0) true else false,
                                if (mappedCursor.getInt(connectEventsIdx) != 0) true else false,
                                if (mappedCursor.getInt(searchIdx) != 0) true else false,
                                if (mappedCursor.getInt(reactionsIdx) != 0) true else false,
                                if (mappedCursor.getInt(threadIdx) != 0) true else false,
                                if (mappedCursor.getInt(mutesIdx) != 0) true else false,
                                if (mappedCursor.getInt(uploadsIdx) != 0) true else false,
                                if (mappedCursor.getInt(urlEnrichIdx) != 0) true else false,
                                if (mappedCursor.getInt(customEventsIdx) != 0) true else false,
                                if (mappedCursor.getInt(pushIdx) != 0) true else false,
                                if (mappedCursor.isNull(messageRetentionIdx)) null else mappedCursor.getString(messageRetentionIdx),
                                mappedCursor.getInt(maxLengthIdx),
                                if (mappedCursor.isNull(automodIdx)) null else mappedCursor.getString(automodIdx),
                                if (mappedCursor.isNull(automodBehaviorIdx)) null else mappedCursor.getString(automodBehaviorIdx),
                                if (mappedCursor.isNull(blocklistIdx)) null else mappedCursor.getString(blocklistIdx),
                            )
                            val channelType = mappedCursor.getString(channelTypeIdx)
                            // A channelType with no list in the map gets a fresh empty list, so
                            // every ChannelWithMembers receives a non-null member list.
                            var members = memberCids[channelType]
                            if (members == null) {
                                members = ArrayList()
                            }
                            result.add(ChannelWithMembers(item, members))
                        }
                        // Only reached when every row was built. If any row throws, the
                        // transaction ends without being marked successful.
                        mappingDao.database.setTransactionSuccessful()
                    } finally {
                        mappedCursor.close()
                        // release hands the RoomSQLiteQuery back to Room's shared pool. It runs in
                        // the inner finally, so the cursor is closed and the query released before
                        // endTransaction in the outer finally.
                        requestOwner.release()
                    }
                    // An empty result gives an empty list, never null.
                    return result
                } finally {
                    mappingDao.database.endTransaction()
                }
            }
            // Kind 9: stores one ChannelEntity in its own transaction; a failing insert leaves the
            // transaction unmarked, so it rolls back.
            9 -> {
                val channelDao = target as ChannelDaoImpl
                channelDao.database.beginTransaction()
                try {
                    channelDao.insertionAdapter.insert(argument as ChannelEntity)
                    channelDao.database.setTransactionSuccessful()
                } finally {
                    channelDao.database.endTransaction()
                }
            }
            // Kind 10: same delete pattern as kind 7 but on ChatTables. db is captured once and
            // used to begin and end the transaction, while the success mark goes through
            // appIdDao.database.
            10 -> {
                val appIdDao = target as ChatTables
                val deleteSql = appIdDao.deleteStatement
                val deleteStatement = deleteSql.acquire()
                val appId = argument as String?
                if (appId == null) {
                    deleteStatement.bindNull(1)
                } else {
                    deleteStatement.bindString(1, appId)
                }
                val db = appIdDao.database
                db.beginTransaction()
                try {
                    // Binding happens before the transaction starts, so the statement is ready
                    // before the write lock is taken.
                    deleteStatement.executeUpdateDelete()
                    appIdDao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    deleteSql.release(deleteStatement)
                }
            }
            // Kind 11: list insert for PollAndQueryConverters, all rows committed together or
            // rolled back together.
            11 -> {
                val writeDao = target as PollAndQueryConverters
                (writeDao.database as RoomDatabase).beginTransaction()
                try {
                    (writeDao.insertionAdapter as EntityInsertionAdapter<Any>).insert(argument as List<Any>)
                    (writeDao.database as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (writeDao.database as RoomDatabase).endTransaction()
                }
            }
            // Kind 12: reads at most one poll without opening a transaction. Only the first row is
            // used and any further rows are ignored; an empty result returns null.
            12 -> {
                val dao = target as PollAndQueryConverters
                val request = argument as RoomSQLiteQuery
                val cursor = DBUtil.query(dao.database as RoomDatabase, request, false, null)
                try {
                    val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val descriptionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val optionsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "options")
                    val votingVisibilityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "votingVisibility")
                    val enforceUniqueVoteIdx = CursorUtil.getColumnIndexOrThrow(cursor, "enforceUniqueVote")
                    val maxVotesAllowedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "maxVotesAllowed")
                    val allowUserSuggestedOptionsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "allowUserSuggestedOptions")
                    val allowAnswersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "allowAnswers")
                    val voteCountsByOptionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "voteCountsByOption")
                    val votesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "votes")
                    val ownVotesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "ownVotes")
                    val createdAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")
                    val updatedAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")
                    val closedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "closed")
                    return if (cursor.moveToFirst()) {
                        val entity = PollEntity(
                            if (cursor.isNull(idIdx)) null else cursor.getString(idIdx),
                            if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx),
                            if (cursor.isNull(descriptionIdx)) null else cursor.getString(descriptionIdx),
                            (if (cursor.isNull(optionsIdx)) null else cursor.getString(optionsIdx)).let { json ->
                                if (json == null || json.isEmpty() || json == "null") {
                                    // Each JSON list column becomes an empty list when it is NULL,
                                    // empty or the text null. Otherwise the adapter parses it, and
                                    // a parse result of null trips the elvis below with
                                    // IllegalStateException. Example: an empty string gives an
                                    // empty list, and a JSON array string is handed to fromJson.
                                    emptyList()
                                } else {
                                    (dao.converter as EntityAdapters).adapter.fromJson(json) as List<Nothing>?
                                }
                            } ?: throw IllegalStateException("Expected non-null java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.OptionEntity>, but it was null."),
                            if (cursor.isNull(votingVisibilityIdx)) null else cursor.getString(votingVisibilityIdx),
                            if (cursor.getInt(enforceUniqueVoteIdx) != 0) true else false,
                            cursor.getInt(maxVotesAllowedIdx),
                            if (cursor.getInt(allowUserSuggestedOptionsIdx) != 0) true else false,
                            if (cursor.getInt(allowAnswersIdx) != 0) true else false,
                            (dao.toggleStore as JsonMapParser).parseJsonMap(
                                if (cursor.isNull(voteCountsByOptionIdx)) null else cursor.getString(voteCountsByOptionIdx),
                            ) ?: throw IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null."),
                            (if (cursor.isNull(votesIdx)) null else cursor.getString(votesIdx)).let { json ->
                                if (json == null || json.isEmpty() || json == "null") {
                                    // votes and ownVotes are parsed through listConverter, while
                                    // options above goes through converter. The empty and null
                                    // rules are the same.
                                    emptyList()
                                } else {
                                    (dao.listConverter as EntityAdapters).adapter.fromJson(json) as List<Nothing>?
                                }
                            } ?: throw IllegalStateException("Expected non-null java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity>, but it was null."),
                            (if (cursor.isNull(ownVotesIdx)) null else cursor.getString(ownVotesIdx)).let { json ->
                                if (json == null || json.isEmpty() || json == "null") {
                                    emptyList()
                                } else {
                                    (dao.listConverter as EntityAdapters).adapter.fromJson(json) as List<Nothing>?
                                }
                            } ?: throw IllegalStateException("Expected non-null java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity>, but it was null."),
                            ChatViewUtils.millisToDate(if (cursor.isNull(createdAtIdx)) null else cursor.getLong(createdAtIdx))
                                ?: throw IllegalStateException("Expected non-null java.util.Date, but it was null."),
                            ChatViewUtils.millisToDate(if (cursor.isNull(updatedAtIdx)) null else cursor.getLong(updatedAtIdx))
                                ?: throw IllegalStateException("Expected non-null java.util.Date, but it was null."),
                            if (cursor.getInt(closedIdx) != 0) true else false,
                        )
                        // createdAt and updatedAt must map to non-null dates and the vote-count
                        // map must parse to non-null, or the constructor throws. The throw happens
                        // inside the try, so the cursor is still closed.
                        entity
                    } else {
                        null
                    }
                } finally {
                    // Runs on a normal return, on the null return and on any throw, so the cursor
                    // is always closed and the query always released.
                    cursor.close()
                    request.release()
                }
            }
            // Kind 13: loads one reaction with its users inside a transaction. It uses the same
            // two-pass pattern as kind 8, keyed by the value of the id column, and only the first
            // row becomes the result.
            13 -> {
                val relationDao = target as ReactionDaoImpl
                val cacheHost = argument as RoomSQLiteQuery
                relationDao.database.beginTransaction()
                return try {
                    val cacheCompanion = DBUtil.query(relationDao.database, cacheHost, true, null)
                    val itemRouter: ReactionRelation?
                    try {
                        // Each local below holds the index of the quoted column, whatever the
                        // local is called. For example, tabletMode is the index of id, cid is that
                        // of updatedLocallyAt, and channelDao is that of channel_infoname.
                        val tabletMode = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "id")
                        val appId = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "cid")
                        val offlineFlag = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "userId")
                        val backendAccount = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "text")
                        val channelList = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "html")
                        val groupList = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "type")
                        val taskList = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "syncStatus")
                        val groupCaches = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "replyCount")
                        val ownedGroup = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "deletedReplyCount")
                        val syncedAt = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "createdAt")
                        val metadataTimestamp = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "createdLocallyAt")
                        val databaseTimestamp = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "updatedAt")
                        val cid = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "updatedLocallyAt")
                        val deletedAtIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "deletedAt")
                        val filterObject = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "remoteMentionedUserIds")
                        val mentionedUsersIdIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "mentionedUsersId")
                        val parentIdIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "parentId")
                        val commandIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "command")
                        val set = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "shadowed")
                        val item = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "i18n")
                        val showInChannelIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "showInChannel")
                        val silentIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "silent")
                        val extraDataIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "extraData")
                        val pinnedIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "pinned")
                        val array = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "pinnedAt")
                        val pinExpiresIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "pinExpires")
                        val pinnedByUserIdIdx = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "pinnedByUserId")
                        val dateFormat = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "threadParticipantsIds")
                        val genericFragment = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "moderationDetails")
                        val licenseDialog = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "messageTextUpdatedAt")
                        val parentId = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "pollId")
                        // The five channel_info-prefixed columns feed one embedded
                        // ChannelInfoEntity.
                        val channelJson = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "channel_infocid")
                        val channelId = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "channel_infoid")
                        val channelFilterJson = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "channel_infotype")
                        val channelFilter = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "channel_infomemberCount")
                        val channelDao = CursorUtil.getColumnIndexOrThrow(cacheCompanion, "channel_infoname")
                        // One user list per distinct id value; duplicate ids share the first list
                        // stored.
                        val relatedUserRefs = ArrayMap<String, ArrayList<UserEntity>>()
                        while (cacheCompanion.moveToNext()) {
                            val mdpi = cacheCompanion.getString(tabletMode)
                            if (!relatedUserRefs.containsKey(mdpi)) {
                                relatedUserRefs[mdpi] = ArrayList<UserEntity>()
                            }
                        }
                        // Rewinds so moveToFirst below reads the first row again after the
                        // key-collecting scan.
                        cacheCompanion.moveToPosition(-1)
                        // Fills the user lists before any row is built; the relation picks its
                        // list by the same id value.
                        relationDao.loadReactionUsers(relatedUserRefs)
                        // Only the first row is turned into a ReactionRelation, even when the scan
                        // above collected keys for more rows.
                        itemRouter = if (cacheCompanion.moveToFirst()) {
                            ReactionRelation(
                                ReactionEntity(
                                    if (cacheCompanion.isNull(tabletMode)) null else cacheCompanion.getString(tabletMode),
                                    if (cacheCompanion.isNull(appId)) null else cacheCompanion.getString(appId),
                                    if (cacheCompanion.isNull(offlineFlag)) null else cacheCompanion.getString(offlineFlag),
                                    if (cacheCompanion.isNull(backendAccount)) null else cacheCompanion.getString(backendAccount),
                                    if (cacheCompanion.isNull(channelList)) null else cacheCompanion.getString(channelList),
                                    if (cacheCompanion.isNull(groupList)) null else cacheCompanion.getString(groupList),
                                    DateConverter.toSyncStatus(cacheCompanion.getInt(taskList)),
                                    cacheCompanion.getInt(groupCaches),
                                    cacheCompanion.getInt(ownedGroup),
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(syncedAt)) null else cacheCompanion.getLong(syncedAt)),
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(metadataTimestamp)) null else cacheCompanion.getLong(metadataTimestamp)),
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(databaseTimestamp)) null else cacheCompanion.getLong(databaseTimestamp)),
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(cid)) null else cacheCompanion.getLong(cid)),
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(deletedAtIdx)) null else cacheCompanion.getLong(deletedAtIdx)),
                                    relationDao.listConverter.toStringList(
                                        if (cacheCompanion.isNull(filterObject)) null else cacheCompanion.getString(filterObject),
                                    ) ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                                    relationDao.listConverter.toStringList(
                                        if (cacheCompanion.isNull(mentionedUsersIdIdx)) null else cacheCompanion.getString(mentionedUsersIdIdx),
                                    ) ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                                    if (cacheCompanion.isNull(parentIdIdx)) null else cacheCompanion.getString(parentIdIdx),
                                    if (cacheCompanion.isNull(commandIdx)) null else cacheCompanion.getString(commandIdx),
                                    if (cacheCompanion.getInt(set) != 0) true else false,
                                    relationDao.toggleStore.parseJsonMapA(
                                        if (cacheCompanion.isNull(item)) null else cacheCompanion.getString(item),
                                    ) ?: throw IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null."),
                                    if (cacheCompanion.getInt(showInChannelIdx) != 0) true else false,
                                    if (cacheCompanion.isNull(channelJson) && cacheCompanion.isNull(channelId) && cacheCompanion.isNull(channelFilterJson) && cacheCompanion.isNull(channelFilter) && cacheCompanion.isNull(channelDao)) {
                                        // The embedded info is null only when all five
                                        // channel_info columns are NULL. If any one has a value, a
                                        // ChannelInfoEntity is built with the others null.
                                        // Example: only channel_infoname set gives an entity with
                                        // a name and four nulls.
                                        null
                                    } else {
                                        // The argument order is memberCount, cid, id, type, name,
                                        // which differs from the order the column indices were
                                        // looked up.
                                        ChannelInfoEntity(
                                            if (cacheCompanion.isNull(channelFilter)) null else cacheCompanion.getInt(channelFilter),
                                            if (cacheCompanion.isNull(channelJson)) null else cacheCompanion.getString(channelJson),
                                            if (cacheCompanion.isNull(channelId)) null else cacheCompanion.getString(channelId),
                                            if (cacheCompanion.isNull(channelFilterJson)) null else cacheCompanion.getString(channelFilterJson),
                                            if (cacheCompanion.isNull(channelDao)) null else cacheCompanion.getString(channelDao),
                                        )
                                    },
                                    if (cacheCompanion.getInt(silentIdx) != 0) true else false,
                                    relationDao.extraDataConverter.fromJsonMap(
                                        if (cacheCompanion.isNull(extraDataIdx)) null else cacheCompanion.getString(extraDataIdx),
                                    ) ?: throw IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null."),
                                    if (cacheCompanion.getInt(pinnedIdx) != 0) true else false,
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(array)) null else cacheCompanion.getLong(array)),
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(pinExpiresIdx)) null else cacheCompanion.getLong(pinExpiresIdx)),
                                    if (cacheCompanion.isNull(pinnedByUserIdIdx)) null else cacheCompanion.getString(pinnedByUserIdIdx),
                                    relationDao.listConverter.toStringList(
                                        if (cacheCompanion.isNull(dateFormat)) null else cacheCompanion.getString(dateFormat),
                                    ) ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                                    relationDao.moderationConverter.fromJson(
                                        if (cacheCompanion.isNull(genericFragment)) null else cacheCompanion.getString(genericFragment),
                                    ),
                                    ChatViewUtils.millisToDate(if (cacheCompanion.isNull(licenseDialog)) null else cacheCompanion.getLong(licenseDialog)),
                                    if (cacheCompanion.isNull(parentId)) null else cacheCompanion.getString(parentId),
                                ),
                                relatedUserRefs[cacheCompanion.getString(tabletMode)] ?: ArrayList<UserEntity>(),
                            )
                        } else {
                            // No row gives null; the transaction is still marked successful below.
                            null
                        }
                        // Marked successful whether or not a row was found; the cursor close and
                        // query release in the inner finally still run before endTransaction.
                        relationDao.database.setTransactionSuccessful()
                        itemRouter
                    } finally {
                        cacheCompanion.close()
                        (argument as RoomSQLiteQuery).release()
                    }
                } finally {
                    relationDao.database.endTransaction()
                }
            }
            // Kind 14: stores one ChannelQueryEntity in its own transaction.
            14 -> {
                val cacheDao = target as PollAndQueryConverters
                (cacheDao.database as RoomDatabase).beginTransaction()
                try {
                    (cacheDao.insertionAdapter as EntityInsertionAdapter<ChannelQueryEntity>).insert(argument as ChannelQueryEntity)
                    (cacheDao.database as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (cacheDao.database as RoomDatabase).endTransaction()
                }
            }
            // Kind 15: reads at most one ChannelQueryEntity inside a transaction. The cursor is
            // closed and the query released in the inner finally, before the outer finally ends
            // the transaction.
            15 -> {
                val collectionDao = target as PollAndQueryConverters
                (collectionDao.database as RoomDatabase).beginTransaction()
                return try {
                    val collectionTimestamp = collectionDao.database as RoomDatabase
                    val queryOrder = argument as RoomSQLiteQuery
                    val syncWrite = DBUtil.query(collectionTimestamp, queryOrder, false, null)
                    val relationCache: ChannelQueryEntity?
                    try {
                        val queryId = CursorUtil.getColumnIndexOrThrow(syncWrite, "id")
                        val channelState = CursorUtil.getColumnIndexOrThrow(syncWrite, "filter")
                        val locationUpload = CursorUtil.getColumnIndexOrThrow(syncWrite, "querySort")
                        val relationRecord = CursorUtil.getColumnIndexOrThrow(syncWrite, "cids")
                        // Only the first row is read; an empty cursor gives null.
                        if (syncWrite.moveToFirst()) {
                            val result = ChannelQueryEntity(
                                if (syncWrite.isNull(queryId)) null else syncWrite.getString(queryId),
                                (if (syncWrite.isNull(channelState)) null else syncWrite.getString(channelState)).let { json ->
                                    if (json == null || json.isEmpty() || json == "null") {
                                        // A NULL, empty or null-text filter becomes
                                        // NeutralFilterObject. Other text is parsed into a map and
                                        // passed to FilterMapper.toFilterObject. If the parse
                                        // yields null, the ?.let yields null too and the elvis
                                        // below throws IllegalStateException.
                                        NeutralFilterObject
                                    } else {
                                        ((collectionDao.converter as JsonConverter).adapter.fromJson(json) as Map<String, Any?>?)
                                            ?.let { FilterMapper.toFilterObject(it) }
                                    }
                                } ?: throw IllegalStateException("Expected non-null io.getstream.chat.android.models.FilterObject, but it was null."),
                                (collectionDao.toggleStore as JsonConverter).toQuerySortByField(
                                    if (syncWrite.isNull(locationUpload)) null else syncWrite.getString(locationUpload),
                                ),
                                (collectionDao.listConverter as JsonConverter).toStringList(
                                    if (syncWrite.isNull(relationRecord)) null else syncWrite.getString(relationRecord),
                                ) ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                            )
                            relationCache = result
                        } else {
                            relationCache = null
                        }
                        (collectionDao.database as RoomDatabase).setTransactionSuccessful()
                        // Returned only after the success mark above; a throw while building the
                        // entity skips that mark.
                        relationCache
                    } finally {
                        syncWrite.close()
                        (argument as RoomSQLiteQuery).release()
                    }
                } finally {
                    (collectionDao.database as RoomDatabase).endTransaction()
                }
            }
            // Kind 16: stores one SyncStateEntity in its own transaction.
            16 -> {
                val localeAdapter = target as SyncStateConverters
                (localeAdapter.database as RoomDatabase).beginTransaction()
                try {
                    (localeAdapter.insertionAdapter as EntityInsertionAdapter<SyncStateEntity>).insert(argument as SyncStateEntity)
                    (localeAdapter.database as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (localeAdapter.database as RoomDatabase).endTransaction()
                }
            }
            // Kind 17: reads at most one SyncStateEntity without a transaction. activeChannelIds
            // must convert to a non-null list or IllegalStateException is thrown; the two dates
            // and the raw timestamp may be null.
            17 -> {
                val dao = target as SyncStateConverters
                val request = argument as RoomSQLiteQuery
                val cursor = DBUtil.query(dao.database as RoomDatabase, request, false, null)
                try {
                    val userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                    val activeChannelIdsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "activeChannelIds")
                    val lastSyncedAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncedAt")
                    val rawLastSyncedAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "rawLastSyncedAt")
                    val markedAllReadAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "markedAllReadAt")
                    // An empty cursor returns null; extra rows are ignored.
                    return if (cursor.moveToFirst()) {
                        val entity = SyncStateEntity(
                            if (cursor.isNull(userIdIdx)) null else cursor.getString(userIdIdx),
                            (dao.converter as JsonConverter).toStringList(
                                if (cursor.isNull(activeChannelIdsIdx)) null else cursor.getString(activeChannelIdsIdx),
                            ) ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                            ChatViewUtils.millisToDate(if (cursor.isNull(lastSyncedAtIdx)) null else cursor.getLong(lastSyncedAtIdx)),
                            if (cursor.isNull(rawLastSyncedAtIdx)) null else cursor.getString(rawLastSyncedAtIdx),
                            ChatViewUtils.millisToDate(if (cursor.isNull(markedAllReadAtIdx)) null else cursor.getLong(markedAllReadAtIdx)),
                        )
                        entity
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    request.release()
                }
            }
            // Kind 18: inserts a list of UserEntity in one transaction, so every row is stored or
            // none is.
            18 -> {
                val userDao = target as ComponentContainer
                (userDao.database as RoomDatabase).beginTransaction()
                try {
                    (userDao.insertionAdapter as EntityInsertionAdapter<UserEntity>).insert(argument as List<UserEntity>)
                    (userDao.database as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (userDao.database as RoomDatabase).endTransaction()
                }
            }
            // Kind 19: the same insert path as kind 18, for a single UserEntity.
            19 -> {
                val userSource = target as ComponentContainer
                (userSource.database as RoomDatabase).beginTransaction()
                try {
                    (userSource.insertionAdapter as EntityInsertionAdapter<UserEntity>).insert(argument as UserEntity)
                    (userSource.database as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (userSource.database as RoomDatabase).endTransaction()
                }
            }
            // Kind 20: from here on, argument is the DAO holder and target is the payload. The
            // AppointmentEntity is inserted through azureCommunicationAdapter inside one
            // transaction.
            20 -> {
                val cacheWriter = argument as AppointmentRelations
                cacheWriter.database.beginTransaction()
                try {
                    cacheWriter.azureCommunicationAdapter.insert(target as AppointmentEntity)
                    cacheWriter.database.setTransactionSuccessful()
                } finally {
                    cacheWriter.database.endTransaction()
                }
            }
            // Kind 21: inserts the MedicalFileEntity through medicalFileAdapter on the same
            // AppointmentRelations database.
            21 -> {
                val helperWriter = argument as AppointmentRelations
                helperWriter.database.beginTransaction()
                try {
                    helperWriter.medicalFileAdapter.insert(target as MedicalFileEntity)
                    helperWriter.database.setTransactionSuccessful()
                } finally {
                    helperWriter.database.endTransaction()
                }
            }
            // Kind 22: runs the shared update statement with target bound as parameter 1. The
            // outer try covers the whole transaction, so the statement is released even when
            // beginTransaction, the update or endTransaction throws.
            22 -> {
                val dao = argument as ArticleDaoImpl
                val updateAdapter = dao.updateAdapter
                val statement = updateAdapter.acquire()
                val queryOwner = target as String
                statement.bindString(1, queryOwner)
                try {
                    dao.database.beginTransaction()
                    try {
                        // The number of updated rows is discarded; zero matching rows is not an
                        // error.
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    updateAdapter.release(statement)
                }
            }
            // Kind 23: stores one ArticleEntity in its own transaction.
            23 -> {
                val dao = argument as ArticleDaoImpl
                dao.database.beginTransaction()
                try {
                    dao.insertAdapter.insert(target as ArticleEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }
            // Kind 24: returns the first column of the first row as a Long, with no transaction.
            // No rows or a NULL value give null. Example: a first row holding 42 gives 42L.
            24 -> {
                val dao = argument as AttendanceDaoImpl
                val request = target as RoomSQLiteQuery
                val cursor = DBUtil.query(dao.database, request, false, null)
                return try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
                } finally {
                    cursor.close()
                    request.release()
                }
            }
            // Kind 25: stores one AttendanceEntity.
            25 -> {
                val dao = argument as AttendanceDaoImpl
                dao.database.beginTransaction()
                try {
                    dao.insertAdapter.insert(target as AttendanceEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }
            // Kind 26: inserts a list of AttendanceEntity in one transaction, all together or
            // none.
            26 -> {
                val dao = argument as AttendanceDaoImpl
                dao.database.beginTransaction()
                try {
                    dao.insertAdapter.insert(target as List<AttendanceEntity>)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }
            // Kind 27: this DAO exposes its database as db and inserts through insertAdapter1.
            27 -> {
                val dao = argument as AzureCommunicationDaoImpl
                dao.db.beginTransaction()
                try {
                    dao.insertAdapter1.insert(target as AzureCommunicationEntity)
                    dao.db.setTransactionSuccessful()
                } finally {
                    dao.db.endTransaction()
                }
            }
            // Kind 28: like kind 24 but returns the first column as a String, again null for no
            // rows or a NULL value.
            28 -> {
                val dao = argument as DoctorDaoImpl
                val request = target as RoomSQLiteQuery
                val cursor = DBUtil.query(dao.database, request, false, null)
                return try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                    request.release()
                }
            }
            else -> {
                // Any kind not matched above, including negative values and values past 28, lands
                // here and inserts the DoctorEntity from target.
                val dao = argument as DoctorDaoImpl
                dao.database.beginTransaction()
                try {
                    dao.insertionAdapter.insert(target as DoctorEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }
        }
        // Every write branch ends here, so callers get Unit for writes. Branches that return a
        // value, null or a Task leave earlier and never reach this line.
        return Unit
    }
}
