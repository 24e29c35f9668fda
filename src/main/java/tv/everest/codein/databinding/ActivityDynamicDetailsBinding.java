/*
 * Declares typed fields for twenty-eight views of the dynamic details layout, together with a
 * DynamicCommentPresenter slot. The first field is the root; the other twenty-seven are views
 * found by id. bind always builds an ActivityDynamicDetailsBindingImpl, which finds the views and
 * sets every field once through the protected constructor. Storing the presenter is left to that
 * subclass, and getPresenter returns whatever it stored, or null before any value is set.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import tv.everest.codein.presenter.DynamicCommentPresenter;
import tv.everest.codein.view.PullToZoomScrollView;
import tv.everest.codein.view.ViewPagerIndicator;

/**
 * Binding for R.layout.activity_dynamic_details (older screens), with the presenter variable.
 */
public abstract class ActivityDynamicDetailsBinding extends ViewDataBinding {

    /**
     * The subclass fills this from slot 0 of its bindings array, so it is the root view passed to
     * the constructor and the same object as getRoot().
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final PullToZoomScrollView zoomScrollView;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final ViewPager imagePager;

    @NonNull
    public final View imageOverlay;

    @NonNull
    public final ViewPagerIndicator pagerIndicator;

    @NonNull
    public final TextView tvPageIndex;

    @NonNull
    public final View noImageHeader;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final LinearLayout likeAvatars;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final RecyclerView rvComments;

    @NonNull
    public final TextView emptyComments;

    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Filled from the view with id R.id.back.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final LinearLayout commentInputLayout;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivEmoji;

    /**
     * Filled from the view with id R.id.fl_emoji.
     */
    @NonNull
    public final FrameLayout emojiPanel;

    /**
     * Stays null until the subclass stores a value through setPresenter or through setVariable
     * with BR.presenter.
     */
    protected DynamicCommentPresenter presenter;

    protected ActivityDynamicDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , PullToZoomScrollView zoomScrollView
        , RelativeLayout imageContainer
        , ViewPager imagePager
        , View imageOverlay
        , ViewPagerIndicator pagerIndicator
        , TextView tvPageIndex
        , View noImageHeader
        , LinearLayout contentLayout
        , TextView tvContent
        , TextView tvDate
        , LinearLayout likeLayout
        , LinearLayout likeAvatars
        , TextView tvLikeCount
        , RecyclerView rvComments
        , TextView emptyComments
        , RelativeLayout titleBar
        , ImageView backButton
        , CircleImageView ivAvatar
        , TextView tvName
        , ImageView ivMore
        , LinearLayout bottomBar
        , TextView tvComment
        , ImageView ivLike
        , LinearLayout commentInputLayout
        , EditText etComment
        , ImageView ivEmoji
        , FrameLayout emojiPanel
    ) {
        // All twenty-eight references are assigned once. The subclass must keep this parameter
        // order, because seven TextViews and five LinearLayouts share types and a swap among them
        // would still compile.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.zoomScrollView = zoomScrollView;
        this.imageContainer = imageContainer;
        this.imagePager = imagePager;
        this.imageOverlay = imageOverlay;
        this.pagerIndicator = pagerIndicator;
        this.tvPageIndex = tvPageIndex;
        this.noImageHeader = noImageHeader;
        this.contentLayout = contentLayout;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.likeLayout = likeLayout;
        this.likeAvatars = likeAvatars;
        this.tvLikeCount = tvLikeCount;
        this.rvComments = rvComments;
        this.emptyComments = emptyComments;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.ivMore = ivMore;
        this.bottomBar = bottomBar;
        this.tvComment = tvComment;
        this.ivLike = ivLike;
        this.commentInputLayout = commentInputLayout;
        this.etComment = etComment;
        this.ivEmoji = ivEmoji;
        this.emojiPanel = emojiPanel;
    }

    public abstract void setPresenter(@Nullable DynamicCommentPresenter presenter);

    @Nullable
    public DynamicCommentPresenter getPresenter() {
        return presenter;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static ActivityDynamicDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Each call builds a new binding whose constructor registers itself on the view, so a
        // second call on the same view leaves the later binding registered.
        return new ActivityDynamicDetailsBindingImpl(component, view);
    }
}
