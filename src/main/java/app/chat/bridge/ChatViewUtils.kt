/*
 * Turns styled XML attributes into avatar, reaction and channel-list style objects, and adds small
 * helpers for the chat client, views, dates and cache keys. Each style parser opens a TypedArray,
 * reads every attribute, falls back to a theme, resource or literal default when one is missing,
 * and builds one immutable style. The avatar and channel-list parsers recycle their array only
 * after the style object is built. Client helpers all go through ChatClient.instance(), and
 * requireClient checks that the client is initialized first. An instance of the class backs
 * several interfaces with fixed behaviour, and its one piece of shared mutable state is the
 * ActivityLifecycleTracker singleton, created lazily under a lock.
 */
package app.chat.bridge

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.attachments.AttachmentFactoryList
import app.auth.UserTokenProvider
import app.bitmap.BitmapPool
import app.cache.CacheKeyUpdater
import app.channel.ui.ChannelListViewStyle
import app.chat.client.EventCallback
import app.chat.client.MuteRequest
import app.chat.listeners.OnLinkClickListener
import app.chat2.MessageOptionsDialogType
import app.components.ComponentContainer
import app.display.dpToPx
import textinput.TextInputWatcher
import app.logging.LogSession
import app.logging.SessionFactory
import app.messages.MessageStyle
import app.messages.ShowAvatarPredicate
import app.messages.background.MessageBackgroundFactory
import app.messages.list.MessageListAdaptee
import app.messages.list.MessageListItemViewHolderFactory
import app.messages.options.MessageBackgroundConfig
import app.result.ReactionResult
import app.result.Success
import app.text.TextStyle
import app.util.getColorOrNull
import app.util.getDimensionOrNull
import app.util.getDrawableOrNull
import app.util.getDrawableOrThrow
import app.view.ViewUtils
import chat.ui.reactions.ReactionsStyleBuilder
import chat.ui.reactions.ReactionsViewStyle
import com.facebook.react.views.view.ReactViewGroup
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.launchdarkly.sdk.android.e0_2
import id.ActivityLifecycleTracker
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.chat.android.ui.R
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.internal.ChannelViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.MediaAttachmentView
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.MediaAttachmentsGroupView
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionsDialogFragment
import java.security.MessageDigest
import java.util.Date
import kotlin.math.abs
import ui.avatar.AvatarIndicatorPosition
import ui.avatar.AvatarShape
import ui.avatar.AvatarStyle

/**
 * One object implements bitmap pooling, log-session creation, avatar predicate, cache-key, token
 * and component-registrar contracts, so one instance can be handed to each of those consumers. The
 * companion object holds no state, so its static helpers can be called from Java without an
 * instance.
 */
class ChatViewUtils() : ChatBridge, BitmapPool, SessionFactory, ShowAvatarPredicate, CacheKeyUpdater, UserTokenProvider, com.google.firebase.components.e {

    // The adaptee is only checked, not stored.
    constructor(adaptee: MessageListAdaptee) : this()

    companion object {
        // Builds an AvatarStyle from the AvatarView styleable with no default style attribute or
        // resource, so any attribute missing from attrs falls back to the literal or resource
        // value written beside it. Initials and group initials get separate text styles, so group
        // avatars can be sized and coloured on their own.
        @JvmStatic
        fun parseAvatarViewStyle(context: Context, attrs: AttributeSet?): AvatarStyle {
            // The run block's last expression, the AvatarStyle, becomes the return value, and
            // recycle() runs in also only after every getter has read from the array, because a
            // TypedArray cannot be read once it is recycled.
            return context.obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0).run {
                val avatarBorderWidth: Int =
                    getDimensionPixelSize(
                        R.styleable.AvatarView_streamUiAvatarBorderWidth,
                        ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_avatar_border_width, context),
                    )
                val avatarBorderColor: Int =
                    getColor(
                        R.styleable.AvatarView_streamUiAvatarBorderColor,
                        ContextCompat.getColor(context, R.color.stream_ui_black),
                    )

                // A font resource id of -1 means no font resource was set, which leaves the
                // font-assets string (which may be null) and the style flags to pick the face. The
                // style defaults to bold when the attribute is absent.
                val initialsTextStyle = run {
                    val fontSize: Int =
                        getDimensionPixelSize(
                            R.styleable.AvatarView_streamUiAvatarTextSize,
                            ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_avatar_initials, context),
                        )
                    val fontColor: Int =
                        getColor(
                            R.styleable.AvatarView_streamUiAvatarTextColor,
                            ContextCompat.getColor(context, R.color.stream_ui_white),
                        )
                    // Arguments are positional, so their order must match the TextStyle
                    // constructor exactly: font resource, font assets, style, size in pixels,
                    // colour, then the three fixed trailing values.
                    TextStyle(
                        getResourceId(
                            R.styleable.AvatarView_streamUiAvatarTextFont,
                            -1
                        ),
                        getString(R.styleable.AvatarView_streamUiAvatarTextFontAssets),
                        getInt(R.styleable.AvatarView_streamUiAvatarTextStyle, Typeface.BOLD),
                        fontSize,
                        fontColor,
                        "",
                        Int.MAX_VALUE,
                        Typeface.DEFAULT,
                    )
                }
                // Same construction as the single-user initials, but every attribute and size
                // default comes from the group-avatar variants.
                val groupInitialsTextStyle = run {
                    val fontSize: Int =
                        getDimensionPixelSize(
                            R.styleable.AvatarView_streamUiGroupAvatarTextSize,
                            ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_group_avatar_initials, context),
                        )
                    val fontColor: Int =
                        getColor(
                            R.styleable.AvatarView_streamUiGroupAvatarTextColor,
                            ContextCompat.getColor(context, R.color.stream_ui_white),
                        )
                    TextStyle(
                        getResourceId(
                            R.styleable.AvatarView_streamUiGroupAvatarTextFont,
                            -1
                        ),
                        getString(R.styleable.AvatarView_streamUiGroupAvatarTextFontAssets),
                        getInt(R.styleable.AvatarView_streamUiGroupAvatarTextStyle, Typeface.BOLD),
                        fontSize,
                        fontColor,
                        "",
                        Int.MAX_VALUE,
                        Typeface.DEFAULT,
                    )
                }

                val showOnlineIndicator: Boolean =
                    getBoolean(R.styleable.AvatarView_streamUiAvatarOnlineIndicatorEnabled, false)

                // An absent attribute reads as -1 and is filtered out by takeIf, which gives
                // TOP_END. A stored value n selects AvatarIndicatorPosition.values()[n], so 0 maps
                // to the first constant. The XML enum values must therefore match the declaration
                // order of the constants and stay below their count.
                val positionOnRoot: AvatarIndicatorPosition =
                    this.getInt(R.styleable.AvatarView_streamUiAvatarOnlineIndicatorPosition, -1)
                        .takeIf { it >= 0 }
                        ?.let { AvatarIndicatorPosition.values()[it] }
                        ?: AvatarIndicatorPosition.TOP_END

                val indicatorColor: Int =
                    getColor(R.styleable.AvatarView_streamUiAvatarOnlineIndicatorColor, Color.GREEN)

                val indicatorBorderColor: Int =
                    getColor(
                        R.styleable.AvatarView_streamUiAvatarOnlineIndicatorBorderColor,
                        ContextCompat.getColor(context, R.color.stream_ui_white),
                    )

                // Uses the same ordinal lookup as the indicator position: -1, meaning absent,
                // falls back to CIRCLE, and any other value indexes AvatarShape.values().
                val avatarShape: AvatarShape =
                    this.getInt(R.styleable.AvatarView_streamUiAvatarShape, -1)
                        .takeIf { it >= 0 }
                        ?.let { AvatarShape.values()[it] }
                        ?: AvatarShape.CIRCLE

                // Read as whole pixels with a 4 dp default converted by dpToPx, then widened to
                // Float because AvatarStyle stores the radius as a float.
                val borderRadius: Float =
                    getDimensionPixelSize(
                        R.styleable.AvatarView_streamUiAvatarBorderRadius,
                        4.dpToPx()
                    ).toFloat()

                // Named arguments decouple this call from the constructor's parameter order, so
                // the local names above may differ from the property names. For example,
                // positionOnRoot feeds onlineIndicatorPosition.
                AvatarStyle(
                    showOnlineIndicator = showOnlineIndicator,
                    onlineIndicatorPosition = positionOnRoot,
                    avatarBorderWidth = avatarBorderWidth,
                    avatarBorderColor = avatarBorderColor,
                    initialsTextStyle = initialsTextStyle,
                    groupInitialsTextStyle = groupInitialsTextStyle,
                    onlineIndicatorColor = indicatorColor,
                    onlineIndicatorBorderColor = indicatorBorderColor,
                    avatarShape = avatarShape,
                    avatarBorderRadius = borderRadius,
                ).also { recycle() }
            }
        }

        // Builds a ReactionsViewStyle through ReactionsStyleBuilder. The "mine" colours and widths
        // always get a default. The "theirs" border colour and width stay null when absent, so the
        // builder decides their fallback.
        @JvmStatic
        fun parseReactionsViewStyle(context: Context, attrs: AttributeSet?): ReactionsViewStyle {
            // Passing streamUiMessageListViewReactionsStyle as the default style attribute lets a
            // theme supply values that attrs leaves out. A defStyleRes of 0 means no built-in
            // style resource sits beneath the theme.
            val array = context.obtainStyledAttributes(attrs, R.styleable.ViewReactionsView, R.attr.streamUiMessageListViewReactionsStyle, 0)

            return ReactionsStyleBuilder(context, array).apply {
                // Every property is assigned on the builder inside apply, and build() runs only
                // afterwards, so all attribute reads happen before the style is built.
                bubbleBorderColorMine =
                    array.getColor(R.styleable.ViewReactionsView_streamUiReactionsBubbleBorderColorMine, ViewUtils.getColor(ReactionsViewStyle.defaultGreyWhisper, context))
                // getColorOrNull and getDimensionOrNull return null for an unset attribute instead
                // of a default, which tells "not set" apart from any real colour or width.
                bubbleBorderColorTheirs = array.getColorOrNull(R.styleable.ViewReactionsView_streamUiReactionsBubbleBorderColorTheirs)
                bubbleBorderWidthMine = array.getDimension(R.styleable.ViewReactionsView_streamUiReactionsBubbleBorderWidthMine, ReactionsViewStyle.defaultBubbleBorderWidth)
                bubbleBorderWidthTheirs = array.getDimensionOrNull(R.styleable.ViewReactionsView_streamUiReactionsBubbleBorderWidthTheirs)
                bubbleColorMine =
                    array.getColor(
                        R.styleable.ViewReactionsView_streamUiReactionsBubbleColorMine,
                        ViewUtils.getColor(ReactionsViewStyle.defaultBubbleColorMine, context),
                    )
                bubbleColorTheirs = array.getColor(R.styleable.ViewReactionsView_streamUiReactionsBubbleColorTheirs, ViewUtils.getColor(ReactionsViewStyle.defaultGainsboro, context))
                // The orientation is kept as the raw integer from the attribute, with 2 used when
                // it is absent. No mapping to an enum happens here.
                messageOptionsUserReactionOrientation = array.getInt(
                    R.styleable.ViewReactionsView_streamUiMessageOptionsUserReactionOrientation,
                    2
                )
                // Only the attribute index is passed. The builder reads the sorting value from the
                // array it was constructed with.
                setReactionSortingFromAttribute(R.styleable.ViewReactionsView_streamUiReactionSorting)
            }.build()
        }

        // Builds the full ChannelListViewStyle. Values resolve first from attrs, then from the
        // theme's streamUiChannelListViewStyle, then from the StreamUi_ChannelListView style
        // resource, and only then from the code fallbacks below.
        @JvmStatic
        fun parseChannelListViewStyle(context: Context, attrs: AttributeSet?): ChannelListViewStyle {
            // Because this call has a non-zero defStyleRes, most code fallbacks apply only when
            // even the library style leaves an attribute undefined.
            return context.obtainStyledAttributes(
                attrs,
                R.styleable.ChannelListView,
                R.attr.streamUiChannelListViewStyle,
                R.style.StreamUi_ChannelListView,
            ).run {
                // getDrawable returns null for an unset attribute, and getDrawableOrThrow then
                // loads the bundled icon. A missing bundled drawable fails here at parse time
                // rather than later in a view holder.
                val channelOptionsDrawable = getDrawable(
                    R.styleable.ChannelListView_streamUiChannelOptionsIcon
                )
                    ?: context.getDrawableOrThrow(R.drawable.stream_ui_ic_more)
                val channelDeleteDrawable =
                    getDrawable(R.styleable.ChannelListView_streamUiChannelDeleteIcon) ?: context.getDrawableOrThrow(
                        R.drawable.stream_ui_ic_delete
                    )
                // Options start disabled, while delete, swipe, read count and delivery-status
                // indicator start enabled. These defaults matter only when neither attrs nor
                // either style sets them.
                val channelOptionsEnabled =
                    getBoolean(R.styleable.ChannelListView_streamUiChannelOptionsEnabled, false)
                val channelDeleteEnabled =
                    getBoolean(R.styleable.ChannelListView_streamUiChannelDeleteEnabled, true)
                val alwaysShowSwipeMenu = getBoolean(R.styleable.ChannelListView_streamUiSwipeEnabled, true)

                val readCountEnabled = getBoolean(
                    R.styleable.ChannelListView_streamUiReadCountEnabled,
                    true
                )

                val backgroundColor =
                    getColor(
                        R.styleable.ChannelListView_streamUiChannelListBackgroundColor,
                        ContextCompat.getColor(context, R.color.stream_ui_white),
                    )
                val backgroundLayoutColor =
                    getColor(
                        R.styleable.ChannelListView_streamUiBackgroundLayoutColor,
                        ContextCompat.getColor(context, R.color.stream_ui_white_smoke),
                    )
                val titleStyle = run {
                    val fontSize: Int =
                        getDimensionPixelSize(
                            R.styleable.ChannelListView_streamUiChannelTitleTextSize,
                            ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_item_title, context),
                        )
                    val fontColor: Int =
                        getColor(
                            R.styleable.ChannelListView_streamUiChannelTitleTextColor,
                            ContextCompat.getColor(context, R.color.stream_ui_text_color_primary),
                        )
                    TextStyle(
                        getResourceId(
                            R.styleable.ChannelListView_streamUiChannelTitleTextFont,
                            -1
                        ),
                        getString(R.styleable.ChannelListView_streamUiChannelTitleFontAssets),
                        getInt(R.styleable.ChannelListView_streamUiChannelTitleTextStyle, Typeface.BOLD),
                        fontSize,
                        fontColor,
                        "",
                        Int.MAX_VALUE,
                        Typeface.DEFAULT,
                    )
                }
                val lastMessageStyle = run {
                    val fontSize =
                        getDimensionPixelSize(
                            R.styleable.ChannelListView_streamUiLastMessageTextSize,
                            ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_item_message, context),
                        )
                    val fontColor: Int =
                        getColor(
                            R.styleable.ChannelListView_streamUiLastMessageTextColor,
                            ContextCompat.getColor(context, R.color.stream_ui_text_color_secondary),
                        )
                    TextStyle(
                        getResourceId(
                            R.styleable.ChannelListView_streamUiLastMessageTextFont,
                            -1
                        ),
                        getString(R.styleable.ChannelListView_streamUiLastMessageFontAssets),
                        getInt(R.styleable.ChannelListView_streamUiLastMessageTextStyle, Typeface.NORMAL),
                        fontSize,
                        fontColor,
                        "",
                        Int.MAX_VALUE,
                        Typeface.DEFAULT,
                    )
                }
                val lastMessageDateStyle = run {
                    val fontSize =
                        getDimensionPixelSize(
                            R.styleable.ChannelListView_streamUiLastMessageDateTextSize,
                            ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_item_message_date, context),
                        )
                    val fontColor: Int =
                        getColor(
                            R.styleable.ChannelListView_streamUiLastMessageDateTextColor,
                            ContextCompat.getColor(context, R.color.stream_ui_text_color_secondary),
                        )
                    TextStyle(
                        getResourceId(
                            R.styleable.ChannelListView_streamUiLastMessageDateTextFont,
                            -1
                        ),
                        getString(R.styleable.ChannelListView_streamUiLastMessageDateFontAssets),
                        getInt(R.styleable.ChannelListView_streamUiLastMessageDateTextStyle, Typeface.NORMAL),
                        fontSize,
                        fontColor,
                        "",
                        Int.MAX_VALUE,
                        Typeface.DEFAULT,
                    )
                }
                val showDeliveryStatusIndicator = getBoolean(
                    R.styleable.ChannelListView_streamUiShowChannelDeliveryStatusIndicator,
                    true
                )
                val userMessageSentIcon =
                    getDrawable(R.styleable.ChannelListView_streamUiIndicatorSentIcon)
                        ?: context.getDrawableOrThrow(R.drawable.stream_ui_ic_check_single)
                val userMessageReadIcon =
                    getDrawable(R.styleable.ChannelListView_streamUiIndicatorReadIcon)
                        ?: context.getDrawableOrThrow(R.drawable.stream_ui_ic_check_double)
                // Unlike the other icons, the pending-sync icon goes through getDrawableOrNull and
                // then AppCompatResources with !!. A null from both sources ends in a
                // NullPointerException instead of the error that getDrawableOrThrow raises.
                val userMessagePendingIcon =
                    getDrawableOrNull(context, this, R.styleable.ChannelListView_streamUiIndicatorPendingSyncIcon)
                        ?: AppCompatResources.getDrawable(context, R.drawable.stream_ui_ic_clock)!!

                val foregroundColor =
                    getColor(
                        R.styleable.ChannelListView_streamUiForegroundLayoutColor,
                        ContextCompat.getColor(context, R.color.stream_ui_white_snow),
                    )
                val unreadCounterTextStyle = run {
                    val fontSize =
                        getDimensionPixelSize(
                            R.styleable.ChannelListView_streamUiUnreadMessageCounterTextSize,
                            ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_text_small, context),
                        )
                    val fontColor: Int =
                        getColor(
                            R.styleable.ChannelListView_streamUiUnreadMessageCounterTextColor,
                            ContextCompat.getColor(context, R.color.stream_ui_literal_white),
                        )
                    TextStyle(
                        getResourceId(
                            R.styleable.ChannelListView_streamUiUnreadMessageCounterTextFont,
                            -1
                        ),
                        getString(R.styleable.ChannelListView_streamUiUnreadMessageCounterFontAssets),
                        getInt(R.styleable.ChannelListView_streamUiUnreadMessageCounterTextStyle, Typeface.NORMAL),
                        fontSize,
                        fontColor,
                        "",
                        Int.MAX_VALUE,
                        Typeface.DEFAULT,
                    )
                }
                val unreadBackgroundColor =
                    getColor(
                        R.styleable.ChannelListView_streamUiUnreadMessageCounterBackgroundColor,
                        ContextCompat.getColor(context, R.color.stream_ui_accent_red),
                    )
                val channelMutedIcon =
                    getDrawable(R.styleable.ChannelListView_streamUiMutedChannelIcon)
                        ?: context.getDrawableOrThrow(R.drawable.stream_ui_ic_mute_black)
                val channelsDividerDrawable =
                    getDrawable(R.styleable.ChannelListView_streamUiChannelsItemSeparatorDrawable)
                        ?: context.getDrawableOrThrow(R.drawable.stream_ui_divider)
                val loadingViewRes = getResourceId(
                    R.styleable.ChannelListView_streamUiLoadingView,
                    R.layout.stream_ui_default_loading_view
                )
                val emptyViewRes = getResourceId(
                    R.styleable.ChannelListView_streamUiEmptyStateView,
                    R.layout.stream_ui_channel_list_empty_state_view
                )
                val loadingMoreViewRes = getResourceId(
                    R.styleable.ChannelListView_streamUiLoadingMoreView,
                    R.layout.stream_ui_channel_list_loading_more_view
                )
                // Left nullable on purpose: with no attribute set, the style carries null instead
                // of a colour, so the edge effect colour can stay unchanged.
                val edgeEffectColor = getColorOrNull(
                    R.styleable.ChannelListView_streamUiEdgeEffectColor
                )
                val channelItemHeight =
                    getDimensionPixelSize(
                        R.styleable.ChannelListView_streamUiChannelHeight,
                        ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_list_item_height, context),
                    )
                val channelItemMarginStart =
                    getDimensionPixelSize(
                        R.styleable.ChannelListView_streamUiChannelMarginStart,
                        ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_list_item_margin_start, context),
                    )
                val channelItemMarginEnd =
                    getDimensionPixelSize(
                        R.styleable.ChannelListView_streamUiChannelMarginEnd,
                        ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_list_item_margin_end, context),
                    )
                val channelItemTitleMarginStart =
                    getDimensionPixelSize(
                        R.styleable.ChannelListView_streamUiChannelTitleMarginStart,
                        ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_list_item_title_margin_start, context),
                    )
                val channelItemVerticalSpacerHeight =
                    getDimensionPixelSize(
                        R.styleable.ChannelListView_streamUiChannelVerticalSpacerHeight,
                        ViewUtils.getDimensionPixelSize(R.dimen.stream_ui_channel_list_item_vertical_spacer_height, context),
                    )
                // The spacer position is a float, not a dimension. Its default comes from
                // ResourcesCompat.getFloat on a dimen resource holding a plain float, so no
                // density conversion happens.
                val channelItemVerticalSpacerPosition =
                    getFloat(
                        R.styleable.ChannelListView_streamUiChannelVerticalSpacerPosition,
                        ResourcesCompat.getFloat(
                            context.resources,
                            R.dimen.stream_ui_channel_list_item_vertical_spacer_position,
                        ),
                    )
                // Named arguments map local names onto style properties that are sometimes worded
                // differently, for example alwaysShowSwipeMenu becomes swipeEnabled. recycle()
                // runs in also only after the constructor has taken every value.
                ChannelListViewStyle(
                    optionsDrawable = channelOptionsDrawable,
                    deleteDrawable = channelDeleteDrawable,
                    optionsEnabled = channelOptionsEnabled,
                    deleteEnabled = channelDeleteEnabled,
                    swipeEnabled = alwaysShowSwipeMenu,
                    backgroundColor = backgroundColor,
                    backgroundLayoutColor = backgroundLayoutColor,
                    channelTitleTextStyle = titleStyle,
                    channelLastMessageTextStyle = lastMessageStyle,
                    channelTextLastMessageDateTextStyle = lastMessageDateStyle,
                    sentIcon = userMessageSentIcon,
                    readIcon = userMessageReadIcon,
                    pendingSyncIcon = userMessagePendingIcon,
                    foregroundLayoutColor = foregroundColor,
                    unreadCountTextStyle = unreadCounterTextStyle,
                    unreadCountBackgroundColor = unreadBackgroundColor,
                    channelMutedIcon = channelMutedIcon,
                    channelsDivider = channelsDividerDrawable,
                    loadingViewRes = loadingViewRes,
                    emptyViewRes = emptyViewRes,
                    loadingMoreViewRes = loadingMoreViewRes,
                    edgeEffectColor = edgeEffectColor,
                    showDeliveryStatusIndicator = showDeliveryStatusIndicator,
                    readCountEnabled = readCountEnabled,
                    channelItemHeight = channelItemHeight,
                    channelItemContentMarginStart = channelItemMarginStart,
                    channelItemContentMarginEnd = channelItemMarginEnd,
                    channelItemTextTitleMarginStart = channelItemTitleMarginStart,
                    channelItemVerticalSpacerHeight = channelItemVerticalSpacerHeight,
                    channelItemVerticalSpacerPosition = channelItemVerticalSpacerPosition
                ).also { recycle() }
            }
        }

        // Fails fast with IllegalStateException and the given message when ChatClient has not been
        // initialized, before any attempt to read the shared instance.
        @JvmStatic
        fun requireClient(): ChatClient {
            check(ChatClient.isInitialized) { "ChatClient should be initialized first!" }
            return getClientInstance()
        }

        // Creates the fragment and fills its fields directly from the message, dialog type, style,
        // view-holder factory and option list, without going through a constructor or arguments
        // bundle. The caller is responsible for showing the returned fragment.
        @JvmStatic
        fun createMessageOptionsDialog(
            context: Context,
            message: Message,
            messageOptionItems: List<*>,
            optionsDialogType: MessageOptionsDialogType,
            style: MessageStyle,
            messageBackgroundFactory: MessageBackgroundFactory,
            attachmentFactoryManager: AttachmentFactoryList,
            messageListItemViewHolderFactory: MessageListItemViewHolderFactory,
            showAvatarPredicate: ShowAvatarPredicate
        ): MessageOptionsDialogFragment {
            return MessageOptionsDialogFragment().apply {
                this.c = message
                this.b = optionsDialogType
                this.d = style
                this.e_2 = messageListItemViewHolderFactory
                // The background config pairs the item and background styles taken from the given
                // MessageStyle with the background factory and the avatar predicate. The dialog's
                // message preview therefore follows the same styling inputs passed in here.
                this.f = MessageBackgroundConfig(
                    style.itemStyle,
                    style.backgroundStyle,
                    messageBackgroundFactory,
                    showAvatarPredicate
                )
                this.g = messageOptionItems
            }
        }

        // Constructs a TextInputWatcher over the text view, the long-click target and the
        // listener. This method does not keep the created instance or return it.
        @JvmStatic
        fun bindLinkLongClick(textView: TextView, longClickTarget: LinearLayout, onLinkClicked: OnLinkClickListener) {
            TextInputWatcher(textView, longClickTarget, onLinkClicked)
        }

        // Returns ChatClient.instance() directly. Unlike requireClient, it performs no
        // initialization check first.
        @JvmStatic
        fun getClientInstance(): ChatClient {
            return ChatClient.instance()
        }

        // Builds one pipe-separated line. The first segment joins ChatClient.D.h() with a fixed
        // string, and the remaining segments are key=value pairs for the OS release, API level,
        // device vendor, device model and the ChatClient.E flag.
        @JvmStatic
        fun getSystemInfo(): String {
            val sdkVersion = ChatClient.D.h() + "6.5.1"
            val deviceModel = Build.MODEL
            val deviceVendor = Build.MANUFACTURER
            val apiVersion = Build.VERSION.SDK_INT
            val os = "Android ${Build.VERSION.RELEASE}"
            val isOfflineEnabled = ChatClient.E
            // The order of segments is fixed, so any parser of this string can split it on | and
            // then on = for every segment after the first.
            return "$sdkVersion|os=$os|api_version=$apiVersion|device_vendor=$deviceVendor|device_model=$deviceModel|offline_enabled=$isOfflineEnabled"
        }

        // Returns how far apart, vertically, the centres of the two views lie. Top, padding and
        // height values come from the last layout pass, so both views must already be laid out.
        @JvmStatic
        fun verticalCenterDistance(textView: TextView, imageView: ConstraintLayout): Float {
            ChannelViewHolder.t
            // The centre is top + paddingTop + height/2. For example, top 10, padding 4 and height
            // 20 give 24, and an image with top 0, padding 0 and height 40 gives 20.
            val textCenter = textView.top + textView.paddingTop + textView.height / 2f
            val imageCenter = imageView.top + imageView.paddingTop + imageView.height / 2f
            // Taking the absolute value makes the argument order irrelevant: the example above
            // gives 4 either way. Each view's top is measured against its own parent, so the
            // result is meaningful only when both views share a parent.
            return abs(imageCenter - textCenter)
        }

        // Keeps null as null, and otherwise returns epoch milliseconds.
        @JvmStatic
        fun dateToMillis(date: Date?): Long? = date?.time

        // The inverse of dateToMillis: null passes through, and any other value becomes a Date at
        // that epoch millisecond, so the two functions round-trip.
        @JvmStatic
        fun millisToDate(millis: Long?): Date? = millis?.let { Date(it) }

        // For a ReactViewGroup, the z-index is first mapped to the child index that the group uses
        // for drawing order, and !! fails if no child exists there. For any other ViewGroup,
        // zIndex is used directly as the child index.
        @JvmStatic
        fun getChildAtZOrder(parent: ViewGroup, zIndex: Int): View = when (parent) {
            is ReactViewGroup -> parent.getChildAt(parent.getZIndexMappedChildIndex(zIndex))!!
            else -> parent.getChildAt(zIndex)
        }

        // The key joins the filter's hash and the hash of the sorter's DTO form with a hyphen. For
        // example, hashes 123 and -45 give "123--45". Equal filters with equal sorter DTOs always
        // produce the same key.
        @JvmStatic
        fun filterSortKey(filter: FilterObject, sort: QuerySorter<*>): String {
            return "${filter.hashCode()}-${sort.toDto().hashCode()}"
        }

        // Sets a minimum-height constraint on the attachment view inside the given ConstraintSet.
        // The set still has to be applied to the layout to take effect.
        @JvmStatic
        fun setAttachmentMinHeight(cs: ConstraintSet, mediaAttachmentView: MediaAttachmentView, isSingleBottomMediaAttachment: Boolean) {
            // A single bottom media attachment uses MediaAttachmentsGroupView.f, and every other
            // case uses twice that value.
            val height = if (isSingleBottomMediaAttachment) {
                MediaAttachmentsGroupView.f
            } else {
                MediaAttachmentsGroupView.f * 2
            }
            cs.constrainMinHeight(mediaAttachmentView.id, height)
        }
    }

    /**
     * Returns the shared ActivityLifecycleTracker and creates and registers it on first use. The
     * instance is checked once without the lock and again inside it, so callers that race through
     * the same ChatViewUtils object create and register only one tracker.
     */
    fun getActivityTracker(application: Application): ActivityLifecycleTracker {
        // The lock is taken on this object, so the inner re-check is what stops a second caller,
        // which waited on the lock, from creating another tracker.
        return ActivityLifecycleTracker.instance ?: synchronized(this) {
            ActivityLifecycleTracker.instance ?: ActivityLifecycleTracker().also {
                ActivityLifecycleTracker.instance = it
                // Registration happens together with the assignment, inside the lock, so the
                // application gets one set of lifecycle callbacks per tracker created here.
                application.registerActivityLifecycleCallbacks(it)
            }
        }
    }

    /**
     * Always allocates a new bitmap and never reuses one. Bitmap.createBitmap throws
     * IllegalArgumentException when width or height is zero or less.
     */
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Goes through getClientInstance, so it performs no initialization check. Use requireClient
     * first when initialization is not certain.
     */
    fun getCurrentUser() = getClientInstance().getCurrentUser()

    override fun updateDigest(keyBytes: ByteArray?, value: Any?, messageDigest: MessageDigest?) {
    }

    /**
     * Behaves the same as getBitmap: it allocates a new bitmap each call instead of handing out a
     * reused one.
     */
    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun createLogSession(name: String?): LogSession {
        return e0_2(this, name)
    }

    override fun clearMemory() {
    }

    /**
     * Always reports enabled, whatever the state.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun Y(container: ComponentContainer?): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Recycles the bitmap immediately instead of keeping it for reuse. Callers must not touch the
     * bitmap after passing it here.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Returns Success(Unit) for every input, nulls included, and finishes without suspending.
     */
    override suspend fun createUserPayload(
        user: User?,
        type: String?,
        id: String?
    ): Success<Unit> {
        return Success(Unit)
    }

    override fun shutdown() {
    }

    /**
     * Returns Unit for every input. The callback is not invoked here, so callers cannot wait on it
     * for a result.
     */
    override fun onEventReceived(
        type: String?,
        id: String?,
        result: ReactionResult?,
        callback: EventCallback?
    ): Any {
        return Unit
    }

    /**
     * Returns Unit for every user, type, id and request, with no change made here.
     */
    override fun onUserUpdate(user: User?, type: String?, id: String?, request: MuteRequest?): Any? {
        return Unit
    }
}
