package tv.everest.codein.view.cardstackview;

/** Whether the top card leaves by swipe(...) calls, by the user's drag, by both or not at all. */
public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
