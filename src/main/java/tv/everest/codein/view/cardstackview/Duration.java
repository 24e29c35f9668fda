package tv.everest.codein.view.cardstackview;

/**
 * Normal is 200 ms, used for thrown and returning cards.
 */
public enum Duration {
    Normal(200);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
