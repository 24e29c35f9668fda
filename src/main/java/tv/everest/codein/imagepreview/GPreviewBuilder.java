/*
 * Collects a url list, thumbnail bounds, a start index, tap-to-close and the indicator type as
 * extras on one intent to GPreviewActivity. start then launches it, and the activity reads the
 * extras back in onCreate and showUrls. setData must be called before start, because showUrls
 * expects the url and bounds lists.
 */
package tv.everest.codein.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.model.bean.UserViewInfo;

/**
 * Opens GPreviewActivity over a list of pictures given by url; each page grows out of and shrinks
 * back into its thumbnail bounds.
 */
public class GPreviewBuilder {
    /**
     * Only Number has an effect: it turns the "i/n" counter on. Dot leaves the counter hidden.
     */
    public enum IndicatorType { Dot, Number }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<UserViewInfo> data) {
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<Rect> bounds = new ArrayList<>();
        // Urls and bounds are added in step, so index i of one list matches index i of the other.
        for (UserViewInfo info : data) {
            urls.add(info.getUrl());
            bounds.add(info.getBounds());
        }
        intent.putStringArrayListExtra(GPreviewActivity.KEY_URLS, urls);
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_BOUNDS_LIST, bounds);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        // Zero-based; it becomes both the first page shown and the page that grows from its
        // thumbnail.
        intent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    /** With single fling, a tap on the picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_NUMBER, type == IndicatorType.Number);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        // The default transition is suppressed because the page's own grow-in animation is the
        // entry effect.
        activity.overridePendingTransition(0, 0);
    }
}
