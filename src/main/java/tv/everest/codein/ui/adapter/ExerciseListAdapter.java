/*
 * Binds a RecyclerView of parties (PartyBean), showing the party image, the creator avatar, the
 * place, the distance and a start time phrased relative to now. onBindViewHolder fills each row in
 * one pass. It then wires the chakan text, the qunliao text and the row itself to
 * OnPartyActionListener through three small handlers, each of which skips the call when no
 * listener is set. The party's in_party value decides which of the two action texts is visible, so
 * only one of them can be tapped at a time.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemExerciseListBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.DistanceFormatter;

public class ExerciseListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PartyBean> partyList = new ArrayList<>();
    private OnPartyActionListener actionListener;

    public ExerciseListAdapter(Context mContext, List<PartyBean> partyList) {
        this.mContext = mContext;
        this.partyList = partyList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExerciseListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_exercise_list, parent, false);
        return new PartyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemExerciseListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final PartyBean partyBean = partyList.get(position);
        GlideApp.with(mContext).asBitmap().load(partyBean.getTodo().getImg())
                .into(binding.exerciseImage);
        // The first member's avatar is used as the creator image, with a placeholder from
        // AnimalAvatarUtil shown until it loads. The member list must therefore hold at least one
        // entry.
        GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId())
                .load(partyBean.getMember().get(0).getHeadimg())
                .into(binding.builderImage);
        binding.exerciseName.setText(partyBean.getName());
        binding.poiName.setText(partyBean.getPoi().getName());
        // The distance arrives as a string and is parsed to a double before DistanceFormatter
        // builds the text with a grey color resource.
        binding.statusText.setText(DistanceFormatter.buildDistanceText(Double.valueOf(partyBean.getPoi().getDistance()).doubleValue(), AppUtils.getColor(R.color.ww_707070)));

        long currentTime = System.currentTimeMillis();
        // The begin timestamp is a string in seconds, so it is compared in milliseconds.
        long beginTime = Long.valueOf(partyBean.getBegin_timestamp());
        String beginTimeFormatted = DateTimeUtil.formatTimestamp(String.valueOf(beginTime), "yyyy-MM-dd HH:mm:ss");
        // Removing the space turns the "yyyy-MM-dd HH:mm:ss" layout into "yyyy-MM-ddHH:mm:ss", so
        // characters 10 to 15 hold the HH:mm part used below.
        beginTimeFormatted = beginTimeFormatted.replaceAll(" ", "");
        String relativeDate = DateTimeUtil.getRelativeDate(beginTime);
        StringBuilder showBeginTime = new StringBuilder();
        // Parties starting today get text relative to now. A start already passed shows the
        // in-progress label, and a future start shows a count of minutes or hours. Other days show
        // the relative date label plus HH:mm.
        if (TextUtils.equals(relativeDate, AppUtils.getString(R.string.today))) {
            if (beginTime * 1000 <= currentTime) {
                binding.timeText.setText(AppUtils.getString(R.string.have_in_hand));
            } else {
                long deltaTime = beginTime * 1000 - currentTime;
                // Example: a start 45 minutes away gives deltaTime 2,700,000 ms and shows 45 with
                // the minutes suffix. A start 3.5 hours away gives 12,600,000 ms and shows 3 with
                // the hour suffix, because the integer division truncates.
                if (deltaTime > 0L && deltaTime < 1000 * 60 * 60) {
                    showBeginTime.append((int) (deltaTime / (1000 * 60))).append(AppUtils.getString(R.string.minutes_later));
                    binding.timeText.setText(showBeginTime.toString());
                } else if (deltaTime >= 1000 * 60 * 60 && deltaTime <= 1000 * 60 * 60 * 24) {
                    showBeginTime.append((int) (deltaTime / (1000 * 60 * 60))).append(AppUtils.getString(R.string.hour_later));
                    binding.timeText.setText(showBeginTime.toString());
                }
            }
        } else {
            // For example, relative label L and a start at 19:30 produce "L 19:30".
            showBeginTime.append(relativeDate).append(" ").append(beginTimeFormatted.substring(10, 15));
            binding.timeText.setText(showBeginTime.toString());
        }

        // in_party is a numeric string, and any positive value shows qunliaoText instead of
        // chakanText. A non-numeric value makes parseInt throw.
        int joined = Integer.parseInt(partyBean.getIn_party());
        if (joined > 0) {//已加入
            binding.qunliaoText.setVisibility(View.VISIBLE);
            binding.chakanText.setVisibility(View.GONE);
        } else {
            binding.chakanText.setVisibility(View.VISIBLE);
            binding.qunliaoText.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so that a recycled row always reports its current
        // PartyBean. qunliaoText maps to quit and chakanText maps to join.
        binding.qunliaoText.setOnClickListener(view -> handleQuitClick(partyBean, view));
        binding.chakanText.setOnClickListener(view -> handleJoinClick(partyBean, view));
        binding.getRoot().setOnClickListener(view -> handleItemClick(partyBean, view));
    }

    private void handleQuitClick(final PartyBean partyBean, View v) {
        if (actionListener != null) {
            actionListener.onQuitParty(partyBean);
        }
    }

    private void handleJoinClick(PartyBean partyBean, View v) {
        if (actionListener != null) {
            actionListener.onJoinParty(partyBean);
        }
    }

    private void handleItemClick(PartyBean partyBean, View v) {
        if (actionListener != null) {
            actionListener.onPartyItemClick(partyBean);
        }
    }

    @Override
    public int getItemCount() {
        return partyList.size();
    }

    public void setOnItemICClickListener(OnPartyActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnPartyActionListener {
        void onQuitParty(PartyBean partyBean);
        void onPartyItemClick(PartyBean partyBean);
        void onJoinParty(PartyBean partyBean);
    }

    class PartyViewHolder extends RecyclerView.ViewHolder {
        public PartyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
