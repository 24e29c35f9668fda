/*
 * Integer codes for two language choices.
 */
package tv.everest.codein.util.language;

public class LanguageTypes {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
}
