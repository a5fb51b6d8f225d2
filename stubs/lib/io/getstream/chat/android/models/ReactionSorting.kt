// Stands for Stream Chat's reaction sortings: the order a message's reactions are shown in.
package io.getstream.chat.android.models

interface ReactionSorting

object ReactionSortingByFirstReactionAt : ReactionSorting {
    override fun toString(): String = "ReactionSortingByFirstReactionAt"
}

object ReactionSortingByLastReactionAt : ReactionSorting {
    override fun toString(): String = "ReactionSortingByLastReactionAt"
}

object ReactionSortingBySumScore : ReactionSorting {
    override fun toString(): String = "ReactionSortingBySumScore"
}

object ReactionSortingByCount : ReactionSorting {
    override fun toString(): String = "ReactionSortingByCount"
}
