/*
 * Wires the back, like and comment buttons of the details screen and runs four requests, each on
 * the io scheduler with its result handled on the main thread. loadDetail feeds
 * activity.bindDynamic and switches the LoadingPager to success or error. The like toggle reloads
 * through loadDetail instead of patching the screen. Sending or deleting a comment edits
 * commentsAdapter in place and swaps the list and empty views.
 */
package tv.everest.codein.presenter;

import android.view.KeyEvent;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityDynamicDetailsBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.CommentDisBean;
import tv.everest.codein.model.bean.DisBean;
import tv.everest.codein.model.bean.DynamicDisBean;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.DynamicDetailsActivity;
import tv.everest.codein.util.KeyboardUtils;

/**
 * Loads a dynamic with its comments and likes into DynamicDetailsActivity, toggles its like, and
 * sends or deletes comments.
 */
public class DynamicCommentPresenter {
    private final LoadingPager loadingPager;
    private final DynamicDetailsActivity activity;
    private final ActivityDynamicDetailsBinding binding;
    /**
     * Passed as the second argument to every PresenterObserver built here.
     */
    private final boolean loading;

    public DynamicCommentPresenter(LoadingPager loadingPager, DynamicDetailsActivity activity, ActivityDynamicDetailsBinding binding, boolean loading) {
        this.loadingPager = loadingPager;
        this.activity = activity;
        this.binding = binding;
        this.loading = loading;
        // Back goes through the activity's own back-key handling, as in AddDynamicPresenter.
        binding.backButton.setOnClickListener(v -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        binding.ivLike.setOnClickListener(v -> toggleLike());
        // A plain comment: no reply target.
        binding.tvComment.setOnClickListener(v -> {
            // Clears the reply state and any hint left by an earlier reply before the input opens.
            activity.isReplying = false;
            binding.etComment.setHint("");
            binding.commentInputLayout.setVisibility(View.VISIBLE);
            // Focus is requested first so the keyboard attaches to etComment.
            binding.etComment.requestFocus();
            KeyboardUtils.showKeyboard(activity, binding.etComment);
        });
    }

    public void loadDetail(long dynamicId) {
        ApiRepository.api.getDynamicDetail(dynamicId)
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<DynamicDisBean>(activity, loading) {
                    @Override
                    protected void onSuccess(DynamicDisBean data) {
                        activity.bindDynamic(data);
                        // The pager switches to SUCCESS only after bindDynamic has filled the
                        // views.
                        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // super.onFailure runs first, then the pager shows ERROR; the reload after
                        // a like also uses loadDetail, so its failure shows the error page too.
                        super.onFailure(message);
                        loadingPager.showResult(LoadingPager.LoadedResult.ERROR);
                    }
                });
    }

    /** Likes or unlikes by the shown like state, then reloads so the likers row is current. */
    private void toggleLike() {
        // The id is read once and reused for the reload. A likeStatus of 0 sends a like; any other
        // value sends an unlike.
        long id = activity.getDynamicId();
        (activity.likeStatus == 0 ? ApiRepository.api.likeDynamic(id) : ApiRepository.api.unlikeDynamic(id))
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<BaseBean>(activity, loading) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        // Reloads the whole detail, which refreshes likeStatus for the next tap;
                        // no local state is changed directly.
                        loadDetail(id);
                    }
                });
    }

    /**
     * toUid is the author replied to, or "0". The input closes after sending unless the emoji
     * panel is open.
     */
    public void sendComment(long dynamicId, String toUid, String content, boolean emojiPanelShown) {
        // Nothing is shown locally until the server accepts the comment.
        ApiRepository.api.addDynamicComment(dynamicId, toUid, content)
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<CommentDisBean>(activity, loading) {
                    @Override
                    protected void onSuccess(CommentDisBean data) {
                        // The returned comment is appended without reloading the list; the view
                        // swap below covers a list that was empty.
                        activity.commentsAdapter.addComment(data.getDis());
                        activity.commentsAdapter.notifyDataSetChanged();
                        binding.rvComments.setVisibility(View.VISIBLE);
                        // Hides the empty placeholder in case this is the first comment.
                        binding.emptyComments.setVisibility(View.GONE);
                        binding.etComment.setText("");
                        binding.etComment.setHint("");
                        // Resets reply mode, so the next send is a plain comment unless a reply is
                        // chosen again.
                        activity.isReplying = false;
                        // emojiPanelShown is the value passed when sendComment was called, not the
                        // panel's state when the response arrives.
                        if (!emojiPanelShown) {
                            binding.commentInputLayout.setVisibility(View.GONE);
                            // The keyboard is hidden through etComment's window token; it stays up
                            // when the emoji panel was shown.
                            KeyboardUtils.hideKeyboard(activity, binding.etComment.getWindowToken());
                        }
                    }
                });
    }

    public void deleteComment(DisBean comment) {
        // Only the comment id is sent; the local list changes only after the server confirms.
        ApiRepository.api.deleteDynamicComment(comment.getId())
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<BaseBean>(activity, loading) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        // List.remove(Object) matches by equals, so the passed comment must equal
                        // an entry for anything to be removed.
                        activity.commentsAdapter.comments.remove(comment);
                        activity.commentsAdapter.notifyDataSetChanged();
                        // Once the last comment is gone, the list is hidden and the empty view
                        // shown, the reverse of sendComment's swap.
                        if (activity.commentsAdapter.comments.isEmpty()) {
                            binding.rvComments.setVisibility(View.GONE);
                            binding.emptyComments.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
