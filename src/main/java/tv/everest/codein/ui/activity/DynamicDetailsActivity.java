/*
 * Shows one posted dynamic with its image pager, author header, like avatars and comment list, and
 * lets the viewer comment, reply, delete their own comments and insert emoji. initViews reads the
 * user, dynamic id and caller flag from the Intent and builds the adapters; initData creates the
 * DynamicCommentPresenter and asks it to load the detail; bindDynamic then fills every view from
 * the returned DynamicDisBean. initEvents keeps the comment input, the emoji panel and the soft
 * keyboard in step through the flags isEmojiPanelShown, keyboardShowing and keyboardWasOpened.
 * Sending and deleting go through the presenter, and on back the like status can be handed to the
 * caller as the result.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityDynamicDetailsBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.emoji.EmojiCallbacks;
import tv.everest.codein.emoji.EmojiShowFragment;
import tv.everest.codein.model.bean.DisBean;
import tv.everest.codein.model.bean.DynamicDisBean;
import tv.everest.codein.model.bean.ImgsBean;
import tv.everest.codein.model.bean.LikeUserBean;
import tv.everest.codein.presenter.DynamicCommentPresenter;
import tv.everest.codein.ui.dialog.MoreOptionsDialog;
import tv.everest.codein.ui.adapter.DynamicCommentsAdapter;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;

/////////////////////////////////
///////
/// 动态详情页
///////
/////////////////////////////////

@LDPProtect
public class DynamicDetailsActivity extends BaseActivity<ActivityDynamicDetailsBinding> implements EmojiShowFragment.OnEmojiClickListener, EmojiCallbacks.EmojiInputListener {

    private DynamicCommentPresenter commentPresenter;
    /**
     * Comment picked by tapping a row; while isReplying is set, sendComment takes its from_uid as
     * the reply target.
     */
    private DisBean replyTarget;
    /**
     * Set when the keyboard appears and cleared in onKeyboardHide, so that a hide caused by the
     * user rather than by the emoji button also hides the emoji panel.
     */
    private boolean keyboardWasOpened;
    /**
     * True only between onKeyboardShow and onKeyboardHide; the emoji button reads it to decide
     * whether the panel may be shown at once.
     */
    private boolean keyboardShowing;
    public NimUserInfo mUserInfo;
    private boolean fromUserInfoCard;

    private long dynamicId;
    /**
     * Copied from the loaded detail in bindDynamic (0 unliked, 1 liked) and returned to the caller
     * on back when it came from a user info card.
     */
    public int likeStatus;
    public boolean isReplying;
    /**
     * True while the emoji panel, not the keyboard, is the chosen input; it also drives the emoji
     * or keyboard icon and is sent along with each comment.
     */
    private boolean isEmojiPanelShown;
    /**
     * Null until bindDynamic runs; the page listener reads its image count.
     */
    private DynamicDisBean dynamicDetail;
    public List<LikeUserBean> likeUsers = new ArrayList<>();
    /**
     * The same list object is handed to ImagePagerAdapter, so bindDynamic refills it in place and
     * then notifies the adapter rather than swapping in a new list.
     */
    public List<ImgsBean> images = new ArrayList<>();

    // 数据适配器
    public DynamicCommentsAdapter commentsAdapter;
    public ImagePagerAdapter imagePagerAdapter;
    private MoreOptionsDialog moreDialog;

    private EmojiShowFragment emojiFragment;

    /**
     * Returning true sends every back press to onBackIntercepted below.
     */
    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // With the comment input open, the first back press only closes the input, the emoji panel
        // and the keyboard; a second press leaves the page.
        if (binding.commentInputLayout.getVisibility() == View.VISIBLE) {
            binding.commentInputLayout.setVisibility(View.GONE);
            binding.emojiPanel.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(this, binding.etComment.getWindowToken());
        } else {
            if (fromUserInfoCard) {
                Intent intent = new Intent();
                intent.putExtra("likeStatus", likeStatus);
                intent.putExtra("dynamicId", dynamicId);
                // -1 is Activity.RESULT_OK, so the caller can update its copy of this dynamic's
                // like state.
                this.setResult(-1, intent);
            }
            ActivityStack.getInstance().finishActivity(this.getClass());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        binding.zoomScrollView.setZoomView(binding.imagePager);
        Intent intent = getIntent();
        if (intent != null) {
            mUserInfo = (NimUserInfo) intent.getSerializableExtra("user");
            // -1 stands for a missing id and is still passed on to loadDetail.
            dynamicId = intent.getLongExtra("dynamicId", -1);
            fromUserInfoCard = intent.getBooleanExtra("fromUserInfoCard", false);
        }

        // The fragment is created and placed in fl_emoji only once, even if initViews runs again.
        if (emojiFragment == null) {
            emojiFragment = new EmojiShowFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_emoji, emojiFragment).commit();
        }

        imagePagerAdapter = new ImagePagerAdapter(images);
        binding.imagePager.setAdapter(imagePagerAdapter);

        commentsAdapter = new DynamicCommentsAdapter(this);
        // The comment list never scrolls by itself, so it lays out all rows at full height and the
        // page scrolls as a whole.
        binding.rvComments.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvComments.setAdapter(commentsAdapter);
        binding.pagerIndicator.setViewPager(binding.imagePager);
    }

    /**
     * Redraws the whole page from one loaded dynamic; it reads mUserInfo, so the Intent must have
     * carried a "user" extra.
     */
    public void bindDynamic(DynamicDisBean dynamicDisBean) {
        dynamicDetail = dynamicDisBean;

        if (isOwnDynamic()) {
            binding.ivMore.setVisibility(View.VISIBLE);
        } else {
            binding.ivMore.setVisibility(View.GONE);
        }

        // An empty comment list shows the emptyComments placeholder and leaves the adapter's old
        // rows untouched.
        if (dynamicDisBean.getDis().size() > 0) {
            binding.rvComments.setVisibility(View.VISIBLE);
            binding.emptyComments.setVisibility(View.GONE);
            commentsAdapter.setData(dynamicDisBean.getDis());
            commentsAdapter.notifyDataSetChanged();
        } else {
            binding.rvComments.setVisibility(View.GONE);
            binding.emptyComments.setVisibility(View.VISIBLE);
        }

        // With images, the header lies over the pager: white name, light more icon, clear title
        // bar and less top padding; without images the header switches to dark text on a white bar
        // and the content moves further down.
        if (dynamicDisBean.getImgs().size() > 0) {
            binding.imageContainer.setVisibility(View.VISIBLE);
            binding.noImageHeader.setVisibility(View.GONE);

            binding.contentLayout.setPadding(ResourceUtils.getDimen(R.dimen.x46), ResourceUtils.getDimen(R.dimen.y56), ResourceUtils.getDimen(R.dimen.x46), 0);
            binding.imageOverlay.setVisibility(View.VISIBLE);
            binding.tvName.setTextColor(ResourceUtils.getColor(R.color.ww_ffffff));

            binding.ivMore.setImageResource(R.drawable.more3);
            binding.titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        } else {
            binding.imageContainer.setVisibility(View.GONE);
            binding.noImageHeader.setVisibility(View.VISIBLE);

            binding.contentLayout.setPadding(ResourceUtils.getDimen(R.dimen.x46), ResourceUtils.getDimen(R.dimen.y140), ResourceUtils.getDimen(R.dimen.x46), 0);
            binding.imageOverlay.setVisibility(View.GONE);
            binding.tvName.setTextColor(ResourceUtils.getColor(R.color.ww_3d3d3d));

            binding.ivMore.setImageResource(R.drawable.more_b);
            binding.titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.ww_ffffff));
        }
        // Refreshed after the pager's visibility may have changed.
        binding.zoomScrollView.refresh();

        // The pager dots and the "n/total" counter only show for two or more images, yet the
        // counter text is set in both cases.
        if (dynamicDisBean.getImgs().size() > 1) {
            binding.pagerIndicator.setVisibility(View.VISIBLE);
            binding.tvPageIndex.setVisibility(View.VISIBLE);
        } else {
            binding.pagerIndicator.setVisibility(View.GONE);
            binding.tvPageIndex.setVisibility(View.GONE);
        }
        binding.tvPageIndex.setText("1/" + dynamicDisBean.getImgs().size());

        ImageLoader.with(this).request().load(mUserInfo.getAvatar()).override(ResourceUtils.getDimen(R.dimen.y136), ResourceUtils.getDimen(R.dimen.y136)).into(binding.ivAvatar);
        binding.tvName.setText(mUserInfo.getName());
        binding.tvContent.setText(dynamicDisBean.getText());

        // Builds "M月d  H:mm" from a date shaped like yyyy-MM-dd HH:mm; once spaces are removed the
        // hour sits at 10-11 and minutes at 13-14. A month of "03" becomes "3" and an hour "09"
        // becomes "9", while minutes keep their leading zero.
        StringBuilder builder = new StringBuilder();
        String str = dynamicDisBean.getDate().replaceAll(" ", "");
        String month = str.substring(5, 7);
        String day = str.substring(8, 10);
        if (Integer.parseInt(month) < 10) {
            month = str.substring(6, 7);
        }
        if (Integer.parseInt(day) < 10) {
            day = str.substring(9, 10);
        }
        String hour = str.substring(10, 12);
        String min = str.substring(13, 15);
        if (Integer.parseInt(hour) < 10) {
            hour = hour.substring(1, 2);
        }
        binding.tvDate.setText(builder.append(month).append("月").append(day).append("  ").append(hour).append(":").append(min));

        // A like status other than 0 or 1 leaves the icon as it was, but is still stored in
        // likeStatus.
        if (dynamicDisBean.getLike_status() == 0) {
            binding.ivLike.setImageResource(R.drawable.icons_col_n);
        } else if (dynamicDisBean.getLike_status() == 1) {
            binding.ivLike.setImageResource(R.drawable.icons_col_c);
        }
        likeStatus = dynamicDisBean.getLike_status();

        likeUsers.clear();
        likeUsers.addAll(dynamicDisBean.getLike_user());
        if (likeUsers.size() > 0) {
            binding.likeLayout.setVisibility(View.VISIBLE);
            showLikeAvatars();
        } else {
            binding.likeLayout.setVisibility(View.GONE);
        }
        // The pager is refilled last, after dynamicDetail is set, so the page listener can read
        // the image count.
        images.clear();
        images.addAll(dynamicDisBean.getImgs());
        imagePagerAdapter.notifyDataSetChanged();
    }

    /**
     * Draws at most seven avatars, for indices 0 to 6, but the caption counts all likers; with 10
     * likers it shows seven avatars and "等10人喜欢".
     */
    public void showLikeAvatars() {
        binding.likeAvatars.removeAllViews();
        for (int i = 0; i < likeUsers.size(); i++) {
            if (i <= 6) {
                LikeUserBean likeUserBean = likeUsers.get(i);

                CircleImageView imageView = new CircleImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.with(this).request().load(likeUserBean.getHeadimg())
                        .override(ResourceUtils.getDimen(R.dimen.x112), ResourceUtils.getDimen(R.dimen.x112)).into(imageView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = ResourceUtils.getDimen(R.dimen.x112);
                layoutParams.height = ResourceUtils.getDimen(R.dimen.x112);
                layoutParams.leftMargin = ResourceUtils.getDimen(R.dimen.x18);

                imageView.setLayoutParams(layoutParams);
                binding.likeAvatars.addView(imageView);
            }
        }
        binding.tvLikeCount.setText("等" + likeUsers.size() + "人喜欢");
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        binding.imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tvPageIndex.setText((position + 1) + "/" + dynamicDetail.getImgs().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.ivMore.setOnClickListener(v -> {
            moreDialog = new MoreOptionsDialog(DynamicDetailsActivity.this, isOwnDynamic());
            moreDialog.show();
        });

        // Any touch on the scroll view closes the input, emoji panel and keyboard and resets the
        // emoji icon; returning false lets the scroll view still scroll.
        binding.zoomScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.commentInputLayout.setVisibility(View.GONE);
                binding.emojiPanel.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(DynamicDetailsActivity.this, binding.etComment.getWindowToken());
                isEmojiPanelShown = false;
                binding.ivEmoji.setImageResource(R.drawable.emoji);
                return false;
            }
        });

        // Toggles between emoji panel and keyboard. While the keyboard is up, the panel is not
        // shown here but in onKeyboardHide, which sees isEmojiPanelShown set.
        binding.ivEmoji.setOnClickListener(v -> {
            if (isEmojiPanelShown) {
                binding.ivEmoji.setImageResource(R.drawable.emoji);
                isEmojiPanelShown = false;
                KeyboardUtils.showKeyboard(this, binding.etComment);
            } else {
                binding.ivEmoji.setImageResource(R.drawable.keyboard);
                isEmojiPanelShown = true;
                KeyboardUtils.hideKeyboard(this, binding.etComment.getWindowToken());
                if (!keyboardShowing) {
                    binding.emojiPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etComment.setOnClickListener(v -> {
            binding.ivEmoji.setImageResource(R.drawable.emoji);
            isEmojiPanelShown = false;
            KeyboardUtils.showKeyboard(this, binding.etComment);
        });
        // The keyboard height is applied as bottom margin so the bottom bar stays above the
        // keyboard.
        KeyboardUtils.addKeyboardListener(binding.rootLayout, this, new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onKeyboardShow(int height) {
                keyboardWasOpened = true;
                keyboardShowing = true;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bottomBar.getLayoutParams();
                params.bottomMargin = height;
                binding.bottomBar.setLayoutParams(params);
                binding.emojiPanel.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bottomBar.getLayoutParams();
                params.bottomMargin = 0;
                binding.bottomBar.setLayoutParams(params);

                // 键盘隐藏
                if (keyboardWasOpened && !isEmojiPanelShown) {
                    keyboardWasOpened = false;
                    binding.emojiPanel.setVisibility(View.GONE);
                } else {
                    binding.emojiPanel.setVisibility(View.VISIBLE);
                }
                keyboardShowing = false;
            }
        });

        // A tap opens the input as a reply to that comment; a long press may offer deletion.
        commentsAdapter.setItemClickListener(new DynamicCommentsAdapter.CommentItemListener() {
            @Override
            public void onItemClick(int position) {
                binding.commentInputLayout.setVisibility(View.VISIBLE);
                binding.etComment.requestFocus();
                KeyboardUtils.showKeyboard(DynamicDetailsActivity.this, binding.etComment);
                replyTarget = commentsAdapter.comments.get(position);
                binding.etComment.setHint("回复@" + replyTarget.getFrom_nickname());
                isReplying = true;
            }
            @Override
            public void onItemLongClick(int position) {
                // The reply target stays as it is. Only the author of a comment may delete it.
                DisBean comment = commentsAdapter.comments.get(position);
                // key_uid is the signed-in user's id as stored in preferences; rows by anyone else
                // get no dialog.
                if (comment.getFrom_uid() != PrefsUtils.getLong("key_uid")) return;
                View view = View.inflate(DynamicDetailsActivity.this, R.layout.delete_group_dialog, null);
                AlertDialog dialog = new AlertDialog.Builder(DynamicDetailsActivity.this).create();
                dialog.setView(view);
                dialog.show();
                dialog.setCancelable(true);

                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ResourceUtils.getDimen(R.dimen.x800);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);

                TextView tvTitle = view.findViewById(R.id.title);
                TextView tvYes = view.findViewById(R.id.yes);
                TextView tvNo = view.findViewById(R.id.no);

                tvTitle.setText("是否删除这条评论？");
                tvYes.setOnClickListener(v -> {
                    // Deletion goes through commentPresenter, which is created in initData.
                    commentPresenter.deleteComment(comment);
                    dialog.dismiss();
                });
                tvNo.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        });

        binding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the IME send action sends; other actions return false and get default
                    // handling.
                    case EditorInfo.IME_ACTION_SEND:
                        return sendComment();
                }
                return false;
            }
        });
    }

    /**
     * Sends nothing when the text is empty or only spaces, but always returns true so the IME send
     * action counts as handled. from_uid stays "0" for a plain comment and becomes the target's
     * uid for a reply.
     */
    private boolean sendComment() {
        String from_uid = "0";
        String content;
        if (!TextUtils.isEmpty(binding.etComment.getText().toString().replaceAll(" ", ""))) {
            if (isReplying) {
                if (replyTarget != null) {
                    from_uid = replyTarget.getFrom_uid() + "";
                }
            }
            content = binding.etComment.getText().toString();
            commentPresenter.sendComment(dynamicId, from_uid, content, isEmojiPanelShown);
        }
        return true;
    }

    @Override
    protected void initData() {
        // The presenter gets the loading pager and binding so it can show load states and call
        // back into bindDynamic.
        commentPresenter = new DynamicCommentPresenter(loadingPager, this, binding, true);
        binding.setPresenter(commentPresenter);
        // Old rows are dropped before each load so a reload does not add to them.
        commentsAdapter.comments.clear();
        commentPresenter.loadDetail(dynamicId);
    }

    @Override
    protected void reload() {
        commentsAdapter.comments.clear();
        commentPresenter.loadDetail(dynamicId);
    }

    @Override
    public void insertEmoji(String emoji) {
        // Null and empty emoji strings are ignored.
        if (emoji != null && !TextUtils.isEmpty(emoji)) {
            EmojiShowFragment.insertEmoji(binding.etComment, emoji);
        }
    }

    @Override
    public void deleteEmoji() {
        EmojiShowFragment.deleteEmoji(binding.etComment);
    }

    public long getDynamicId() {
        return dynamicId;
    }

    /**
     * True when the profile's account string equals the signed-in uid written as a decimal string.
     */
    private boolean isOwnDynamic() {
        return TextUtils.equals(mUserInfo.getAccount(), PrefsUtils.getLong("key_uid") + "");
    }

    /**
     * Pages over the activity's images list, which it holds by reference; each page is a new
     * ImageView sized to the screen width and y1080 tall.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private List<ImgsBean> imageList = new ArrayList<>();

        public ImagePagerAdapter(List<ImgsBean> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so the pager compares them directly.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(DynamicDetailsActivity.this);
            ImgsBean imgBean = imageList.get(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(DynamicDetailsActivity.this).request().load(imgBean.getVal())
                    .override(ResourceUtils.getScreenWidth(), ResourceUtils.getDimen(R.dimen.y1080)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused; a page that leaves the pager's range is removed and built
            // again in instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * The emoji panel's send button sends the same way as the IME send action.
     */
    @Override
    public void onSendClick() {
        sendComment();
    }
}
