/*
 * Drives the profile-edit form by sending taps on numbered rows to the matching picker or
 * sub-screen, editing height in place through a wheel picker, and submitting the whole profile.
 * The activity, cast from the context, handles navigation and loading indicators. The UserInfo
 * being edited lives on the data binding, which the height picker reads and writes back. On
 * success, saveUserInfo copies the new values into the locally stored UserInfo row, posts an
 * EventBus message and closes the screen.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentUserInfoEditBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.activity.CountryListActivity;
import tv.everest.codein.ui.activity.HomeActivity;
import tv.everest.codein.ui.activity.UserInfoInputActivity;
import tv.everest.codein.ui.activity.UserInfoSearchActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.TextFileUtils;

/**
 * @description: 用户信息编辑ViewModel
 */
public class UserInfoEditViewModel extends BaseViewModel<FragmentUserInfoEditBinding> {
    /**
     * The context passed to the constructor must be a BaseActivity, or the cast fails.
     */
    private BaseActivity activity;

    public UserInfoEditViewModel(Context context, FragmentUserInfoEditBinding b, boolean isRefresh) {
        super(context, b, isRefresh);
        this.activity = (BaseActivity) context;
    }

    /**
     * Positions map to rows: 0-6 are interest tag groups, 7-10 and 13 are text inputs, 11 is
     * height and 12 is country. Any other position does nothing, and each tap starts at most one
     * action.
     */
    public void onItemClick(View view, int position) {
        if (position == 12) {
            // 国家
            activity.startActivity(new Intent(activity, CountryListActivity.class));
            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            return;
        }
        // 身高
        if (position == 11) {
            UserInfo info = binding.getUserInfo();
            // A missing UserInfo is replaced by an empty one, so the picker and the input screen
            // always get a non-null object. The empty object is not stored back on the binding
            // here.
            if (info == null) {
                info = new UserInfo();
            }
            showHeightPicker(info);
            return;
        }
        // 文字输入项
        if (position == 7 || position == 8 || position == 9 || position == 10 || position == 13) {
            UserInfo info = binding.getUserInfo();
            if (info == null) {
                info = new UserInfo();
            }
            // The intent opens UserInfoInputActivity with the row position as "from" and the
            // current info as "info".
            activity.startActivity(
                    new Intent(activity, UserInfoSearchActivity.class == null ? null : UserInfoInputActivity.class).putExtra("from", position).putExtra("info", info));
            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            return;
        }
        if (position == 0 || position == 1 || position == 2
                || position == 3 || position == 4 || position == 5 || position == 6) {
            // A fresh ArrayList gets a copy of the tapped group's selected tags. ArrayList is
            // Serializable, so it can travel as an intent extra.
            List hasSelect = new ArrayList<>();
            switch (position) {
                case 0:
                    hasSelect.addAll(binding.getFragment().getInterestTags0());
                    break;
                case 1:
                    hasSelect.addAll(binding.getFragment().getInterestTags1());
                    break;
                case 2:
                    hasSelect.addAll(binding.getFragment().getInterestTags2());
                    break;
                case 3:
                    hasSelect.addAll(binding.getFragment().getInterestTags3());
                    break;
                case 4:
                    hasSelect.addAll(binding.getFragment().getInterestTags4());
                    break;
                case 5:
                    hasSelect.addAll(binding.getFragment().getInterestTags5());
                    break;
                case 6:
                    hasSelect.addAll(binding.getFragment().getInterestTags6());
                    break;
            }
            activity.startActivity(
                    new Intent(activity, UserInfoSearchActivity.class).putExtra("from", position)
                            .putExtra("hasSelect", (Serializable) hasSelect));
            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }
    }

    public void showHeightPicker(UserInfo info) {
        // Entries must have the form "<number>cm", because the initial selection and the parsing
        // below both rely on that suffix.
        String json = TextFileUtils.readAssetFile("height.json", activity);
        List<String> heightList = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        SinglePicker<String> picker = new SinglePicker<>(activity, heightList);  // 选择器
        picker.setAnimationStyle(R.style.Animation_CustomPopup);  // 窗口入场动画
        picker.setHeight(ConvertUtils.toPx(activity, 266));
        picker.setLineSpaceMultiplier(3);
        picker.setCanceledOnTouchOutside(true);   // 可点击周边取消
        picker.setUseWeight(true);
        picker.K(ConvertUtils.toPx(activity, 10));
        picker.r(ConvertUtils.toPx(activity, 10), 0);
        // The initial row is the stored height plus "cm", or "170cm" when the height is zero or
        // negative. For example, height 182 looks up "182cm". indexOf returns -1 if the string is
        // absent.
        picker.setSelectedIndex(heightList.indexOf(info != null && info.getHeight() > 0 ? info.getHeight() + "cm" : "170cm")); // 设置初始选中
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                onHeightPicked(index, (String) item);
            }

            // Writes the pick into the binding's UserInfo, creating one if absent, and sets it
            // back on the binding. For example, "175cm" becomes 175. Nothing is sent to the server
            // until saveUserInfo runs.
            public void onHeightPicked(int index, String height) {
                UserInfo info = binding.getUserInfo();
                if (info == null) {
                    info = new UserInfo();
                }
                info.setHeight(Integer.parseInt(height.replace("cm", "")));
                binding.setUserInfo(info);
            }
        });
        picker.show();
    }

    public void saveUserInfo(String nickname, List<String> imgs, double lat, double lng,
                             String job, String company, String school, String hometown,
                             String declaration, int height, List<List<String>> interests) {
        // Image URLs and interest groups go out as JSON strings built with Gson; the other fields
        // are passed as they are.
        ApiClient.apiService.editUserInfo(nickname, new Gson().toJson(imgs), lat, lng, job,
                company, school, hometown, declaration, height, new Gson().toJson(interests))
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onSaveSuccess((BaseBean) data);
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
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }

                    protected void onSaveSuccess(BaseBean data) {
                        // The local row is found by the uid stored under "key_uid". If no row
                        // matches, the local update and the event are skipped, but the screen
                        // still closes.
                        UserInfo info = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                                .where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid")))
                                .unique();
                        if (info != null) {
                            // The first image becomes the head image, so this path expects imgs to
                            // hold at least one URL. Latitude and longitude are sent to the server
                            // but not stored locally.
                            info.setImg_urls(imgs);
                            info.setHeadimg(imgs.get(0));
                            info.setNickname(nickname);
                            info.setJob(job);
                            info.setCompany(company);
                            info.setSchool(school);
                            info.setHeight(height);
                            info.setHometown(hometown);
                            info.setAbout(declaration);
                            info.setInterests(interests);
                            CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(info);
                            // 发送用户信息更新事件
                            MessageInfo item = new MessageInfo();
                            item.type = 9138;
                            // The message carries only its type, 9138, and goes to every
                            // subscriber on the default EventBus.
                            EventBus.getDefault().post(item);
                        }
                        // When the form was reached from registration, HomeActivity is started
                        // before this screen finishes.
                        if (binding.getFragment().isFromRegist()) {
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                        }
                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
                    }
                });
    }
}
