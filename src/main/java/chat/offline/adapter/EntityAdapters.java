/*
 * Builds a Moshi-based JSON adapter for a list of offline entities, chosen by an int kind. Kind 1
 * selects VoteEntity lists and every other value selects OptionEntity lists. Both branches read
 * TypeRegistry.moshi and resolve adapters through AppUtilsKt.jsonAdapterFor.
 */
package chat.offline.adapter;

import com.squareup.moshi.JsonAdapter;

import io.getstream.chat.android.offline.repository.domain.message.internal.OptionEntity;
import io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import app.util.AppUtilsKt;
import xb.h0_2;

public final class EntityAdapters {
   public final JsonAdapter adapter;

   public EntityAdapters(int kind) {
      h0_2 moshi;
      JsonAdapter listAdapter;
      // Only 1 is tested, so 0, 2 or any negative kind all fall to the OptionEntity branch.
      if (kind != 1) {
         moshi = TypeRegistry.moshi;
         AppUtilsKt.jsonAdapterFor(moshi, Reflection.typeOf(OptionEntity.class));
         // The invariant projection builds the full List<OptionEntity> type, so the adapter
         // handles the element type and not a raw List.
         listAdapter = AppUtilsKt.jsonAdapterFor(moshi, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(OptionEntity.class))));
      } else {
         moshi = TypeRegistry.moshi;
         AppUtilsKt.jsonAdapterFor(moshi, Reflection.typeOf(VoteEntity.class));
         listAdapter = AppUtilsKt.jsonAdapterFor(moshi, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(VoteEntity.class))));
      }

      // Only the list adapter is kept, so this object serializes whole lists of the chosen entity.
      this.adapter = listAdapter;
   }

}
