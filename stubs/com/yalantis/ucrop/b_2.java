// Stand-in for uCrop (com.yalantis.ucrop.UCrop, obfuscated as b_2; Options as b_2.a_2). There is no crop
// screen here: g(activity) hands the crop to an app that answers the common crop intent, if one exists,
// asking for the output uri and request code 69; with none it does nothing, as if cancelled.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public final class b_2 {
    private final Intent intent = new Intent("com.android.camera.action.CROP");

    private b_2(Uri source, Uri destination) {
        intent.setDataAndType(source, "image/*").putExtra(MediaStore.EXTRA_OUTPUT, destination)
                .putExtra("crop", "true").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static b_2 b(Uri source, Uri destination) {
        return new b_2(source, destination);
    }

    public b_2 i(int maxWidth, int maxHeight) {
        intent.putExtra("outputX", maxWidth).putExtra("outputY", maxHeight);
        return this;
    }

    public b_2 a(a_2 options) {
        intent.putExtras(options.bundle);
        return this;
    }

    public void g(Activity activity) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 69);
        }
    }

    public static Uri o(Intent result) {
        if (result == null) {
            return null;
        }
        Uri output = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output != null ? output : result.getData();
    }

    // Options: the settings are kept under the names the code calls them by.
    public static class a_2 {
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
