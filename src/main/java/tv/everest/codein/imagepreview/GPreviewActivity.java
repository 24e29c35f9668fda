/*
 * Builds its whole view tree in code and picks one of two modes from the intent. When a message
 * extra is present, a BasePhotoFragment is hosted in a container whose id survives recreation.
 * Otherwise showUrls builds, for each url, a SmoothLayout page holding a PhotoView, and puts the
 * pages in a ViewPager. In url mode each page's reported alpha drives the root's black background,
 * and the start page grows out of its thumbnail on open. closeWithAnimation shrinks back through
 * the fragment or the current page and then finishes with no window transition.
 */
package tv.everest.codein.imagepreview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.imagepreview.photoview2.PhotoView;
import tv.everest.codein.imagepreview.view.BasePhotoFragment;
import tv.everest.codein.imagepreview.wight.SmoothLayout;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.FileUtils;

/**
 * Full-screen preview, either of one chat message's picture or video (a BasePhotoFragment, with a
 * download button once it has grown in) or of a list of pictures by url, paged, with an "i/n"
 * counter for the Number indicator.
 */
public class GPreviewActivity extends FragmentActivity {
    /**
     * Intent extra keys, shared with GPreviewBuilder and ImagePreviewBuilder, which fill them.
     */
    static final String KEY_MESSAGE = "message";
    static final String KEY_BOUNDS = "bounds";
    static final String KEY_DRAG = "drag";
    static final String KEY_SENSITIVITY = "sensitivity";
    static final String KEY_SINGLE_FLING = "singleFling";
    static final String KEY_URLS = "urls";
    static final String KEY_BOUNDS_LIST = "boundsList";
    static final String KEY_INDEX = "index";
    static final String KEY_NUMBER = "number";
    /**
     * Saved-state key for the container's view id, so that a recreated activity can find its
     * restored fragment.
     */
    private static final String KEY_CONTAINER = "containerId";

    /**
     * Set only in message mode and null in url mode. closeWithAnimation and onSaveInstanceState
     * choose their path by testing it.
     */
    private BasePhotoFragment photoFragment;
    /**
     * Prebuilt pages, index-aligned with the url list. The adapter hands out these same views
     * instead of creating new ones.
     */
    private final List<SmoothLayout> pages = new ArrayList<>();
    private ViewPager pager;
    private TextView downloadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean singleFling = intent.getBooleanExtra(KEY_SINGLE_FLING, false);
        FrameLayout root = new FrameLayout(this);
        IMMessage message = (IMMessage) intent.getSerializableExtra(KEY_MESSAGE);
        if (message != null) {
            FrameLayout container = new FrameLayout(this);
            // After recreation the fragment manager puts the fragment back into a view with its
            // old id, so the saved id is reused. Only a fresh start generates a new one.
            container.setId(savedInstanceState != null ? savedInstanceState.getInt(KEY_CONTAINER) : View.generateViewId());
            root.addView(container);
            if (savedInstanceState != null) {
                // A restored fragment already exists, so it is looked up instead of created.
                // Adding another would stack a second copy in the container.
                photoFragment = (BasePhotoFragment) getSupportFragmentManager().findFragmentById(container.getId());
            } else {
                // Grow-in is passed as true, and the bounds extra is the thumbnail the page
                // animates from.
                photoFragment = BasePhotoFragment.create(BasePhotoFragment.class, message, intent.getParcelableExtra(KEY_BOUNDS), true,
                        singleFling, intent.getBooleanExtra(KEY_DRAG, false), intent.getFloatExtra(KEY_SENSITIVITY, 0f));
                getSupportFragmentManager().beginTransaction().add(container.getId(), photoFragment).commit();
            }
            // Runs after the first layout, once the fragment has resumed and set its thumbnail rect.
            root.post(() -> photoFragment.setOnExitListener());
        } else {
            showUrls(root, intent, singleFling);
        }
        // Built in both modes and hidden until showDownloadButton. Its click reads the message
        // from photoFragment.
        downloadButton = new TextView(this);
        downloadButton.setText("下载");
        downloadButton.setTextColor(Color.WHITE);
        downloadButton.setPadding(40, 40, 40, 40);
        downloadButton.setVisibility(View.GONE);
        downloadButton.setOnClickListener(v -> download());
        root.addView(downloadButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        setContentView(root);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A fragment's getId is the id of the container it was added to, which is the value
        // onCreate reads back.
        if (photoFragment != null) outState.putInt(KEY_CONTAINER, photoFragment.getId());
    }

    private void showUrls(FrameLayout root, Intent intent, boolean singleFling) {
        List<String> urls = intent.getStringArrayListExtra(KEY_URLS);
        List<Rect> bounds = intent.getParcelableArrayListExtra(KEY_BOUNDS_LIST);
        // bounds must hold one rect per url, in the same order, because the page at i takes
        // bounds.get(i) as its thumbnail.
        for (int i = 0; i < urls.size(); i++) {
            SmoothLayout page = new SmoothLayout(this);
            page.setThumbRect(bounds.get(i));
            page.setAlphaChangeListener(new SmoothLayout.AlphaChangeListener() {
                @Override
                public void onAlphaChange(int alpha) {
                    // The page reports alpha 0..255 while it animates or is dragged, and the root
                    // background fades with it. At 255 the backdrop is fully black, as blendColor
                    // is used here.
                    root.setBackgroundColor(BasePhotoFragment.blendColor(alpha / 255f, Color.BLACK));
                }
            });
            PhotoView photo = new PhotoView(this);
            // The tap listener is set only with single fling, so without it a tap on the picture
            // does nothing.
            if (singleFling) photo.setOnViewTapListener((view, x, y) -> closeWithAnimation());
            GPreviewHelper.getInstance().getImageLoader().displayImage(urls.get(i), photo);
            page.addView(photo);
            pages.add(page);
        }
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(0, 80, 0, 0);
        counter.setVisibility(intent.getBooleanExtra(KEY_NUMBER, false) ? View.VISIBLE : View.GONE);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each item object is the page view itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view leaves the pager but stays in pages, so instantiateItem can add the
                // same instance again later.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based and the counter is one-based. For example, position 0
                // of 3 pages shows "1/3".
                counter.setText((position + 1) + "/" + pages.size());
            }
        });
        int index = intent.getIntExtra(KEY_INDEX, 0);
        pager.setCurrentItem(index);
        // Selecting the page that is already current, such as index 0, fires no onPageSelected, so
        // the first text is set directly.
        counter.setText((index + 1) + "/" + pages.size());
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // transformIn posts its work, so the grow-in is measured after the pager has laid this
        // page out.
        pages.get(index).transformIn(null);
    }

    /** Shrinks the shown page back into its thumbnail, then closes. */
    public void closeWithAnimation() {
        SmoothLayout.OnStatusListener close = new SmoothLayout.OnStatusListener() {
            @Override
            public void onTransformCompleted(SmoothLayout.Status status) {
                finish();
                // Zero animations stop a window transition from playing on top of the shrink that
                // just ended.
                overridePendingTransition(0, 0);
            }
        };
        // The fragment runs its own exit animation. In url mode only the page on screen shrinks
        // back to its thumbnail.
        if (photoFragment != null) {
            photoFragment.addTransformListener(close);
        } else {
            pages.get(pager.getCurrentItem()).transformOut(close);
        }
    }

    public void showDownloadButton() {
        downloadButton.setVisibility(View.VISIBLE);
    }

    public void hideDownloadButton() {
        downloadButton.setVisibility(View.GONE);
    }

    /** Copies the message's picture or video into the app's images or videos folder. */
    private void download() {
        // The button that calls this is only meant for message mode, where photoFragment is set.
        IMMessage message = photoFragment.getMessage();
        String path = ((FileAttachment) message.getAttachment()).getPath();
        // Passes 2 for a video message and 1 for any other type, which selects the videos or
        // images folder.
        File file = FileUtils.createMediaFile(this, message.getMsgType() == MsgTypeEnum.video ? 2 : 1, "", "");
        // An empty attachment path counts as a failure without any copy being tried.
        boolean saved = !TextUtils.isEmpty(path) && FileUtils.copyFile(path, file.getAbsolutePath());
        // The media scan is requested only after a successful copy, so gallery apps can list the
        // new file.
        if (saved) sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        AppUtils.showToast(getString(saved ? R.string.download_success : R.string.download_failed));
    }
}
