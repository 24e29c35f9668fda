package tv.everest.codein.model.bean;

import android.graphics.Color;

/**
 * One entry of the message long-press menu (QQTipView); drawn in white on the dark bar.
 */
public class QQTipItem {
    private String title;
    private int textColor = Color.WHITE;

    public QQTipItem(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getTextColor() { return textColor; }
}
