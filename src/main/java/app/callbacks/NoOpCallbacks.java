/*
 * Implements three callback interfaces with mostly inert bodies. The memory-cache methods store
 * nothing and lookups return null. The mute and reaction handlers return Unit.INSTANCE without
 * acting. createSession builds a k0_2 and raises a static flag. ensureCurrentUser is the one
 * method whose result depends on its input.
 */
package app.callbacks;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import com.launchdarkly.sdk.android.k0_2;

import io.getstream.chat.android.models.User;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import events.EventCallback;
import events.MuteRequest;
import logging.LogSession;

public final class  NoOpCallbacks implements xe.b_2, logging.SessionFactory, o.l_2 {
   @Override
   public LogSession createSession(String name) {
      k0_2 session = new k0_2(name);
      // Static, so each call sets the flag shared by every session created here; getAndSet
      // discards the previous value.
      k0_2.b.getAndSet(true);
      return session;
   }

   @Override
   public void trimMemory(int level) {
   }

   @Override
   public void put(MemoryCache$Key key, Bitmap bitmap, Map extras, int size) {
   }

   @Override
   public o.d get(MemoryCache$Key key) {
      // Since put keeps nothing, every lookup misses whatever was put before.
      return null;
   }

   @Override
   public Object muteUser(User user, String type, String id, MuteRequest request) {
      return Unit.INSTANCE;
   }

   @Override
   public  Object ensureCurrentUser(User user, String type, String id, Continuation continuation) {
      Object result;
      // Only the user is checked: any non-null user succeeds regardless of type or id, and null
      // yields Failure wrapping a CallError.
      if (user != null) {
         result = new results.Success(Unit.INSTANCE);
      } else {
         result = new results.Failure(new results.CallError("Current user is null!"));
      }

      return result;
   }

   @Override
   public  Object handleReactionResult(String type, String id, results.ReactionResult reactionResult, EventCallback callback) {
      return Unit.INSTANCE;
   }
}
