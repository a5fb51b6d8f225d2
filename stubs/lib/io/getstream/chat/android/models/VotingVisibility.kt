// Stands for Stream Chat's VotingVisibility: whether a poll's votes show who voted.
package io.getstream.chat.android.models

enum class VotingVisibility { ANONYMOUS, PUBLIC }
