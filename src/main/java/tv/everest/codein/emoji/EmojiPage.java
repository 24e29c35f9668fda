/*
 * Builds one grid page of emojis. The constructor inflates the grid layout and backs it with an
 * adapter that shows every string in the array followed by a single delete cell. It also registers
 * itself as the grid's click handler, which turns clicks into onDeleteClick or onEmojiClick on the
 * optional listener.
 */
package tv.everest.codein.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import tv.everest.codein.R;
import tv.everest.codein.emoji.widget.ExpressionTextView;

public class EmojiPage implements GridView.OnItemClickListener {
    /**
     * Inflated without a parent so that the pager adapter can attach it to its container later.
     */
    public View rootView;
    private OnEmojiActionListener listener;
    private String[] emojis; // 数据

    public EmojiPage(final Context context, String[] emojis, OnEmojiActionListener listener) {
        this.emojis = emojis;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.emoji_grid, null);
        GridView gridview = rootView.findViewById(R.id.emoji_grid);

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell after the emojis holds the delete button; with 20 emojis,
                // positions 0 to 19 are emojis and position 20 is delete.
                return EmojiPage.this.emojis.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View v;
                if (position == EmojiPage.this.emojis.length) {
                    v = View.inflate(context, R.layout.emoji_grid_delete, null);
                } else {
                    v = View.inflate(context, R.layout.emojicon_item, null);
                    ExpressionTextView tv = (ExpressionTextView) v.findViewById(R.id.emojicon_icon);
                    tv.setText(EmojiPage.this.emojis[position]);
                }
                return v;
            }
        };
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the same index rule as getView: the position equal to the array length is the
        // delete cell. A null listener makes every click a no-op.
        if (position == EmojiPage.this.emojis.length) {
            if (listener != null) {
                listener.onDeleteClick();
            }
        } else {
            if (listener != null) {
                listener.onEmojiClick(emojis[position]);
            }
        }
    }

    public interface OnEmojiActionListener {
        void onDeleteClick();
        void onEmojiClick(String emoji);
    }
}
