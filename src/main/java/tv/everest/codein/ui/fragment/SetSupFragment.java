/*
 * Shows one of two states: an empty state with a clickable keep-time, or the chosen item's picture
 * with the time it lasts until. Event-bus messages drive it: one shows the empty state, one copies
 * fresh values into a bean and redraws, one submits a picked item, and one closes the screen. The
 * underlined time text is a TimeoutSpan whose click opens ThinkStatusTimeDialog. The picked label
 * is kept in timeoutLabel, and saveThink later turns it into seconds for SetSupViewModel. A child
 * SupIconFragment fills the container, whose top margin follows the soft keyboard.
 */
package tv.everest.codein.ui.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nim.uikit.GlideApp;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentSetSupBinding;
import tv.everest.codein.model.bean.ThinkBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.dialog.ThinkStatusTimeDialog;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.viewmodel.SetSupViewModel;

/**
 * The binding, activity and onMessageEvent come from BaseFragment; initViews, initData and
 * initListeners are its hooks.
 */
public class SetSupFragment extends BaseFragment<FragmentSetSupBinding> {

    /**
     * Set in initData; saveThink calls it, so a submit needs initData to have run first.
     */
    private SetSupViewModel viewModel;
    /**
     * Text of the last keep-time picked, starting at the two-hour label. saveThink turns it back
     * into seconds by comparing it with the same string resources, so the dialog must pass exactly
     * those strings.
     */
    private String timeoutLabel = AppUtils.getString(R.string.two_hour);
    private SupIconFragment supIconFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_sup;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast needs a FrameLayout parent; the top margin pushes the back button below the
        // status bar.
        FrameLayout.LayoutParams backButtonParams = (FrameLayout.LayoutParams) binding.back.getLayoutParams();
        backButtonParams.topMargin = AppUtils.getStatusBarHeight();
        binding.back.setLayoutParams(backButtonParams);

        if (supIconFragment == null) {
            // findFragmentById finds a child that the FragmentManager restored after recreation,
            // so a second copy is not added on top of it.
            supIconFragment = (SupIconFragment) getChildFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (supIconFragment == null) {
            // Created and added only on the first run; later runs reuse the instance already held.
            supIconFragment = SupIconFragment.newInstance(1);
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, supIconFragment).commit();
        }
    }

    @Override
    protected void initData() {
        // Built here and handed to the binding, so layout binding expressions can reach it.
        viewModel = new SetSupViewModel(activity, binding, false);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Pops the back stack, then finishes the host activity with its exit transition and a
        // slide-out animation; the close event repeats the same three steps.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().popBackStack();
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
            }
        });
    }

    @Override
    public void onMessageEvent(MessageInfo info) {
        super.onMessageEvent(info);
        // Each type carries its data in payload and extra, cast to what that branch expects; a
        // value of another type throws ClassCastException.
        switch (info.type) {
            case 9115: {
                int status = (int) info.payload;
                // Only status 0 changes the screen. The zero id and empty file name send
                // showKeepState into its empty branch.
                if (status == 0) {
                    showKeepState(0, "", 0);
                }
                break;
            }
            case 9117: {
                // payload holds the new values; extra is the bean that updateThink changes in
                // place.
                ThinkBean thinkBean = (ThinkBean) info.payload;
                ThinkBean currentThinkBean = (ThinkBean) info.extra;
                updateThink(thinkBean, currentThinkBean);
                break;
            }
            case 9118: {
                int todoId = (int) info.payload;
                String imageFile = (String) info.extra;
                // Submits with an empty memo and the keep-time currently held in timeoutLabel.
                saveThink(todoId, imageFile, "");
                break;
            }
            case 9119: {
                activity.getSupportFragmentManager().popBackStack();
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
                break;
            }
        }
    }

    /**
     * time is a number of seconds from now. A nonzero id together with a non-empty file name shows
     * the avatar, the picture from the app's private codein/thinks folder and the end time.
     * Anything else shows the empty state, with timeoutLabel as the link.
     */
    private void showKeepState(int todoId, String imageFile, long time) {
        if (todoId != 0 && !TextUtils.isEmpty(imageFile)) {
            loadUserAvatar();
            // Files ending in .gif load as animations and the rest as bitmaps. The memory cache
            // stays on, and only the decoded resource goes to disk cache.
            if (imageFile.endsWith(".gif")) {
                GlideApp.with(this).asGif()
                        .load(new File(activity.getFilesDir() + "/codein/thinks/", imageFile))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.myThinkImg);
            } else {
                GlideApp.with(this).asBitmap()
                        .load(new File(activity.getFilesDir() + "/codein/thinks/", imageFile))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.myThinkImg);
            }
            // The end moment, as epoch seconds in string form, for DateTimeUtil.
            String date = String.valueOf(System.currentTimeMillis() / 1000 + time);
            // Removing the space makes the hour sit at index 10–11 and the minute at 13–14. For
            // example, an hour of "14" and a minute of "05" give "14:05 PM", while an hour of "09"
            // gives AM.
            String time1 = DateTimeUtil.formatTimestamp(date, "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");
            String hone = time1.substring(10, 12);
            String fen = time1.substring(13, 15);
            String shi;
            // Timeouts longer than one day, such as the 31536000 of the looping choice, show the
            // looping text instead of a clock time.
            if (time > 86400) {
                shi = getString(R.string.time_looping);
            } else {
                shi = hone + ":" + fen + " " + (Integer.parseInt(hone) < 12 ? "AM" : "PM");
            }
            String label = getString(R.string.think_keep_of) + shi;
            SpannableString spannableString = new SpannableString(label);
            // Only the text from the time's first occurrence to the end is clickable. The span
            // keeps the id and file, so a new pick resubmits the same item with an empty memo.
            spannableString.setSpan(new TimeoutSpan(todoId, imageFile, ""), label.indexOf(shi), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            binding.myThinkTime.setMovementMethod(LinkMovementMethod.getInstance());
            binding.myThinkTime.setText(spannableString);
            // The picked state uses a lighter background color than the empty one.
            binding.bg.setBackgroundColor(AppUtils.getColor(R.color.ww_a8121212));
            binding.emptyThinkContainer.setVisibility(View.GONE);
            binding.myThinkContainer.setVisibility(View.VISIBLE);
        } else {
            String label = getString(R.string.think_keep_to) + timeoutLabel;
            SpannableString spannableString = new SpannableString(label);
            // The no-arg span leaves the id at 0. Because the picked container is hidden, a pick
            // here only redraws the label.
            spannableString.setSpan(new TimeoutSpan(), label.indexOf(timeoutLabel), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.myThinkTime.setMovementMethod(LinkMovementMethod.getInstance());
            binding.myThinkTime.setText(spannableString);
            binding.bg.setBackgroundColor(AppUtils.getColor(R.color.ww_e60A0B0C));
            binding.emptyThinkContainer.setVisibility(View.VISIBLE);
            binding.myThinkContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Copies memo, timeout and item id from thinkBean into currentThinkBean, so the caller's bean
     * changes too. A positive timeout shows the picked state; zero or below shows the empty state.
     */
    public void updateThink(ThinkBean thinkBean, ThinkBean currentThinkBean) {
        currentThinkBean.setMy_memo(thinkBean.getMy_memo());
        currentThinkBean.setMy_timeout(thinkBean.getMy_timeout());
        currentThinkBean.setMy_todo(thinkBean.getMy_todo());
        if (currentThinkBean.getMy_timeout() > 0) {
            binding.bg.setBackgroundColor(AppUtils.getColor(R.color.ww_a8121212));
            binding.emptyThinkContainer.setVisibility(View.GONE);
            binding.myThinkContainer.setVisibility(View.VISIBLE);
            loadUserAvatar();
            // Looks through every group's content for the item whose id equals my_todo. If nothing
            // matches, the container still shows, but the picture and time text keep their earlier
            // contents.
            for (int i = 0; i < currentThinkBean.getTodo().size(); i++) {
                for (int j = 0; j < currentThinkBean.getTodo().get(i).getContent().size(); j++) {
                    // The break below leaves only the inner loop, so later groups are still
                    // scanned and a later match draws over an earlier one.
                    if (currentThinkBean.getMy_todo() == currentThinkBean.getTodo().get(i).getContent().get(j).getId()) {
                        if (currentThinkBean.getTodo().get(i).getContent().get(j).getImg_file().endsWith(".gif")) {
                            GlideApp.with(this).asGif()
                                    .load(new File(activity.getFilesDir() + "/codein/thinks/", currentThinkBean.getTodo().get(i).getContent().get(j).getImg_file()))
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(binding.myThinkImg);
                        } else {
                            GlideApp.with(this).asBitmap()
                                    .load(new File(activity.getFilesDir() + "/codein/thinks/", currentThinkBean.getTodo().get(i).getContent().get(j).getImg_file()))
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(binding.myThinkImg);
                        }
                        // Same end-time formatting as in showKeepState, using the timeout just
                        // copied in.
                        String date = String.valueOf(System.currentTimeMillis() / 1000 + currentThinkBean.getMy_timeout());
                        String time = DateTimeUtil.formatTimestamp(date, "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "");
                        String hone = time.substring(10, 12);
                        String fen = time.substring(13, 15);
                        String shi;
                        if (currentThinkBean.getMy_timeout() > 86400) {
                            shi = getString(R.string.time_looping);
                        } else {
                            shi = hone + ":" + fen + " " + (Integer.parseInt(hone) < 12 ? "AM" : "PM");
                        }
                        String label = getString(R.string.think_keep_of) + shi;
                        SpannableString spannableString = new SpannableString(label);
                        // The span takes id and memo from thinkBean, so a later pick resubmits the
                        // current memo.
                        spannableString.setSpan(new TimeoutSpan(thinkBean.getMy_todo(), currentThinkBean.getTodo().get(i).getContent().get(j).getImg_file(), thinkBean.getMy_memo()), label.indexOf(shi), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.myThinkTime.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.myThinkTime.setText(spannableString);
                        break;
                    }
                }
            }
        } else {
            String label = getString(R.string.think_keep_to) + timeoutLabel;
            SpannableString spannableString = new SpannableString(label);
            spannableString.setSpan(new TimeoutSpan(), label.indexOf(timeoutLabel), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.myThinkTime.setMovementMethod(LinkMovementMethod.getInstance());
            binding.myThinkTime.setText(spannableString);
            binding.bg.setBackgroundColor(AppUtils.getColor(R.color.ww_e60A0B0C));
            binding.emptyThinkContainer.setVisibility(View.VISIBLE);
            binding.myThinkContainer.setVisibility(View.GONE);
        }
    }

    private void loadUserAvatar() {
        // Looks up the local user row by the uid stored under "key_uid"; when there is no row, the
        // avatar is left as it was.
        UserInfo natureInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        if (natureInfo != null) {
            GlideApp.with(activity).asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(natureInfo.getImg_urls() != null && natureInfo.getImg_urls().size() > 0 ? natureInfo.getImg_urls().get(0) : natureInfo.getHeadimg())
                    .into(binding.headImg);
        }
    }

    private class TimeoutSpan extends ClickableSpan {

        private int todoId;
        private String imageFile, memo;

        public TimeoutSpan() {
        }

        public TimeoutSpan(int todoId, String imageFile, String memo) {
            this.todoId = todoId;
            this.imageFile = imageFile;
            this.memo = memo;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets its own color and underline here, overriding the TextView's default link style.
            ds.setColor(AppUtils.getColor(R.color.ww_ffe61e));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            showTimeoutDialog(todoId, imageFile, memo);
        }
    }

    /**
     * On a pick, the label is stored first. Then the visibility of myThinkContainer decides: if
     * visible, the item is submitted right away; if hidden, the empty-state link is redrawn with
     * the new label.
     */
    private void showTimeoutDialog(int todoId, String imageFile, String memo) {
        new ThinkStatusTimeDialog(activity, new ThinkStatusTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                timeoutLabel = time;
                if (binding.myThinkContainer.getVisibility() == View.VISIBLE) {
                    saveThink(todoId, imageFile, memo);
                } else {
                    String label = getString(R.string.think_keep_to) + timeoutLabel;
                    SpannableString spannableString = new SpannableString(label);
                    spannableString.setSpan(new TimeoutSpan(), label.indexOf(timeoutLabel), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.myThinkTime.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.myThinkTime.setText(spannableString);
                    binding.emptyThinkContainer.setVisibility(View.VISIBLE);
                    binding.myThinkContainer.setVisibility(View.GONE);
                }
            }
        }).show();
    }

    /**
     * Any label that matches none of the strings, or a failed parse below, leaves the default of
     * 3600 seconds.
     */
    private void saveThink(int todoId, String image, String memo) {
        long timeout = 3600;
        if (timeoutLabel.equals(getString(R.string.a_hour))) {
            timeout = 3600;
        } else if (timeoutLabel.equals(getString(R.string.two_hour))) {
            timeout = 7200;
        } else if (timeoutLabel.equals(getString(R.string.three_hour))) {
            timeout = 10800;
        } else if (timeoutLabel.equals(getString(R.string.six_hour))) {
            timeout = 21600;
        } else if (timeoutLabel.equals(getString(R.string.twelve))) {
            timeout = 43200;
        } else if (timeoutLabel.equals(getString(R.string.a_day))) {
            // Seconds until 22:00 today, or 22:00 tomorrow once that hour has been reached
            try {
                Date date = new Date();
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                long today = calendar.getTimeInMillis();
                // Both branches format the target day and then parse it with a fixed clock time in
                // the default zone. today includes the current seconds and milliseconds, and
                // dividing by 1000 truncates. For example, at 20:30:00 the result is 5400, and at
                // 23:00:00 it is 82800.
                if (date.getHours() >= 22) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    Date date1 = calendar.getTime();
                    String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(date1);
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tomorrow + " 22:00:00");
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(endDate);
                    timeout = (c2.getTimeInMillis() - today) / 1000;
                } else {
                    String now = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(now + " 22:00:00");
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(endDate);
                    timeout = (c2.getTimeInMillis() - today) / 1000;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (timeoutLabel.equals(getString(R.string.tomorrow_eight))) {
            // Seconds until 08:00 tomorrow
            try {
                Date date = new Date();
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                long today = calendar.getTimeInMillis();
                // Counts from now to 08:00 on the next calendar day; for example, at 23:00:00 that
                // is 32400.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date date1 = calendar.getTime();
                String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(date1);
                Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tomorrow + " 08:00:00");
                Calendar c2 = Calendar.getInstance();
                c2.setTime(endDate);
                timeout = (c2.getTimeInMillis() - today) / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (timeoutLabel.equals(getString(R.string.time_looping))) {
            // 365 × 86400, one year in seconds; this is above one day, so it is shown as the
            // looping text.
            timeout = 31536000;
        }
        // Hands the computed seconds, with the id, image and memo, to the view model.
        viewModel.submitSup(todoId, image, timeout, memo);
    }

    /**
     * With the keyboard shown, the container rises to just below the status bar; otherwise it sits
     * 279 dp from the top, converted to pixels.
     */
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.flContainer.getLayoutParams();
        if (isShow) {
            layoutParams.topMargin = AppUtils.getStatusBarHeight();
        } else {
            layoutParams.topMargin = AppUtils.dip2px(279.0F);
        }
        binding.flContainer.setLayoutParams(layoutParams);
    }
}
