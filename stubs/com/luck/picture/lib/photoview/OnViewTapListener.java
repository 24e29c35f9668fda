// Stand-in for PictureSelector (com.luck.picture.lib): PhotoView's tap callback.
package com.luck.picture.lib.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
