/*
 * Sides a card can leave by. HORIZONTAL is the default allowed set.
 */
package tv.everest.codein.view.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
