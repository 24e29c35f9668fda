/*
 * Bottom sheet of actions for one team session, each forwarded to an OnTeamSessionActionListener
 * with the session id given at construction. The three action rows call onPin, onMute and onDelete
 * and then close the sheet. The switch reports onNotifyChanged and leaves the sheet open, and the
 * finish row only closes it. setListener must be called before the user taps, because the handlers
 * read the field at tap time.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.TeamSessionViewBinding;
import tv.everest.codein.util.AppUtils;

public class TeamSessionDialog extends Dialog {
    private BaseActivity activity;
    private TeamSessionViewBinding binding;
    private String sessionId;
    private OnTeamSessionActionListener listener;

    public TeamSessionDialog(@NonNull Context context, String sessionId) {
        super(context, R.style.Theme_Light_Dialog);
        // The cast means the context must be a BaseActivity; any other type throws
        // ClassCastException here.
        activity = (BaseActivity) context;
        this.sessionId = sessionId;
        init();
        bindListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.team_session_view, null, false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(binding.getRoot());
        setCancelable(true);
        AppUtils.tintSwitch(binding.msgMuteSwitch);
    }

    public TeamSessionDialog setListener(OnTeamSessionActionListener listener) {
        this.listener = listener;
        return this;
    }

    private void bindListeners() {
        binding.reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or with a null or empty sessionId, the tap does nothing and
                // the sheet stays open; the same check guards the next two rows.
                if (listener != null) {
                    if (TextUtils.isEmpty(sessionId)) return;
                    listener.onPin(sessionId);
                    dismiss();
                }
            }
        });
        binding.exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (TextUtils.isEmpty(sessionId)) return;
                    listener.onMute(sessionId);
                    dismiss();
                }
            }
        });
        binding.clearHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (TextUtils.isEmpty(sessionId)) return;
                    listener.onDelete(sessionId);
                    dismiss();
                }
            }
        });

        binding.msgMuteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only while the user is touching the switch, so checked-state
                // changes made in code, such as a setChecked call, return here without being
                // reported.
                if (!binding.msgMuteSwitch.isPressed()) {
                    return;
                }
                if (listener != null) {
                    if (TextUtils.isEmpty(sessionId)) return;
                    // The sheet is not dismissed after a toggle, so the switch can be changed
                    // again.
                    listener.onNotifyChanged(sessionId, isChecked);
                }
            }
        });

        binding.finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each callback receives the session id passed to the constructor, and onNotifyChanged also
     * receives the switch's new checked state.
     */
    public interface OnTeamSessionActionListener {
        void onPin(String sessionId);

        void onMute(String sessionId);

        void onDelete(String sessionId);

        void onNotifyChanged(String sessionId, boolean checked);
    }
}
