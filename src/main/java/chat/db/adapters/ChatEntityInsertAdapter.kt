/*
 * Writes rows into six chat tables through one Room insertion adapter. The statement from
 * createQuery and the binder chosen in bind switch on the same kind value. Each binder must fill
 * placeholders in the exact column order of its INSERT text. Nested values such as lists, maps and
 * settings are turned into JSON strings by Moshi adapters taken from the converters object. Dates
 * pass through TimestampConverter, booleans become 1 or 0, and nullable strings and numbers go
 * through the bindNullable helpers at the end.
 */
package chat.db.adapters

import chat.offline.adapter.EntityAdapters
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.squareup.moshi.JsonAdapter
import chat.offline.adapter.DateConverter
import chat.offline.adapter.JsonConverter
import converter.ListConverter
import dao.ReactionConverters
import filter.FilterMapper
import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase
import storage.PollAndQueryConverters
import storage.PollEntity
import query.ChannelQueryEntity
import reaction.ReactionData
import sync.SyncStateConverters
import syncstate.SyncStateEntity
import time.TimestampConverter
import user.ComponentContainer
import user.UserEntity

/**
 * Room insert adapter shared by several entity tables. [kind] selects the table:
 * 0 channel state, 1 poll, 2 channel query, 3 reaction, 4 sync state, anything else user.
 * [converters] is the owner object that holds the type converters for that table.
 */
class ChatEntityInsertAdapter(
    @JvmField val converters: Any,
    database: ChatDatabase,
    @JvmField val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    /**
     * INSERT OR REPLACE makes a row that clashes on its primary key or a unique constraint replace
     * the old row instead of failing, so inserting an entity already stored acts as an update.
     */
    public override fun createQuery(): String = when (kind) {
        // There are 25 placeholders, one per column; cid comes last here, so bindChannelState
        // binds it at index 25 rather than first.
        0 ->
            "INSERT OR REPLACE INTO `stream_chat_channel_state` (`type`,`channelId`,`name`,`image`,`cooldown`," +
                "`createdByUserId`,`frozen`,`hidden`,`hideMessagesBefore`,`members`,`memberCount`,`watcherIds`," +
                "`watcherCount`,`reads`,`lastMessageAt`,`lastMessageId`,`createdAt`,`updatedAt`,`deletedAt`," +
                "`extraData`,`syncStatus`,`team`,`ownCapabilities`,`membership`,`cid`)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // There are 15 columns, matching indexes 1 to 15 in bindPoll, with closed at 15.
        1 ->
            "INSERT OR REPLACE INTO `stream_chat_poll` (`id`,`name`,`description`,`options`," +
                "`votingVisibility`,`enforceUniqueVote`,`maxVotesAllowed`,`allowUserSuggestedOptions`," +
                "`allowAnswers`,`voteCountsByOption`,`votes`,`ownVotes`,`createdAt`,`updatedAt`,`closed`)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        2 ->
            "INSERT OR REPLACE INTO `stream_channel_query` (`id`,`filter`,`querySort`,`cids`) VALUES (?,?,?,?)"

        // id is the last of 12 columns, so bindReactionData binds it at index 12 after syncStatus.
        3 ->
            "INSERT OR REPLACE INTO `stream_chat_reaction` (`messageId`,`userId`,`type`,`score`," +
                "`createdAt`,`createdLocallyAt`,`updatedAt`,`deletedAt`,`enforceUnique`,`extraData`," +
                "`syncStatus`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        4 ->
            "INSERT OR REPLACE INTO `stream_sync_state` (`userId`,`activeChannelIds`," +
                "`lastSyncedAt`,`rawLastSyncedAt`,`markedAllReadAt`) VALUES (?,?,?,?,?)"

        else ->
            "INSERT OR REPLACE INTO `stream_chat_user` (`id`,`originalId`,`name`,`image`,`role`," +
                "`createdAt`,`updatedAt`,`lastActive`,`invisible`,`privacySettings`,`banned`,`mutes`,`extraData`)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The cast throws ClassCastException when the value's type does not match kind, so each
     * instance must only receive entities of the table its kind selects.
     */
    public override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> bindChannelState(statement, value as ChannelStateEntity)
            1 -> bindPoll(statement, value as PollEntity)
            2 -> bindQueryChannels(statement, value as ChannelQueryEntity)
            3 -> bindReactionData(statement, value as ReactionData)
            4 -> bindSyncStateEntity(statement, value as SyncStateEntity)
            else -> bindUser(statement, value as UserEntity)
        }
    }

    private fun bindUser(statement: SupportSQLiteStatement, entity: UserEntity) {
        entity.id.bindNullable(statement, 1)
        entity.originalId.bindNullable(statement, 2)
        entity.name.bindNullable(statement, 3)
        entity.image.bindNullable(statement, 4)
        entity.role.bindNullable(statement, 5)
        // converters must be the owner type this binder casts to for the current kind, or binding
        // fails with ClassCastException.
        val owner = converters as ComponentContainer
        TimestampConverter.dateToMillis(entity.createdAt).bindNullable(statement, 6)
        TimestampConverter.dateToMillis(entity.updatedAt).bindNullable(statement, 7)
        TimestampConverter.dateToMillis(entity.lastActive).bindNullable(statement, 8)
        // SQLite has no boolean type, so flags are stored as INTEGER 1 or 0.
        statement.bindLong(9, if (entity.invisible) 1L else 0L)
        val privacySettingsConverter = owner.privacySettingsConverter as JsonConverter
        // A null privacySettings makes let yield null and binds SQL NULL. mutes and extraData
        // below are serialized without a null check.
        entity.privacySettings?.let { privacySettingsConverter.adapter.toJson(it) }.bindNullable(statement, 10)
        statement.bindLong(11, if (entity.banned) 1L else 0L)
        (owner.mutesConverter as JsonConverter).adapter.toJson(entity.mutes).bindNullable(statement, 12)
        (owner.extraDataConverter as JsonConverter).mapToJson(entity.extraData).bindNullable(statement, 13)
    }

    private fun bindReactionData(statement: SupportSQLiteStatement, e: ReactionData) {
        e.messageId.bindNullable(statement, 1)
        e.userId.bindNullable(statement, 2)
        e.type.bindNullable(statement, 3)
        // score is widened to a long because bindLong is the only integer binder.
        statement.bindLong(4, e.score.toLong())
        val owner = converters as ReactionConverters
        TimestampConverter.dateToMillis(e.createdAt).bindNullable(statement, 5)
        TimestampConverter.dateToMillis(e.createdLocallyAt).bindNullable(statement, 6)
        TimestampConverter.dateToMillis(e.updatedAt).bindNullable(statement, 7)
        TimestampConverter.dateToMillis(e.deletedAt).bindNullable(statement, 8)
        statement.bindLong(9, if (e.enforceUnique) 1L else 0L)
        (owner.extraDataConverter as JsonConverter).mapToJson(e.extraData).bindNullable(statement, 10)
        // fromSyncStatus maps the status to an int code that is stored; reading it back must use
        // the matching reverse mapping.
        statement.bindLong(11, DateConverter.fromSyncStatus(e.syncStatus).toLong())
        statement.bindLong(12, e.id.toLong())
    }

    /**
     * The three converter slots of PollAndQueryConverters hold different things here than in
     * bindQueryChannels. firstConverter and thirdConverter are list converters, and
     * secondConverter wraps the vote-count adapter.
     */
    private fun bindPoll(statement: SupportSQLiteStatement, e: PollEntity) {
        e.id.bindNullable(statement, 1)
        e.name.bindNullable(statement, 2)
        e.description.bindNullable(statement, 3)
        val owner = converters as PollAndQueryConverters
        val optionsConverter = owner.firstConverter as ListConverter
        // Null options store NULL; a non-null list stores its JSON text.
        e.options?.let { optionsConverter.adapter.toJson(it) }.bindNullable(statement, 4)
        e.votingVisibility.bindNullable(statement, 5)
        statement.bindLong(6, if (e.enforceUniqueVote) 1L else 0L)
        statement.bindLong(7, e.maxVotesAllowed.toLong())
        statement.bindLong(8, if (e.allowUserSuggestedOptions) 1L else 0L)
        statement.bindLong(9, if (e.allowAnswers) 1L else 0L)
        // The unchecked cast lets the adapter accept the voteCountsByOption value without a typed
        // signature; a mismatch would only show at serialization time.
        val voteByOptionAdapter = (owner.secondConverter as EntityAdapters).voteByOptionAdapter as JsonAdapter<Any?>
        voteByOptionAdapter.toJson(e.voteCountsByOption).bindNullable(statement, 10)
        // Votes and own votes share the same list converter.
        val votesConverter = owner.thirdConverter as ListConverter
        e.votes?.let { votesConverter.adapter.toJson(it) }.bindNullable(statement, 11)
        // ownVotes uses the same adapter as votes, so both columns hold JSON in one format.
        e.ownVotes?.let { votesConverter.adapter.toJson(it) }.bindNullable(statement, 12)
        TimestampConverter.dateToMillis(e.createdAt).bindNullable(statement, 13)
        TimestampConverter.dateToMillis(e.updatedAt).bindNullable(statement, 14)
        statement.bindLong(15, if (e.closed) 1L else 0L)
    }

    /**
     * The filter column takes a null check, while querySort and cids below are serialized
     * unconditionally.
     */
    private fun bindQueryChannels(statement: SupportSQLiteStatement, e: ChannelQueryEntity) {
        e.id.bindNullable(statement, 1)
        val owner = converters as PollAndQueryConverters
        val filterConverter = owner.firstConverter as JsonConverter
        // The filter is first flattened to a map by FilterMapper.toMap, and that map is
        // serialized, so the column holds plain JSON rather than a filter object.
        e.filter?.let { filterConverter.adapter.toJson(FilterMapper.toMap(it)) }.bindNullable(statement, 2)
        (owner.secondConverter as JsonConverter).adapter.toJson(e.querySort.toDto()).bindNullable(statement, 3)
        (owner.thirdConverter as JsonConverter).adapter.toJson(e.cids).bindNullable(statement, 4)
    }

    private fun bindChannelState(statement: SupportSQLiteStatement, e: ChannelStateEntity) {
        e.type.bindNullable(statement, 1)
        e.channelId.bindNullable(statement, 2)
        e.name.bindNullable(statement, 3)
        e.image.bindNullable(statement, 4)
        statement.bindLong(5, e.cooldown.toLong())
        e.createdByUserId.bindNullable(statement, 6)
        statement.bindLong(7, if (e.frozen) 1L else 0L)
        // hidden is a nullable flag with three states: true binds 1, false binds 0 and null binds
        // SQL NULL. frozen above is always 0 or 1.
        e.hidden?.let { if (it) 1L else 0L }.bindNullable(statement, 8)
        val owner = converters as ChannelConverters
        TimestampConverter.dateToMillis(e.hideMessagesBefore).bindNullable(statement, 9)
        // members and reads use the Moshi adapters in owner.adapters, cast to JsonAdapter<Any?>
        // because their declared types are not exposed here.
        val adapters = owner.adapters
        (adapters.moshiMembersAdapter as JsonAdapter<Any?>).toJson(e.members).bindNullable(statement, 10)
        statement.bindLong(11, e.memberCount.toLong())
        // watcherIds goes through a list converter's adapter, so the column holds a JSON array.
        owner.watchersListConverter.adapter.toJson(e.watcherIds).bindNullable(statement, 12)
        statement.bindLong(13, e.watcherCount.toLong())
        (adapters.moshiReadAdapter as JsonAdapter<Any?>).toJson(e.reads).bindNullable(statement, 14)
        TimestampConverter.dateToMillis(e.lastMessageAt).bindNullable(statement, 15)
        e.lastMessageId.bindNullable(statement, 16)
        TimestampConverter.dateToMillis(e.createdAt).bindNullable(statement, 17)
        TimestampConverter.dateToMillis(e.updatedAt).bindNullable(statement, 18)
        TimestampConverter.dateToMillis(e.deletedAt).bindNullable(statement, 19)
        // Here extraDataConverter is used without a cast, unlike in the user and reaction binders.
        owner.extraDataConverter.mapToJson(e.extraData).bindNullable(statement, 20)
        statement.bindLong(21, DateConverter.fromSyncStatus(e.syncStatus).toLong())
        e.team.bindNullable(statement, 22)
        owner.ownCapabilitiesConverter.adapter.toJson(e.ownCapabilities).bindNullable(statement, 23)
        owner.membershipConverter.adapter.toJson(e.membership).bindNullable(statement, 24)
        e.cid.bindNullable(statement, 25)
    }

    /**
     * There are five placeholders in order: userId, activeChannelIds as JSON, lastSyncedAt as
     * millis, rawLastSyncedAt and markedAllReadAt.
     */
    private fun bindSyncStateEntity(statement: SupportSQLiteStatement, e: SyncStateEntity) {
        e.userId.bindNullable(statement, 1)
        val owner = converters as SyncStateConverters
        (owner.channelIdsConverter as JsonConverter).adapter.toJson(e.activeChannelIds).bindNullable(statement, 2)
        TimestampConverter.dateToMillis(e.lastSyncedAt).bindNullable(statement, 3)
        // rawLastSyncedAt is already a string, so it is stored as is next to the converted
        // lastSyncedAt.
        e.rawLastSyncedAt.bindNullable(statement, 4)
        TimestampConverter.dateToMillis(e.markedAllReadAt).bindNullable(statement, 5)
    }
}

/** Binds the string at [index], or SQL NULL when it is null. */
private fun String?.bindNullable(statement: SupportSQLiteStatement, index: Int) {
    // A null value must go through bindNull, since bindString takes only a non-null string. For
    // example, a null image binds NULL at index 4, while "a.png" binds as text.
    if (this == null) {
        statement.bindNull(index)
    } else {
        statement.bindString(index, this)
    }
}

/** Binds the number at [index], or SQL NULL when it is null. */
private fun Long?.bindNullable(statement: SupportSQLiteStatement, index: Int) {
    // Nullable numbers such as converted timestamps and the hidden flag land here; non-null
    // primitives are bound directly with bindLong in the binders above.
    if (this == null) {
        statement.bindNull(index)
    } else {
        statement.bindLong(index, this)
    }
}
