package tv.everest.codein.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import tv.everest.codein.R;

/**
 * Covers a screen's content with the loading, empty or error page, or shows the content itself
 * for SUCCESS. It starts on SUCCESS, so a screen that never calls it just shows its content.
 */
public class LoadingPager extends FrameLayout {

    public enum LoadedResult { LOADING, EMPTY, ERROR, SUCCESS }

    private final View content;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    public LoadingPager(Context context, View content) {
        super(context);
        this.content = content;
        loadingView = inflate(context, R.layout.page_loading, null);
        emptyView = inflate(context, R.layout.pager_empty, null);
        errorView = inflate(context, R.layout.pager_error, null);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void showResult(LoadedResult result) {
        loadingView.setVisibility(result == LoadedResult.LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(result == LoadedResult.EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(result == LoadedResult.ERROR ? VISIBLE : GONE);
        setVisibility(result == LoadedResult.SUCCESS ? GONE : VISIBLE);
        content.setVisibility(result == LoadedResult.SUCCESS ? VISIBLE : INVISIBLE);
    }
}
