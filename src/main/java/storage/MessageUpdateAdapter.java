/*
 * Serves as a Room adapter for three statements, picked by kind. Kind 0 rewrites every column of a
 * message row, matched by id. Kind 1 deletes a reply message by string id, and any other kind
 * deletes a reaction by long id. The same kind drives both createQuery and bind, so the
 * placeholders and the bound values line up. For kind 0, values that need converting are turned
 * into columns through converters held on the owner, which is cast to ChatTables.
 */
package storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.bridge.ChatViewUtils;
import app.chat.channel.ChannelInfoEntity;
import app.toggle.ToggleStore;

import chat.offline.adapter.DateConverter;
import chat.offline.adapter.JsonConverter;

import com.squareup.moshi.JsonAdapter;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;
import io.getstream.chat.android.offline.repository.domain.message.internal.ModerationDetailsEntity;

import java.util.List;

import reaction.ReactionData;

public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   /**
    * Chooses the query in createQuery and the binding branch in bind. Values 0 and 1 are distinct
    * cases, and every other value falls to the reaction delete.
    */
   public final int kind;
   /**
    * This is read only by kind 0, which casts it to ChatTables to reach its converters. Other
    * kinds never touch it.
    */
   public final Object owner;

   public MessageUpdateAdapter(Object owner, ChatDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Room placeholders are 1-based. Each nullable value gets bindNull when absent and a typed bind
    * otherwise, so an unused index never keeps a value from an earlier execution.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      long reactionId;
      String value;
      switch(this.kind) {
      case 0:
         MessageEntity message = (MessageEntity)item;
         value = message.id;
         if (value == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, value);
         }

         value = message.cid;
         if (value == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, value);
         }

         value = message.userId;
         if (value == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, value);
         }

         value = message.text;
         if (value == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, value);
         }

         value = message.html;
         if (value == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, value);
         }

         value = message.type;
         if (value == null) {
            statement.bindNull(6);
         } else {
            statement.bindString(6, value);
         }

         // A non-ChatTables owner would fail this cast, but only when kind is 0.
         ChatTables tables = (ChatTables)this.owner;
         // getClass() is called only for its effect, which is to throw NullPointerException here
         // if the converter field is null.
         tables.syncStatusConverter.getClass();
         statement.bindLong(7, (long)DateConverter.toLong(message.syncStatus));
         statement.bindLong(8, message.replyCount);
         statement.bindLong(9, message.deletedReplyCount);
         tables.dateConverter.getClass();
         // Every Date column is stored as epoch milliseconds. A null date gives a null Long, which
         // is bound as SQL NULL. For example, a message that was never deleted gets NULL at index
         // 14.
         Long millis = ChatViewUtils.dateToMillis(message.createdAt);
         if (millis == null) {
            statement.bindNull(10);
         } else {
            statement.bindLong(10, millis);
         }

         millis = ChatViewUtils.dateToMillis(message.createdLocallyAt);
         if (millis == null) {
            statement.bindNull(11);
         } else {
            statement.bindLong(11, millis);
         }

         millis = ChatViewUtils.dateToMillis(message.updatedAt);
         if (millis == null) {
            statement.bindNull(12);
         } else {
            statement.bindLong(12, millis);
         }

         millis = ChatViewUtils.dateToMillis(message.updatedLocallyAt);
         if (millis == null) {
            statement.bindNull(13);
         } else {
            statement.bindLong(13, millis);
         }

         millis = ChatViewUtils.dateToMillis(message.deletedAt);
         if (millis == null) {
            statement.bindNull(14);
         } else {
            statement.bindLong(14, millis);
         }

         JsonConverter jsonConverter = tables.jsonConverter;
         // The mentioned-user ID lists are stored as JSON text. The adapter fetched on the lines
         // below is reused later for threadParticipantsIds at index 32.
         String columnValue = jsonConverter.adapter.toJson(message.remoteMentionedUserIds);
         if (columnValue == null) {
            statement.bindNull(15);
         } else {
            statement.bindString(15, columnValue);
         }

         List mentionedIds = message.mentionedUsersId;
         JsonAdapter adapter = jsonConverter.adapter;
         columnValue = adapter.toJson(mentionedIds);
         if (columnValue == null) {
            statement.bindNull(16);
         } else {
            statement.bindString(16, columnValue);
         }

         ToggleStore toggleStore = tables.toggleStore;
         // The toggle store's callback is used as the JSON adapter for both reactionCounts and
         // reactionScores. Its handle is used for i18n at index 23.
         JsonAdapter countsAdapter = (JsonAdapter)toggleStore.callback;
         columnValue = countsAdapter.toJson(message.reactionCounts);
         if (columnValue == null) {
            statement.bindNull(17);
         } else {
            statement.bindString(17, columnValue);
         }

         columnValue = ((JsonAdapter)toggleStore.callback).toJson(message.reactionScores);
         if (columnValue == null) {
            statement.bindNull(18);
         } else {
            statement.bindString(18, columnValue);
         }

         JsonConverter mapConverter = tables.mapConverter;
         columnValue = mapConverter.toJson(message.reactionGroups);
         if (columnValue == null) {
            statement.bindNull(19);
         } else {
            statement.bindString(19, columnValue);
         }

         columnValue = message.parentId;
         if (columnValue == null) {
            statement.bindNull(20);
         } else {
            statement.bindString(20, columnValue);
         }

         columnValue = message.command;
         if (columnValue == null) {
            statement.bindNull(21);
         } else {
            statement.bindString(21, columnValue);
         }

         // Booleans are stored as integers, 1 for true and 0 for false. The same rule covers
         // indexes 24, 25, 28, 33 and 34.
         statement.bindLong(22, (long)(message.shadowed ? 1 : 0));
         columnValue = ((JsonAdapter)toggleStore.handle).toJson(message.i18n);
         if (columnValue == null) {
            statement.bindNull(23);
         } else {
            statement.bindString(23, columnValue);
         }

         statement.bindLong(24, (long)(message.showInChannel ? 1 : 0));
         statement.bindLong(25, (long)(message.silent ? 1 : 0));
         columnValue = mapConverter.toJson(message.extraData);
         if (columnValue == null) {
            statement.bindNull(26);
         } else {
            statement.bindString(26, columnValue);
         }

         columnValue = message.replyToId;
         if (columnValue == null) {
            statement.bindNull(27);
         } else {
            statement.bindString(27, columnValue);
         }

         statement.bindLong(28, (long)(message.pinned ? 1 : 0));
         millis = ChatViewUtils.dateToMillis(message.pinnedAt);
         if (millis == null) {
            statement.bindNull(29);
         } else {
            statement.bindLong(29, millis);
         }

         millis = ChatViewUtils.dateToMillis(message.pinExpires);
         if (millis == null) {
            statement.bindNull(30);
         } else {
            statement.bindLong(30, millis);
         }

         columnValue = message.pinnedByUserId;
         if (columnValue == null) {
            statement.bindNull(31);
         } else {
            statement.bindString(31, columnValue);
         }

         columnValue = adapter.toJson(message.threadParticipantsIds);
         if (columnValue == null) {
            statement.bindNull(32);
         } else {
            statement.bindString(32, columnValue);
         }

         statement.bindLong(33, (long)(message.skipPushNotification ? 1 : 0));
         statement.bindLong(34, (long)(message.skipEnrichUrl ? 1 : 0));
         ModerationDetailsEntity moderation = message.moderationDetails;
         JsonConverter moderationConverter = tables.moderationConverter;
         // Without moderation details, the adapter is never called and the column is bound as
         // NULL.
         if (moderation != null) {
            columnValue = moderationConverter.adapter.toJson(moderation);
         } else {
            moderationConverter.getClass();
            columnValue = null;
         }

         if (columnValue == null) {
            statement.bindNull(35);
         } else {
            statement.bindString(35, columnValue);
         }

         millis = ChatViewUtils.dateToMillis(message.messageTextUpdatedAt);
         if (millis == null) {
            statement.bindNull(36);
         } else {
            statement.bindLong(36, millis);
         }

         value = message.pollId;
         if (value == null) {
            statement.bindNull(37);
         } else {
            statement.bindString(37, value);
         }

         // Channel info is stored as five flattened columns, 38 to 42. When the whole object is
         // null, all five are bound NULL, so each placeholder still gets a value.
         ChannelInfoEntity channelInfo = message.channelInfo;
         if (channelInfo != null) {
            String infoValue = channelInfo.cid;
            if (infoValue == null) {
               statement.bindNull(38);
            } else {
               statement.bindString(38, infoValue);
            }

            infoValue = channelInfo.id;
            if (infoValue == null) {
               statement.bindNull(39);
            } else {
               statement.bindString(39, infoValue);
            }

            infoValue = channelInfo.type;
            if (infoValue == null) {
               statement.bindNull(40);
            } else {
               statement.bindString(40, infoValue);
            }

            Integer memberCount = channelInfo.memberCount;
            if (memberCount == null) {
               statement.bindNull(41);
            } else {
               statement.bindLong(41, (long)memberCount);
            }

            infoValue = channelInfo.name;
            if (infoValue == null) {
               statement.bindNull(42);
            } else {
               statement.bindString(42, infoValue);
            }
         } else {
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
         }

         // Index 43 is the WHERE id placeholder. It is bound from the same message.id as index 1,
         // so the row keeps its key while being rewritten.
         String messageId = message.id;
         if (messageId == null) {
            statement.bindNull(43);
         } else {
            statement.bindString(43, messageId);
         }
         break;
      case 1:
         // A reply delete binds only its string id, to the single placeholder of the reply-message
         // query.
         ReactionEntity reply = (ReactionEntity)item;
         value = reply.id;
         if (value == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, value);
         }
         break;
      default:
         // For any kind other than 0 or 1, the item must be ReactionData. Its primitive long id
         // cannot be null, so no null branch is needed.
         reactionId = ((ReactionData)item).id;
         statement.bindLong(1, reactionId);
      }

   }

   /**
    * These texts must stay in step with bind. Kind 0 declares 43 placeholders, 42 SET columns plus
    * the WHERE id, which match indexes 1 to 43 above.
    */
   @Override
   public final String createQuery() {
      String query;
      switch(this.kind) {
      case 0:
         query = "UPDATE OR REPLACE `stream_chat_message` SET `id` = ?,`cid` = ?,`userId` = ?,`text` = ?,`html` = ?,`type` = ?,`syncStatus` = ?,`replyCount` = ?,`deletedReplyCount` = ?,`createdAt` = ?,`createdLocallyAt` = ?,`updatedAt` = ?,`updatedLocallyAt` = ?,`deletedAt` = ?,`remoteMentionedUserIds` = ?,`mentionedUsersId` = ?,`reactionCounts` = ?,`reactionScores` = ?,`reactionGroups` = ?,`parentId` = ?,`command` = ?,`shadowed` = ?,`i18n` = ?,`showInChannel` = ?,`silent` = ?,`extraData` = ?,`replyToId` = ?,`pinned` = ?,`pinnedAt` = ?,`pinExpires` = ?,`pinnedByUserId` = ?,`threadParticipantsIds` = ?,`skipPushNotification` = ?,`skipEnrichUrl` = ?,`moderationDetails` = ?,`messageTextUpdatedAt` = ?,`pollId` = ?,`channel_infocid` = ?,`channel_infoid` = ?,`channel_infotype` = ?,`channel_infomemberCount` = ?,`channel_infoname` = ? WHERE `id` = ?";
         break;
      case 1:
         query = "DELETE FROM `stream_chat_reply_message` WHERE `id` = ?";
         break;
      default:
         query = "DELETE FROM `stream_chat_reaction` WHERE `id` = ?";
      }

      return query;
   }
}
