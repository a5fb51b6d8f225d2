/*
 * Holds mutable reaction style settings seeded from library color resources and defaults. build
 * then combines them with dimensions read from resources into an immutable ReactionsViewStyle.
 * Callers may change the public fields and call setReactionSortingFromAttribute before build, and
 * later changes do not affect styles already built. The nullable border settings for other users
 * stay null unless they are set.
 */
package chat.ui.reactions

import android.content.Context
import android.content.res.TypedArray
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.ReactionSortingByCount
import io.getstream.chat.android.models.ReactionSortingByFirstReactionAt
import io.getstream.chat.android.models.ReactionSortingByLastReactionAt
import io.getstream.chat.android.models.ReactionSortingBySumScore
import io.getstream.chat.android.ui.R
import app.view.ViewUtils

/**
 * A builder of [ReactionsViewStyle].
 */
public class ReactionsStyleBuilder(private val context: Context, private val typedArray: TypedArray) {

    /**
     * Initialized from the grey whisper resource id, the same id used for bubbleBorderColorMine,
     * so both of the current user's colors start equal.
     */
    public var bubbleColorMine: Int = ViewUtils.getColorCompat(ReactionsViewStyle.defaultBubbleColorMine, context)

    /**
     * The bubble for other users uses the separate gainsboro resource, and its color is obtained
     * once when the builder is created.
     */
    public var bubbleColorTheirs: Int = ViewUtils.getColorCompat(ReactionsViewStyle.defaultGainsboro, context)

    public var bubbleBorderColorMine: Int = ViewUtils.getColorCompat(ReactionsViewStyle.defaultGreyWhisper, context)

    /**
     * Left null by default, and build passes the null through unchanged into the style.
     */
    public var bubbleBorderColorTheirs: Int? = null

    public var bubbleBorderWidthMine: Float = ReactionsViewStyle.defaultBubbleBorderWidth

    /**
     * Null unless set, and build copies it as it is.
     */
    public var bubbleBorderWidthTheirs: Float? = null

    // Start orientation
    public var messageOptionsUserReactionOrientation: Int = 2

    /**
     * Starts as first-reaction-at sorting, which is the same sorting the attribute mapping uses
     * for 0 and for unknown values.
     */
    public var reactionSorting: ReactionSorting = ReactionSortingByFirstReactionAt

    /**
     * Builds the instance of [ReactionsViewStyle] with pre-set attributes.
     *
     * @return [ReactionsViewStyle]
     */
    public fun build(): ReactionsViewStyle {
        // Every dimension is read from resources on each build call, so only the color, border
        // width, orientation and sorting fields can be changed through the builder.
        return ReactionsViewStyle(
            bubbleBorderColorMine = bubbleBorderColorMine,
            bubbleBorderColorTheirs = bubbleBorderColorTheirs,
            bubbleColorMine = bubbleColorMine,
            bubbleColorTheirs = bubbleColorTheirs,
            bubbleBorderWidthMine = bubbleBorderWidthMine,
            bubbleBorderWidthTheirs = bubbleBorderWidthTheirs,
            totalHeight = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_total_height, context),
            horizontalPadding = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_horizontal_padding, context),
            itemSize = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_item_size, context),
            bubbleHeight = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_bubble_height, context),
            bubbleRadius = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_bubble_radius, context),
            largeTailBubbleCy = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_large_tail_bubble_cy, context),
            largeTailBubbleRadius = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_large_tail_bubble_radius, context),
            largeTailBubbleOffset = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_large_tail_bubble_offset, context),
            smallTailBubbleCy = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_small_tail_bubble_cy, context),
            smallTailBubbleRadius = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_small_tail_bubble_radius, context),
            smallTailBubbleOffset = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_small_tail_bubble_offset, context),
            verticalPadding = ViewUtils.getDimension(R.dimen.stream_ui_view_reactions_vertical_padding, context),
            messageOptionsUserReactionOrientation = messageOptionsUserReactionOrientation,
            reactionSorting = reactionSorting,
        )
    }

    /**
     * Sets [reactionSorting] from typedArray attribute.
     *
     * @param value Index of the attribute in the typed array.
     */
    internal fun setReactionSortingFromAttribute(value: Int) {
        // Reads the int at the given index, defaulting to 0. A missing attribute or any number
        // outside 0 to 3 both map to first-reaction-at sorting; for example, 7 gives
        // ReactionSortingByFirstReactionAt.
        reactionSorting = when (typedArray.getInt(value, 0)) {
            0 -> ReactionSortingByFirstReactionAt
            1 -> ReactionSortingByLastReactionAt
            2 -> ReactionSortingBySumScore
            3 -> ReactionSortingByCount
            else -> ReactionSortingByFirstReactionAt
        }
    }
}
