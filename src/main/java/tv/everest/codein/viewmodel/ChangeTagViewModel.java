/*
 * Drives the tag editing screen: it loads the available tags, searches tags by a typed key,
 * creates a new tag from user input and saves the final selection. Every network call goes through
 * ApiClient on the io scheduler, with results handled on the main thread. Results flow back into
 * the ChangeTagActivity through setTagData, setRecommendTags and addSelectedTag. saveTags reads
 * the selection from the activity and joins the tag keys into a comma-separated string. Depending
 * on the first-login flag, it then either returns RESULT_OK to the caller or routes onward to the
 * contacts permission screen or the home screen, updating the local user record looked up by the
 * uid stored in prefs.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivityChangeTagBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.SearchTags;
import tv.everest.codein.model.bean.Tags;
import tv.everest.codein.model.bean.TagsBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.ui.activity.ChangeTagActivity;
import tv.everest.codein.ui.activity.HomeActivity;
import tv.everest.codein.ui.activity.PhoneBookPermissionActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.TextLengthUtil;
import tv.everest.codein.util.PrefsUtils;

public class ChangeTagViewModel extends BaseViewModel<ActivityChangeTagBinding> {
    /**
     * The hosting activity, which owns the tag lists; the cast makes ChangeTagActivity the only
     * accepted context.
     */
    private final ChangeTagActivity activity;

    public ChangeTagViewModel(Context context, ActivityChangeTagBinding binding, boolean immersionBar) {
        super(context, binding, immersionBar);
        this.activity = (ChangeTagActivity) context;
    }

    /**
     * Fetches the tag data and hands it to the activity as received; no loading indicator is
     * shown.
     */
    public void loadTags() {
        ApiClient.INSTANCE.getTags()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        handleResult((Tags) o);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    protected void handleResult(Tags tags) {
                        activity.setTagData(tags);
                    }
                });
    }

    /**
     * Searches tags for the given key. Only the key comes from the caller; the other three
     * arguments are fixed. The returned list replaces the activity's recommended tags.
     */
    public void searchTags(String key) {
        ApiClient.INSTANCE.searchTags("", 0, 100, key)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        handleResult((SearchTags) o);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }

                    protected void handleResult(SearchTags searchTags) {
                        activity.setRecommendTags(searchTags.getTags());
                    }
                });
    }

    /**
     * Validates the typed tag, asks the server to create it, and adds the first tag of the
     * response to the activity's selection.
     */
    public void addTag(View view, String value){
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the server.
        if(TextUtils.isEmpty(value)){
            AppUtils.showToast(AppUtils.getString(R.string.tag_can_not_empty));
            return;
        }
        // Spaces are stripped before the length check, so "a b c" is measured as "abc" against the
        // limit of 10. The value sent to createTag still contains its spaces.
        if(!TextLengthUtil.isLengthWithin(value.replaceAll(" ", ""), 10)){
            AppUtils.showToast(AppUtils.getString(R.string.tag_too_long));
            return;
        }
        if(!TextUtils.isEmpty(value)) {
            ApiClient.INSTANCE.createTag(value)
                    .map(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver(activity) {
                        @Override
                        protected void handleData(Object o) {
                            handleResult((SearchTags) o);
                        }

                        @Override
                        protected void showLoading() {
                        }

                        @Override
                        protected void hideLoading() {
                        }

                        @Override
                        protected void handleError(String message) {
                            AppUtils.showToast(message);
                        }

                        protected void handleResult(SearchTags searchTags) {
                            // The response must hold at least one tag. Only the first is used, and
                            // get(0) throws on an empty list.
                            TagsBean tag = searchTags.getTags().get(0);
                            // A new TagsBean is filled field by field with key, value, color, like
                            // count and like status, and that new bean is what goes into the
                            // selection.
                            TagsBean bean = new TagsBean();
                            bean.setKey(tag.getKey());
                            bean.setVal(tag.getVal());
                            bean.setColor(tag.getColor());
                            bean.setLike_num(tag.getLike_num());
                            bean.setLike_status(tag.getLike_status());
                            activity.addSelectedTag(bean);
                        }
                    });
        }
    }

    /**
     * Acts as Save only when the search overlay is hidden. While hasFocusContainer is visible, the
     * press cancels the search instead, and a second press is needed to save.
     */
    public void saveTags(View view){
        if(binding.hasFocusContainer.getVisibility() == View.VISIBLE){
            binding.searchLayout.cancel();
        } else {
            // Loaded before any request so the success handlers can write this user record back.
            // unique() yields null when no row matches the stored uid, which those handlers check.
            final UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                    .where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid")))
                    .unique();

            // More than 15 selected tags blocks saving with a toast; exactly 15 is allowed.
            if(activity.getSelectedTags().size() > 15){
                AppUtils.showToast(AppUtils.getString(R.string.tag_max_num));
                return;
            }

            // Builds and sends the selected tags for every user; first login then routes onward.
            if(activity.getSelectedTags() != null) {
                // Joins the selected keys with commas and no trailing separator: keys a, b and c
                // give "a,b,c", and a single key gives just that key.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < activity.getSelectedTags().size(); i++) {
                    builder.append(activity.getSelectedTags().get(i).getKey());
                    if (i != activity.getSelectedTags().size() - 1) {
                        builder.append(",");
                    }
                }

                // An empty string here means the selection list holds no tags.
                if(TextUtils.isEmpty(builder.toString())){
                    // On first login an empty selection sends nothing to the server. The user is
                    // marked as no longer new in the local database and sent on.
                    if (activity.isFirstLogin()) {
                        // A second lookup by the same uid. It is used without a null check, so a
                        // matching record must exist.
                        final UserInfo userinfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                                .where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid")))
                                .unique();
                        userinfo.setIsnewer(false);
                        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userinfo);
                        // Routing depends on the contacts permission: without READ_CONTACTS the
                        // user goes to the permission screen, with it straight to home.
                        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CONTACTS)
                                != PackageManager.PERMISSION_GRANTED){
                            activity.startActivity(new Intent(activity, PhoneBookPermissionActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                        }
                        activity.finishAfterTransition();
                        // First-login exits use the reversed slide pair compared with the normal
                        // close.
                        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                    } else {
                        // When it is not the first login and nothing is selected, the empty key
                        // string is still sent, and the caller gets RESULT_OK on success.
                        ApiClient.INSTANCE.saveTags(builder.toString())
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
                                        // userInfo is the record read at the start of saveTags. No
                                        // field of it is changed here, and it is written back only
                                        // when it was found.
                                        if (userInfo != null) {
                                            List<TagsBean> beans = new ArrayList<>();
                                            CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
                                        }
                                        // An empty Intent with RESULT_OK tells the calling screen
                                        // the save succeeded.
                                        activity.setResult(Activity.RESULT_OK, new Intent());
                                        activity.finishAfterTransition();
                                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                                    }
                                });
                    }
                } else {
                    // A non-empty key string is always sent; what happens after success depends on
                    // the first-login flag.
                    ApiClient.INSTANCE.saveTags(builder.toString())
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
                                    if (userInfo != null) {
                                        List<TagsBean> beans = new ArrayList<>();
                                        for (int i = 0; i < activity.getSelectedTags().size(); i++) {
                                            beans.add(activity.getSelectedTags().get(i));
                                        }
                                        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
                                    }
                                    // 第一次登陆的标签设置
                                    if (activity.isFirstLogin()) {
                                        // On first login, success continues to the permission or
                                        // home screen without setting a result. This matches the
                                        // empty-selection branch, but runs only after the server
                                        // accepted the tags.
                                        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CONTACTS)
                                                != PackageManager.PERMISSION_GRANTED){
                                            activity.startActivity(new Intent(activity, PhoneBookPermissionActivity.class));
                                        } else {
                                            activity.startActivity(new Intent(activity, HomeActivity.class));
                                        }
                                        activity.finishAfterTransition();
                                        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                                    } else {
                                        // Otherwise the caller receives RESULT_OK and the screen
                                        // closes with the normal slide pair.
                                        activity.setResult(Activity.RESULT_OK, new Intent());
                                        activity.finishAfterTransition();
                                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                                    }
                                }
                            });
                }
            } else {
                // Without a selection list, Save closes without sending anything.
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
            }
        }
    }
}
