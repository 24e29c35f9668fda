/*
 * Popup a third of the screen wide, placed next to an anchor view, with one tappable content area
 * that calls the listener and then dismisses. The constructor measures the screen before sizing
 * the window, because the width and the placement in show() both use those sizes. show() places
 * the popup near the anchor's centre and moves it left or up when the anchor lies in the right or
 * lower half of the screen.
 */
package tv.everest.codein.ui.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.WechatItemPopBinding;
import tv.everest.codein.util.AppUtils;

public class WechatItemPopup extends PopupWindow {
    private final WechatItemPopBinding binding;
    private WechatItemListener listener;
    private BaseActivity activity;
    private final View mAnchorView;
    private int screenHeight;
    private int screenWidth;

    /**
     * initScreenSize must run before setWidth, because screenWidth is still 0 until it does.
     */
    public WechatItemPopup(BaseActivity activity, View anchor) {
        super();
        this.activity = activity;
        this.mAnchorView = anchor;
        initScreenSize();
        binding = DataBindingUtil.inflate(this.activity.getLayoutInflater(), R.layout.wechat_item_pop, null, false);
        setWidth(screenWidth / 3);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setContentView(binding.getRoot());
        setClickListeners();
    }

    /**
     * Nothing is shown if the anchor's screen position cannot be read. For example, with a
     * 1080-pixel-wide screen and an anchor at left 700 and 200 wide, x is 800, which is past 540,
     * so it becomes 800 − 360 = 440. The popup then ends at the anchor's centre.
     */
    public void show() {
        Rect rect = locateView(mAnchorView);
        if (rect != null) {
            int x = rect.left + mAnchorView.getWidth() / 2;
            if (x > screenWidth / 2) {
                x -= screenWidth / 3;
            }
            int y = rect.top + mAnchorView.getHeight() / 2;
            if (y > screenHeight / 2) {
                // In the lower half of the screen the popup is raised by 40 dp converted to
                // pixels.
                y -= AppUtils.dip2px(40.0F);
            }
            showAtLocation(mAnchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Returns the view's bounds in screen coordinates, or null when the view is null or
     * getLocationOnScreen throws a NullPointerException.
     */
    public Rect locateView(View v) {
        if (v == null) return null;
        int[] loc = new int[2];
        try {
            v.getLocationOnScreen(loc);
        } catch (NullPointerException e) {
            return null;
        }
        Rect rect = new Rect();
        rect.left = loc[0];
        rect.top = loc[1];
        rect.right = rect.left + v.getWidth();
        rect.bottom = rect.top + v.getHeight();
        return rect;
    }

    private void setClickListeners() {
        binding.content.setOnClickListener((View v) -> onContentClick(v));
    }

    private void onContentClick(View v) {
        if (listener != null) {
            listener.onClick();
        }
        dismiss();
    }

    /**
     * Returns this, so the listener can be set and show() called in one chain.
     */
    public WechatItemPopup setListener(WechatItemListener listener) {
        this.listener = listener;
        return this;
    }

    public interface WechatItemListener {
        void onClick();
    }

    /**
     * Reads the default display size. A zero width or height keeps the previous value, which is 0
     * on the first call.
     */
    public void initScreenSize() {
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getSize(point);
        if (point.x != 0) {
            screenWidth = point.x;
        }
        if (point.y != 0) {
            screenHeight = point.y;
        }
    }

}
