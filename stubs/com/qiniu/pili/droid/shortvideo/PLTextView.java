// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): the text view the editor lays over the preview;
// a plain EditText here.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PLTextView extends EditText {
    public PLTextView(Context context) {
        super(context);
    }

    public PLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
