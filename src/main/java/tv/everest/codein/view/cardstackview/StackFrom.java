package tv.everest.codein.view.cardstackview;

/** Where the cards under the top one peek out: nowhere, above it or below it. */
public enum StackFrom {
    None, Top, Bottom
}
