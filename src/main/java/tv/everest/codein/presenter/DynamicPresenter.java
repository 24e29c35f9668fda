/*
 * Network side of a user's dynamics screen. loadDynamics fetches a page into activity.items and
 * switches the loading pager to its result state. like and unlike send the change, then patch the
 * tapped bean in place, so the adapter redraws without a reload. Every request runs on the io
 * scheduler and reports on the main thread through PresenterObserver.
 */
package tv.everest.codein.presenter;

import android.content.Intent;
import android.view.KeyEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityDynamicBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.DynamicBean;
import tv.everest.codein.model.bean.GetDynamics;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.AddDynamicActivity;
import tv.everest.codein.ui.activity.DynamicActivity;

/**
 * Loads one user's dynamics into DynamicActivity and likes or unlikes them. The owner's row opens
 * the publish screen.
 */
public class DynamicPresenter {
    private final LoadingPager loadingPager;
    private final DynamicActivity activity;
    private final boolean loading;
    private String account;

    public DynamicPresenter(LoadingPager loadingPager, DynamicActivity activity, ActivityDynamicBinding binding, boolean loading) {
        this.loadingPager = loadingPager;
        this.activity = activity;
        this.loading = loading;
        // Back uses the activity's back-key path; the owner row starts the publish screen with no
        // extras.
        binding.backButton.setOnClickListener(v -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        binding.ownerLayout.setOnClickListener(v -> activity.startActivity(new Intent(activity, AddDynamicActivity.class)));
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /** Offset 0 replaces the list; a later offset appends. */
    public void loadDynamics(String uid, int offset, int limit) {
        ApiRepository.api.getDynamics(uid, offset, limit)
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<GetDynamics>(activity, loading) {
                    @Override
                    protected void onSuccess(GetDynamics data) {
                        // Clearing only on success keeps the old list visible when a refresh
                        // fails. Offset 20, for example, keeps the first 20 items and adds the new
                        // ones after them.
                        if (offset == 0) activity.items.clear();
                        if (data.getResult() != null) activity.items.addAll(data.getResult());
                        activity.adapter.notifyDataSetChanged();
                        // The pager shows success even when the page is empty or the result is
                        // null.
                        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The base onFailure still toasts the message before the pager switches to
                        // its error view.
                        super.onFailure(message);
                        loadingPager.showResult(LoadingPager.LoadedResult.ERROR);
                    }
                });
    }

    /**
     * The current like_status is not checked here, so the caller chooses between like and unlike.
     */
    public void like(DynamicBean dynamic) {
        ApiRepository.api.likeDynamic(dynamic.getId())
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<BaseBean>(activity, loading) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        // The bean changes only after the server confirms, and the count is raised
                        // locally rather than refetched, so 4 becomes 5.
                        dynamic.setLike_status(1);
                        dynamic.setLike_num(dynamic.getLike_num() + 1);
                        activity.adapter.notifyDataSetChanged();
                    }
                });
    }

    public void unlike(DynamicBean dynamic) {
        ApiRepository.api.unlikeDynamic(dynamic.getId())
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<BaseBean>(activity, loading) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        // Mirrors like: status goes to 0 and the count drops by one, so 5 becomes
                        // 4.
                        dynamic.setLike_status(0);
                        dynamic.setLike_num(dynamic.getLike_num() - 1);
                        activity.adapter.notifyDataSetChanged();
                    }
                });
    }
}
