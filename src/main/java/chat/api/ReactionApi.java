/*
 * Declares sending one Reaction for a User with a boolean flag, returning an ApiCall.
 */
package chat.api;

import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.User;

import network.ApiCall;
import network.AppointmentCountProvider;

public interface ReactionApi {
      ApiCall sendReaction(AppointmentCountProvider appointmentCountProvider, Reaction reaction, boolean flag, User user);

   }
