/*
 * Declares the schema of a Room chat database and plugs it into Room's open lifecycle. It creates
 * twelve tables plus Room's identity table, drops those twelve for a destructive rebuild, and
 * checks an existing file against the expected shape of every table. Room's open helper drives the
 * overrides: createAllTables on a fresh file, dropAllTables then createAllTables when it rebuilds
 * destructively, onPreMigrate before migrations, and onValidateSchema after creation or upgrade.
 * onOpen turns on foreign-key enforcement, which the cascade rules declared in createAllTables
 * need, before it sets up invalidation tracking and runs open callbacks.
 */
package chat.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.window.embedding.d;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Each override is a hook that Room's open helper calls at a fixed point while creating, upgrading
 * or opening the file. Apart from the database reference, the delegate keeps no state of its own,
 * so every call starts from what is already in the file.
 */
public final class ChatDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Database instance passed to the static accessors used by dropAllTables, onCreate and onOpen,
     * and the target of internalInitInvalidationTracker in onOpen. Because it is final, one
     * delegate is tied to one database object for its whole life.
     */
    public final ChatDatabase_Impl database;

    /**
     * Room compares the version handed to the superclass with the version stored in the file to
     * choose between creating, upgrading or simply opening. A change to any table definition below
     * has to raise it together with a matching migration, or onValidateSchema will reject files
     * that were built by the earlier definitions.
     */
    public ChatDatabaseOpenHelperDelegate(ChatDatabase_Impl chatDatabase) {
        // schema version
        super(77);
        this.database = chatDatabase;
    }

    /**
     * Runs on a file with no tables and again after dropAllTables during a destructive rebuild.
     * Every statement uses IF NOT EXISTS, so a table or index that is already present is left as
     * it is, rows included, instead of raising an error. The statements go to the helper four at a
     * time, and each parent table is created before the tables whose foreign keys name it: the
     * message table before attachments and reactions, the reply table before reply attachments,
     * and the config table before commands.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The query table keys on a text id and keeps filter, sort and channel-id list as text.
        // The message table has 42 columns. Its index on cid then createdAt lets SQLite find one
        // channel's messages already ordered by time, and the syncStatus index serves scans for
        // rows in a given sync state. The five channel_info-prefixed columns are the only nullable
        // group at the end, so a message row can exist without any of them filled.
        d.r(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `stream_channel_query` (`id` TEXT NOT NULL, `filter` TEXT NOT NULL, `querySort` TEXT NOT NULL, `cids` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `stream_chat_message` (`id` TEXT NOT NULL, `cid` TEXT NOT NULL, `userId` TEXT NOT NULL, `text` TEXT NOT NULL, `html` TEXT NOT NULL, `type` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `deletedReplyCount` INTEGER NOT NULL, `createdAt` INTEGER, `createdLocallyAt` INTEGER, `updatedAt` INTEGER, `updatedLocallyAt` INTEGER, `deletedAt` INTEGER, `remoteMentionedUserIds` TEXT NOT NULL, `mentionedUsersId` TEXT NOT NULL, `reactionCounts` TEXT NOT NULL, `reactionScores` TEXT NOT NULL, `reactionGroups` TEXT NOT NULL, `parentId` TEXT, `command` TEXT, `shadowed` INTEGER NOT NULL, `i18n` TEXT NOT NULL, `showInChannel` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `extraData` TEXT NOT NULL, `replyToId` TEXT, `pinned` INTEGER NOT NULL, `pinnedAt` INTEGER, `pinExpires` INTEGER, `pinnedByUserId` TEXT, `threadParticipantsIds` TEXT NOT NULL, `skipPushNotification` INTEGER NOT NULL, `skipEnrichUrl` INTEGER NOT NULL, `moderationDetails` TEXT, `messageTextUpdatedAt` INTEGER, `pollId` TEXT, `channel_infocid` TEXT, `channel_infoid` TEXT, `channel_infotype` TEXT, `channel_infomemberCount` INTEGER, `channel_infoname` TEXT, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_stream_chat_message_cid_createdAt` ON `stream_chat_message` (`cid`, `createdAt`)", "CREATE INDEX IF NOT EXISTS `index_stream_chat_message_syncStatus` ON `stream_chat_message` (`syncStatus`)");
        // The reply table repeats the message table minus six columns, and it has its own indexes
        // with the same layout. Attachments point at stream_chat_message with ON DELETE CASCADE,
        // so deleting a message row deletes its attachment rows too. DEFERRABLE INITIALLY DEFERRED
        // moves the key check to commit, so inside one transaction an attachment may be written
        // before the message it refers to, as long as the message exists by the end.
        d.r(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `stream_chat_reply_message` (`id` TEXT NOT NULL, `cid` TEXT NOT NULL, `userId` TEXT NOT NULL, `text` TEXT NOT NULL, `html` TEXT NOT NULL, `type` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `deletedReplyCount` INTEGER NOT NULL, `createdAt` INTEGER, `createdLocallyAt` INTEGER, `updatedAt` INTEGER, `updatedLocallyAt` INTEGER, `deletedAt` INTEGER, `remoteMentionedUserIds` TEXT NOT NULL, `mentionedUsersId` TEXT NOT NULL, `parentId` TEXT, `command` TEXT, `shadowed` INTEGER NOT NULL, `i18n` TEXT NOT NULL, `showInChannel` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `extraData` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `pinnedAt` INTEGER, `pinExpires` INTEGER, `pinnedByUserId` TEXT, `threadParticipantsIds` TEXT NOT NULL, `moderationDetails` TEXT, `messageTextUpdatedAt` INTEGER, `pollId` TEXT, `channel_infocid` TEXT, `channel_infoid` TEXT, `channel_infotype` TEXT, `channel_infomemberCount` INTEGER, `channel_infoname` TEXT, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_stream_chat_reply_message_cid_createdAt` ON `stream_chat_reply_message` (`cid`, `createdAt`)", "CREATE INDEX IF NOT EXISTS `index_stream_chat_reply_message_syncStatus` ON `stream_chat_reply_message` (`syncStatus`)", "CREATE TABLE IF NOT EXISTS `attachment_inner_entity` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `authorName` TEXT, `titleLink` TEXT, `authorLink` TEXT, `thumbUrl` TEXT, `imageUrl` TEXT, `assetUrl` TEXT, `ogUrl` TEXT, `mimeType` TEXT, `fileSize` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `type` TEXT, `image` TEXT, `name` TEXT, `fallback` TEXT, `uploadFilePath` TEXT, `originalHeight` INTEGER, `originalWidth` INTEGER, `extraData` TEXT NOT NULL, `statusCode` INTEGER, `errorMessage` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `stream_chat_message`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Reply attachments reference stream_chat_reply_message rather than the main message
        // table. Deleting a reply row therefore cascades only to reply attachments and never
        // touches attachment_inner_entity. The messageId indexes let SQLite find a message's
        // attachments, and the cascade's child rows, without scanning the whole table.
        d.r(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_attachment_inner_entity_messageId` ON `attachment_inner_entity` (`messageId`)", "CREATE INDEX IF NOT EXISTS `index_attachment_inner_entity_id` ON `attachment_inner_entity` (`id`)", "CREATE TABLE IF NOT EXISTS `reply_attachment_inner_entity` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `authorName` TEXT, `titleLink` TEXT, `authorLink` TEXT, `thumbUrl` TEXT, `imageUrl` TEXT, `assetUrl` TEXT, `ogUrl` TEXT, `mimeType` TEXT, `fileSize` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `type` TEXT, `image` TEXT, `name` TEXT, `fallback` TEXT, `uploadFilePath` TEXT, `originalHeight` INTEGER, `originalWidth` INTEGER, `extraData` TEXT NOT NULL, `statusCode` INTEGER, `errorMessage` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `stream_chat_reply_message`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)", "CREATE INDEX IF NOT EXISTS `index_reply_attachment_inner_entity_messageId` ON `reply_attachment_inner_entity` (`messageId`)");
        // The user table keys on a text id and indexes name for lookups by name. The reaction
        // table uses an integer id as primary key rather than the message and user ids. Its
        // deferred cascade to stream_chat_message removes a message's reactions when the message
        // row is deleted, under the same commit-time check as attachments.
        d.r(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_reply_attachment_inner_entity_id` ON `reply_attachment_inner_entity` (`id`)", "CREATE TABLE IF NOT EXISTS `stream_chat_user` (`id` TEXT NOT NULL, `originalId` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `role` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `lastActive` INTEGER, `invisible` INTEGER NOT NULL, `privacySettings` TEXT, `banned` INTEGER NOT NULL, `mutes` TEXT NOT NULL, `extraData` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_stream_chat_user_name` ON `stream_chat_user` (`name`)", "CREATE TABLE IF NOT EXISTS `stream_chat_reaction` (`messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` TEXT NOT NULL, `score` INTEGER NOT NULL, `createdAt` INTEGER, `createdLocallyAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `enforceUnique` INTEGER NOT NULL, `extraData` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `stream_chat_message`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // The unique index allows at most one reaction row per message, user and type. A second
        // insert with the same triple breaks the constraint, and the result then depends on the
        // conflict clause of the inserting statement. The channel state table keys on cid, which
        // is declared last among its 25 columns.
        d.r(supportSQLiteDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_stream_chat_reaction_messageId_userId_type` ON `stream_chat_reaction` (`messageId`, `userId`, `type`)", "CREATE INDEX IF NOT EXISTS `index_stream_chat_reaction_syncStatus` ON `stream_chat_reaction` (`syncStatus`)", "CREATE INDEX IF NOT EXISTS `index_stream_chat_reaction_messageId` ON `stream_chat_reaction` (`messageId`)", "CREATE TABLE IF NOT EXISTS `stream_chat_channel_state` (`type` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `cooldown` INTEGER NOT NULL, `createdByUserId` TEXT NOT NULL, `frozen` INTEGER NOT NULL, `hidden` INTEGER, `hideMessagesBefore` INTEGER, `members` TEXT NOT NULL, `memberCount` INTEGER NOT NULL, `watcherIds` TEXT NOT NULL, `watcherCount` INTEGER NOT NULL, `reads` TEXT NOT NULL, `lastMessageAt` INTEGER, `lastMessageId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `extraData` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `team` TEXT NOT NULL, `ownCapabilities` TEXT NOT NULL, `membership` TEXT, `cid` TEXT NOT NULL, PRIMARY KEY(`cid`))");
        // Channel config keys on channelType. The command key cascades on both update and delete:
        // renaming a channelType in config rewrites it in its commands, and deleting a config row
        // deletes them. It has no DEFERRABLE clause, so SQLite checks it as each statement ends,
        // and a command row must be written after its config row exists.
        d.r(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_stream_chat_channel_state_syncStatus` ON `stream_chat_channel_state` (`syncStatus`)", "CREATE TABLE IF NOT EXISTS `stream_chat_channel_config` (`channelType` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `isTypingEvents` INTEGER NOT NULL, `isReadEvents` INTEGER NOT NULL, `isConnectEvents` INTEGER NOT NULL, `isSearch` INTEGER NOT NULL, `isReactionsEnabled` INTEGER NOT NULL, `isThreadEnabled` INTEGER NOT NULL, `isMutes` INTEGER NOT NULL, `uploadsEnabled` INTEGER NOT NULL, `urlEnrichmentEnabled` INTEGER NOT NULL, `customEventsEnabled` INTEGER NOT NULL, `pushNotificationsEnabled` INTEGER NOT NULL, `messageRetention` TEXT NOT NULL, `maxMessageLength` INTEGER NOT NULL, `automod` TEXT NOT NULL, `automodBehavior` TEXT NOT NULL, `blocklistBehavior` TEXT NOT NULL, PRIMARY KEY(`channelType`))", "CREATE TABLE IF NOT EXISTS `command_inner_entity` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `args` TEXT NOT NULL, `set` TEXT NOT NULL, `channelType` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`channelType`) REFERENCES `stream_chat_channel_config`(`channelType`) ON UPDATE CASCADE ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_command_inner_entity_channelType` ON `command_inner_entity` (`channelType`)");
        // Sync state keys on userId, and polls key on a text id. The identity row uses INSERT OR
        // REPLACE on a fixed id, so running this again after a rebuild overwrites the single row
        // instead of adding another. Room reads the stored hash on open to confirm the file
        // matches this schema.
        d.r(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `stream_sync_state` (`userId` TEXT NOT NULL, `activeChannelIds` TEXT NOT NULL, `lastSyncedAt` INTEGER, `rawLastSyncedAt` TEXT, `markedAllReadAt` INTEGER, PRIMARY KEY(`userId`))", "CREATE TABLE IF NOT EXISTS `stream_chat_poll` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `options` TEXT NOT NULL, `votingVisibility` TEXT NOT NULL, `enforceUniqueVote` INTEGER NOT NULL, `maxVotesAllowed` INTEGER NOT NULL, `allowUserSuggestedOptions` INTEGER NOT NULL, `allowAnswers` INTEGER NOT NULL, `voteCountsByOption` TEXT NOT NULL, `votes` TEXT NOT NULL, `ownVotes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `closed` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd795312362c67a9dde6051bca0dbe1fb')");
    }

    /**
     * Drops the same twelve tables that createAllTables builds but leaves room_master_table, whose
     * row createAllTables overwrites afterwards. IF EXISTS keeps a partly built or empty file from
     * failing the rebuild. Every row in these tables is lost, which is why the callbacks below are
     * told about it.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        d.r(supportSQLiteDatabase, "DROP TABLE IF EXISTS `stream_channel_query`", "DROP TABLE IF EXISTS `stream_chat_message`", "DROP TABLE IF EXISTS `stream_chat_reply_message`", "DROP TABLE IF EXISTS `attachment_inner_entity`");
        d.r(supportSQLiteDatabase, "DROP TABLE IF EXISTS `reply_attachment_inner_entity`", "DROP TABLE IF EXISTS `stream_chat_user`", "DROP TABLE IF EXISTS `stream_chat_reaction`", "DROP TABLE IF EXISTS `stream_chat_channel_state`");
        d.r(supportSQLiteDatabase, "DROP TABLE IF EXISTS `stream_chat_channel_config`", "DROP TABLE IF EXISTS `command_inner_entity`", "DROP TABLE IF EXISTS `stream_sync_state`", "DROP TABLE IF EXISTS `stream_chat_poll`");
        // Callbacks run only after all twelve tables are gone. Each element is cast to
        // RoomDatabase.Callback and given the same database handle. The bound is read once before
        // the loop, so the count is fixed on entry, and nothing runs when the guarded value is
        // null.
        if (ChatDatabase_Impl.j(this.database) != null) {
            int size = ChatDatabase_Impl.k(this.database).size();
            for (int i = 0; i < size; i++) {
                ChatDatabase_Impl chatDatabase = this.database;
                ((RoomDatabase.Callback) ChatDatabase_Impl.m(chatDatabase).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Room calls this after the tables of a fresh file are created and checked, so callbacks see
     * the finished schema. No SQL runs here itself.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Same loop shape as in dropAllTables: the guard is checked, the size is read once, and
        // each element is cast to RoomDatabase.Callback and receives onCreate with this handle.
        if (ChatDatabase_Impl.n(this.database) != null) {
            int size = ChatDatabase_Impl.o(this.database).size();
            for (int i = 0; i < size; i++) {
                ChatDatabase_Impl chatDatabase = this.database;
                ((RoomDatabase.Callback) ChatDatabase_Impl.p(chatDatabase).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs on every open, whether the file was just created, just upgraded or already current. The
     * order matters: foreign keys are switched on and invalidation tracking is set up before any
     * open callback runs.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        ChatDatabase_Impl.q(this.database, supportSQLiteDatabase);
        supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is initialised before the open callbacks run, so a callback receives a
        // database whose tracker is already set up.
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (ChatDatabase_Impl.r(this.database) != null) {
            int size = ChatDatabase_Impl.s(this.database).size();
            for (int i = 0; i < size; i++) {
                ChatDatabase_Impl chatDatabase = this.database;
                ((RoomDatabase.Callback) ChatDatabase_Impl.l(chatDatabase).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Nothing follows a migration here. None of the tables created above is a full-text table, so
     * there are no content-sync triggers to recreate.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Runs before Room applies migrations. Removing Room's full-text sync triggers first keeps
     * migration SQL from firing them while tables change. Since createAllTables declares no
     * full-text table, it finds none that this schema created.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Checks the twelve tables one by one in fixed order and returns at the first mismatch, so the
     * failure names only that table. For example, if both stream_chat_message and stream_chat_poll
     * differ from what is expected, only stream_chat_message is reported. Each block builds the
     * expected TableInfo from a column map, a foreign-key set and an index set, reads the live
     * table, and compares the two.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The map is sized 4 for the four columns in the CREATE statement, but only three are put
        // here. The fourth, cids, goes into the helper call together with the map, and the
        // returned set is used as the foreign-key set; this table's CREATE statement declares no
        // foreign keys.
        HashMap hashMap = new HashMap(4);
        // Column arguments are name, declared type, not-null flag, position in the primary key (1
        // for the first key column, 0 for columns outside the key), default value (null means no
        // default is expected) and a created-from flag. Here id is TEXT, not null and position 1,
        // which matches PRIMARY KEY(`id`).
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, 1));
        hashMap.put("querySort", new TableInfo.Column("querySort", "TEXT", true, 0, null, 1));
        HashSet q = d.q(hashMap, "cids", new TableInfo.Column("cids", "TEXT", true, 0, null, 1), 0);
        // Empty because no CREATE INDEX targets stream_channel_query. An index added to the live
        // table without being added here would make the comparison fail.
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("stream_channel_query", hashMap, q, hashSet);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "stream_channel_query");
        // Equality covers the table name, every column, the foreign keys and the indexes. An
        // existing file whose table lacks one expected column, or whose column has a different
        // not-null flag, fails here.
        if (!tableInfo.equals(read)) {
            // The false result carries a message with the table, the entity class, and the
            // expected and found info labelled Expected and Found. Room's open helper then aborts
            // the open with an exception carrying that message rather than using a file of the
            // wrong shape.
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_channel_query(io.getstream.chat.android.offline.repository.domain.queryChannels.internal.QueryChannelsEntity).\n Expected:\n", tableInfo, "\n Found:\n", read));
        }
        // 42 matches the columns in the CREATE statement: nine leading ids, text and counters,
        // five timestamps, five mention and reaction fields, then the flag, pin, thread,
        // moderation and poll fields, and the five channel_info columns.
        HashMap hashMap2 = new HashMap(42);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, 1));
        hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        hashMap2.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        hashMap2.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, 1));
        hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap2.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        hashMap2.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", true, 0, null, 1));
        hashMap2.put("deletedReplyCount", new TableInfo.Column("deletedReplyCount", "INTEGER", true, 0, null, 1));
        // The five timestamp columns are the first nullable ones in this table. The expectation
        // has to use false for them because the CREATE statement gives them no NOT NULL.
        hashMap2.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        hashMap2.put("createdLocallyAt", new TableInfo.Column("createdLocallyAt", "INTEGER", false, 0, null, 1));
        hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        hashMap2.put("updatedLocallyAt", new TableInfo.Column("updatedLocallyAt", "INTEGER", false, 0, null, 1));
        hashMap2.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1));
        hashMap2.put("remoteMentionedUserIds", new TableInfo.Column("remoteMentionedUserIds", "TEXT", true, 0, null, 1));
        hashMap2.put("mentionedUsersId", new TableInfo.Column("mentionedUsersId", "TEXT", true, 0, null, 1));
        hashMap2.put("reactionCounts", new TableInfo.Column("reactionCounts", "TEXT", true, 0, null, 1));
        hashMap2.put("reactionScores", new TableInfo.Column("reactionScores", "TEXT", true, 0, null, 1));
        hashMap2.put("reactionGroups", new TableInfo.Column("reactionGroups", "TEXT", true, 0, null, 1));
        hashMap2.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        hashMap2.put("command", new TableInfo.Column("command", "TEXT", false, 0, null, 1));
        hashMap2.put("shadowed", new TableInfo.Column("shadowed", "INTEGER", true, 0, null, 1));
        hashMap2.put("i18n", new TableInfo.Column("i18n", "TEXT", true, 0, null, 1));
        hashMap2.put("showInChannel", new TableInfo.Column("showInChannel", "INTEGER", true, 0, null, 1));
        hashMap2.put("silent", new TableInfo.Column("silent", "INTEGER", true, 0, null, 1));
        hashMap2.put("extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, 1));
        hashMap2.put("replyToId", new TableInfo.Column("replyToId", "TEXT", false, 0, null, 1));
        hashMap2.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        hashMap2.put("pinnedAt", new TableInfo.Column("pinnedAt", "INTEGER", false, 0, null, 1));
        hashMap2.put("pinExpires", new TableInfo.Column("pinExpires", "INTEGER", false, 0, null, 1));
        hashMap2.put("pinnedByUserId", new TableInfo.Column("pinnedByUserId", "TEXT", false, 0, null, 1));
        hashMap2.put("threadParticipantsIds", new TableInfo.Column("threadParticipantsIds", "TEXT", true, 0, null, 1));
        hashMap2.put("skipPushNotification", new TableInfo.Column("skipPushNotification", "INTEGER", true, 0, null, 1));
        hashMap2.put("skipEnrichUrl", new TableInfo.Column("skipEnrichUrl", "INTEGER", true, 0, null, 1));
        hashMap2.put("moderationDetails", new TableInfo.Column("moderationDetails", "TEXT", false, 0, null, 1));
        hashMap2.put("messageTextUpdatedAt", new TableInfo.Column("messageTextUpdatedAt", "INTEGER", false, 0, null, 1));
        hashMap2.put("pollId", new TableInfo.Column("pollId", "TEXT", false, 0, null, 1));
        // All five channel_info-prefixed columns are nullable here just as in the CREATE
        // statement. The last of them, channel_infoname, goes through the helper call that yields
        // the foreign-key set, and this table declares no foreign keys.
        hashMap2.put("channel_infocid", new TableInfo.Column("channel_infocid", "TEXT", false, 0, null, 1));
        hashMap2.put("channel_infoid", new TableInfo.Column("channel_infoid", "TEXT", false, 0, null, 1));
        hashMap2.put("channel_infotype", new TableInfo.Column("channel_infotype", "TEXT", false, 0, null, 1));
        hashMap2.put("channel_infomemberCount", new TableInfo.Column("channel_infomemberCount", "INTEGER", false, 0, null, 1));
        HashSet q2 = d.q(hashMap2, "channel_infoname", new TableInfo.Column("channel_infoname", "TEXT", false, 0, null, 1), 0);
        HashSet hashSet2 = new HashSet(2);
        // Index arguments are name, unique flag, columns and sort orders. The name and the column
        // order both have to match the live index. An index built on createdAt then cid, or under
        // another name, would fail validation even though it covers the same columns.
        hashSet2.add(new TableInfo.Index("index_stream_chat_message_cid_createdAt", false, Arrays.asList("cid", "createdAt"), Arrays.asList("ASC", "ASC")));
        hashSet2.add(new TableInfo.Index("index_stream_chat_message_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        TableInfo tableInfo2 = new TableInfo("stream_chat_message", hashMap2, q2, hashSet2);
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "stream_chat_message");
        // Same first-failure return as above. The reply table is never read when the message table
        // does not match.
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_chat_message(io.getstream.chat.android.offline.repository.domain.message.internal.MessageInnerEntity).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
        }
        // 36 is the 42 message columns minus reactionCounts, reactionScores, reactionGroups,
        // replyToId, skipPushNotification and skipEnrichUrl, which matches the reply table's
        // CREATE statement.
        HashMap hashMap3 = new HashMap(36);
        hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap3.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, 1));
        hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        hashMap3.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        hashMap3.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, 1));
        hashMap3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap3.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        hashMap3.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", true, 0, null, 1));
        hashMap3.put("deletedReplyCount", new TableInfo.Column("deletedReplyCount", "INTEGER", true, 0, null, 1));
        hashMap3.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        hashMap3.put("createdLocallyAt", new TableInfo.Column("createdLocallyAt", "INTEGER", false, 0, null, 1));
        hashMap3.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        hashMap3.put("updatedLocallyAt", new TableInfo.Column("updatedLocallyAt", "INTEGER", false, 0, null, 1));
        hashMap3.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1));
        hashMap3.put("remoteMentionedUserIds", new TableInfo.Column("remoteMentionedUserIds", "TEXT", true, 0, null, 1));
        hashMap3.put("mentionedUsersId", new TableInfo.Column("mentionedUsersId", "TEXT", true, 0, null, 1));
        hashMap3.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        hashMap3.put("command", new TableInfo.Column("command", "TEXT", false, 0, null, 1));
        hashMap3.put("shadowed", new TableInfo.Column("shadowed", "INTEGER", true, 0, null, 1));
        hashMap3.put("i18n", new TableInfo.Column("i18n", "TEXT", true, 0, null, 1));
        hashMap3.put("showInChannel", new TableInfo.Column("showInChannel", "INTEGER", true, 0, null, 1));
        hashMap3.put("silent", new TableInfo.Column("silent", "INTEGER", true, 0, null, 1));
        hashMap3.put("extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, 1));
        hashMap3.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        hashMap3.put("pinnedAt", new TableInfo.Column("pinnedAt", "INTEGER", false, 0, null, 1));
        hashMap3.put("pinExpires", new TableInfo.Column("pinExpires", "INTEGER", false, 0, null, 1));
        hashMap3.put("pinnedByUserId", new TableInfo.Column("pinnedByUserId", "TEXT", false, 0, null, 1));
        hashMap3.put("threadParticipantsIds", new TableInfo.Column("threadParticipantsIds", "TEXT", true, 0, null, 1));
        hashMap3.put("moderationDetails", new TableInfo.Column("moderationDetails", "TEXT", false, 0, null, 1));
        hashMap3.put("messageTextUpdatedAt", new TableInfo.Column("messageTextUpdatedAt", "INTEGER", false, 0, null, 1));
        hashMap3.put("pollId", new TableInfo.Column("pollId", "TEXT", false, 0, null, 1));
        hashMap3.put("channel_infocid", new TableInfo.Column("channel_infocid", "TEXT", false, 0, null, 1));
        hashMap3.put("channel_infoid", new TableInfo.Column("channel_infoid", "TEXT", false, 0, null, 1));
        hashMap3.put("channel_infotype", new TableInfo.Column("channel_infotype", "TEXT", false, 0, null, 1));
        hashMap3.put("channel_infomemberCount", new TableInfo.Column("channel_infomemberCount", "INTEGER", false, 0, null, 1));
        HashSet q3 = d.q(hashMap3, "channel_infoname", new TableInfo.Column("channel_infoname", "TEXT", false, 0, null, 1), 0);
        HashSet hashSet3 = new HashSet(2);
        // The index names carry the reply table's name, so they do not clash with the message
        // table's indexes in SQLite's single index namespace.
        hashSet3.add(new TableInfo.Index("index_stream_chat_reply_message_cid_createdAt", false, Arrays.asList("cid", "createdAt"), Arrays.asList("ASC", "ASC")));
        hashSet3.add(new TableInfo.Index("index_stream_chat_reply_message_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        TableInfo tableInfo3 = new TableInfo("stream_chat_reply_message", hashMap3, q3, hashSet3);
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "stream_chat_reply_message");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_chat_reply_message(io.getstream.chat.android.offline.repository.domain.message.internal.ReplyMessageInnerEntity).\n Expected:\n", tableInfo3, "\n Found:\n", read3));
        }
        // 23 columns, of which only id, messageId, fileSize and extraData are not null. Every URL,
        // name and size-in-pixels field may be missing from a row.
        HashMap hashMap4 = new HashMap(23);
        hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap4.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
        hashMap4.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, 1));
        hashMap4.put("titleLink", new TableInfo.Column("titleLink", "TEXT", false, 0, null, 1));
        hashMap4.put("authorLink", new TableInfo.Column("authorLink", "TEXT", false, 0, null, 1));
        hashMap4.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        hashMap4.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        hashMap4.put("assetUrl", new TableInfo.Column("assetUrl", "TEXT", false, 0, null, 1));
        hashMap4.put("ogUrl", new TableInfo.Column("ogUrl", "TEXT", false, 0, null, 1));
        hashMap4.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
        hashMap4.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        hashMap4.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        hashMap4.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap4.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        hashMap4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap4.put("fallback", new TableInfo.Column("fallback", "TEXT", false, 0, null, 1));
        hashMap4.put("uploadFilePath", new TableInfo.Column("uploadFilePath", "TEXT", false, 0, null, 1));
        hashMap4.put("originalHeight", new TableInfo.Column("originalHeight", "INTEGER", false, 0, null, 1));
        hashMap4.put("originalWidth", new TableInfo.Column("originalWidth", "INTEGER", false, 0, null, 1));
        hashMap4.put("extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, 1));
        hashMap4.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", false, 0, null, 1));
        HashSet q4 = d.q(hashMap4, "errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1), 1);
        // Foreign-key arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. CASCADE and NO ACTION here match ON DELETE CASCADE ON
        // UPDATE NO ACTION in the CREATE statement. None of these arguments describes the
        // DEFERRABLE clause.
        q4.add(new TableInfo.ForeignKey("stream_chat_message", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        // Two indexes are expected, on messageId and on id, matching the two CREATE INDEX
        // statements for this table.
        HashSet hashSet4 = new HashSet(2);
        hashSet4.add(new TableInfo.Index("index_attachment_inner_entity_messageId", false, Arrays.asList("messageId"), Arrays.asList("ASC")));
        hashSet4.add(new TableInfo.Index("index_attachment_inner_entity_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        TableInfo tableInfo4 = new TableInfo("attachment_inner_entity", hashMap4, q4, hashSet4);
        TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "attachment_inner_entity");
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("attachment_inner_entity(io.getstream.chat.android.offline.repository.domain.message.attachment.internal.AttachmentEntity).\n Expected:\n", tableInfo4, "\n Found:\n", read4));
        }
        // Same 23-column layout as attachment_inner_entity. Only the foreign key's referenced
        // table and the index names differ.
        HashMap hashMap5 = new HashMap(23);
        hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap5.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
        hashMap5.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, 1));
        hashMap5.put("titleLink", new TableInfo.Column("titleLink", "TEXT", false, 0, null, 1));
        hashMap5.put("authorLink", new TableInfo.Column("authorLink", "TEXT", false, 0, null, 1));
        hashMap5.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        hashMap5.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        hashMap5.put("assetUrl", new TableInfo.Column("assetUrl", "TEXT", false, 0, null, 1));
        hashMap5.put("ogUrl", new TableInfo.Column("ogUrl", "TEXT", false, 0, null, 1));
        hashMap5.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
        hashMap5.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        hashMap5.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        hashMap5.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        hashMap5.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap5.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        hashMap5.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap5.put("fallback", new TableInfo.Column("fallback", "TEXT", false, 0, null, 1));
        hashMap5.put("uploadFilePath", new TableInfo.Column("uploadFilePath", "TEXT", false, 0, null, 1));
        hashMap5.put("originalHeight", new TableInfo.Column("originalHeight", "INTEGER", false, 0, null, 1));
        hashMap5.put("originalWidth", new TableInfo.Column("originalWidth", "INTEGER", false, 0, null, 1));
        hashMap5.put("extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, 1));
        hashMap5.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", false, 0, null, 1));
        HashSet q5 = d.q(hashMap5, "errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1), 1);
        // Points at stream_chat_reply_message, so a live key that still names stream_chat_message
        // fails this check.
        q5.add(new TableInfo.ForeignKey("stream_chat_reply_message", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        HashSet hashSet5 = new HashSet(2);
        hashSet5.add(new TableInfo.Index("index_reply_attachment_inner_entity_messageId", false, Arrays.asList("messageId"), Arrays.asList("ASC")));
        hashSet5.add(new TableInfo.Index("index_reply_attachment_inner_entity_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        TableInfo tableInfo5 = new TableInfo("reply_attachment_inner_entity", hashMap5, q5, hashSet5);
        TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "reply_attachment_inner_entity");
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("reply_attachment_inner_entity(io.getstream.chat.android.offline.repository.domain.message.attachment.internal.ReplyAttachmentEntity).\n Expected:\n", tableInfo5, "\n Found:\n", read5));
        }
        // 13 columns keyed on id. createdAt, updatedAt, lastActive and privacySettings are the
        // only nullable ones.
        HashMap hashMap6 = new HashMap(13);
        hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap6.put("originalId", new TableInfo.Column("originalId", "TEXT", true, 0, null, 1));
        hashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap6.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        hashMap6.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        hashMap6.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        hashMap6.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        hashMap6.put("lastActive", new TableInfo.Column("lastActive", "INTEGER", false, 0, null, 1));
        hashMap6.put("invisible", new TableInfo.Column("invisible", "INTEGER", true, 0, null, 1));
        hashMap6.put("privacySettings", new TableInfo.Column("privacySettings", "TEXT", false, 0, null, 1));
        hashMap6.put("banned", new TableInfo.Column("banned", "INTEGER", true, 0, null, 1));
        hashMap6.put("mutes", new TableInfo.Column("mutes", "TEXT", true, 0, null, 1));
        HashSet q6 = d.q(hashMap6, "extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet6 = new HashSet(1);
        // The expected non-unique name index matches the single CREATE INDEX for stream_chat_user.
        hashSet6.add(new TableInfo.Index("index_stream_chat_user_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo6 = new TableInfo("stream_chat_user", hashMap6, q6, hashSet6);
        TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "stream_chat_user");
        if (!tableInfo6.equals(read6)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_chat_user(io.getstream.chat.android.offline.repository.domain.user.internal.UserEntity).\n Expected:\n", tableInfo6, "\n Found:\n", read6));
        }
        // The 12 reaction columns are listed with id last. Map order does not matter, only names
        // and attributes do, because the comparison works on the map's entries.
        HashMap hashMap7 = new HashMap(12);
        hashMap7.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
        hashMap7.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        hashMap7.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap7.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        hashMap7.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        hashMap7.put("createdLocallyAt", new TableInfo.Column("createdLocallyAt", "INTEGER", false, 0, null, 1));
        hashMap7.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        hashMap7.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1));
        hashMap7.put("enforceUnique", new TableInfo.Column("enforceUnique", "INTEGER", true, 0, null, 1));
        hashMap7.put("extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, 1));
        hashMap7.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        // id is INTEGER with key position 1. messageId, userId and type have position 0, because
        // their uniqueness comes from the index below and not from the primary key.
        HashSet q7 = d.q(hashMap7, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 1);
        // Delete cascades and update takes no action, matching the reaction table's CREATE
        // statement.
        q7.add(new TableInfo.ForeignKey("stream_chat_message", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        HashSet hashSet7 = new HashSet(3);
        // The only index expected with unique set to true. A live non-unique index on the same
        // three columns would fail validation.
        hashSet7.add(new TableInfo.Index("index_stream_chat_reaction_messageId_userId_type", true, Arrays.asList("messageId", "userId", "type"), Arrays.asList("ASC", "ASC", "ASC")));
        hashSet7.add(new TableInfo.Index("index_stream_chat_reaction_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        hashSet7.add(new TableInfo.Index("index_stream_chat_reaction_messageId", false, Arrays.asList("messageId"), Arrays.asList("ASC")));
        TableInfo tableInfo7 = new TableInfo("stream_chat_reaction", hashMap7, q7, hashSet7);
        TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "stream_chat_reaction");
        if (!tableInfo7.equals(read7)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_chat_reaction(io.getstream.chat.android.offline.repository.domain.reaction.internal.ReactionEntity).\n Expected:\n", tableInfo7, "\n Found:\n", read7));
        }
        // 25 channel state columns. hidden, hideMessagesBefore, lastMessageAt, lastMessageId, the
        // three timestamps and membership are the nullable ones.
        HashMap hashMap8 = new HashMap(25);
        hashMap8.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap8.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap8.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        hashMap8.put("cooldown", new TableInfo.Column("cooldown", "INTEGER", true, 0, null, 1));
        hashMap8.put("createdByUserId", new TableInfo.Column("createdByUserId", "TEXT", true, 0, null, 1));
        hashMap8.put("frozen", new TableInfo.Column("frozen", "INTEGER", true, 0, null, 1));
        hashMap8.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
        hashMap8.put("hideMessagesBefore", new TableInfo.Column("hideMessagesBefore", "INTEGER", false, 0, null, 1));
        hashMap8.put("members", new TableInfo.Column("members", "TEXT", true, 0, null, 1));
        hashMap8.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, 1));
        hashMap8.put("watcherIds", new TableInfo.Column("watcherIds", "TEXT", true, 0, null, 1));
        hashMap8.put("watcherCount", new TableInfo.Column("watcherCount", "INTEGER", true, 0, null, 1));
        hashMap8.put("reads", new TableInfo.Column("reads", "TEXT", true, 0, null, 1));
        hashMap8.put("lastMessageAt", new TableInfo.Column("lastMessageAt", "INTEGER", false, 0, null, 1));
        hashMap8.put("lastMessageId", new TableInfo.Column("lastMessageId", "TEXT", false, 0, null, 1));
        hashMap8.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        hashMap8.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        hashMap8.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1));
        hashMap8.put("extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, 1));
        hashMap8.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        hashMap8.put("team", new TableInfo.Column("team", "TEXT", true, 0, null, 1));
        hashMap8.put("ownCapabilities", new TableInfo.Column("ownCapabilities", "TEXT", true, 0, null, 1));
        hashMap8.put("membership", new TableInfo.Column("membership", "TEXT", false, 0, null, 1));
        // cid comes last but has key position 1, matching PRIMARY KEY(`cid`) at the end of the
        // CREATE statement.
        HashSet q8 = d.q(hashMap8, "cid", new TableInfo.Column("cid", "TEXT", true, 1, null, 1), 0);
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new TableInfo.Index("index_stream_chat_channel_state_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        TableInfo tableInfo8 = new TableInfo("stream_chat_channel_state", hashMap8, q8, hashSet8);
        TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "stream_chat_channel_state");
        if (!tableInfo8.equals(read8)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_chat_channel_state(io.getstream.chat.android.offline.repository.domain.channel.internal.ChannelEntity).\n Expected:\n", tableInfo8, "\n Found:\n", read8));
        }
        // 20 config columns keyed on channelType. createdAt and updatedAt are nullable, and every
        // flag and setting column is not null.
        HashMap hashMap9 = new HashMap(20);
        hashMap9.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 1, null, 1));
        hashMap9.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        hashMap9.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        hashMap9.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap9.put("isTypingEvents", new TableInfo.Column("isTypingEvents", "INTEGER", true, 0, null, 1));
        hashMap9.put("isReadEvents", new TableInfo.Column("isReadEvents", "INTEGER", true, 0, null, 1));
        hashMap9.put("isConnectEvents", new TableInfo.Column("isConnectEvents", "INTEGER", true, 0, null, 1));
        hashMap9.put("isSearch", new TableInfo.Column("isSearch", "INTEGER", true, 0, null, 1));
        hashMap9.put("isReactionsEnabled", new TableInfo.Column("isReactionsEnabled", "INTEGER", true, 0, null, 1));
        hashMap9.put("isThreadEnabled", new TableInfo.Column("isThreadEnabled", "INTEGER", true, 0, null, 1));
        hashMap9.put("isMutes", new TableInfo.Column("isMutes", "INTEGER", true, 0, null, 1));
        hashMap9.put("uploadsEnabled", new TableInfo.Column("uploadsEnabled", "INTEGER", true, 0, null, 1));
        hashMap9.put("urlEnrichmentEnabled", new TableInfo.Column("urlEnrichmentEnabled", "INTEGER", true, 0, null, 1));
        hashMap9.put("customEventsEnabled", new TableInfo.Column("customEventsEnabled", "INTEGER", true, 0, null, 1));
        hashMap9.put("pushNotificationsEnabled", new TableInfo.Column("pushNotificationsEnabled", "INTEGER", true, 0, null, 1));
        hashMap9.put("messageRetention", new TableInfo.Column("messageRetention", "TEXT", true, 0, null, 1));
        hashMap9.put("maxMessageLength", new TableInfo.Column("maxMessageLength", "INTEGER", true, 0, null, 1));
        hashMap9.put("automod", new TableInfo.Column("automod", "TEXT", true, 0, null, 1));
        hashMap9.put("automodBehavior", new TableInfo.Column("automodBehavior", "TEXT", true, 0, null, 1));
        HashSet q9 = d.q(hashMap9, "blocklistBehavior", new TableInfo.Column("blocklistBehavior", "TEXT", true, 0, null, 1), 0);
        // Config declares no indexes, and its primary key is covered by the table info, not by
        // this set.
        HashSet hashSet9 = new HashSet(0);
        TableInfo tableInfo9 = new TableInfo("stream_chat_channel_config", hashMap9, q9, hashSet9);
        TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "stream_chat_channel_config");
        if (!tableInfo9.equals(read9)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_chat_channel_config(io.getstream.chat.android.offline.repository.domain.channelconfig.internal.ChannelConfigInnerEntity).\n Expected:\n", tableInfo9, "\n Found:\n", read9));
        }
        // 6 command columns. name, description, args, set and channelType are all not null text,
        // and id is the integer key passed through the helper call.
        HashMap hashMap10 = new HashMap(6);
        hashMap10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap10.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap10.put("args", new TableInfo.Column("args", "TEXT", true, 0, null, 1));
        hashMap10.put("set", new TableInfo.Column("set", "TEXT", true, 0, null, 1));
        hashMap10.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, 1));
        HashSet q10 = d.q(hashMap10, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 1);
        // Both actions are CASCADE here, unlike the attachment and reaction keys, which match only
        // on delete.
        q10.add(new TableInfo.ForeignKey("stream_chat_channel_config", "CASCADE", "CASCADE", Arrays.asList("channelType"), Arrays.asList("channelType")));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new TableInfo.Index("index_command_inner_entity_channelType", false, Arrays.asList("channelType"), Arrays.asList("ASC")));
        TableInfo tableInfo10 = new TableInfo("command_inner_entity", hashMap10, q10, hashSet10);
        TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "command_inner_entity");
        if (!tableInfo10.equals(read10)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("command_inner_entity(io.getstream.chat.android.offline.repository.domain.channelconfig.internal.CommandInnerEntity).\n Expected:\n", tableInfo10, "\n Found:\n", read10));
        }
        // 5 sync state columns keyed on userId. Only activeChannelIds is required besides the key.
        HashMap hashMap11 = new HashMap(5);
        hashMap11.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        hashMap11.put("activeChannelIds", new TableInfo.Column("activeChannelIds", "TEXT", true, 0, null, 1));
        hashMap11.put("lastSyncedAt", new TableInfo.Column("lastSyncedAt", "INTEGER", false, 0, null, 1));
        hashMap11.put("rawLastSyncedAt", new TableInfo.Column("rawLastSyncedAt", "TEXT", false, 0, null, 1));
        HashSet q11 = d.q(hashMap11, "markedAllReadAt", new TableInfo.Column("markedAllReadAt", "INTEGER", false, 0, null, 1), 0);
        HashSet hashSet11 = new HashSet(0);
        TableInfo tableInfo11 = new TableInfo("stream_sync_state", hashMap11, q11, hashSet11);
        TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "stream_sync_state");
        if (!tableInfo11.equals(read11)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_sync_state(io.getstream.chat.android.offline.repository.domain.syncState.internal.SyncStateEntity).\n Expected:\n", tableInfo11, "\n Found:\n", read11));
        }
        // 15 poll columns keyed on id. All of them are not null, including createdAt and
        // updatedAt, which are nullable in every other table here.
        HashMap hashMap12 = new HashMap(15);
        hashMap12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap12.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap12.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap12.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
        hashMap12.put("votingVisibility", new TableInfo.Column("votingVisibility", "TEXT", true, 0, null, 1));
        hashMap12.put("enforceUniqueVote", new TableInfo.Column("enforceUniqueVote", "INTEGER", true, 0, null, 1));
        hashMap12.put("maxVotesAllowed", new TableInfo.Column("maxVotesAllowed", "INTEGER", true, 0, null, 1));
        hashMap12.put("allowUserSuggestedOptions", new TableInfo.Column("allowUserSuggestedOptions", "INTEGER", true, 0, null, 1));
        hashMap12.put("allowAnswers", new TableInfo.Column("allowAnswers", "INTEGER", true, 0, null, 1));
        hashMap12.put("voteCountsByOption", new TableInfo.Column("voteCountsByOption", "TEXT", true, 0, null, 1));
        hashMap12.put("votes", new TableInfo.Column("votes", "TEXT", true, 0, null, 1));
        hashMap12.put("ownVotes", new TableInfo.Column("ownVotes", "TEXT", true, 0, null, 1));
        hashMap12.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        hashMap12.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        HashSet q12 = d.q(hashMap12, "closed", new TableInfo.Column("closed", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo tableInfo12 = new TableInfo("stream_chat_poll", hashMap12, q12, hashSet12);
        TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "stream_chat_poll");
        if (!tableInfo12.equals(read12)) {
            return new RoomOpenHelper.ValidationResult(false, d.m("stream_chat_poll(io.getstream.chat.android.offline.repository.domain.message.internal.PollEntity).\n Expected:\n", tableInfo12, "\n Found:\n", read12));
        }
        // Reached only when all twelve tables match. The null message goes with the success flag,
        // and Room opens the database normally.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
