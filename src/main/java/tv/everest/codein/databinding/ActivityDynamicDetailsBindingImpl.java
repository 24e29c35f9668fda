/*
 * Finds the root and twenty-seven id-tagged views of the dynamic details layout in one mapBindings
 * pass and passes them, slot by slot, to ActivityDynamicDetailsBinding. Unlike the other bindings
 * here, this one keeps no private root field: the root goes to the base as rootLayout. The
 * presenter is taken through setVariable or setPresenter and only stored. invalidateAll and
 * executeBindings set and clear a flag word that no expression reads.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.BR;
import tv.everest.codein.R;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import tv.everest.codein.view.PullToZoomScrollView;
import tv.everest.codein.view.ViewPagerIndicator;
import tv.everest.codein.presenter.DynamicCommentPresenter;

public class ActivityDynamicDetailsBindingImpl extends ActivityDynamicDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are listed in the same order as the base constructor's parameters after the root, so
        // the Nth view argument reads bindings[N-1]. For example, the second argument,
        // zoomScrollView, reads slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zoom_scroll_view, 1);
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.image_pager, 3);
        sViewsWithIds.put(R.id.image_overlay, 4);
        sViewsWithIds.put(R.id.pager_indicator, 5);
        sViewsWithIds.put(R.id.tv_page_index, 6);
        sViewsWithIds.put(R.id.no_image_header, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.like_layout, 11);
        sViewsWithIds.put(R.id.like_avatars, 12);
        sViewsWithIds.put(R.id.tv_like_count, 13);
        sViewsWithIds.put(R.id.rv_comments, 14);
        sViewsWithIds.put(R.id.empty_comments, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
        // R.id.back fills slot 17, which the base exposes as backButton; R.id.fl_emoji, further
        // down, fills slot 27 and becomes emojiPanel.
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.iv_avatar, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.iv_more, 20);
        sViewsWithIds.put(R.id.bottom_bar, 21);
        sViewsWithIds.put(R.id.tv_comment, 22);
        sViewsWithIds.put(R.id.iv_like, 23);
        sViewsWithIds.put(R.id.comment_input_layout, 24);
        sViewsWithIds.put(R.id.et_comment, 25);
        sViewsWithIds.put(R.id.iv_emoji, 26);
        sViewsWithIds.put(R.id.fl_emoji, 27);
    }
    /**
     * All bits are set once super(...) returns, until invalidateAll at the end of the constructor
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDynamicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots: the root at index 0 plus the twenty-seven ids at indices 1 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityDynamicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootLayout. As another example, slot 25, filled from
        // et_comment, is cast to EditText and becomes etComment. A view of a different type at any
        // slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (PullToZoomScrollView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ViewPager) bindings[3]
            , (View) bindings[4]
            , (ViewPagerIndicator) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[17]
            , (CircleImageView) bindings[18]
            , (TextView) bindings[19]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[24]
            , (EditText) bindings[25]
            , (ImageView) bindings[26]
            , (FrameLayout) bindings[27]
            );
        // The root is cleared through the base field, because this class has no separate root
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the 0x2 bit, which the mapping below labels null, separate from the
            // presenter bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted, and the value must be a DynamicCommentPresenter. Any
        // other id returns false and stores nothing.
        if (BR.presenter == variableId) {
            setPresenter((DynamicCommentPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DynamicCommentPresenter Presenter) {
        // Stores the reference that getPresenter returns.
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no expression in the layout uses them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
