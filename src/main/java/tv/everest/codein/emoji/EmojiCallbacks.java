package tv.everest.codein.emoji;

/**
 * Callbacks from the emoji panel to the screen that owns the text field.
 */
public class EmojiCallbacks {

    /**
     * The panel's EmojiFragment reports clicks as OnEmojiActionListener; they arrive here as
     * insertEmoji and deleteEmoji.
     */
    public interface EmojiInputListener extends EmojiPage.OnEmojiActionListener {
        void insertEmoji(String emoji);

        void deleteEmoji();

        @Override
        default void onEmojiClick(String emoji) {
            insertEmoji(emoji);
        }

        @Override
        default void onDeleteClick() {
            deleteEmoji();
        }
    }
}
