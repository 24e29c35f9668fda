// Stand-in for uCrop (com.yalantis.ucrop.UCrop). There is no crop screen here: start(activity) hands the
// crop to an app that answers the common crop intent, if one exists, asking for the output uri and
// request code REQUEST_CROP; with none it does nothing, as if cancelled.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public final class UCrop {
    public static final int REQUEST_CROP = 69;

    private final Intent intent = new Intent("com.android.camera.action.CROP");

    private UCrop(Uri source, Uri destination) {
        intent.setDataAndType(source, "image/*").putExtra(MediaStore.EXTRA_OUTPUT, destination)
                .putExtra("crop", "true").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withMaxResultSize(int maxWidth, int maxHeight) {
        intent.putExtra("outputX", maxWidth).putExtra("outputY", maxHeight);
        return this;
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        }
    }

    public static Uri getOutput(Intent result) {
        if (result == null) {
            return null;
        }
        Uri output = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output != null ? output : result.getData();
    }

    // Options: the settings are kept under the names the code calls them by.
    public static class Options {
        final Bundle bundle = new Bundle();

        public void fS(int color) {
            bundle.putInt("fS", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("setStatusBarColor", color);
        }

        public void fU(int color) {
            bundle.putInt("fU", color);
        }

        public void setCircleDimmedLayer(boolean enabled) {
            bundle.putBoolean("setCircleDimmedLayer", enabled);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("setShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("setShowCropGrid", show);
        }

        public void setScaleEnabled(boolean enabled) {
            bundle.putBoolean("setScaleEnabled", enabled);
        }

        public void setRotateEnabled(boolean enabled) {
            bundle.putBoolean("setRotateEnabled", enabled);
        }

        public void bB(boolean value) {
            bundle.putBoolean("bB", value);
        }

        public void fP(int value) {
            bundle.putInt("fP", value);
        }

        public void bC(boolean value) {
            bundle.putBoolean("bC", value);
        }
    }
}
