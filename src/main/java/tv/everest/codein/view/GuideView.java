/*
 * Runs a step-by-step onboarding overlay on top of the main fragment: it paints a dim layer,
 * erases holes over the control each step points at, and places label and arrow views from the
 * inflated layout next to those holes. Each step is one guideContainer view, and the listeners
 * move visibility from one container to the next, calling invalidate() so that onDraw cuts the
 * holes for the step now showing. onDraw also saves each target's screen rectangle in a field, and
 * the touch listeners read those fields before they react, so a step only responds after it has
 * been drawn once. The host fragment drives the middle of the flow through positionTooltip,
 * showBottomStep and hideGuide, and hears about progress through the GuideCallback. Finishing the
 * last step, or pressing skip, cancels every animator and removes this view from the fragment's
 * baseFrame.
 */
package tv.everest.codein.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import tv.everest.codein.R;
import tv.everest.codein.databinding.FragmentMainBinding;
import tv.everest.codein.databinding.ItemUserThinkVpBinding;
import tv.everest.codein.databinding.ViewGuideBinding;
import tv.everest.codein.ui.adapter.CardPagerAdapter;
import tv.everest.codein.ui.fragment.MainFragment;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.language.LanguageUtil;

/**
 * Suppresses the lint warning raised for touch listeners that never call performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class GuideView extends FrameLayout {

    private Context mContext;
    /**
     * Supplies the on-screen targets used in steps 3 and 4, and the baseFrame container this view
     * is removed from when the guide ends.
     */
    private FragmentMainBinding fragmentBinding;
    private ViewGuideBinding guideBinding;
    private Paint mPaint;
    /**
     * Written by onDraw while step 4 is showing and read by the step 4 touch listener; it stays
     * null until that step has been drawn.
     */
    private RectF mainRect;
    /**
     * Looping arrow animations for steps 4, 8 and 6. Each one is kept so it can be ended when its
     * step is left, or cancelled when the guide closes.
     */
    private AnimatorSet bubbleAnimatorSet;
    private AnimatorSet cardAnimatorSet;
    private AnimatorSet finalAnimatorSet;
    /**
     * Blinking "click to continue" hint, started at construction and stopped only by
     * cancelAnimators.
     */
    private ObjectAnimator hintAnimator;
    private GuideCallback callback;
    /**
     * Like mainRect, these are filled in by onDraw for steps 7, 5, 8 and 9 and act as the gate for
     * those steps' touch listeners.
     */
    private RectF cardRect;
    private RectF tabRect;
    private RectF cardBottomRect;
    private RectF cardFooterRect;
    private MainFragment mainFragment;

    /**
     * Calls init before bindClickListeners because the listeners are attached to views in
     * guideBinding, which init inflates.
     */
    public GuideView(Context mContext, FragmentMainBinding fragmentBinding, MainFragment mainFragment) {
        super(mContext);
        this.mContext = mContext;
        this.fragmentBinding = fragmentBinding;
        this.mainFragment = mainFragment;

        init();
        bindClickListeners();
    }

    /**
     * Only forwards to FrameLayout, so guideBinding, the paint and the listeners are set up solely
     * by the constructor that takes the fragment binding.
     */
    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // attachToRoot is true, so the guide layout becomes a child of this FrameLayout and is
        // drawn above the dim layer painted in onDraw.
        guideBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_guide, this, true);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1f);
        // CLEAR makes every shape drawn with this paint erase pixels to transparent instead of
        // painting them, which is how the holes are punched in the dim fill.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaint.setXfermode(mode);
        // A radius-1 INNER blur slightly softens the inside edge of each erased shape.
        mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.INNER));
        // Drawing into a software layer confines the CLEAR erasure to this view's own bitmap, so
        // the holes show the fragment underneath.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default, and without this call no dimming or cutouts would
        // ever be painted.
        setWillNotDraw(false);
        // The flag is written when the guide is built, before the user has completed any step.
        PrefsUtils.putBoolean("start_experiene", true);

        // Animates alpha through 0, 1, 0, 1 over 3000 ms and then restarts from 0, so the hint
        // blinks until cancelAnimators runs.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(guideBinding.clickToContinue, "alpha", 0f, 1f, 0f, 1f);
        alpha.setDuration(3000);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.start();
        hintAnimator = alpha;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        // Step 1 to step 2 needs no redraw, because onDraw cuts holes only for containers 3 to 9.
        guideBinding.guideContainer1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                guideBinding.guideContainer1.setVisibility(View.GONE);
                guideBinding.guideContainer2.setVisibility(View.VISIBLE);
            }
        });

        // The invalidate makes onDraw punch the four step 3 holes and position their labels.
        guideBinding.guideContainer2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                guideBinding.guideContainer2.setVisibility(View.GONE);
                guideBinding.guideContainer3.setVisibility(View.VISIBLE);

                invalidate();
            }
        });

        // Moving to step 4 and redrawing is what sets mainRect; until then the step 4 listener
        // ignores taps.
        guideBinding.guideContainer3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                guideBinding.guideContainer3.setVisibility(View.GONE);
                guideBinding.guideContainer4.setVisibility(View.VISIBLE);

                invalidate();

                // Both axes go 0, -10, 0 px over 1000 ms, so the arrow moves diagonally up-left by
                // 10 px and back, forever.
                ObjectAnimator translationX = ObjectAnimator.ofFloat(guideBinding.arrow, "translationX", 0f, -10f, 0f);
                translationX.setDuration(1000);
                translationX.setRepeatCount(ObjectAnimator.INFINITE);
                ObjectAnimator translationY = ObjectAnimator.ofFloat(guideBinding.arrow, "translationY", 0f, -10f, 0f);
                translationY.setDuration(1000);
                translationY.setRepeatCount(ObjectAnimator.INFINITE);

                bubbleAnimatorSet = new AnimatorSet();
                bubbleAnimatorSet.playTogether(translationX, translationY);
                bubbleAnimatorSet.start();
            }
        });
        guideBinding.guideContainer4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is handled. Returning true for every other action, including
                // ACTION_DOWN, claims the gesture so that the ACTION_UP is delivered here.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();
                    if (mainRect == null) return false;
                    // Accepts taps up to 20 px outside the button. For example, with mainRect.left
                    // at 100 a tap at x=85 passes, because 85 >= 80, and a tap at x=75 fails.
                    if (x >= mainRect.left - 20 && x <= mainRect.right + 20 && y >= mainRect.top - 20 && y <= mainRect.bottom + 20) {
                        // Without a callback a hit does nothing, and the guide stays on step 4.
                        if (callback != null) {
                            guideBinding.guideContainer4.setVisibility(View.GONE);
                            // end() rather than cancel() leaves the arrow at the animations' final
                            // value, 0 offset.
                            if (bubbleAnimatorSet != null)
                                bubbleAnimatorSet.end();
                            callback.onMainButtonTapped();
                            guideBinding.guideContainer5.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return true;
            }
        });
        // Any release counts once tabRect exists, wherever it lands. This listener changes no
        // visibility; showBottomStep moves on to step 6.
        guideBinding.guideContainer5.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (tabRect == null) return false;
                    if (callback != null) {
                        callback.onTabTapped();
                    }
                }
                return true;
            }
        });
        // Any release after the camera hole has been drawn advances to step 8, and the invalidate
        // then computes cardBottomRect.
        guideBinding.guideContainer7.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (cardRect == null) return false;
                    guideBinding.guideContainer7.setVisibility(View.GONE);
                    guideBinding.guideContainer8.setVisibility(View.VISIBLE);

                    invalidate();

                    ObjectAnimator translationX = ObjectAnimator.ofFloat(guideBinding.arrow4, "translationX", 0f, -10f, 0f);
                    translationX.setDuration(1000);
                    translationX.setRepeatCount(ObjectAnimator.INFINITE);
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(guideBinding.arrow4, "translationY", 0f, -10f, 0f);
                    translationY.setDuration(1000);
                    translationY.setRepeatCount(ObjectAnimator.INFINITE);

                    cardAnimatorSet = new AnimatorSet();
                    cardAnimatorSet.playTogether(translationX, translationY);
                    cardAnimatorSet.start();
                }
                return true;
            }
        });
        // Unlike step 4, there is no slack here: the release must fall inside the share rectangle
        // itself. The step advances whether or not a callback is set.
        guideBinding.guideContainer8.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();
                    if (cardBottomRect == null) return false;
                    if (x >= cardBottomRect.left && x <= cardBottomRect.right && y >= cardBottomRect.top && y <= cardBottomRect.bottom) {
                        if (callback != null) {
                            callback.share();
                        }
                        if (cardAnimatorSet != null) cardAnimatorSet.end();
                        guideBinding.guideContainer8.setVisibility(View.GONE);
                        guideBinding.guideContainer9.setVisibility(View.VISIBLE);

                        invalidate();
                    }
                }
                return true;
            }
        });
        // Any release after the footer hole has been drawn ends the guide. The animators are
        // cancelled before the view is removed, so the infinite loops do not outlive it.
        guideBinding.guideContainer9.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (cardFooterRect == null) return false;
                    cancelAnimators();
                    fragmentBinding.baseFrame.removeView(GuideView.this);
                    if (callback != null) {
                        callback.finish();
                    }
                }
                return true;
            }
        });
        // Skip tears the guide down the same way as the last step, from any step and without
        // checking any rectangle.
        guideBinding.skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAnimators();
                fragmentBinding.baseFrame.removeView(GuideView.this);
                if (callback != null)
                    callback.finish();
            }
        });
    }

    /**
     * Reports whether the tab step (container 5) is currently the step showing.
     */
    public boolean isTabStepVisible() {
        return guideBinding.guideContainer5.getVisibility() == VISIBLE;
    }

    /**
     * Schedules the placement of setSupTime through AppUtils.postDelayed with 800. Nothing happens
     * if the fragment has no think-back container at that point.
     */
    public void positionTooltip() {
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainFragment.getThinkBackContainer() != null) {
                    int[] location = new int[2];
                    View primaryContainer;
                    // Language type 1 picks tvTime1 and every other type picks tvTime2. onDraw
                    // uses the same choice, so the label and the step 5 hole refer to the same
                    // view.
                    if (LanguageUtil.getLanguageType(mContext) == 1) {
                        primaryContainer = mainFragment.getThinkBackContainer().tvTime1;
                    } else {
                        primaryContainer = mainFragment.getThinkBackContainer().tvTime2;
                    }
                    primaryContainer.getLocationOnScreen(location);
                    // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredHeight is the view's
                    // natural height rather than its laid-out height.
                    primaryContainer.measure(0, 0);
                    FrameLayout.LayoutParams params = (LayoutParams) guideBinding.setSupTime.getLayoutParams();
                    // Puts the label 20 dp below the target. For example, a top at y=600, a
                    // measured height of 60 and 20 dp converting to 60 px give a top margin of
                    // 720.
                    params.topMargin = location[1] + primaryContainer.getMeasuredHeight() + AppUtils.dip2px(20f);
                    guideBinding.setSupTime.setLayoutParams(params);
                    guideBinding.setSupTime.setVisibility(VISIBLE);
                    invalidate();
                }
            }
        }, 800);
    }

    /**
     * Moves step 5 to step 6, pins the bottom sheet open and starts the downward-bouncing arrow.
     * hideGuide later undoes the sheet and size changes.
     */
    public void showBottomStep() {
        guideBinding.guideContainer5.setVisibility(View.GONE);
        guideBinding.guideContainer6.setVisibility(View.VISIBLE);

        if (mainFragment.getThinkListCard() != null) {
            // The sheet stays non-hideable only while step 6 is showing; hideGuide sets it back to
            // hideable.
            CustomBottomSheetBehavior.from(mainFragment.getThinkListCard().thinkRootLayout)
                    .setHideable(false);
        }
        // Shrinks this view's height to its content for step 6; hideGuide restores MATCH_PARENT.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        // Moves arrow5 down 10 px and back every 1000 ms, repeating until hideGuide ends it.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(guideBinding.arrow5, "translationY", 0f, 10f, 0f);
        translationY.setDuration(1000);
        translationY.setRepeatCount(ObjectAnimator.INFINITE);

        finalAnimatorSet = new AnimatorSet();
        finalAnimatorSet.playTogether(translationY);
        finalAnimatorSet.start();
    }

    /**
     * Jumps to the card step (container 7) from any later step. Only when fromWindow is true does
     * it also redraw and notify onGuideHidden.
     */
    public void hideGuide(boolean fromWindow) {
        // While step 1 is still showing, the call is ignored entirely.
        if (guideBinding.guideContainer1.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mainFragment.getThinkListCard() != null) {
            CustomBottomSheetBehavior.from(mainFragment.getThinkListCard().thinkRootLayout)
                    .setHideable(true);
        }
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        guideBinding.guideContainer2.setVisibility(View.GONE);
        guideBinding.guideContainer3.setVisibility(View.GONE);
        guideBinding.guideContainer4.setVisibility(View.GONE);
        guideBinding.guideContainer5.setVisibility(View.GONE);
        guideBinding.guideContainer6.setVisibility(View.GONE);
        guideBinding.guideContainer8.setVisibility(View.GONE);
        guideBinding.guideContainer9.setVisibility(View.GONE);
        // Container 7 becomes the only step shown, so the next onDraw computes cardRect for the
        // camera hole.
        guideBinding.guideContainer7.setVisibility(View.VISIBLE);
        if (finalAnimatorSet != null) finalAnimatorSet.end();
        if (fromWindow) {
            invalidate();

            if (callback != null) {
                callback.onGuideHidden();
            }
        }
    }

    // Dims the screen and cuts out the target highlighted by the current step.
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Wiping the layer to transparent first keeps the fixed-colour fill from blending with
        // whatever this layer already held.
        final int color = 0x8004040F;
        canvas.drawColor(color, android.graphics.PorterDuff.Mode.CLEAR);
        canvas.drawColor(color);
        // Step 3 cuts four holes and places one label per hole. The holes use screen coordinates
        // as canvas coordinates, which line up while this view starts at the screen's top-left
        // corner.
        if (guideBinding.guideContainer3.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            fragmentBinding.personContainer.getLocationOnScreen(location);
            RectF rect = toRect(location[0], location[1], location[0] + fragmentBinding.personContainer.getWidth(), location[1] + fragmentBinding.personContainer.getHeight());
            // The radius is half the width plus 20 px. A container 120 px wide gets a hole of
            // radius 80 centred on it.
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2 + 20, mPaint);
            FrameLayout.LayoutParams params = (LayoutParams) guideBinding.person.getLayoutParams();
            // Places each label 40 px below the bottom of its hole's bounding box.
            params.topMargin = (int) rect.bottom + 40;
            guideBinding.person.setLayoutParams(params);
            guideBinding.person.setVisibility(View.VISIBLE);

            location = new int[2];
            fragmentBinding.addFriend.getLocationOnScreen(location);
            // Uses the button's measured natural size instead of its laid-out size, for the same
            // reason as measure(0, 0) in positionTooltip.
            fragmentBinding.addFriend.measure(0, 0);
            rect = toRect(location[0], location[1], location[0] + fragmentBinding.addFriend.getMeasuredWidth(), location[1] + fragmentBinding.addFriend.getMeasuredHeight());
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2 + 20, mPaint);
            params = (LayoutParams) guideBinding.addFriend.getLayoutParams();
            params.topMargin = (int) rect.bottom + 40;
            guideBinding.addFriend.setLayoutParams(params);
            guideBinding.addFriend.setVisibility(View.VISIBLE);

            location = fragmentBinding.indicator.getChatLocationOnScreen();
            // The indicator only reports a position, so the target is taken as a 35 dp square
            // shifted 16 px down from that point.
            rect = toRect(location[0], location[1] + 16, location[0] + AppUtils.dip2px(35f), location[1] + AppUtils.dip2px(35f) + 16);
            canvas.drawCircle(rect.centerX(), rect.centerY(), AppUtils.dip2px(35f) / 2 + 20, mPaint);
            params = (LayoutParams) guideBinding.msg.getLayoutParams();
            int height = AppUtils.getContentHeight(mContext);
            // Anchors the label from the bottom of the content area. With a height of 1800 and
            // rect.top at 1600, the bottom margin is 240, which keeps the label 40 px above the
            // hole.
            params.bottomMargin = (int) (height - rect.top) + 40;
            guideBinding.msg.setLayoutParams(params);
            guideBinding.msg.setVisibility(View.VISIBLE);

            location = fragmentBinding.indicator.getExerciseLocationOnScreen();
            rect = toRect(location[0], location[1] + 16, location[0] + AppUtils.dip2px(35f), location[1] + AppUtils.dip2px(35f) + 16);
            canvas.drawCircle(rect.centerX(), rect.centerY(), AppUtils.dip2px(35f) / 2 + 20, mPaint);
            params = (LayoutParams) guideBinding.exercise.getLayoutParams();
            height = AppUtils.getContentHeight(mContext);
            params.bottomMargin = (int) (height - rect.top) + 40;
            guideBinding.exercise.setLayoutParams(params);
            guideBinding.exercise.setVisibility(View.VISIBLE);
        } else if (guideBinding.guideContainer4.getVisibility() == View.VISIBLE) {
            int[] location = fragmentBinding.indicator.getMainLocationOnScreen();
            // The 63 dp square saved here is the hit area the step 4 listener checks, widened
            // there by 20 px.
            mainRect = toRect(location[0], location[1], location[0] + AppUtils.dip2px(63f), location[1] + AppUtils.dip2px(63f));
            canvas.drawCircle(mainRect.centerX(), mainRect.centerY(), AppUtils.dip2px(63f) / 2 + 20, mPaint);
            FrameLayout.LayoutParams layoutParams = (LayoutParams) guideBinding.main.getLayoutParams();
            int height = AppUtils.getContentHeight(mContext);
            layoutParams.bottomMargin = (int) (height - mainRect.top) + 40;
            guideBinding.main.setLayoutParams(layoutParams);
            guideBinding.main.setVisibility(VISIBLE);
            layoutParams = (LayoutParams) guideBinding.arrow.getLayoutParams();
            // Starts the bouncing arrow at the right edge of the main button's square.
            layoutParams.leftMargin = (int) mainRect.right;
            guideBinding.arrow.setLayoutParams(layoutParams);
            guideBinding.arrow.setVisibility(VISIBLE);
        } else if (guideBinding.guideContainer5.getVisibility() == VISIBLE) {
            if (mainFragment.getThinkBackContainer() != null) {
                View primaryContainer;
                if (LanguageUtil.getLanguageType(mContext) == 1) {
                    primaryContainer = mainFragment.getThinkBackContainer().tvTime1;
                } else {
                    primaryContainer = mainFragment.getThinkBackContainer().tvTime2;
                }
                int[] location = new int[2];
                primaryContainer.measure(0, 0);
                primaryContainer.getLocationOnScreen(location);
                tabRect = toRect(location[0], location[1], location[0] + primaryContainer.getMeasuredWidth(), location[1] + primaryContainer.getMeasuredHeight());
                // A plain, square-cornered rectangle is cut over the tab label, and its bounds
                // become the gate for the step 5 listener.
                canvas.drawRect(tabRect, mPaint);
            }
        } else if (guideBinding.guideContainer7.getVisibility() == VISIBLE) {
            // On any of these early returns only the dim fill is drawn and cardRect stays as it
            // was, so on a first draw step 7 taps are ignored.
            if (mainFragment.getUserThinkCard() == null) return;
            PagerAdapter adapter = mainFragment.getUserThinkCard().thinkViewPager.getAdapter();
            if (adapter == null || !(adapter instanceof CardPagerAdapter)) return;
            // The hole follows the camera view inside whichever page view CardPagerAdapter.getView
            // returns.
            ItemUserThinkVpBinding binding = (ItemUserThinkVpBinding) DataBindingUtil.getBinding(((CardPagerAdapter) adapter).getView());
            if (binding == null) return;
            int[] location = new int[2];
            binding.camera.getLocationOnScreen(location);
            cardRect = toRect(location[0], location[1], location[0] + binding.camera.getWidth(), location[1] + binding.camera.getHeight());
            // The outline is a rectangle whose bottom-left corner is rounded with a 13 dp
            // quadratic curve; the other three corners are square.
            android.graphics.Path path = new android.graphics.Path();
            path.moveTo(location[0], location[1]);
            path.lineTo(location[0] + binding.camera.getWidth(), location[1]);
            path.lineTo(location[0] + binding.camera.getWidth(), location[1] + binding.camera.getHeight());
            path.lineTo(location[0] + AppUtils.dip2px(13f), location[1] + binding.camera.getHeight());
            path.quadTo(location[0], location[1] + binding.camera.getHeight(), location[0], location[1] + binding.camera.getHeight() - AppUtils.dip2px(13f));
            path.close();
            canvas.drawPath(path, mPaint);
        } else if (guideBinding.guideContainer8.getVisibility() == View.VISIBLE) {
            if (mainFragment.getUserThinkCard() == null) return;
            PagerAdapter adapter = mainFragment.getUserThinkCard().thinkViewPager.getAdapter();
            if (adapter == null || !(adapter instanceof CardPagerAdapter)) return;
            ItemUserThinkVpBinding binding = (ItemUserThinkVpBinding) DataBindingUtil.getBinding(((CardPagerAdapter) adapter).getView());
            if (binding == null) return;
            int[] location = new int[2];
            binding.share.getLocationOnScreen(location);
            // The share view's full bounds are saved for hit testing, even though the drawn shape
            // has a rounded corner.
            cardBottomRect = toRect(location[0], location[1], location[0] + binding.share.getWidth(), location[1] + binding.share.getHeight());
            android.graphics.Path path = new android.graphics.Path();
            path.moveTo(location[0], location[1]);
            path.lineTo(location[0] + binding.share.getWidth(), location[1]);
            path.lineTo(location[0] + binding.share.getWidth(), location[1] + binding.share.getHeight() - AppUtils.dip2px(13f));
            // This curve rounds only the bottom-right corner, using a 13 dp radius.
            path.quadTo(location[0] + binding.share.getWidth(), location[1] + binding.share.getHeight(), location[0] + binding.share.getWidth() - AppUtils.dip2px(13f), location[1] + binding.share.getHeight());
            path.lineTo(location[0], location[1] + binding.share.getHeight());
            path.close();
            canvas.drawPath(path, mPaint);

            guideBinding.arrow4.measure(0, 0);
            LayoutParams params = (LayoutParams) guideBinding.arrow4.getLayoutParams();
            // Right-aligns the arrow 29 dp in from the share hole's right edge. For example,
            // right=900, an arrow width of 60 and 29 dp converting to 87 px give a left margin of
            // 753.
            params.leftMargin = (int) (cardBottomRect.right - guideBinding.arrow4.getMeasuredWidth() - AppUtils.dip2px(29f));
            guideBinding.arrow4.setLayoutParams(params);
            guideBinding.arrow4.setVisibility(View.VISIBLE);
        } else if (guideBinding.guideContainer9.getVisibility() == View.VISIBLE) {
            if (mainFragment.getUserThinkCard() == null) return;
            PagerAdapter adapter = mainFragment.getUserThinkCard().thinkViewPager.getAdapter();
            if (adapter == null || !(adapter instanceof CardPagerAdapter)) return;
            ItemUserThinkVpBinding binding = (ItemUserThinkVpBinding) DataBindingUtil.getBinding(((CardPagerAdapter) adapter).getView());
            if (binding == null) return;
            int[] location = new int[2];
            binding.con.getLocationOnScreen(location);
            cardFooterRect = toRect(location[0], location[1], location[0] + binding.con.getWidth(), location[1] + binding.con.getHeight());
            android.graphics.Path path = new android.graphics.Path();
            // The footer hole rounds all four corners by 13 dp, each drawn with a quadratic curve
            // whose control point is the rectangle's corner.
            path.moveTo(cardFooterRect.left + AppUtils.dip2px(13f), cardFooterRect.top);
            path.lineTo(cardFooterRect.right - AppUtils.dip2px(13f), cardFooterRect.top);
            path.quadTo(cardFooterRect.right, cardFooterRect.top, cardFooterRect.right, cardFooterRect.top + AppUtils.dip2px(13f));
            path.lineTo(cardFooterRect.right, cardFooterRect.bottom - AppUtils.dip2px(13f));
            path.quadTo(cardFooterRect.right, cardFooterRect.bottom, cardFooterRect.right - AppUtils.dip2px(13f), cardFooterRect.bottom);
            path.lineTo(cardFooterRect.left + AppUtils.dip2px(13f), cardFooterRect.bottom);
            path.quadTo(cardFooterRect.left, cardFooterRect.bottom, cardFooterRect.left, cardFooterRect.bottom - AppUtils.dip2px(13f));
            path.lineTo(cardFooterRect.left, cardFooterRect.top + AppUtils.dip2px(13f));
            path.quadTo(cardFooterRect.left, cardFooterRect.top, cardFooterRect.left + AppUtils.dip2px(13f), cardFooterRect.top);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

    /**
     * Uses cancel rather than end, because the view is about to be removed and the arrows' final
     * positions no longer matter.
     */
    private void cancelAnimators() {
        if (hintAnimator != null) hintAnimator.cancel();
        if (bubbleAnimatorSet != null) bubbleAnimatorSet.cancel();
        if (cardAnimatorSet != null) cardAnimatorSet.cancel();
        if (finalAnimatorSet != null) finalAnimatorSet.cancel();
    }

    /**
     * Converts integer screen bounds into the float rectangle used for drawing and hit tests.
     */
    private RectF toRect(int left, int top, int right, int bottom) {
        return new RectF(left, top, right, bottom);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public GuideView setCallback(GuideCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Events reported to the host: onMainButtonTapped on a step 4 hit, onTabTapped on a step 5
     * release, onGuideHidden from hideGuide(true), share on a step 8 hit, and finish after the
     * guide is removed.
     */
    public interface GuideCallback {
        void onMainButtonTapped();

        void onTabTapped();

        void onGuideHidden();

        void finish();

        void share();
    }
}
