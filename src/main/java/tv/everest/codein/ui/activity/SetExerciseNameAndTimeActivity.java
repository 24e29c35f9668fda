/*
 * Collects a party's name, start and end time and join type, then either publishes a new party or
 * updates an existing one through SetExerciseNameAndTimeViewModel. Intent extras choose the mode.
 * With fromPublishSuccess, the screen is prefilled from the passed name, dates and join type.
 * Otherwise the name is built from the stored user's nickname and the exercise name, the start
 * shows "now" and the join type comes from preferences. Picker dialogs fill the date, hour and
 * minute fields and the visible labels, and the save button turns them into second-based
 * timestamps, deriving an end eight hours after the start when none was picked.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivitySetExerciseNameBinding;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.DateBean;
import tv.everest.codein.model.bean.PoiInfo;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.dialog.TimePickDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.LengthLimitFilter;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.SetExerciseNameAndTimeViewModel;

public class SetExerciseNameAndTimeActivity extends BaseActivity<ActivitySetExerciseNameBinding> {

    private SetExerciseNameAndTimeViewModel viewModel;
    private TimePickDialog dialog;

    /**
     * True when editing an existing party identified by partyId, and false when publishing a new
     * one from exerciseInfo and poiInfo. It selects both the prefill path in initViews and which
     * view model call the save button makes.
     */
    private boolean fromPublishSuccess;

    private PoiInfo poiInfo;
    private String exerciseName;
    /**
     * Start picked in the dialog. Null means the start is "now", and the save click resets it to
     * null, with empty hour and minute, whenever the start label reads "now".
     */
    private DateBean startDateBean;
    private String startHour;
    private String startMinute;

    /**
     * End picked in the dialog, or derived on save as start plus eight hours when the end label is
     * empty.
     */
    private DateBean endDateBean;
    private String endHour;
    private String endMinute;

    /**
     * Milliseconds of the "now" start, divided by 1000 on save to give the start timestamp in
     * seconds.
     */
    private long nowTime;

    private ContentBean exerciseInfo;

    private int exercisePermission;
    private int joinType;

    private String partyId;

    private int exerciseStatus;
    /**
     * Makes only the first tap on the name field select all its text; later taps leave the
     * selection alone.
     */
    private boolean firstClick = true;

    /**
     * Join type codes compared by updateJoinTypeText and sent on publish. Any other value, such as
     * the -1 default for a missing extra, leaves the label unchanged.
     */
    public int JOIN_TYPE_ALL = 2;
    public int JOIN_TYPE_APPLY = 1;
    public int JOIN_TYPE_NONE = 0;

    /**
     * initViews always overwrites this default, taking the value from the intent in edit mode and
     * from preferences otherwise.
     */
    public SetExerciseNameAndTimeActivity() {
        joinType = JOIN_TYPE_ALL;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Hides the keyboard attached to the name field's window, then finishes with a slide
        // animation.
        KeyboardUtils.hideSoftInput(this, binding.exerciseName.getWindowToken());
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void onKeyboardChange(boolean isShowing, int diff) {
        // Pulls the save button down to a 20dp bottom margin while the keyboard shows and restores
        // 53dp when it hides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.save.getLayoutParams();
        if (isShowing) {
            params.bottomMargin = AppUtils.dip2px(20f);
        } else {
            params.bottomMargin = AppUtils.dip2px(53f);
        }
        binding.save.setLayoutParams(params);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_exercise_name;
    }

    @Override
    protected void initData() {

        // Built once, with this activity and the binding handed to the view model.
        if (viewModel == null) {
            viewModel = new SetExerciseNameAndTimeViewModel(this, binding, false);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);


        // Pushes the top bar below the status bar and caps the name field with a LengthLimitFilter
        // of 30.
        LinearLayout.LayoutParams topContainParams = (LinearLayout.LayoutParams) binding.topContainer.getLayoutParams();
        topContainParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topContainer.setLayoutParams(topContainParams);
        binding.exerciseName.setFilters(new InputFilter[]{new LengthLimitFilter(30)});

        Intent intent = getIntent();

        if (null != intent) {
            fromPublishSuccess = intent.getBooleanExtra("fromPublishSuccess", false);
            exerciseInfo = (ContentBean) intent.getSerializableExtra("exerciseInfo");
            poiInfo = (PoiInfo) intent.getSerializableExtra("poiInfo");
            exerciseName = intent.getStringExtra("exerciseName");
            exercisePermission = intent.getIntExtra("exercisePermission", 0);
            exerciseStatus = intent.getIntExtra("exerciseStatus", 0);
            partyId = intent.getStringExtra("partyId");

            nowTime = intent.getLongExtra("nowTime", 0);
            startDateBean = (DateBean) intent.getSerializableExtra("startDateBean");
            startHour = intent.getStringExtra("startHour");
            startMinute = intent.getStringExtra("startMinute");
            endDateBean = (DateBean) intent.getSerializableExtra("endDateBean");
            endHour = intent.getStringExtra("endHour");
            endMinute = intent.getStringExtra("endMinute");
            // A missing joinType extra yields -1, which matches none of the three codes.
            joinType = intent.getIntExtra("joinType", -1);
        }

        if (fromPublishSuccess) {
            if (!TextUtils.isEmpty(exerciseName)) {
                binding.exerciseName.setText(exerciseName);
                // Moves the cursor to the end, then selects the whole name so that typing replaces
                // it.
                binding.exerciseName.setSelection(binding.exerciseName.getText().toString().length());
                binding.exerciseName.selectAll();
                binding.exerciseName.setGravity(Gravity.CENTER);
            }


            // Start label is "now" when no start date was passed; otherwise it is the date alias
            // or a month/day pair, followed by hour:minute.
            StringBuilder startsb = new StringBuilder();
            if (startDateBean == null) {
                startsb.append(AppUtils.getString(R.string.now));
            } else {
                if (!TextUtils.isEmpty(startDateBean.getAlia())) {
                    startsb.append(startDateBean.getAlia());
                } else {
                    // Expects the date as yyyy-MM-dd with leading zeros dropped, so a month part
                    // "03" and a day part "07" give "3/7".
                    String startDate = startDateBean.getDate();
                    String month = startDate.substring(5, 7);
                    String day = startDate.substring(8, 10);
                    startsb.append(Integer.parseInt(month) < 10 ? month.substring(1,2):month)
                        .append("/")
                        .append(Integer.parseInt(day) < 10 ? day.substring(1,2):day);
                }
                startsb.append(" ")
                    .append(startHour).append(":").append(startMinute);
            }

            binding.startTime.setText(startsb.toString());

            // End label is built like the start label, but endDateBean is read without a null
            // check, so this mode expects it in the intent.
            StringBuilder endsb = new StringBuilder();
            if (!TextUtils.isEmpty(endDateBean.getAlia())) {
                endsb.append(endDateBean.getAlia());
            } else {
                String endDate = endDateBean.getDate();
                String month = endDate.substring(5, 7);
                String day = endDate.substring(8, 10);
                endsb.append(Integer.parseInt(month) < 10 ? month.substring(1,2):month)
                    .append("/")
                    .append(Integer.parseInt(day) < 10 ? day.substring(1,2):day);
            }

            endsb.append(" ").append(endHour).append(":").append(endMinute);
            binding.endTimeText.setText(endsb.toString());
            updateJoinTypeText();
        } else {
            if (exerciseInfo != null && !TextUtils.isEmpty(exerciseInfo.getName())) {
                // Looks up the user row by the uid stored under "key_uid". The default name is the
                // nickname, the "of" string, the exercise name and the "party" string, and it is
                // skipped when no row matches.
                UserInfo info = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
                if (info != null) {
                    binding.exerciseName.setText(info.getNickname() + getString(R.string.of) + exerciseInfo.getName() + getString(R.string.party));
                    binding.exerciseName.setSelection(binding.exerciseName.getText().toString().length());
                    binding.exerciseName.setGravity(Gravity.CENTER);
                }
            }
            binding.startTime.setText(getString(R.string.now));
            // The start defaults to the current moment, captured in milliseconds.
            nowTime = System.currentTimeMillis();
            joinType = PrefsUtils.getIntWithDefault2("exercise_join_type");
            updateJoinTypeText();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 15 is the request code sent by onClickJoinType; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 15) {

            joinType = data.getIntExtra("joinType", -1);
            updateJoinTypeText();
        }

    }

    private void updateJoinTypeText() {
        if (joinType == JOIN_TYPE_ALL) {
            binding.joinType.setText(getString(R.string.join_type_title_1));
        } else if (joinType == JOIN_TYPE_APPLY) {
            binding.joinType.setText(getString(R.string.join_type_title_2));
        } else if (joinType == JOIN_TYPE_NONE) {
            binding.joinType.setText(getString(R.string.join_type_title_3));
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.exerciseName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Hides the keyboard on the Done action but returns false, so the editor's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(SetExerciseNameAndTimeActivity.this, binding.exerciseName.getWindowToken());
                }
                return false;
            }
        });

        binding.rootLayout.setOnClickListener(this::onClickHideKeyboard);
        binding.exerciseName.setOnClickListener(this::onClickNameEdit);
        binding.back.setOnClickListener(this::onClickBack);
        binding.joinTypeContainer.setOnClickListener(this::onClickJoinType);
        binding.startTimeContainer.setOnClickListener(this::onClickStartTime);
        binding.endTimeContainer.setOnClickListener(this::onClickEndTime);

        binding.save.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // A missing start stops the save. A missing end only shows a tip and continues,
                // which leads to the eight-hour default below.
                if (TextUtils.isEmpty(binding.startTime.getText().toString())) {
                    AppUtils.showToast(getString(R.string.please_select_start_time));
                    return;
                }
                if (TextUtils.isEmpty(binding.endTimeText.getText().toString())) {
                    AppUtils.showToast(getString(R.string.no_select_end_time_tip));
                }
                StringBuilder startSb = new StringBuilder();
                // A "now" start becomes epoch seconds directly; a picked start is assembled as
                // "yyyy-MM-dd HH:mm:00" for parsing.
                if (binding.startTime.getText().toString().equals(getString(R.string.now))) {
                    startSb.append(String.valueOf(nowTime/1000));
                } else {
                    startSb.append(startDateBean.getDate());
                    startSb.append(" ").append(startHour).append(":").append(startMinute).append(":").append("00");
                }



                String starttimestamp = "";
                if (binding.startTime.getText().toString().equals(getString(R.string.now))) {
                    starttimestamp = startSb.toString();
                    // Clears the picked start so the getters report the "now" state after saving.
                    startDateBean = null;
                    startHour = "";
                    startMinute = "";
                } else {
                    starttimestamp = DateTimeUtil.parseToTimestamp(startSb.toString(), "yyyy-MM-dd HH:mm:ss");
                }

                String endtimestamp = "";
                if (TextUtils.isEmpty(binding.endTimeText.getText().toString())) {
                    // no end time chosen: default to eight hours after the start
                    endtimestamp = String.valueOf(Integer.parseInt(starttimestamp) + 8*60*60);
                    String endDateStr = DateTimeUtil.formatTimestamp(endtimestamp, "yyyy-MM-dd HH:mm:ss");
                    // Removing the space leaves "yyyy-MM-ddHH:mm:ss", so characters 0-9 are the
                    // date, 10-11 the hour and 13-14 the minute.
                    endDateStr = endDateStr.replaceAll(" ", "");
                    endDateBean = new DateBean();
                    endDateBean.setDate(endDateStr.substring(0, 10));
                    endHour = endDateStr.substring(10, 12);
                    endMinute = endDateStr.substring(13, 15);
                    // Labels the derived end relative to a "now" start. If the start hour plus 8
                    // exceeds 23, the end lands on the next day: a start at hour 18 gives 26 and
                    // the alias becomes tomorrow.
                    if (binding.startTime.getText().toString().equals(getString(R.string.now))) {
                        String startDateStr = DateTimeUtil.formatTimestamp(starttimestamp, "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");
                        int startHour = Integer.parseInt(startDateStr.substring(10, 12));
                        if (startHour + 8 > 23) {
                            endDateBean.setAlia(getString(R.string.tomorrow));
                        } else {
                            endDateBean.setAlia(getString(R.string.today));
                        }
                    } else {
                        // Only an aliased start gets an end alias. An unaliased start, or a start
                        // on the day after tomorrow whose end crosses midnight, leaves the end
                        // alias unset.
                        if (!TextUtils.isEmpty(startDateBean.getAlia())) {
                            if (TextUtils.equals(getString(R.string.today), startDateBean.getAlia())) {
                                // Here startHour is the String field, because the int local
                                // belongs only to the branch above.
                                if (Integer.parseInt(startHour) + 8 > 23) {
                                    endDateBean.setAlia(getString(R.string.tomorrow));
                                } else {
                                    endDateBean.setAlia(getString(R.string.today));
                                }
                            } else if (TextUtils.equals(getString(R.string.tomorrow), startDateBean.getAlia())) {
                                if (Integer.parseInt(startHour) + 8 > 23) {
                                    endDateBean.setAlia(getString(R.string.the_day_after_tomorrow));
                                } else {
                                    endDateBean.setAlia(getString(R.string.tomorrow));
                                }
                            } else if (TextUtils.equals(getString(R.string.the_day_after_tomorrow), startDateBean.getAlia())
                                    && Integer.parseInt(startHour) + 8 <= 23) {
                                endDateBean.setAlia(getString(R.string.the_day_after_tomorrow));
                            }
                        }
                    }
                } else {
                    // A picked end is parsed like the start, with seconds fixed at 00.
                    StringBuilder endSb = new StringBuilder();
                    endSb.append(endDateBean.getDate());
                    endSb.append(" ").append(endHour).append(":").append(endMinute).append(":").append("00");
                    endtimestamp = DateTimeUtil.parseToTimestamp(endSb.toString(), "yyyy-MM-dd HH:mm:ss");
                }

                // In edit mode, only the times are sent when the name is unchanged; otherwise the
                // new name is sent with them.
                if (fromPublishSuccess) {
                    if (TextUtils.equals(exerciseName, binding.exerciseName.getText().toString())) {
                        viewModel.saveExerciseTime(partyId, starttimestamp, endtimestamp);
                    } else {
                        viewModel.saveExerciseName(partyId, binding.exerciseName.getText().toString(), starttimestamp, endtimestamp);
                    }

                } else {
                    // Publishing sends the exercise id as text along with its status, the place
                    // id, the name, the large image, the two timestamps, the permission and the
                    // join type.
                    viewModel.publishExercise(exerciseInfo.getId() + "", exerciseStatus, poiInfo.getId(),
                        binding.exerciseName.getText().toString(), exerciseInfo.getBigimg(), "",
                        starttimestamp, endtimestamp, "", String.valueOf(exercisePermission), joinType);
                }
            }
        });

    }


    private void onClickHideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(this, binding.exerciseName.getWindowToken());
    }

    private void onClickNameEdit(View view) {
        if (firstClick) {
            firstClick = false;
            binding.exerciseName.selectAll();
        }
    }

    private void onClickBack(View view) {
        onBackIntercepted();
    }

    private void onClickJoinType(View view) {
        // Opens the join type screen with the current value and the party id; the choice comes
        // back through onActivityResult under request code 15.
        Intent intent = new Intent(this, ExerciseJoinTypeActivity.class);
        intent.putExtra("kind", 0);
        intent.putExtra("joinType", joinType);
        intent.putExtra("id", partyId);
        startActivityForResult(intent, 15);
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    private void onClickStartTime(View view) {
        KeyboardUtils.hideSoftInput(this, binding.exerciseName.getWindowToken());
        // true marks the start picker. Confirming stores the date, hour and minute and shows them,
        // with two spaces before the time.
        dialog = new TimePickDialog(SetExerciseNameAndTimeActivity.this, true, new TimePickDialog.OnTimeConfirmListener() {
            @Override
            public void onConfirm(DateBean date, String hour, String mins) {
                startDateBean = date;
                startHour = hour;
                startMinute = mins;

                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(date.getAlia())) {
                    sb.append(date.getAlia());
                } else {
                    String d = date.getDate();
                    String month = d.substring(5, 7);
                    String day = d.substring(8, 10);
                    sb.append(Integer.parseInt(month) < 10 ? month.substring(1,2):month)
                        .append("/")
                        .append(Integer.parseInt(day) < 10 ? day.substring(1,2):day);
                }
                sb.append("  ").append(hour).append(":").append(mins);
                binding.startTime.setText(sb.toString());

            }
        });
        dialog.show();
        // Choosing "now" only relabels the start; the save click detects that label and discards
        // any stored picked start.
        dialog.setOnNowStartClickListener(new TimePickDialog.NowStartClickListener() {
            @Override
            public void onNowStart() {
                binding.startTime.setText(getString(R.string.now));
            }
        });
    }

    private void onClickEndTime(View view) {
        KeyboardUtils.hideSoftInput(this, binding.exerciseName.getWindowToken());
        // false marks the end picker, which stores the end fields and label in the same way as the
        // start picker.
        dialog = new TimePickDialog(SetExerciseNameAndTimeActivity.this, false, new TimePickDialog.OnTimeConfirmListener() {
            @Override
            public void onConfirm(DateBean date, String hour, String mins) {
                endDateBean = date;
                endHour = hour;
                endMinute = mins;

                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(date.getAlia())) {
                    sb.append(date.getAlia());
                } else {
                    String d = date.getDate();
                    String month = d.substring(5, 7);
                    String day = d.substring(8, 10);
                    sb.append(Integer.parseInt(month) < 10 ? month.substring(1,2):month)
                        .append("/")
                        .append(Integer.parseInt(day) < 10 ? day.substring(1,2):day);
                }
                sb.append("  ").append(hour).append(":").append(mins);
                binding.endTimeText.setText(sb.toString());

            }
        });
        dialog.show();
    }

    /**
     * Getters return the fields as they stand. After a save with a "now" start, getStartDate
     * returns null with an empty hour and minute, and a derived end shows through the end getters.
     */
    public boolean isFromPublishSuccess() {
        return fromPublishSuccess;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public DateBean getStartDate() {
        return startDateBean;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public DateBean getEndDate() {
        return endDateBean;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public long getNowTime() {
        return nowTime;
    }

    public ContentBean getExerciseInfo() {
        return exerciseInfo;
    }

    public int getJoinType() {
        return joinType;
    }
}
