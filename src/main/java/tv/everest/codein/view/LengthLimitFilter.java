package tv.everest.codein.view;

/**
 * LengthInputFilter that counts every non-ASCII character as 2, as its counters do with
 * calculateLength(text, true).
 */
public class LengthLimitFilter extends LengthInputFilter {

    public LengthLimitFilter(int max) {
        super(max, true);
    }
}
