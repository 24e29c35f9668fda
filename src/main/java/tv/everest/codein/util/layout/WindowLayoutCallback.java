/*
 * Receives soft keyboard hide events and show events carrying the measured pixel height.
 */
package tv.everest.codein.util.layout;

public interface WindowLayoutCallback {

    void onHidden();

    void onShown(int height);

}
