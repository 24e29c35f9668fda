/*
 * Edits one profile field chosen by the integer extra "from" and hands the result back through
 * EventBus. initData sets the title, hint, input limits, height, counter or school list for that
 * field, prefilling from the serialized UserInfo extra. setupNetworkBarClick wires the buttons and
 * the text watcher. For the school field each edit replaces the pending SchoolSearchTask, which
 * lazily parses school.json from assets and fills the adapter with matching names. Confirming the
 * text or tapping a school posts a MessageInfo whose kind is the field code, then closes the
 * screen with a slide transition.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityUserInfoInputBinding;
import tv.everest.codein.model.bean.SchoolBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.adapter.SchoolListAdapter;
import tv.everest.codein.util.TextFileUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.LengthLimitFilter;

/**
 * 用户信息输入界面用于个人信息页面编辑时使用
 */

public class UserInfoInputActivity extends BaseActivity<ActivityUserInfoInputBinding> {

  /**
   * Field code from the "from" extra: 0–6 are plain single-line fields, 7 nickname, 8 job, 9
   * company, 10 school, 11 height, 13 self introduction; it is -1 when the extra is absent, and
   * -1, 12 or any other value matches no branch in initData.
   */
  private int mFrom;//区别标识
  private UserInfo userInfo;
  /**
   * Parsed from school.json on the first search and reused for every later keyword.
   */
  private List<SchoolBean> schoolList;
  private SchoolListAdapter schoolAdapter;
  /**
   * Most recently posted search, kept so a newer keystroke or onDestroy can remove it.
   */
  private SchoolSearchTask searchTask;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_info_input;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    binding.topLayout.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    schoolAdapter = new SchoolListAdapter(activity);
    binding.recyclerView.setAdapter(schoolAdapter);
    OverScrollDecoratorHelper
        .setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
  }

  @Override
  protected void initData() {
    if (getIntent() != null) {
      mFrom = getIntent().getIntExtra("from", -1);
      userInfo = (UserInfo) getIntent().getSerializableExtra("info");
    }
    // This one LayoutParams object is changed inside each branch and applied once by
    // setLayoutParams at the end of initData, so a height set here only takes effect through that
    // call.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.editText.getLayoutParams();
    // Codes 0–6 differ only in the string used for title and hint: single line, 50dp tall, no
    // counter, no school list and no prefill from userInfo.
    if (mFrom == 0) {
      binding.titleText.setText(getString(R.string.sport));
      binding.editText.setHint(getString(R.string.sport));
      binding.editText.setSingleLine(true);
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
    }else if(mFrom == 1) {
      binding.titleText.setText(getString(R.string.music));
      binding.editText.setHint(getString(R.string.music));
      binding.editText.setSingleLine(true);
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
    } else if (mFrom == 2) {
      binding.titleText.setText(getString(R.string.food));
      binding.editText.setHint(getString(R.string.food));
      binding.editText.setSingleLine(true);
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
    } else if (mFrom == 3) {
      binding.titleText.setText(getString(R.string.book));
      binding.editText.setHint(getString(R.string.book));
      binding.editText.setSingleLine(true);
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
    } else if (mFrom == 4) {
      binding.titleText.setText(getString(R.string.movie));
      binding.editText.setHint(getString(R.string.movie));
      binding.editText.setSingleLine(true);
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
    } else if (mFrom == 5) {
      binding.titleText.setText(getString(R.string.travel));
      binding.editText.setHint(getString(R.string.travel));
      binding.editText.setSingleLine(true);
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
    } else if (mFrom == 6) {
      binding.titleText.setText(getString(R.string.special));
      binding.editText.setHint(getString(R.string.special));
      binding.editText.setSingleLine(true);
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
    } else if (mFrom == 7) {
      binding.titleText.setText(getString(R.string.nick_name));
      binding.editText.setHint(getString(R.string.input_nick_name));
      binding.editText.setSingleLine(true);
      // The nickname field shows a counter starting at "00/30" and the filter caps input at 30 as
      // measured by LengthLimitFilter.
      binding.editText.setFilters(new InputFilter[]{new LengthLimitFilter(30)});
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.VISIBLE);
      binding.indexText.setText("00/30");
      binding.recyclerView.setVisibility(View.GONE);
      // With an existing nickname the counter is recomputed by calculateLength, so a name
      // measuring 12 shows "12/30"; mFrom is 7 here, so the ternary yields "/30".
      if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
        binding.editText.setText(userInfo.getNickname());
        binding.indexText.setText(String.valueOf(LengthLimitFilter.calculateLength(binding.editText.getText().toString(), true))
            + (mFrom == 7 ? "/30" :
            (mFrom == 13 ? "/400" : "/00")));
      }
    } else if (mFrom == 8) {
      binding.titleText.setText(getString(R.string.job));
      binding.editText.setHint(getString(R.string.input_job));
      binding.editText.setSingleLine(true);
      binding.editText.setFilters(new InputFilter[]{new LengthLimitFilter(20)});
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
      if (userInfo != null && !TextUtils.isEmpty(userInfo.getJob()))
        binding.editText.setText(userInfo.getJob());
    } else if (mFrom == 9) {
      binding.titleText.setText(getString(R.string.company));
      binding.editText.setSingleLine(true);
      binding.editText.setHint(getString(R.string.input_company));
      binding.editText.setFilters(new InputFilter[]{new LengthLimitFilter(20)});
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
      if (userInfo != null && !TextUtils.isEmpty(userInfo.getCompany()))
        binding.editText.setText(userInfo.getCompany());
    } else if (mFrom == 10) {
      binding.titleText.setText(getString(R.string.school));
      binding.editText.setHint(getString(R.string.input_school));
      binding.editText.setSingleLine(true);
      binding.editText.setFilters(new InputFilter[]{new LengthLimitFilter(60)});
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.VISIBLE);
      if (userInfo != null && !TextUtils.isEmpty(userInfo.getSchool()))
        binding.editText.setText(userInfo.getSchool());
    } else if (mFrom == 11) {
      binding.titleText.setText(getString(R.string.height));
      binding.editText.setHint(getString(R.string.input_height));
      binding.editText.setSingleLine(true);
      // Numeric keyboard with a limit of three; the stored height is prefilled only when greater
      // than zero, so 0 leaves the field empty.
      binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
      binding.editText.setFilters(new InputFilter[]{new LengthLimitFilter(3)});
      params.height = AppUtils.dip2px(50);
      binding.editText.setGravity(Gravity.CENTER_VERTICAL);
      binding.indexText.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
      if (userInfo != null && userInfo.getHeight() > 0)
        binding.editText.setText(String.valueOf(userInfo.getHeight()));
    } else if (mFrom == 13) {
      binding.titleText.setText(getString(R.string.self_introduce));
      binding.editText.setHint(getString(R.string.input_self_introduce));
      binding.editText.setSingleLine(false);
      binding.editText.setFilters(new InputFilter[]{new LengthLimitFilter(400)});
      // Self introduction is multi-line, 206dp tall and left-aligned, with a counter starting at
      // "00/400"; in the prefill below mFrom is 13, so the suffix is "/400".
      params.height = AppUtils.dip2px(206);
      binding.editText.setGravity(Gravity.LEFT);
      binding.indexText.setVisibility(View.VISIBLE);
      binding.indexText.setText("00/400");
      binding.recyclerView.setVisibility(View.GONE);
      if (userInfo != null && !TextUtils.isEmpty(userInfo.getAbout())) {
        binding.editText.setText(userInfo.getAbout());
        binding.indexText.setText(String.valueOf(LengthLimitFilter.calculateLength(binding.editText.getText().toString(), true))
            + (mFrom == 7 ? "/30" :
            (mFrom == 13 ? "/400" : "/00")));
      }
    }
    binding.editText.setLayoutParams(params);
  }

  @Override
  protected void setupNetworkBarClick() {
    super.setupNetworkBarClick();
    binding.backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackIntercepted();
      }
    });
    // Posts the current text as payload with kind set to mFrom, an empty string included, and only
    // then closes the screen.
    binding.finishButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.type = 9125;
        messageInfo.payload = binding.editText.getText().toString();
        messageInfo.kind = mFrom;
        EventBus.getDefault().post(messageInfo);
        onBackIntercepted();
      }
    });
    binding.editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override
      public void afterTextChanged(Editable s) {
        // Codes 7 and 13 refresh the counter on every change with the suffix picked from mFrom,
        // e.g. text measuring 45 under code 13 shows "45/400".
        if(mFrom == 7 || mFrom == 13){
          binding.indexText.setText(String.valueOf(LengthLimitFilter.calculateLength(s.toString(), true))
              + (mFrom == 7 ? "/30" :
              (mFrom == 13 ? "/400" : "/00")));
        }else if(mFrom == 10){
          // The previous search is removed before a new one is posted, so a superseded keyword
          // that has not run yet is never searched.
          if(searchTask != null){
            AppUtils.removePost(searchTask);
          }
          // Empty text clears the list directly, since every name contains the empty string and a
          // search would match them all.
          if(TextUtils.isEmpty(s.toString())){
            schoolAdapter.clear();
          }else{
            AppUtils.post(searchTask = new SchoolSearchTask(s.toString()));
          }
        }
      }
    });

    // Picking a school posts the name in the same message shape as the finish button, with kind
    // mFrom (10 on the school screen), then closes.
    schoolAdapter.setItemClickListener(new SchoolListAdapter.OnSchoolItemClickListener() {
      @Override public void onSchoolClick(String school) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.type = 9125;
        messageInfo.payload = school;
        messageInfo.kind = mFrom;
        EventBus.getDefault().post(messageInfo);
        onBackIntercepted();
      }
    });
  }

  /**
   * Returning true hands back presses to onBackIntercepted, the same path the back button uses.
   */
  @Override protected boolean interceptBackPress() {
    return true;
  }

  /**
   * Removes a search still queued so it is not left to run after the activity is gone.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(searchTask != null){
      AppUtils.removePost(searchTask);
    }
  }

  @Override
  protected void onBackIntercepted() {
    super.onBackIntercepted();
    // finishAfterTransition runs any exit transition before finishing; the override then selects
    // the slide animations.
    activity.finishAfterTransition();
    overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
  }

  /**
   * Searches school names for one keyword; it reads and fills the outer schoolList and adapter,
   * which is why it is an inner class bound to this activity.
   */
  public class SchoolSearchTask implements Runnable{

    private String keyword;

    public SchoolSearchTask(String keyword) {
      this.keyword = keyword;
    }

    @Override public void run() {
      if(schoolList == null){
        schoolList = new Gson().fromJson(TextFileUtils.readAssetFile("school.json", activity),
            new TypeToken<List<SchoolBean>>(){}.getType());
      }
      // Plain case-sensitive substring match in asset order; e.g. keyword "art" does not match
      // "Art Academy".
      final List<String> schools = new ArrayList<>();
      for (int i = 0; i < schoolList.size(); i++){
        if(schoolList.get(i).getName().contains(keyword)){
          schools.add(schoolList.get(i).getName());
        }
      }
      // The adapter is changed on the UI thread; an empty result leaves the previously shown list
      // in place rather than clearing it.
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if(schools.size() > 0)
            schoolAdapter.setData(schools);
        }
      });
    }
  }

}
