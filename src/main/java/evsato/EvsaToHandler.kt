/*
 * Acts as a one-argument callback for a channel actions dialog fragment, with the behaviour picked
 * by the integer kind given at construction. For kind 0 it forwards a clicked member's user to a
 * user click listener when one is reachable. For other kinds it stores the updated channel on the
 * fragment, writes the formatted channel name and other channel text, and submits the member list.
 * It then rebuilds the option rows: one ChannelOptionItem per option allowed by both the dialog
 * style flags and the channel's own capabilities, each inflated, styled and added in the order
 * info, leave, delete, dismiss.
 */
package evsato

import android.widget.TextView
import chatclient.ChatClientProvider
import com.google.android.material.snackbar.a_2
import com.launchdarkly.sdk.android.r0_2
import drawables.DrawableHelper
import app.appointment.ApplicationHelper
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.ui.R
import io.getstream.chat.android.ui.feature.channels.actions.internal.ChannelActionsDialogFragment
import options.DeleteChannelAction
import options.DismissDialogAction
import options.LeaveChannelAction
import options.ShowInfoAction
import util.ContextUtils
import widgets.TextViewHelper

// Kind 0 handles a click on a member, any other kind fills the dialog for an updated channel
class EvsaToHandler(val fragment: ChannelActionsDialogFragment, val kind: Int) : (Any?) -> Any? {

    /**
     * Casts p1 to the type its kind expects, so a Channel passed with kind 0, or a Member passed
     * with any other kind, throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val member = p1 as Member
                // Pass the member's user to the channel list's user click listener
                fragment.e?.let {
                    it.channelListView.simpleChannelListView.listenerContainer.userClickListener.onUserClick(member.user)
                }
            }
            else -> {
                val channel = p1 as Channel
                // Stored first because every later step reads fragment.channel rather than the
                // local value.
                fragment.channel = channel
            // The formatter is given the current user, so the shown name can differ depending on
            // who is signed in.
            fragment.a!!.d.text = ChatClientProvider.getChannelNameFormatter().format(fragment.channel, ChatClientProvider.chatClient.getCurrentUser())
            fragment.a!!.c.text = r0_2.g(fragment.channel, fragment.requireContext())
            var members = fragment.channel.members
            // For distinct channels, leave out hidden members
            if (ContextUtils.isDistinct(fragment.channel)) {
                // filter builds a new list and leaves fragment.channel.members itself unchanged.
                members = fragment.channel.members.filter{!ApplicationHelper.isHidden(it.user)}
            }

            fragment.g.submitList(members)

            with(fragment) {
                // Existing rows are removed first so that a repeated channel update rebuilds the
                // rows instead of appending a second set.
                a!!.e.removeAllViews()
            }

            val context = fragment.requireContext()
            // Captured once so each action built below refers to the channel as of this update.
            val channel2 = fragment.channel
            val ownCapabilities = fragment.channel.ownCapabilities
            val style = fragment.style

            // A leave or delete row needs both its style flag and the matching capability string;
            // if either is missing, that row is left out.
            val canLeaveChannel = ownCapabilities.contains("leave-channel")
            val canDeleteChannel = ownCapabilities.contains("delete-channel")

            // listOfNotNull drops each disabled entry and keeps the fixed order; for example, with
            // info and dismiss enabled but neither leave-channel nor delete-channel granted, only
            // two rows result: info, then dismiss.
            val options = listOfNotNull(
                if (style.showInfoEnabled) {
                    with(context) {
                        val text = getString(R.string.stream_ui_channel_list_view_info)
                        val icon = DrawableHelper.getDrawable(context, "<this>", context, R.drawable.stream_ui_ic_single_user)
                        val action = ShowInfoAction(channel2)

                        ChannelOptionItem(
                            optionIcon = icon,
                            optionText = text,
                            channelAction = action,
                            isWarningItem =  false
                        )
                    }
                } else {
                    null
                },
                if (style.leaveChannelEnabled && canLeaveChannel) {
                    with(context) {
                        val text = getString(R.string.stream_ui_channel_list_leave_channel)
                        val icon = DrawableHelper.getDrawable(context, "<this>", context, R.drawable.stream_ui_ic_leave_group)
                        val action = LeaveChannelAction(channel2)

                        ChannelOptionItem(
                            optionIcon = icon,
                            optionText = text,
                            channelAction = action,
                            isWarningItem =  false
                        )
                    }

                } else {
                    null
                },
                if (style.deleteChannelEnabled && canDeleteChannel) {
                    with(context) {
                        val text = getString(R.string.stream_ui_channel_list_delete_channel)
                        val icon = DrawableHelper.getDrawable(context, "<this>", context, R.drawable.stream_ui_ic_delete)
                        val action = DeleteChannelAction(channel2)

                        // Delete is the only option flagged as a warning item.
                        ChannelOptionItem(
                            optionIcon = icon,
                            optionText = text,
                            channelAction = action,
                            isWarningItem =  true
                        )
                    }

                } else {
                    null
                },
                if (style.dismissEnabled) {
                    with(context) {
                        val text = getString(R.string.stream_ui_channel_list_dismiss_dialog)
                        val icon = DrawableHelper.getDrawable(context, "<this>", context, R.drawable.stream_ui_ic_clear)
                        // DismissDialogAction is referenced as a single object and carries no
                        // channel.
                        val action = DismissDialogAction

                        ChannelOptionItem(
                            optionIcon = icon,
                            optionText = text,
                            channelAction = action,
                            isWarningItem =  false
                        )
                    }

                } else {
                    null
                },
            )

            options.forEach {option ->
                with(fragment) {
                    // Inflated with attach set to false, then added once via addView at the end of
                    // this block.
                    val item = ApplicationHelper.layoutInflater(requireContext()).inflate(
                        R.layout.stream_ui_channel_option_item,
                        a!!.e,
                        false
                    ) as TextView

                    item.apply {
                        text = option.optionText
                        r0_2.l(this, option.optionIcon)
                        setOnClickListener(a_2(2, fragment, option))
                    }
                    // Chosen per row: the warning text style for warning items and the regular
                    // text style for the rest.
                    val textStyle = (if(option.isWarningItem) style.warningTextStyle else style.textStyle)
                    TextViewHelper.applyTextStyle(item, textStyle)
                    a!!.e.addView(item)
                }

            }
            }
        }
        // Unit is returned for both kinds, matching the (Any?) -> Any? function type.
        return Unit
    }

}
