// Stands for Stream Chat's ReactionSorting: the order in which a message's reactions are shown; the first commit only holds it (chat/ui/reactions/ReactionsViewStyle).
package io.getstream.chat.android.models

interface ReactionSorting
