/*
 * Callbacks from CardStackLayoutManager: drag progress, finished throws, returned cards, and each
 * card coming up or leaving.
 */
package tv.everest.codein.view.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
