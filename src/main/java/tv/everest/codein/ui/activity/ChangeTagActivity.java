/*
 * Lets the user edit their tags across three flow layouts: the selected tags, the defined tags and
 * the search results. Each layout's adapter is built on one of the public lists, so every change
 * edits that list in place and then calls notifyDataChanged. Tapping a selected or defined tag
 * removes it from its list at once. A floating copy of the tag then slides over 300 ms to the
 * other layout, and the data is added there 50 ms after the slide ends. Tapping a search result
 * adds it straight to the selected tags. The view model loads tags and saves them when back is
 * intercepted outside the first-login flow, and the public setters refill the lists.
 */
package tv.everest.codein.ui.activity;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityChangeTagBinding;
import tv.everest.codein.model.bean.Tags;
import tv.everest.codein.model.bean.TagsBean;
import tv.everest.codein.ui.adapter.DefineTagAdapter;
import tv.everest.codein.ui.adapter.TagViewAdapter;
import tv.everest.codein.ui.adapter.TagBeanViewAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.viewmodel.ChangeTagViewModel;

public class ChangeTagActivity extends BaseActivity<ActivityChangeTagBinding> {

    /**
     * Created once in initData; back interception, search and onGlobalLayoutReady all call it, so
     * they depend on initData having run first.
     */
    private ChangeTagViewModel viewModel;
    /**
     * Read from the "first_login" intent extra, default false. It chooses between the progress
     * header with a cancel button and the top bar with a back button, and it turns off back
     * interception.
     */
    private boolean firstLogin;

    private TagViewAdapter selectedAdapter;
    private DefineTagAdapter definedAdapter;
    private TagBeanViewAdapter recommendAdapter;

    /**
     * These list objects are handed to the adapters in initViews, so they must only be changed in
     * place (clear, add, remove), never reassigned, or the adapters would keep showing the old
     * lists.
     */
    public List<TagsBean> selectedTags = new ArrayList<>();
    public List<Tags.DefineBean> definedTags = new ArrayList<>();
    public List<TagsBean> recommendTags = new ArrayList<>();

    /**
     * Pixel values converted from dp. They give the floating tag copies the same padding as listed
     * tags, and the horizontal value also offsets the like-count badge.
     */
    private int tagHorizontalPadding = AppUtils.dip2px(13.0F);
    private int tagVerticalPadding = AppUtils.dip2px(2.0F);

    @Override
    protected boolean interceptBackPress() {
        // True for every launch that is not a first-login one, so interception applies only
        // outside the first-login flow.
        return !firstLogin;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Runs after the base handling and asks the view model to save the current tags, passing
        // null.
        viewModel.saveTags(null);
    }

    @Override
    protected void onKeyboardChange(boolean isOpen, int keyboardHeigh) {
        // The cancel button sits 20dp above the bottom while the keyboard is open and 53dp while
        // it is closed. The cast holds only while the button's parent is a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.cancelButton.getLayoutParams();
        if (isOpen) {
            lp.bottomMargin = AppUtils.dip2px(20.0F);
        } else {
            lp.bottomMargin = AppUtils.dip2px(53.0F);
        }
        binding.cancelButton.setLayoutParams(lp);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Must be read before the branches below, because both header setup and button choice
        // depend on it.
        firstLogin = getIntent().getBooleanExtra("first_login", false);
        // Only one of the progress header and the top bar is pushed down by the status bar height.
        // Which one depends on the flag, so the visible top element never sits under the status
        // bar.
        if (firstLogin) {
            binding.loginTopProgress.rootLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.loginTopProgress.rootLayout.getLayoutParams();
            layoutParams.topMargin = AppUtils.getStatusBarHeight();
            binding.loginTopProgress.rootLayout.setLayoutParams(layoutParams);
            // All four progress bars get the same highlight colour.
            binding.loginTopProgress.progressBar1.setBackgroundColor(AppUtils.getColor(R.color.ww_ffe61e));
            binding.loginTopProgress.progressBar2.setBackgroundColor(AppUtils.getColor(R.color.ww_ffe61e));
            binding.loginTopProgress.progressBar3.setBackgroundColor(AppUtils.getColor(R.color.ww_ffe61e));
            binding.loginTopProgress.progressBar4.setBackgroundColor(AppUtils.getColor(R.color.ww_ffe61e));
        } else {
            binding.loginTopProgress.rootLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
            layoutParams.topMargin = AppUtils.getStatusBarHeight();
            binding.topBar.setLayoutParams(layoutParams);
        }

        // The same cancel/back rule is applied again in onCancel when search mode ends.
        if (firstLogin) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.GONE);
        } else {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.cancelButton.setVisibility(View.GONE);
        }

        //设置 OverScroll 效果
        OverScrollDecoratorHelper.setUpOverScroll(binding.noFocusScrollView);

        // Each adapter wraps the list object itself, which is why the click handlers can edit a
        // list and then only notify.
        selectedAdapter = new TagViewAdapter(selectedTags, this);
        binding.myTagsLayout.setAdapter(selectedAdapter);

        definedAdapter = new DefineTagAdapter(definedTags, this);
        binding.historyTagsLayout.setAdapter(definedAdapter);

        recommendAdapter = new TagBeanViewAdapter(recommendTags, this);
        binding.searchTagsLayout.setAdapter(recommendAdapter);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // The search callbacks switch between a focused mode, which shows the container of
        // results, and the normal scrolling tag view.
        binding.searchLayout.setOnEdClickListener(new SearchLayout.EditListener() {
            @Override
            public void onTextInput(String text) {
                // Entering text always switches to focused mode, even when the text is empty.
                binding.titleText.setText(getString(R.string.select_tag_title2));
                binding.cancelButton.setVisibility(View.GONE);
                binding.noFocusScrollView.setVisibility(View.GONE);
                binding.hasFocusContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(text)) {
                    // For input "run" the label reads build_tag + mark + "run" + mark. The text is
                    // also sent to searchTags and bound as the tag name.
                    binding.buildTagView.setText(getString(R.string.build_tag) + getString(R.string.mark) + text + getString(R.string.mark));
                    viewModel.searchTags(text);
                    binding.setTagName(text);
                } else {
                    binding.buildTagView.setText(getString(R.string.build_tag));
                    binding.setTagName("");
                }
            }

            @Override
            public void onCancel() {
                // Undoes onTextInput: restores the title, the first-login button choice and the
                // normal view.
                binding.titleText.setText(getString(R.string.select_tag_title));
                if (firstLogin) {
                    binding.cancelButton.setVisibility(View.VISIBLE);
                    binding.backButton.setVisibility(View.GONE);
                } else {
                    binding.backButton.setVisibility(View.VISIBLE);
                    binding.cancelButton.setVisibility(View.GONE);
                }
                binding.hasFocusContainer.setVisibility(View.GONE);
                binding.noFocusScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextCleared() {
                binding.buildTagView.setText(getString(R.string.build_tag));
                binding.setTagName("");

                // Clearing the text also empties the results, so results from an earlier query
                // stay hidden.
                recommendTags.clear();
                recommendAdapter.notifyDataChanged();
            }
        });

        // Each tap is routed to a handler that returns true, so the flow layout treats the tap as
        // handled.
        binding.myTagsLayout.setOnTagClickListener((view, position, parent) -> onSelectedTagClick(view, position, parent));
        binding.historyTagsLayout.setOnTagClickListener((view, position, parent) -> onDefinedTagClick(view, position, parent));
        binding.searchTagsLayout.setOnTagClickListener((view, position, parent) -> onRecommendTagClick(view, position, parent));
    }

    /**
     * Moves the tapped selected tag to the head of the defined tags, animating a floating copy
     * from where the tapped view sits to where that head is.
     */
    private boolean onSelectedTagClick(View view, int position, FlowLayout parent) {
        TagsBean data = selectedTags.get(position);

        int[] cl0 = new int[2];
        view.getLocationOnScreen(cl0);
        int cw0 = view.getMeasuredWidth();

        // Child 0 is the target because the moved tag is inserted at index 0 of definedTags.
        View lastView1 = binding.historyTagsLayout.getChildAt(0);

        int[] cl1 = new int[2];
        // With no defined tags the target is 15dp from the left edge and 15dp below the bottom of
        // historyLabelContainer.
        if (null != lastView1) {
            lastView1.getLocationOnScreen(cl1);
        } else {
            cl1[0] = AppUtils.dip2px(15.0F);
            int[] l2 = new int[2];
            binding.historyLabelContainer.getLocationOnScreen(l2);
            cl1[1] = l2[1] + binding.historyLabelContainer.getMeasuredHeight() + AppUtils.dip2px(15.0F);
        }



        // The floating copy is built from the same item layout and looks like a listed tag: text,
        // colour, padding and like-count badge.
        View tag = View.inflate(this, R.layout.item_tag_view, null);
        TextView textView = tag.findViewById(R.id.tag);
        TextView due = tag.findViewById(R.id.tag_fabulous);
        // The badge is shown only for a positive like count.
        if (data.getLike_num() > 0) {
            due.setVisibility(View.VISIBLE);
        } else {
            due.setVisibility(View.GONE);
        }
        textView.setText(data.getVal());
        textView.setBackgroundResource(R.drawable.shape_tag);
        textView.setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding);

        // The cast holds only while shape_tag inflates to a GradientDrawable; the tag's colour is
        // then set on it.
        GradientDrawable gd = (GradientDrawable) textView.getBackground();
        gd.setColor(data.getColor());

        // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
        due.setText(data.getLike_num() > 99 ? "99+" : "" + data.getLike_num());
        due.setBackgroundResource(R.drawable.shape_tag_fabulous_bg);


        Rect bounds = new Rect();
        TextPaint textPaint = new TextPaint();
        textPaint.getTextBounds(data.getVal(), 0, data.getVal().length(), bounds);
        // The badge's left padding is the tag text width plus 13dp, so the count sits to the right
        // of the text. The listener removes itself after the first layout pass.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                due.setPadding(textView.getMeasuredWidth() + tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding);
            }
        });

        // Screen coordinates are used directly as the copy's position inside rootLayout. The copy
        // lines up with the tapped view only while rootLayout starts at the screen's top-left
        // corner.
        tag.setX(cl0[0]);
        tag.setY(cl0[1]);
        binding.rootLayout.addView(tag);

        // The data is removed before the slide, so the source layout reflows at once while the
        // copy is still on its way. The tip text reappears when no selected tags remain.
        selectedTags.remove(position);
        selectedAdapter.notifyDataChanged();
        if (selectedTags.size() <= 0) {
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }

        // Two translations are combined, one horizontal and one vertical. For a source at (200,
        // 600) and a target at (45, 900) the copy moves by −155 on x and +300 on y.
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation animation1 = new TranslateAnimation(0, cl1[0] - cl0[0], 0, 0);
        TranslateAnimation animation2 = new TranslateAnimation(0, 0, 0, cl1[1] - cl0[1]);
        set.addAnimation(animation1);
        set.addAnimation(animation2);
        set.setDuration(300);
        // Fill-after keeps the copy at its end point until it is removed. Without it the copy
        // would snap back to its start during the 50 ms delay.
        set.setFillAfter(true);

        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the 50 ms delay the copy is removed and the real tag appears in the
                // defined list.
                AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rootLayout.removeView(tag);

                        // The lists hold different types, so each field is copied into a new
                        // DefineBean.
                        Tags.DefineBean bean = new Tags.DefineBean();
                        bean.setKey(data.getKey());
                        bean.setVal(data.getVal());
                        bean.setColor(data.getColor());
                        bean.setLike_num(data.getLike_num());
                        bean.setLike_status(data.getLike_status());
                        definedTags.add(0, bean);

                        definedAdapter.notifyDataChanged();
                    }
                }, 50L);
            }
        });
        tag.startAnimation(set);

        return true;
    }

    /**
     * Moves the tapped defined tag to the end of the selected tags. The copy aims to the right of
     * the last selected tag, onto a new row below it, or under the personality label when no tags
     * are selected.
     */
    private boolean onDefinedTagClick(View view, int position, FlowLayout parent) {
        Tags.DefineBean data = definedTags.get(position);
        int[] cl0 = new int[2];
        view.getLocationOnScreen(cl0);
        int cw0 = view.getMeasuredWidth();

        int[] cl1 = new int[2];
        // For an empty selection the index is −1, and getChildAt returns null, which leads to the
        // label-based target.
        View lastView1 = binding.myTagsLayout.getChildAt(selectedTags.size() - 1);
        if (null != lastView1) {
            lastView1.getLocationOnScreen(cl1);
        } else {
            cl1[0] = AppUtils.dip2px(15.0F);
            int[] l2 = new int[2];
            // With no selected tags the target is 15dp from the left edge and 15dp below the
            // bottom of personalityLabelContainer.
            binding.personalityLabelContainer.getLocationOnScreen(l2);
            cl1[1] = l2[1] + binding.personalityLabelContainer.getMeasuredHeight() + AppUtils.dip2px(15.0F);
        }

        View tag = View.inflate(this, R.layout.item_tag_view, null);
        TextView textView = tag.findViewById(R.id.tag);
        TextView due = tag.findViewById(R.id.tag_fabulous);
        if (data.getLike_num() > 0) {
            due.setVisibility(View.VISIBLE);
        } else {
            due.setVisibility(View.GONE);
        }
        textView.setText(data.getVal());
        textView.setBackgroundResource(R.drawable.shape_tag);
        textView.setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding);

        GradientDrawable gd = (GradientDrawable) textView.getBackground();
        gd.setColor(data.getColor());

        due.setText(data.getLike_num() > 99 ? "99+" : "" + data.getLike_num());
        due.setBackgroundResource(R.drawable.shape_tag_fabulous_bg);

        Rect bounds = new Rect();
        TextPaint textPaint = new TextPaint();
        textPaint.getTextBounds(data.getVal(), 0, data.getVal().length(), bounds);

        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                due.setPadding(textView.getMeasuredWidth() + tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding);
            }
        });

        tag.setX(cl0[0]);
        tag.setY(cl0[1]);
        binding.rootLayout.addView(tag);

        // Removed at once so the defined layout reflows during the slide.
        definedTags.remove(position);
        definedAdapter.notifyDataChanged();

        if (null != lastView1) {

            // the tag still fits on the row of the last selected tag
            if (cw0 <= AppUtils.getScreenWidth() - cl1[0] - lastView1.getMeasuredWidth() - AppUtils.dip2px(15.0F)) {

                AnimationSet set = new AnimationSet(false);
                // The target x is the last tag's right edge plus a 15dp gap. The target y is the
                // last tag's row.
                TranslateAnimation animation1 = new TranslateAnimation(0, cl1[0] - cl0[0] + lastView1.getMeasuredWidth() + AppUtils.dip2px(15.0F), 0, 0);
                TranslateAnimation animation2 = new TranslateAnimation(0, 0, 0, cl1[1] - cl0[1]);
                set.addAnimation(animation1);
                set.addAnimation(animation2);
                set.setDuration(300);
                set.setFillAfter(true);

                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        AppUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.rootLayout.removeView(tag);

                                TagsBean bean = new TagsBean();
                                bean.setKey(data.getKey());
                                bean.setVal(data.getVal());
                                bean.setColor(data.getColor());
                                bean.setLike_num(data.getLike_num());
                                bean.setLike_status(data.getLike_status());
                                // The list now has at least one tag, so the tip text is hidden
                                // without checking the size.
                                selectedTags.add(bean);
                                selectedAdapter.notifyDataChanged();
                                binding.tipText.setVisibility(View.GONE);
                            }
                        }, 50L);
                    }
                });
                tag.startAnimation(set);

            } else {

                AnimationSet set = new AnimationSet(false);
                // The copy starts a new row: x at the 15dp left margin, y one tag height plus 15dp
                // below the last tag's top.
                TranslateAnimation animation1 = new TranslateAnimation(0, AppUtils.dip2px(15.0F) - cl0[0], 0, 0);
                TranslateAnimation animation2 = new TranslateAnimation(0, 0, 0, cl1[1] - cl0[1] + lastView1.getMeasuredHeight() + AppUtils.dip2px(15.0F));
                set.addAnimation(animation1);
                set.addAnimation(animation2);
                set.setDuration(300);
                set.setFillAfter(true);

                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        AppUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.rootLayout.removeView(tag);

                                TagsBean bean = new TagsBean();
                                bean.setKey(data.getKey());
                                bean.setVal(data.getVal());
                                bean.setColor(data.getColor());
                                bean.setLike_num(data.getLike_num());
                                bean.setLike_status(data.getLike_status());
                                selectedTags.add(bean);
                                binding.tipText.setVisibility(View.GONE);
                                selectedAdapter.notifyDataChanged();
                            }
                        }, 50L);
                    }
                });
                tag.startAnimation(set);
            }
        } else {
            AnimationSet set = new AnimationSet(false);
            // With no selected tag to line up with, the copy goes to the label-based target
            // computed above.
            TranslateAnimation animation1 = new TranslateAnimation(0, cl1[0] - cl0[0], 0, 0);
            TranslateAnimation animation2 = new TranslateAnimation(0, 0, 0, cl1[1] - cl0[1]);
            set.addAnimation(animation1);
            set.addAnimation(animation2);
            set.setDuration(300);
            set.setFillAfter(true);

            set.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AppUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.rootLayout.removeView(tag);

                            TagsBean bean = new TagsBean();
                            bean.setKey(data.getKey());
                            bean.setVal(data.getVal());
                            bean.setColor(data.getColor());
                            bean.setLike_num(data.getLike_num());
                            bean.setLike_status(data.getLike_status());
                            selectedTags.add(bean);
                            binding.tipText.setVisibility(View.GONE);
                            selectedAdapter.notifyDataChanged();
                        }
                    }, 50L);
                }
            });
            tag.startAnimation(set);
        }

        return true;
    }

    /**
     * Adds a copy of the tapped search result to the selected tags with no animation, then cancels
     * the search layout.
     */
    private boolean onRecommendTagClick(View view, int position, FlowLayout parent) {
        TagsBean data = recommendTags.get(position);

        // A new bean is added rather than the result itself, so clearing or reloading
        // recommendTags leaves the selected entry unchanged.
        TagsBean bean = new TagsBean();
        bean.setKey(data.getKey());
        bean.setVal(data.getVal());
        bean.setColor(data.getColor());
        bean.setLike_num(data.getLike_num());
        bean.setLike_status(data.getLike_status());
        selectedTags.add(bean);

        if (selectedTags.size() <= 0) {
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }

        selectedAdapter.notifyDataChanged();

        binding.searchLayout.cancel();

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_tag;
    }

    @Override
    protected void initData() {
        // The view model is created only if it does not exist yet, and it is bound before the
        // first loadTags call.
        if (viewModel == null) {
            viewModel = new ChangeTagViewModel(this, binding, true);
        }
        binding.setViewModel(viewModel);
        viewModel.loadTags();
    }

    @Override
    protected void onGlobalLayoutReady() {
        // Loads the tags again once the global layout is ready, using the view model set up in
        // initData.
        viewModel.loadTags();
    }

    /**
     * 我选择的标签和定义标签赋值
     */
    public void setTagData(Tags tagsEntity) {
        // The local name hides the field, so "this." picks the field. getTags and getDefine must
        // not return null, because addAll throws on a null argument.
        List<TagsBean> selectedTags = tagsEntity.getTags();
        this.selectedTags.clear();
        this.selectedTags.addAll(selectedTags);
        selectedAdapter.notifyDataChanged();

        List<Tags.DefineBean> define = tagsEntity.getDefine();
        this.definedTags.clear();
        this.definedTags.addAll(define);
        definedAdapter.notifyDataChanged();

        // The tip text is shown exactly when the new selected list is empty.
        if (this.selectedTags.size() <= 0) {
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }
    }

    /**
     * 推荐标签赋值
     */
    public void setRecommendTags(List<TagsBean> lists) {
        // Replaced in place so the recommendation adapter keeps its list reference.
        this.recommendTags.clear();
        this.recommendTags.addAll(lists);
        recommendAdapter.notifyDataChanged();
    }

    /**
     * 添加标签到我选择的标签
     */
    public void addSelectedTag(TagsBean tag) {
        // Appends the given object itself, not a copy, then refreshes the layout and cancels the
        // search layout, as a tap on a search result does.
        selectedTags.add(tag);

        if (selectedTags.size() <= 0) {
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }

        selectedAdapter.notifyDataChanged();

        binding.searchLayout.cancel();
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    /**
     * Returns the same live list that the selected-tags adapter shows, so any change a caller
     * makes also changes what is on screen.
     */
    public List<TagsBean> getSelectedTags() {
        return selectedTags;
    }
}
