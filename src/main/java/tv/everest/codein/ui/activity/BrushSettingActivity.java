/*
 * Lets the user edit match filters (gender, an age range and a distance) and save them through
 * BrushSettingViewModel. Loading starts in initData, and the stored settings arrive in
 * onMessageEvent as message type 9123, which fills the controls and the four fields. Those fields
 * are the working copy that the seek bar listeners and gender tabs update. The finish button
 * compares them against the loaded result to decide between closing and saving. Distance is
 * divided by 1000 when loaded and multiplied by 1000 when saved.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityBrushSettingBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.GetBrushSettingBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.rangseekbar.OnRangeChangedListener;
import tv.everest.codein.view.rangseekbar.RangeSeekBar;
import tv.everest.codein.viewmodel.BrushSettingViewModel;

public class BrushSettingActivity extends BaseActivity<ActivityBrushSettingBinding> {
    private BrushSettingViewModel viewModel;
    /**
     * Last loaded settings; while this is still null, the finish button always saves.
     */
    private GetBrushSettingBean.ResultBean settingResult;
    /**
     * -1 is a real choice here, the either-gender tab, as well as the starting value.
     */
    private int gender = -1;
    /**
     * -1 marks a value not yet set; while any of ageMin, ageMax or distance is -1, the finish
     * button does nothing.
     */
    private int ageMin = -1;
    private int ageMax = -1;
    private int distance = -1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The top margin equals the status bar height so the top bar starts below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(params);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // 监听年龄变化
        binding.ageSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Seek bar floats are truncated to ints; once the upper age reaches 60, the label
                // gets a trailing "+".
                ageMin = (int) leftValue;
                ageMax = (int) rightValue;
                binding.selectAgeText.setText(getString(R.string.brush_age, ageMin + "-" + ageMax) + (ageMax >= 60 ? "+" : ""));
            }

            @Override
            public void onStartTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // 监听距离变化
        binding.distanceSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left value of the distance bar is used; the label gets a "+" at 100 or
                // more.
                distance = (int) leftValue;
                binding.selectDistanceText.setText(getString(R.string.brush_distance, (int) leftValue + "") + (leftValue >= 100 ? "+" : ""));
            }

            @Override
            public void onStartTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // 点击回退按钮
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });


        // 点击完成按钮
        binding.finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ageMin == -1 || ageMax == -1 || distance == -1) {
                    // 禁止当前可操作
                } else {
                    // 先判断数据是否有变化，如果无变化直接返回上一页
                    if (settingResult != null
                            && gender == settingResult.getGender()
                            && ageMin == settingResult.getAge_min()
                            && ageMax == settingResult.getAge_max()
                            && distance == settingResult.getDist() / 1000) {
                        onBackIntercepted();
                    } else {
                        viewModel.saveBrushSetting(gender, ageMin, ageMax, distance * 1000);
                    }
                }
            }
        });

        // 点击选择男生
        binding.sexBoyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                updateGenderTabs(gender);
            }
        });

        // 点击选择女生
        binding.sexGirlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 0;
                updateGenderTabs(gender);
            }
        });

        // 点击选择都可以
        binding.sexNoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = -1;
                updateGenderTabs(gender);
            }
        });
    }

    @Override
    protected void initData() {
        viewModel = new BrushSettingViewModel(this, binding, false);
        viewModel.loadBrushSetting();
    }

    @Override
    public void onMessageEvent(MessageInfo msg) {
        super.onMessageEvent(msg);
        switch (msg.type) {
            // 接受刷首页设置数据
            case 9123:
                // The cast relies on this message type carrying a ResultBean.
                settingResult = (GetBrushSettingBean.ResultBean) msg.payload;
                // 性别信息
                updateGenderTabs(settingResult.getGender());

                // 年龄信息
                binding.ageSeekBar.setValue(settingResult.getAge_min(), settingResult.getAge_max());

                // 距离信息
                binding.distanceSeekBar.setProgress(settingResult.getDist() / 1000);

                // The fields are assigned after the seek bars are set, so anything the range
                // listeners wrote while the bars moved is replaced by the exact loaded values. An
                // untouched form then compares equal on finish.
                gender   = settingResult.getGender();
                ageMin   = settingResult.getAge_min();
                ageMax   = settingResult.getAge_max();
                distance = settingResult.getDist() / 1000;
                break;
        }
    }

    /**
     * Highlights exactly one of the three tabs for 0, 1 or -1, and greys all three for any other
     * value. The parameter shadows the field, which lets the loaded gender be shown before the
     * field is assigned.
     */
    private void updateGenderTabs(int gender) {
        if (gender == 0) {
            binding.sexGirlText.setTextColor(AppUtils.getColor(R.color.ww_FFDA1C));
            binding.sexGirlIcon.setVisibility(View.VISIBLE);

            binding.sexBoyText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexBoyIcon.setVisibility(View.GONE);

            binding.sexNoneText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexNoneIcon.setVisibility(View.GONE);
        } else if (gender == 1) {
            binding.sexBoyText.setTextColor(AppUtils.getColor(R.color.ww_FFDA1C));
            binding.sexBoyIcon.setVisibility(View.VISIBLE);

            binding.sexGirlText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexGirlIcon.setVisibility(View.GONE);

            binding.sexNoneText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexNoneIcon.setVisibility(View.GONE);
        } else if (gender == -1) {
            binding.sexNoneText.setTextColor(AppUtils.getColor(R.color.ww_FFDA1C));
            binding.sexNoneIcon.setVisibility(View.VISIBLE);

            binding.sexBoyText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexBoyIcon.setVisibility(View.GONE);

            binding.sexGirlText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexGirlIcon.setVisibility(View.GONE);
        } else {
            binding.sexBoyText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexBoyIcon.setVisibility(View.GONE);

            binding.sexGirlText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexGirlIcon.setVisibility(View.GONE);

            binding.sexNoneText.setTextColor(AppUtils.getColor(R.color.ww_A9A9A9));
            binding.sexNoneIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes with a transition and then overrides the animation with a horizontal slide.
     */
    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brush_setting;
    }
}
