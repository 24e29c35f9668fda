/*
 * A bottom action sheet over a group chat whose content depends on mode. Mode 0 shows the party
 * section and takes the party from groupChatInfo. Its in_party value then decides whether only the
 * end action is shown or the exit and report actions are. Mode 1 shows the circle section and
 * takes the circle. Each action passes either the whole party or circle bean, or just its id, to
 * the optional listener and then dismisses. Cancel only dismisses.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ExerciseEditBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;

public class ExerciseEditDialog extends Dialog {

    private BaseActivity activity;
    private ExerciseEditBinding binding;
    private OnExerciseEditListener listener;
    private GroupChatInfo groupChatInfo;
    private PartyBean party;
    private CircleDetailBean circle;
    /**
     * 0 selects the party section and 1 the circle section. Any other value leaves both containers
     * as the layout defines them, with party and circle null.
     */
    private int mode;

    /**
     * groupChatInfo must be non-null whenever mode is 0 or 1, because init() reads from it
     * straight away. The context must be a BaseActivity.
     */
    public ExerciseEditDialog(@NonNull Context context, GroupChatInfo groupChatInfo, int mode) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = (BaseActivity) context;
        this.groupChatInfo = groupChatInfo;
        this.mode = mode;
        init();
        bindListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_edit, null, false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setContentView(binding.getRoot());
        setCancelable(true);

        if (mode == 0) {
            binding.partyContainer.setVisibility(View.VISIBLE);
            binding.circleContainer.setVisibility(View.GONE);
            // party is set only in this branch. In mode 1 it stays null, and so does circle in
            // mode 0.
            party = groupChatInfo.getParty();
            // in_party is parsed as an int, so a null or non-numeric value throws
            // NumberFormatException. The value 2 shows only endExercise and line2. Any other
            // number, for example 1, shows exitExercise, reportExercise, line3 and line4 instead.
            if (Integer.parseInt(party.getIn_party()) == 2) {
                binding.endExercise.setVisibility(View.VISIBLE);
                binding.exitExercise.setVisibility(View.GONE);
                binding.reportExercise.setVisibility(View.GONE);
                binding.line2.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);
            } else {
                binding.endExercise.setVisibility(View.GONE);
                binding.exitExercise.setVisibility(View.VISIBLE);
                binding.reportExercise.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.line4.setVisibility(View.VISIBLE);
            }
        } else if (mode == 1) {
            binding.circleContainer.setVisibility(View.VISIBLE);
            binding.partyContainer.setVisibility(View.GONE);
            // circle comes from groupChatInfo here; party stays null in this mode.
            circle = groupChatInfo.getCircle();
        }
    }

    /**
     * All seven handlers are bound whatever the mode. The party handlers dereference party, which
     * is set only in mode 0. The circle handlers dereference circle, which is set only in mode 1.
     */
    private void bindListeners() {
        binding.endExercise.setOnClickListener(this::onFirstPartyActionClicked);
        binding.shareExercise.setOnClickListener(this::onPartyDetailClicked);
        binding.exitExercise.setOnClickListener(this::onSecondPartyActionClicked);
        binding.reportExercise.setOnClickListener(this::onThirdPartyActionClicked);
        binding.exitCircle.setOnClickListener(this::onCircleIdActionClicked);
        binding.shareCircle.setOnClickListener(this::onCircleDetailClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
    }

    /**
     * endExercise is made visible only when in_party parses to 2. Its handler sends just the party
     * id.
     */
    private void onFirstPartyActionClicked(View v) {
        if (listener != null) {
            listener.onPartyIdFirstAction(party.getId());
        }
        dismiss();
    }

    /**
     * Passes the whole PartyBean rather than its id.
     */
    private void onPartyDetailClicked(View v) {
        if (listener != null) {
            listener.onPartyChosen(party);
        }
        dismiss();
    }

    /**
     * exitExercise is visible only when in_party is not 2.
     */
    private void onSecondPartyActionClicked(View v) {
        if (listener != null) {
            listener.onPartyIdSecondAction(party.getId());
        }
        dismiss();
    }

    /**
     * reportExercise shares its visibility rule with exitExercise.
     */
    private void onThirdPartyActionClicked(View v) {
        if (listener != null) {
            listener.onPartyIdThirdAction(party.getId());
        }
        dismiss();
    }

    /**
     * Sends only the circle's id; circle is non-null only when mode is 1.
     */
    private void onCircleIdActionClicked(View v) {
        if (listener != null) {
            listener.onCircleIdAction(circle.getId());
        }
        dismiss();
    }

    /**
     * Passes the whole CircleDetailBean.
     */
    private void onCircleDetailClicked(View v) {
        if (listener != null) {
            listener.onCircleDetailChosen(circle);
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Returns this so the listener can be attached in the same expression as construction. Without
     * a listener, every action only dismisses.
     */
    public ExerciseEditDialog setListener(OnExerciseEditListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Two callbacks receive the whole party or circle bean, and four receive only an id string.
     * Each is called at most once per tap, just before the dialog closes.
     */
    public interface OnExerciseEditListener {

        void onPartyChosen(PartyBean party);

        void onCircleDetailChosen(CircleDetailBean circle);

        void onPartyIdFirstAction(String partyId);

        void onPartyIdSecondAction(String partyId);

        void onPartyIdThirdAction(String partyId);

        void onCircleIdAction(String circleId);

    }
}
