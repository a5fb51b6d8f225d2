package chat.ui.reactions

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import contextutils.ContextUtils
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.ui.R
import io.getstream.chat.android.ui.helper.ViewStyle as TypingIndicatorStyle

/**
 * Styling params for the reactions view.
 *
 * @property bubbleBorderColorMine Property represents the border color of the reactions for current user messages.
 * @property bubbleBorderColorTheirs Property represents the border color of the reactions for other users messages.
 * @property bubbleColorMine Property represents the color of the background for reactions for current user messages.
 * @property bubbleColorTheirs Property represents the color of the background for reactions for other users messages.
 * @property bubbleBorderWidthMine Property represents the width of the border of the bubble for current user messages.
 * @property bubbleBorderWidthTheirs Property represents the width of the border of the bubble for other users messages.
 * @property totalHeight Property represents the total View height of the reactions view.
 * @property horizontalPadding Property represents the horizontal padding of the content in reactions.
 * @property itemSize Property represents the item size of the reaction.
 * @property bubbleHeight Property represents the height of the reaction container.
 * @property bubbleRadius Property represents the bubble radius of the reaction container.
 * @property largeTailBubbleCy Property represents the cy of the large tail bubble.
 * @property largeTailBubbleRadius Property represents the radius of the large tail bubble.
 * @property largeTailBubbleOffset Property represents the large tail bubble offset.
 * @property smallTailBubbleCy Property represents the cy of the small tail bubble.
 * @property smallTailBubbleRadius Property represents the radius of the small tail bubble.
 * @property smallTailBubbleOffset Property represents the small tail bubble offset.
 * @property verticalPadding Property represents the vertical padding of the content in reactions. Both sides of the content
 *                                 are equally padded: top, bottom.
 * @property messageOptionsUserReactionOrientation Property represents orientation of the user reactions in message options.
 * @property reactionSorting The type of sorting used for reactions. See [ReactionSortingByFirstReactionAt],
 *                 [ReactionSortingByLastReactionAt], [ReactionSortingByCount], [ReactionSortingBySumScore]
 */
public data class ReactionsViewStyle(
    @ColorInt val bubbleBorderColorMine: Int,
    @ColorInt val bubbleBorderColorTheirs: Int?,
    @ColorInt val bubbleColorMine: Int,
    @ColorInt val bubbleColorTheirs: Int,
    @Dimension val bubbleBorderWidthMine: Float,
    @Dimension val bubbleBorderWidthTheirs: Float?,
    val totalHeight: Int,
    val horizontalPadding: Int,
    val itemSize: Int,
    val bubbleHeight: Int,
    val bubbleRadius: Int,
    val largeTailBubbleCy: Int,
    val largeTailBubbleRadius: Int,
    val largeTailBubbleOffset: Int,
    val smallTailBubbleCy: Int,
    val smallTailBubbleRadius: Int,
    val smallTailBubbleOffset: Int,
    val verticalPadding: Int,
    val messageOptionsUserReactionOrientation: Int,
    val reactionSorting: ReactionSorting,
) : TypingIndicatorStyle {

    /**
     * Replaces the generated data-class text; output starts with "ViewReactionsViewStyle", so logs
     * carry that label, and fields are listed in constructor order.
     */
    override fun toString(): String {
        return "ViewReactionsViewStyle(bubbleBorderColorMine=$bubbleBorderColorMine" +
            ", bubbleBorderColorTheirs=$bubbleBorderColorTheirs" +
            ", bubbleColorMine=$bubbleColorMine" +
            ", bubbleColorTheirs=$bubbleColorTheirs" +
            ", bubbleBorderWidthMine=$bubbleBorderWidthMine" +
            ", bubbleBorderWidthTheirs=$bubbleBorderWidthTheirs" +
            ", totalHeight=$totalHeight" +
            ", horizontalPadding=$horizontalPadding" +
            ", itemSize=$itemSize" +
            ", bubbleHeight=$bubbleHeight" +
            ", bubbleRadius=$bubbleRadius" +
            ", largeTailBubbleCy=$largeTailBubbleCy" +
            ", largeTailBubbleRadius=$largeTailBubbleRadius" +
            ", largeTailBubbleOffset=$largeTailBubbleOffset" +
            ", smallTailBubbleCy=$smallTailBubbleCy" +
            ", smallTailBubbleRadius=$smallTailBubbleRadius" +
            ", smallTailBubbleOffset=$smallTailBubbleOffset" +
            ", verticalPadding=$verticalPadding" +
            ", messageOptionsUserReactionOrientation=$messageOptionsUserReactionOrientation" +
            ", reactionSorting=$reactionSorting)"
    }

    /**
     * These are colour resource ids and a pixel width, not colour ints; ReactionsStyleBuilder
     * turns the ids into colours with a context.
     */
    public companion object {
        internal val defaultGreyWhisper: Int = R.color.stream_ui_grey_whisper
        /**
         * Same resource as the default mine border, so bubble fill and border share one colour
         * until either field is overridden.
         */
        internal val defaultBubbleColorMine: Int = defaultGreyWhisper
        /**
         * Default background for reactions on other users' messages.
         */
        internal val defaultGainsboro: Int = R.color.stream_ui_grey_gainsboro
        /**
         * Evaluated once, when the companion is first used, so later density changes are not
         * picked up. dpToPx returns an Int, so 1 dp is rounded to whole pixels before scaling: at
         * 3 px per dp this gives 4.5f.
         */
        internal val defaultBubbleBorderWidth: Float = 1.5f * ContextUtils.dpToPx(1)
    }
}
