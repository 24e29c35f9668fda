// Stand-in for PictureSelector (com.luck.picture.lib): FolderPopWindow: a drop-down
// list of folders (name and count); a tap reports the folder. f/g set the title's up/down arrow.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

public class FolderPopWindow extends PopupWindow {
    private final Context context;
    private final LinearLayout rows;
    private TextView title;
    private Drawable up;
    private Drawable down;
    private PictureAlbumDirectoryAdapter.OnItemClickListener listener;

    /**
     * mimeType is ignored, and each row is plain name-and-count text without the cover picture the
     * library's folder list shows.
     */
    public FolderPopWindow(Context context, int mimeType) {
        super(context);
        this.context = context;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void a(TextView title) {
        this.title = title;
    }

    public void f(Drawable up) {
        this.up = up;
    }

    public void g(Drawable down) {
        this.down = down;
    }

    public void setOnItemClickListener(PictureAlbumDirectoryAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void aa(List<LocalMediaFolder> folders) {
        rows.removeAllViews();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (final LocalMediaFolder folder : folders) {
            TextView row = new TextView(context);
            row.setText(folder.getName() + " (" + folder.getImages().size() + ")");
            row.setTextColor(Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(folder.getName(), folder.getImages());
                }
            });
            rows.addView(row);
        }
    }

    // The rows show no check marks, so the checked media change nothing here.
    public void ab(List<LocalMedia> checked) {
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        arrow(up);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        arrow(down);
    }

    private void arrow(Drawable drawable) {
        if (title != null && drawable != null) {
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
