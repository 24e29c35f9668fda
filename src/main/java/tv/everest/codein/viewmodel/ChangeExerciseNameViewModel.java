/*
 * Saves a new name for a party or a circle, typed into the bound name field, and closes the screen
 * afterwards. saveName picks the party or circle from the group chat info and compares its current
 * name with the edited text. It either closes at once when nothing changed or hands off to
 * renameParty or renameCircle. Those two run the rename on the io scheduler, show the activity's
 * loading indicator, report errors as toasts, and on success finish the activity with the same
 * slide transition.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityChangeExerciseNameBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.ui.activity.ChangeExerciseNameActivity;
import tv.everest.codein.util.AppUtils;

public class ChangeExerciseNameViewModel extends BaseViewModel<ActivityChangeExerciseNameBinding> {
    /**
     * The hosting activity. The constructor's cast means this view model can only be built with a
     * ChangeExerciseNameActivity as its context.
     */
    private final ChangeExerciseNameActivity activity;

    public ChangeExerciseNameViewModel(Context context, ActivityChangeExerciseNameBinding binding, boolean immersionBar) {
        super(context, binding, immersionBar);
        this.activity = (ChangeExerciseNameActivity) context;
    }

    /**
     * isExperienceCircle selects the target: 0 renames the party, 1 renames the circle, and any
     * other value returns without doing anything. The edited text is compared as-is, so "Run"
     * against "Run " counts as a change and is sent.
     */
    public void saveName(View view, GroupChatInfo mGroupChatInfo, int isExperienceCircle) {
        if (isExperienceCircle == 0) {
            // getParty() must return a non-null party when the flag is 0, otherwise the getName
            // call below throws.
            PartyBean mPartyBean = mGroupChatInfo.getParty();
            // An unchanged name skips the network call and closes with the same transition a
            // successful rename uses.
            if(TextUtils.equals(mPartyBean.getName(), binding.nameEdit.getText().toString())) {
                activity.finishAfterTransition();
                // Called right after finishAfterTransition so the close uses these slide
                // animations in place of the default ones.
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                return;
            }
            renameParty(mPartyBean.getId(), binding.nameEdit.getText().toString());
        } else if (isExperienceCircle == 1) {
            // Likewise, getCircle() must be non-null when the flag is 1.
            CircleDetailBean circleDetailBean = mGroupChatInfo.getCircle();
            if(TextUtils.equals(circleDetailBean.getName(), binding.nameEdit.getText().toString())) {
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                return;
            }
            renameCircle(circleDetailBean.getId(), binding.nameEdit.getText().toString());
        }
    }

    /**
     * Renames the party. If the request fails the error is toasted and the screen stays open with
     * the edited text.
     */
    public void renameParty(String id, String name) {
        ApiClient.INSTANCE.renameParty(id, name)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        // The party rename result is cast to ExerciseIdsBean, while the circle
                        // rename below expects a BaseBean; the value itself is not read.
                        handleResult((ExerciseIdsBean) o);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    // Only closes the screen; no result Intent is set for the caller.
                    protected void handleResult(ExerciseIdsBean exerciseIdsOBean) {
                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                    }
                });
    }

    /**
     * Same flow as renameParty, for a circle id.
     */
    public void renameCircle(String id, String name) {
        ApiClient.INSTANCE.renameCircle(id, name)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        handleResult((BaseBean) o);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    protected void handleResult(BaseBean baseBean) {
                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                    }
                });
    }
}
