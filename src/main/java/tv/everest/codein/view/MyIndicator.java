/*
 * Drives a control bar for a DrawerLayout with a left exercise panel and a right chat panel.
 * Side-button clicks call showExercisePanel or showChatPanel, which set panelMode and open the
 * matching drawer, closing the other one without animation if it is open; the center image calls
 * closeAllPanels. onDrawerSlide reads panelMode to animate button margins, center size and the
 * optional background and search views, while two flags track which panel is really open during a
 * switch. bindDrawer must run before any panel call or click, since those use drawerLayout.
 */
package tv.everest.codein.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.netease.nim.uikit.GlideApp;

import tv.everest.codein.R;
import tv.everest.codein.databinding.MyIndicatorBinding;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.util.AppUtils;

public class MyIndicator extends LinearLayout
        implements DrawerLayout.DrawerListener {

    private MyIndicatorBinding binding;
    private OnIndicatorListener listener;
    private Context mContext;
    private DrawerLayout drawerLayout;
    private View drawerViewStart;
    private View drawerViewEnd;
    private int panelMode = 0;// 0为未展开 ; 1为右边 ; -1为左边
    /**
     * Set in onDrawerOpened for the panel that finished opening; cleared when the other panel
     * fully opens, when its own panel slides back to 0, or by onDrawerClosed after closeAllPanels.
     */
    private boolean leftDrawerOpened;
    private boolean rightDrawerOpened;
    private int margin = (AppUtils.getScreenWidth() - AppUtils.dip2px(63)) / 2 - AppUtils.dip2px(35) - AppUtils.dip2px(10);
    /**
     * Optional views recolored or faded by drawer slides; every use is null-checked.
     */
    private FrameLayout changeBgView;
    private LinearLayout changeSearchAlphaView;

    public MyIndicator(Context context) {
        this(context, null);
        mContext = context;
    }

    public MyIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public MyIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The other constructors chain here; init must come before bindClickListeners because
        // binding is null until it is inflated.
        init();
        bindClickListeners();
    }

    // 绑定点击事件
    private void bindClickListeners() {
        binding.nimContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChatPanel();
            }
        });

        binding.mainImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllPanels();
            }
        });

        binding.upContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChangeBgClicked();
                }
            }
        });

        binding.exerciseContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showExercisePanel();
            }
        });

        binding.locateImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLocateClicked();
                }
            }
        });

        binding.myStatusContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMainClicked();
                }
            }
        });

        // Progress updates from the status ring are forwarded as onPanelSlide with what set to 1.
        binding.myStatusProgress.setProgressListener(1, new CircleTextProgressbar.ProgressListener() {
            @Override
            public void onProgress(int what, float progress) {
                if (listener != null) {
                    listener.onPanelSlide(what, progress);
                }
            }
        });
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_indicator, this, true);
        // Tag 1 matches the hidden state in setLocateButtonVisible, so getLocateButtonTag returns
        // 1 until the button is shown.
        binding.locateImage.setTag(1);
    }

    public void bindDrawer(DrawerLayout _drawerLayout, View _drawerViewStart, View _drawerViewEnd) {
        drawerLayout = _drawerLayout;
        drawerViewStart = _drawerViewStart;
        drawerViewEnd = _drawerViewEnd;
        // 锁定为关闭状态
        drawerLayout.setDrawerLockMode(1);
        // All drawer events now reach the callbacks below; while locked closed the user cannot
        // swipe a drawer open, but openDrawer calls still work.
        drawerLayout.addDrawerListener(this);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The branch follows panelMode rather than drawerView, so slides of either drawer run the
        // branch for the panel last requested.
        switch (panelMode) {
            case 0:// 两个侧滑面板都没有展开，或者收起
                FrameLayout.LayoutParams chatImageParams = (FrameLayout.LayoutParams) binding.nimContainer.getLayoutParams();
                // Side buttons spread by ((screenWidth - 63dp)/2 - 63dp) times slideOffset while
                // the center image shrinks from 63dp to 35dp; at offset 0.5 it is about 49dp.
                chatImageParams.rightMargin = (int) (((AppUtils.getScreenWidth() - AppUtils.dip2px(63)) / 2 - AppUtils.dip2px(63)) * slideOffset);
                binding.nimContainer.setLayoutParams(chatImageParams);

                FrameLayout.LayoutParams upContainerParams = (FrameLayout.LayoutParams) binding.exerciseContainer.getLayoutParams();
                upContainerParams.leftMargin = (int) (((AppUtils.getScreenWidth() - AppUtils.dip2px(63)) / 2 - AppUtils.dip2px(63)) * slideOffset);
                binding.exerciseContainer.setLayoutParams(upContainerParams);

                RelativeLayout.LayoutParams mainImageParams = (RelativeLayout.LayoutParams) binding.mainImage.getLayoutParams();
                int widthHeight = AppUtils.dip2px(63) - (int) ((AppUtils.dip2px(63) - AppUtils.dip2px(35)) * slideOffset);
                mainImageParams.width = widthHeight;
                mainImageParams.height = widthHeight;
                binding.mainImage.setLayoutParams(mainImageParams);

                // 根据changeBgView的background动态设置背景色
                ArgbEvaluator evaluator = new ArgbEvaluator();
                if (changeBgView != null) {
                    Drawable background = changeBgView.getBackground();
                    if (background instanceof ColorDrawable) {
                        // The start color is read from the current background on each call, so
                        // successive frames blend from the already changed color.
                        int changeColor = (int) evaluator.evaluate(slideOffset, ((ColorDrawable) background).getColor(), 0xFFFFFF);
                        changeBgView.setBackgroundColor(changeColor);
                    }
                }

                break;
            case -1:// 左边的 exercise 面板滑动中
                // Skipped while rightDrawerOpened is true, that is during a switch from the chat
                // panel, so the bar keeps the layout the chat slide left.
                if (!rightDrawerOpened) {// 右边面板处于未打开状态
                    FrameLayout.LayoutParams chatImageParams3 = (FrameLayout.LayoutParams) binding.nimContainer.getLayoutParams();
                    chatImageParams3.rightMargin = (int) (((AppUtils.getScreenWidth() - AppUtils.dip2px(63)) / 2 - AppUtils.dip2px(63)) * slideOffset);
                    binding.nimContainer.setLayoutParams(chatImageParams3);

                    FrameLayout.LayoutParams upContainerParams3 = (FrameLayout.LayoutParams) binding.exerciseContainer.getLayoutParams();
                    upContainerParams3.leftMargin = (int) (((AppUtils.getScreenWidth() - AppUtils.dip2px(63)) / 2 - AppUtils.dip2px(63)) * slideOffset);
                    binding.exerciseContainer.setLayoutParams(upContainerParams3);

                    RelativeLayout.LayoutParams mainImageParams3 = (RelativeLayout.LayoutParams) binding.mainImage.getLayoutParams();
                    int widthHeight3 = AppUtils.dip2px(63) - (int) ((AppUtils.dip2px(63) - AppUtils.dip2px(35)) * slideOffset);
                    mainImageParams3.width = widthHeight3;
                    mainImageParams3.height = widthHeight3;
                    binding.mainImage.setLayoutParams(mainImageParams3);
                }

                ArgbEvaluator evaluator2 = new ArgbEvaluator();
                // Blends between two fixed colors: offset 0 gives the first and 1 the second.
                int changeColor2 = (int) evaluator2.evaluate(slideOffset, 0xFFFFFF, 0xFFFFE61E);

                if (changeBgView != null) {
                    changeBgView.setBackgroundColor(changeColor2);
                }

                // The left panel fully open means the right one has finished closing, so its flag
                // is cleared.
                if (slideOffset == 1) {
                    rightDrawerOpened = false;
                }

                // With no right panel open, a slide back to exactly 0 means the bar is at rest
                // again, and the listener is told once.
                if (!rightDrawerOpened && slideOffset == 0) {
                    leftDrawerOpened = false;

                    if (listener != null) {
                        listener.onPanelClosed();
                    }
                }
                break;
            case 1:// 右边的 chat 面板滑动中
                if (!leftDrawerOpened) {
                    FrameLayout.LayoutParams chatImageParams2 = (FrameLayout.LayoutParams) binding.nimContainer.getLayoutParams();
                    chatImageParams2.rightMargin = (int) (((AppUtils.getScreenWidth() - AppUtils.dip2px(63)) / 2 - AppUtils.dip2px(63)) * slideOffset);
                    binding.nimContainer.setLayoutParams(chatImageParams2);

                    FrameLayout.LayoutParams upContainerParams2 = (FrameLayout.LayoutParams) binding.exerciseContainer.getLayoutParams();
                    upContainerParams2.leftMargin = (int) (((AppUtils.getScreenWidth() - AppUtils.dip2px(63)) / 2 - AppUtils.dip2px(63)) * slideOffset);
                    binding.exerciseContainer.setLayoutParams(upContainerParams2);

                    RelativeLayout.LayoutParams mainImageParams2 = (RelativeLayout.LayoutParams) binding.mainImage.getLayoutParams();
                    int widthHeight2 = AppUtils.dip2px(63) - (int) ((AppUtils.dip2px(63) - AppUtils.dip2px(35)) * slideOffset);
                    mainImageParams2.width = widthHeight2;
                    mainImageParams2.height = widthHeight2;
                    binding.mainImage.setLayoutParams(mainImageParams2);
                }

                ArgbEvaluator evaluator3 = new ArgbEvaluator();
                int changeColor3 = (int) evaluator3.evaluate(slideOffset, 0xFFFFFF, 0xFFFFE61E);

                if (changeBgView != null) {
                    changeBgView.setBackgroundColor(changeColor3);
                }

                // Only the chat branch fades this view, and its alpha follows slideOffset from 0
                // to 1.
                if (changeSearchAlphaView != null) {
                    changeSearchAlphaView.setAlpha(slideOffset);
                }

                // Mirror of the left branch: chat fully open clears the exercise flag.
                if (slideOffset == 1) {
                    leftDrawerOpened = false;
                }

                if (!leftDrawerOpened && slideOffset == 0) {
                    rightDrawerOpened = false;

                    if (listener != null) {
                        listener.onPanelClosed();
                    }
                }

                break;
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // 解锁
        drawerLayout.setDrawerLockMode(0);

        // Unlocking lets the user swipe the open panel closed. When panelMode is 0, no flag is set
        // and no callback is sent.
        switch (panelMode) {
            case -1:
                leftDrawerOpened = true;
                if (listener != null) {
                    listener.onExercisePanelOpened();
                }
                break;
            case 1:
                rightDrawerOpened = true;
                if (listener != null) {
                    listener.onChatPanelOpened();
                }
                break;
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // 锁定为关闭状态
        drawerLayout.setDrawerLockMode(1);

        // Both flags are cleared here only after closeAllPanels; during a switch panelMode is
        // nonzero and the slide branches clear them instead.
        if (panelMode == 0) {
            leftDrawerOpened = false;
            rightDrawerOpened = false;
        }
    }

    public void setIndicatorListener(OnIndicatorListener listener) {
        this.listener = listener;
    }

    public void setUnreadCount(int count) {
        // Any count above 0 shows the tip, and 0 or a negative count hides it.
        if (count > 0) {
            binding.nimUnreadTip.setVisibility(View.VISIBLE);
        } else {
            binding.nimUnreadTip.setVisibility(View.GONE);
        }
    }

    /**
     * 控制任务提醒布局的显示
     *
     * @param show               是否显示
     * @param todoBean           任务实体
     * @param isFirstOpenProgram 是否是第一次进入程序
     */
    public void bindTodo(boolean show, StatusBean todoBean, boolean isFirstOpenProgram) {
        if (show && todoBean != null && todoBean.getTodo() != null) {
            StatusBean.TodoBean todo = todoBean.getTodo();

            binding.mainImage.setVisibility(View.GONE);
            binding.myStatusContainer.setVisibility(View.VISIBLE);

            // The icon and the ring are loaded and started only on first open; later calls only
            // switch visibility.
            if (isFirstOpenProgram) {
                // Only URLs ending in .png or .gif are loaded, and any other ending leaves the
                // icon unchanged.
                if (todo.getImg().endsWith(".png")) {
                    GlideApp
                            .with(this)
                            .asBitmap()
                            .load(todo.getImg())
                            .into(binding.myStatusIcon);
                } else if (todo.getImg().endsWith(".gif")) {
                    GlideApp
                            .with(this)
                            .asGif()
                            .load(todo.getImg())
                            .into(binding.myStatusIcon);
                }
                binding.myStatusProgress.setTimeMillis(todo.getTimeall() * 1000L);
                long timeout = todo.getTimeout() * 1000L;
                long timeAll = todo.getTimeall() * 1000L;
                // Percentage of the total time. Example: timeout 30 and timeall 120 give
                // 30000*100/120000 = 25; timeall must be nonzero, or the long division throws
                // ArithmeticException.
                long progress = timeout * 100 / timeAll;
                binding.myStatusProgress.setProgress(progress);
                binding.myStatusProgress.start();
            }
        } else {
            binding.mainImage.setImageResource(R.drawable.sup);
            binding.mainImage.setVisibility(View.VISIBLE);
            binding.myStatusContainer.setVisibility(View.GONE);
        }

        binding.nimShowContainer.setVisibility(View.VISIBLE);
        binding.exerciseShowContainer.setVisibility(View.VISIBLE);

        binding.nimText.setVisibility(View.VISIBLE);
        binding.nimIcon.setVisibility(View.GONE);

        binding.exerciseText.setVisibility(View.VISIBLE);
        binding.exerciseIcon.setVisibility(View.GONE);
    }

    public void setLocateButtonVisible(boolean visible) {
        // The tag follows visibility, 0 when shown and 1 when hidden, and getLocateButtonTag reads
        // it back.
        if (visible) {
            binding.locateImage.setVisibility(View.VISIBLE);
            binding.locateImage.setTag(0);
        } else {
            binding.locateImage.setVisibility(View.INVISIBLE);
            binding.locateImage.setTag(1);
        }
    }

    public float getProgress() {
        return binding.myStatusProgress.getProgress();
    }

    public int getLocateButtonTag() {
        // The cast unboxes the Integer tag that init always sets.
        return (int) binding.locateImage.getTag();
    }

    public void showExercisePanel() {
        // The listener hears about the opening before any drawer call runs.
        if (listener != null) {
            listener.onExercisePanelOpening();
        }

        // Set before the drawer calls so onDrawerSlide and onDrawerOpened take the exercise
        // branch.
        panelMode = -1;

        if (changeSearchAlphaView != null) {
            changeSearchAlphaView.setAlpha(0);
        }

        // 如果此时，右边 chat Panel 被打开
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            // The center image and status views change only on the path from the closed state;
            // when switching from chat they are left as they are.
            drawerLayout.closeDrawer(Gravity.RIGHT, false);
        } else {
            binding.mainImage.setImageResource(R.drawable.sup_n);
            binding.mainImage.setVisibility(View.VISIBLE);
            binding.myStatusContainer.setVisibility(View.GONE);
            // 隐藏定位按钮
            binding.locateImage.setVisibility(View.INVISIBLE);
        }
        binding.nimShowContainer.setVisibility(View.GONE);
        binding.exerciseShowContainer.setVisibility(View.VISIBLE);

        binding.exerciseIcon.setVisibility(View.VISIBLE);
        binding.exerciseText.setVisibility(View.GONE);
        // Opens with animation; the closed lock blocks only user swipes, not this call.
        drawerLayout.openDrawer(Gravity.LEFT, true);
    }

    public void showChatPanel() {
        if (listener != null) {
            listener.onChatPanelOpening();
        }

        // Mirror of showExercisePanel for the right drawer; the search view is made fully opaque
        // before the drawer opens.
        panelMode = 1;

        if (changeSearchAlphaView != null) {
            changeSearchAlphaView.setAlpha(1);
        }

        // 如果此时，左边 exercise panel 被打开
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT, false);
        } else {
            binding.mainImage.setImageResource(R.drawable.sup_n);
            binding.mainImage.setVisibility(View.VISIBLE);
            binding.myStatusContainer.setVisibility(View.GONE);
            // 隐藏定位按钮
            binding.locateImage.setVisibility(View.INVISIBLE);
        }

        binding.exerciseShowContainer.setVisibility(View.GONE);
        binding.nimShowContainer.setVisibility(View.VISIBLE);
        binding.nimIcon.setVisibility(View.VISIBLE);
        binding.nimText.setVisibility(View.GONE);
        drawerLayout.openDrawer(Gravity.RIGHT, true);
    }

    public void closeAllPanels() {
        // Reset first so the closing slide runs the branch 0 layout animation and onDrawerClosed
        // clears both flags.
        panelMode = 0;

        if (changeSearchAlphaView != null) {
            changeSearchAlphaView.setAlpha(0);
        }

        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            // onPanelClosed is sent before the closing animation starts; with nothing open, the
            // tap is reported as a main click instead.
            if (listener != null) {
                listener.onPanelClosed();
            }
            drawerLayout.closeDrawer(Gravity.RIGHT, true);
        } else if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            if (listener != null) {
                listener.onPanelClosed();
            }
            drawerLayout.closeDrawer(Gravity.LEFT, true);
        } else {
            if (listener != null) {
                listener.onMainClicked();
            }
        }
    }

    public int[] getChatLocationOnScreen() {
        // Each location getter returns a new {x, y} array holding the icon's position on screen.
        int[] location = new int[2];
        binding.nimImage.getLocationOnScreen(location);
        return location;
    }

    public int[] getMainLocationOnScreen() {
        int[] location = new int[2];
        binding.mainImage.getLocationOnScreen(location);
        return location;
    }

    public int[] getExerciseLocationOnScreen() {
        int[] location = new int[2];
        binding.exerciseImage.getLocationOnScreen(location);
        return location;
    }

    public void setChangeBgView(FrameLayout changeBgView) {
        this.changeBgView = changeBgView;
    }

    public void setChangeSearchAlphaView(LinearLayout changeSearchAlphaView) {
        this.changeSearchAlphaView = changeSearchAlphaView;
    }

    public interface OnIndicatorListener {
        void onExercisePanelOpening();

        void onExercisePanelOpened();

        void onChatPanelOpening();

        void onChatPanelOpened();

        /**
         * Comes from closeAllPanels at the start of a close, or from onDrawerSlide when a panel
         * slides back to 0.
         */
        void onPanelClosed();// 面板关闭

        void onMainClicked();

        void onLocateClicked();

        void onChangeBgClicked();

        void onPanelSlide(int what, float progress);
    }
}
