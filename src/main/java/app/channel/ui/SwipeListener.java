/*
 * Receives the stages of a swipe on a channel list row, each with the SwipeViewHolder and the row
 * position. Start, reveal and finish pass boxed coordinates that may be null, while moves pass
 * primitive deltas.
 */
package app.channel.ui;

import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.SwipeViewHolder;

public interface SwipeListener {
    public static final NoOpSwipeListener NO_OP = new NoOpSwipeListener();

    void onSwipeCleared(SwipeViewHolder viewHolder, int position);

    void onSwipeFinished(SwipeViewHolder viewHolder, int position, Float x, Float y);

    void onSwipeMoved(SwipeViewHolder viewHolder, int position, float dx, float dy);

    void onSwipeRevealed(SwipeViewHolder viewHolder, int position, Float x, Float y);

    void onSwipeStarted(SwipeViewHolder viewHolder, int position, Float x, Float y);
}
