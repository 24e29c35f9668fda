// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): the sticker view the editor lays over the preview;
// a plain ImageView here.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PLImageView extends ImageView {
    public PLImageView(Context context) {
        super(context);
    }

    public PLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
