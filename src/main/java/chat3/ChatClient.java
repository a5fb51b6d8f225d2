/*
 * Gathers fourteen capability interfaces into one chat-client type, so a single implementation can
 * be passed wherever any of them is expected. Most methods restate super-interface operations with
 * @Override, which fixes their exact signatures here; the rest are added by this type. Methods
 * whose last parameter is a Continuation follow the Kotlin coroutine convention, so their Object
 * return is either the result or a suspension marker. The others take a request object from the
 * calls package, return a value directly, or return nothing.
 */
package chat3;

import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.User;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import calls.EventCallback;
import calls.LoadPinnedMessagesCall;
import calls.MuteRequest;
import calls.PollQuery;
import calls.QueryBannedUsersCall;
import calls.QueryFlagsCall;
import calls.QueryMembersCall;
import calls.QueryPageCall;
import calls.QueryThreadsCall;
import calls.QueryUsersCall;
import calls.RelationLoader;
import calls.SearchInChannelCall;
import calls.SendMessageCall;
import calls.TranslateMessageCall;

import features.AgreementEvent;
import features.AgreementStateEvent;
import features.AppointmentCountCollector;
import features.AppointmentCountProvider;
import features.AppointmentService;
import features.BitmapPool;
import features.CallActivityHolder;
import features.Callback2;
import features.ChatBridge;
import features.ChatOperations;
import features.ChatQueries;
import features.CoroutineHelper;
import features.LoadingEvent;

public interface ChatClient extends ComponentProvider, CallActivityHolder, CoroutineHelper, AgreementEvent, AppointmentCountCollector, AppointmentService, ChatOperations, AgreementStateEvent, ChatBridge, AppointmentCountProvider, LoadingEvent, Callback2, BitmapPool, ChatQueries {

    @Override
    Object searchInChannel(String channelType, String channelId, settings2.SearchOptions options, SearchInChannelCall call);

    @Override
    Object loadMessage(String id, Continuation cont);

    /**
     * channelType and channelId appear as adjacent String pairs across many methods here. The
     * compiler cannot catch them swapped, so keep the type before the id.
     */
    @Override
    Object updateMessage(results.ReactionResult result, String channelType, String channelId, Message message, Continuation cont);

    @Override
    Object sendUserAction(String channelType, String channelId, String messageId, User user, Continuation cont);

    /**
     * limit comes first here, as in queryFlags and queryPolls, but queryThreads and queryChannels
     * place it later, so its position differs between the paging methods.
     */
    @Override
    Object queryPage(int limit, results.ReactionResult result, String channelType, String channelId, QueryPageCall call);

    @Override
    Object muteUser(User user, String channelType, String channelId, MuteRequest request);

    @Override
    Object sendReaction(String messageId, Reaction reaction, boolean enforceUnique, User user, Continuation cont);

    void clearChannelHistory(String cid, results.ReactionResult result);

    void disconnectUser(User user);

    /**
     * Returns nothing; createScheduledMessage takes the same five arguments and returns a
     * ReactionResult, so use it when the outcome is needed.
     */
    void scheduleMessage(String channelType, String channelId, String text, Map extraData, Date scheduledAt);

    results.ReactionResult createScheduledMessage(String channelType, String channelId, String text, Map extraData, Date scheduledAt);

    /**
     * Takes a ReactionResult ahead of the same five fields createScheduledMessage accepts, so the
     * value that method returned can be supplied here.
     */
    void editScheduledMessage(results.ReactionResult result, String channelType, String channelId, String text, Map extraData, Date scheduledAt);

    results.Success getSuccess();

    Object deleteReaction(String messageId, String cid);

    /**
     * Unlike queryUsers, this takes a ReactionResult before the filter; both pass the filter as a
     * settings2.ChannelQuery.
     */
    Object queryMembers(results.ReactionResult result, settings2.ChannelQuery filter, QueryMembersCall request);

    Object queryUsers(settings2.ChannelQuery filter, QueryUsersCall request);

    void clearCaches();

    tasks.PendingTasks getPendingTasks();

    @Override
    Object sendMessage(Message message, SendMessageCall request);

    /**
     * offset and limit are adjacent ints, and cid and querySorter are adjacent Strings, so
     * swapping either pair compiles without error. The String querySorter is passed alongside the
     * separate QuerySorter sorter.
     */
    @Override
    Object queryChannels(results.ReactionResult er, String cid, String querySorter, int offset, int limit, FilterObject filterObject, QuerySorter sorter, List alsoWatch, Continuation cont);

    @Override
    results.ReactionResult createChannel(User user, String cid, List messageIds);

    @Override
    Object sendAction(String messageId, String cid, String messageText, User user, results.ReactionResult er, Continuation cont);

    @Override
    Object searchMessages(results.ReactionResult er, String cid, String messageId, settings2.SearchOptions filterObject, Continuation cont);

    @Override
    Object deleteReactionForUser(User user, Reaction reaction, Continuation cont);

    @Override
    Object loadReplies(String cid, results.ReactionResult errorHandler, RelationLoader relationLoader);

    @Override
    Object loadPinnedMessages(int offset, String limit, LoadPinnedMessagesCall filterObject);

    @Override
    Object markChannelRead(String channelId, results.ReactionResult result, Continuation cont);

    @Override
    results.ReactionResult createGuestChannel(User user);

    @Override
    Object searchUsers(String cid, String query, settings2.SearchOptions sortOrder, Continuation cont);

    @Override
    Object queryFlags(int limit, String channelType, String channelId, QueryFlagsCall call);

    @Override
    Object pinMessage(Message message, String cid, String id, Continuation cont);

    @Override
    Object banUser(User user, String userId, String cid, Continuation cont);

    @Override
    Object deleteMessage(String cid, Continuation cont);

    @Override
    Object updateChannelData(String cid, String id, results.ReactionResult updateChannelRequest, EventCallback call);

    @Override
    Object queryBannedUsers(int page, String cid, String array, QueryBannedUsersCall call);

    @Override
    Object translateMessage(Message message, results.ReactionResult translateRequest, TranslateMessageCall translateRequest2);

    @Override
    Object queryPolls(int limit, results.ReactionResult array, String channelType, String channelId, PollQuery query);

    /**
     * users and cid are adjacent Strings ahead of the accessToken List, so the compiler does not
     * check their order.
     */
    @Override
    Object updateChannelMembers(String users, String cid, List accessToken, Map extraData, User user, Continuation cont);

    @Override
    Object inviteMembers(String cid, String channelId, List user, results.ReactionResult members, Continuation cont);

    @Override
    Object queryThreads(results.ReactionResult filterObject, String query, int limit, QueryThreadsCall call);

    @Override
    Object watchChannel(String id, results.ReactionResult callback, Continuation cont);

    /**
     * Takes both a replace flag and a ReactionResult on top of the arguments sendReaction takes;
     * sendReaction's own flag is named enforceUnique.
     */
    @Override
    Object updateReaction(String messageId, Reaction reaction, boolean replace, User user, results.ReactionResult result, Continuation cont);
}
