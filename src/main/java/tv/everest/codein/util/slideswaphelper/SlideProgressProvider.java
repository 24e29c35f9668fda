/*
 * Lets an object report a single float progress value when asked.
 */
package tv.everest.codein.util.slideswaphelper;

public interface SlideProgressProvider {
    float getProgress();
}
