/*
 * Shows a centered dialog with a party's name and two image buttons whose images are chosen by app
 * language, and forwards taps on them to an optional LiveStatusCallback. Unlike the close button,
 * the two buttons do not dismiss the dialog; the callback receives it and decides whether to close
 * it.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ExerciseLiveStatusBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.language.LanguageUtil;

/**
 * 直播状态弹窗
 *
 */
public class LiveStatusDialog extends Dialog {

    private BaseActivity activity;
    private ExerciseLiveStatusBinding binding;
    private PartyBean partyBean;

    private LiveStatusCallback callback;

    public LiveStatusDialog(@NonNull Context context, PartyBean partyBean) {
        super(context, R.style.Theme_Light_Dialog);
        // Cast from the context, so the context must be a BaseActivity; it also feeds the language
        // lookup in init.
        this.activity = (BaseActivity) context;
        this.partyBean = partyBean;
        init();
        setClickListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_live_status, null, false);
        // Language type 1 loads the unsuffixed images; every other type uses the _en variants.
        if (LanguageUtil.getLanguageType(activity)==1){
            binding.tv1.setImageResource(R.drawable.tx_1);
            binding.tv2.setImageResource(R.drawable.tx_2);
            binding.offIcon.setImageResource(R.drawable.off);
        }else {
            binding.tv1.setImageResource(R.drawable.tx_1_en);
            binding.tv2.setImageResource(R.drawable.tx_2_en);
            binding.offIcon.setImageResource(R.drawable.off_en);
        }
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions wrap content, so the window keeps the layout's own size in the center
        // instead of spanning the screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(binding.getRoot());
        setCancelable(true);
        // partyBean must be non-null; only its name is read.
        binding.exerciseName.setText(partyBean.getName());
    }

    private void setClickListeners() {
        binding.cancelText.setOnClickListener(this::onCloseClick);
        binding.liveIcon.setOnClickListener(this::onLeftButtonClick);
        binding.offIcon.setOnClickListener(this::onRightButtonClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Does nothing until setCallback is called and never dismisses; the callback gets the dialog
     * so it can dismiss it.
     */
    private void onLeftButtonClick(View view) {
        if (callback != null) {
            callback.onLeftAction(this);
        }
    }

    private void onRightButtonClick(View view) {
        if (callback != null) {
            callback.onRightAction(this);
        }
    }

    /**
     * Returns this so the callback can be chained after the constructor.
     */
    public LiveStatusDialog setCallback(LiveStatusCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface LiveStatusCallback {
        void onLeftAction(LiveStatusDialog dialog);
        void onRightAction(LiveStatusDialog dialog);
    }
}
