/*
 * Loads a party's management settings and sends each changed setting to its own endpoint.
 * loadManageSetting parses the string fields as ints and shows them in two switches and the
 * activity's join type, with 1 meaning a switch is on. Each of the four update methods sends one
 * status value with a loading indicator and shows a toast on error. On success they do nothing
 * further, and this class never reverts a switch when a request fails.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseManageSettingBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ExerciseManageSettingBean;
import tv.everest.codein.ui.activity.ExerciseManageSettingActivity;
import tv.everest.codein.util.AppUtils;

public class ExerciseManageSettingViewModel extends BaseViewModel<ActivityExerciseManageSettingBinding>  {

	/**
	 * The context cast to the settings activity; it is assigned once in the constructor and used
	 * for loading indicators and the join type.
	 */
	private ExerciseManageSettingActivity activity;

	public ExerciseManageSettingViewModel(Context context,
		ActivityExerciseManageSettingBinding binding, boolean activity) {
		super(context, binding, activity);
		this.activity = (ExerciseManageSettingActivity) context;
	}

	/**
	 * Loads the settings without a loading indicator and applies them when they arrive.
	 */
	public void loadManageSetting(String partyId) {
		ApiClient.INSTANCE.getManageSetting(partyId)
			.map(new HttpResultFunction<ExerciseManageSettingBean>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ApiObserver<ExerciseManageSettingBean>(activity) {
				@Override
				protected void handleData(ExerciseManageSettingBean data) {
					handleManageSetting(data);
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

				protected void handleManageSetting(ExerciseManageSettingBean manageSettingBean) {
					// Each value is parsed with Integer.parseInt, so "1" checks the switch, any
					// other number unchecks it, and a non-numeric or null value throws
					// NumberFormatException.
					binding.inviteSwitch.setChecked(Integer.parseInt(manageSettingBean.getInvite()) == 1);
					binding.modifySwitch.setChecked(Integer.parseInt(manageSettingBean.getModify()) == 1);
					// The audit value is not shown in a switch; it is handed to the activity as
					// its join type.
					activity.setJoinType(Integer.parseInt(manageSettingBean.getAudit()));
				}
			});
	}

	/**
	 * Sends the invite status for the party; the success callback is empty, so the only visible
	 * effects are the loading indicator and an error toast.
	 */
	public void setInviteSetting(String partyId, int inviteStatus) {
		ApiClient.INSTANCE.updateInviteSetting(partyId, inviteStatus)
			.map(new HttpResultFunction<BaseBean>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ApiObserver<BaseBean>(activity) {
				@Override
				protected void handleData(BaseBean data) {
					handleSettingSaved(data);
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

				protected void handleSettingSaved(BaseBean data) {}
			});
	}

	/**
	 * Sends the modify status for the party, with the same indicator-and-toast behaviour as
	 * setInviteSetting.
	 */
	public void setModifySetting(String partyId, int modifyStatus) {
		ApiClient.INSTANCE.updateModifySetting(partyId, modifyStatus)
			.map(new HttpResultFunction<BaseBean>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ApiObserver<BaseBean>(activity) {
				@Override
				protected void handleData(BaseBean data) {
					handleSettingSaved(data);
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

				protected void handleSettingSaved(BaseBean data) {}
			});
	}

	/**
	 * Sends the audit status; unlike loadManageSetting, a success here does not update the
	 * activity's join type.
	 */
	public void setAuditSetting(String partyId, int auditStatus) {
		ApiClient.INSTANCE.updateAuditSetting(partyId, auditStatus)
			.map(new HttpResultFunction<BaseBean>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ApiObserver<BaseBean>(activity) {
				@Override
				protected void handleData(BaseBean data) {
					handleSettingSaved(data);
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

				protected void handleSettingSaved(BaseBean data) {}
			});
	}

	/**
	 * Sends the remaining status value to its own endpoint, following the same pattern as the
	 * other three update methods.
	 */
	public void setOtherSetting(String partyId, int otherStatus) {
		ApiClient.INSTANCE.updateOtherSetting(partyId, otherStatus)
			.map(new HttpResultFunction<BaseBean>())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ApiObserver<BaseBean>(activity) {
				@Override
				protected void handleData(BaseBean data) {
					handleSettingSaved(data);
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

				protected void handleSettingSaved(BaseBean data) {}
			});
	}
}
