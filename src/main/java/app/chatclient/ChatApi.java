/*
 * Declares the chat client's remote operations for devices, channels, members, messages, replies,
 * reactions, polls, files and users. Every method returns a Call except rejectInvite, clearCache
 * and warmUp, which return void.
 */
package app.chatclient;

import calls.Call;

import io.getstream.chat.android.models.Device;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.PollConfig;
import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.io.File;
import java.util.List;
import java.util.Map;

import settings2.CallActivityHolder;
import settings2.ChannelQuery;
import settings2.MembersQuery;

import upload.CoroutineHelper;

public interface ChatApi {
    Call addDevice(Device device);

    Call queryChannels(ChannelQuery channelQuery);

    Call sendReaction(Reaction reaction, boolean flag);

    Call loadReplies(int limit, String messageId);

    Call queryUsers(CallActivityHolder callActivityHolder);

    /**
     * Takes two separate filters and boxed Integer offset and limit, so these paging values may be
     * null. In queryMessages they are primitive ints and must always be given.
     */
    Call queryChannelsPage(FilterObject filterObject, FilterObject secondFilterObject, Integer offset, Integer limit, String query, QuerySorter querySorter);

    Call deleteMessage(String messageId);

    Call uploadFile(String channelType, String channelId, File file, CoroutineHelper coroutineHelper);

    Call markRead(String channelType, String channelId, String messageId);

    /**
     * The trailing flag is a boxed Boolean, so a caller may pass null. The attachment list is
     * untyped.
     */
    Call sendMessageWithAttachments(String channelType, String channelId, List list, Message message, Boolean flag);

    Call deleteChannel(String channelType, String channelId);

    Call deleteReaction(String messageId, String reactionType);

    Call downloadFile(String url);

    Call disconnect();

    /**
     * The channel is named by channelId alone, with no channelType, as in addMembers.
     */
    Call muteChannel(String channelId, boolean flag);

    /**
     * Most channel operations identify the channel by a channelType and channelId pair.
     */
    Call queryMembers(String channelType, String channelId, MembersQuery membersQuery);

    Call getMessage(String messageId);

    Call updateMessage(Message message, String channelType, String channelId);

    Call getReplies(int limit, String messageId, String lastId);

    Call updateChannelData(String channelType, String channelId, String text, Map map);

    Call unhideChannel(String channelType, String channelId, String userId);

    Call loadRepliesMore(int limit, String messageId, String lastId);

    void rejectInvite(String channelType, String channelId);

    /**
     * offset and limit are primitive ints here, so both are always supplied. The trailing list is
     * untyped.
     */
    Call queryMessages(String channelType, String channelId, int offset, int limit, FilterObject filterObject, QuerySorter querySorter, List list);

    Call createPoll(PollConfig pollConfig);

    Call partialUpdateMessage(Message message, String channelType, String channelId, Map map);

    Call uploadImage(String channelType, String channelId, File file, CoroutineHelper coroutineHelper);

    Call addPollVote(String messageId, String pollId, String optionId);

    Call removePollVote(String messageId, String pollId, String voteId);

    Call updatePoll(String pollId, String text, Map map);

    Call getThread(String messageId);

    void clearCache();

    /**
     * Channel creation takes a type, a map, a list and a flag, but no channelId.
     */
    Call createChannel(String channelType, Map map, List list, boolean flag);

    Call addMembers(String channelId, List list);

    void warmUp();

    Call removeDevice(Device device);

    Call muteUser(String userId);

    Call pinMessage(Message message);
}
