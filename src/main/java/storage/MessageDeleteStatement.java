/*
 * Supplies one of four Room DELETE statements for the message table, chosen by the kind given at
 * construction.
 */
package storage;

import androidx.room.SharedSQLiteStatement;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;

public final class MessageDeleteStatement extends SharedSQLiteStatement {
   public final int kind;

   public MessageDeleteStatement(ChatDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      String query;
      // Kinds 0 and 1 expect two bound parameters, cid and then a createdAt cutoff or an id. Kind
      // 2 expects only cid, and any other kind clears the whole table.
      switch(this.kind) {
      case 0:
         query = "DELETE from stream_chat_message WHERE cid = ? AND createdAt < ?";
         break;
      case 1:
         query = "DELETE from stream_chat_message WHERE cid = ? AND id = ?";
         break;
      case 2:
         query = "DELETE from stream_chat_message WHERE cid = ?";
         break;
      default:
         query = "DELETE FROM stream_chat_message";
      }

      return query;
   }
}
