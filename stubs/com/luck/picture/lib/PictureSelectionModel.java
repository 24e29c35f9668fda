// Stand-in for PictureSelector (com.luck.picture.lib): the selection settings under the obfuscated names
// the code calls. Only the media type and selectionMode (1 single, 2 multiple) reach the platform picker; the
// picker-screen settings (theme, columns, crop, compress ...) have no screen to apply to and are dropped.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private boolean multiple;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        multiple = selectionMode == 2;
        return this;
    }

    public PictureSelectionModel dJ(int value) {
        return this;
    }

    public PictureSelectionModel aK(boolean value) {
        return this;
    }

    public PictureSelectionModel dV(int value) {
        return this;
    }

    public PictureSelectionModel aM(boolean value) {
        return this;
    }

    public PictureSelectionModel dR(int value) {
        return this;
    }

    public PictureSelectionModel dL(int value) {
        return this;
    }

    public PictureSelectionModel dM(int value) {
        return this;
    }

    public PictureSelectionModel aG(boolean value) {
        return this;
    }

    public PictureSelectionModel aH(boolean value) {
        return this;
    }

    public PictureSelectionModel ar(boolean value) {
        return this;
    }

    public PictureSelectionModel aE(boolean value) {
        return this;
    }

    public PictureSelectionModel aC(boolean value) {
        return this;
    }

    public PictureSelectionModel aq(boolean value) {
        return this;
    }

    public PictureSelectionModel av(boolean value) {
        return this;
    }

    public PictureSelectionModel az(boolean value) {
        return this;
    }

    public PictureSelectionModel ax(boolean value) {
        return this;
    }

    public PictureSelectionModel au(boolean value) {
        return this;
    }

    public PictureSelectionModel aA(boolean value) {
        return this;
    }

    public PictureSelectionModel aB(boolean value) {
        return this;
    }

    public PictureSelectionModel cE(String value) {
        return this;
    }

    public PictureSelectionModel aI(boolean value) {
        return this;
    }

    public PictureSelectionModel dS(int value) {
        return this;
    }

    public PictureSelectionModel A(int width, int height) {
        return this;
    }

    public PictureSelectionModel C(int width, int height) {
        return this;
    }

    // forResult: the answer comes back to the activity's onActivityResult under requestCode.
    public void forResult(int requestCode) {
        // The result holds the platform picker's content Uris, not the LocalMedia list that
        // PictureSelector puts in its result intent.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType == PictureMimeType.ofImage() ? "image/*" : mimeType == PictureMimeType.ofVideo() ? "video/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        if (mimeType == PictureMimeType.ofAll()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // With no app to handle the intent, nothing opens and no result comes back;
        // PictureSelector always opens its own screen.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
