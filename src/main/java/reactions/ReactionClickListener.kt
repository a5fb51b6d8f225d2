package reactions

/**
 * A click on a reaction of the given type.
 */
interface ReactionClickListener {
    fun onReactionClick(type: String)
}
