/*
 * Builds and shows a friend list from instant-messaging user records, grouped under first-letter
 * headers and optionally with selection checkboxes. setData turns each user into a FriendListBean
 * tagged with the upper-case first letter of the name's pinyin, or "#" if that is not a letter. It
 * leaves out the current user and, when the hosting FriendListActivity was opened from group
 * editing, anyone in selectedFriends, then sorts the rows by that letter. Binding shows a letter
 * header only where the letter differs from the previous row. Tapping a row flips its checked flag
 * and reports the position; remove and indexOfPinYin let callers drop rows and find where a
 * letter's block starts.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.FriendListItemBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.ui.activity.FriendListActivity;
import tv.everest.codein.util.PinYinUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ResourceUtils;

public class FriendListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener itemClickListener;
    private List<NimUserInfo> userInfos = new ArrayList<>();
    private boolean showCheckBox;
    public List<FriendListBean> friendBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Members already in the group being edited; they must be passed through setSelectedFriends
     * before setData to be filtered out.
     */
    private List<FriendGroupBean.TagBean.FriendBean> selectedFriends = new ArrayList<>();

    public FriendListAdapter(Context context, boolean isShowCheck) {
        mContext = context;
        showCheckBox = isShowCheck;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R
                .layout.item_friend_list, parent, false);
        binding.getRoot().setOnClickListener(this);
        return new FriendViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onClick reads this tag to find which row was tapped.
        holder.itemView.setTag(position);
        FriendListItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        FriendListBean bean = friendBeans.get(position);
        // Row 0 always shows its header, with a y30 top margin; the other rows reset the margin to
        // 0 because a recycled view may last have been row 0.
        if (position == 0) {
            binding.tvLetter.setVisibility(View.VISIBLE);
            binding.tvLetter.setText(bean.getPinYin());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLetter
                    .getLayoutParams();
            params.topMargin = ResourceUtils.getDimen(R.dimen.y30);
            binding.tvLetter.setLayoutParams(params);
        } else {
            // Only the first item of each letter shows the letter header
            if (bean.getPinYin().equals(friendBeans.get(position - 1).getPinYin())) {
                binding.tvLetter.setVisibility(View.GONE);
            } else {
                binding.tvLetter.setVisibility(View.VISIBLE);
                binding.tvLetter.setText(bean.getPinYin());
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLetter
                    .getLayoutParams();
            params.topMargin = 0;
            binding.tvLetter.setLayoutParams(params);
        }
        NimUserInfo userInfo = bean.getUserInfo();

        if (userInfo != null) {
            binding.tvName.setText(userInfo.getName());
            ImageLoader.with(mContext)
                    .asBitmap()
                    .load(userInfo.getAvatar())
                    .placeholder(R.drawable.lishihuoban)
                    .override(
                            ResourceUtils.getDimen(R.dimen.y144),
                            ResourceUtils.getDimen(R.dimen.y144)
                    )
                    .into(binding.ivAvatar);
        }
        if (bean.isChecked()) {
            binding.cbSelect.setChecked(true);
        } else {
            binding.cbSelect.setChecked(false);
        }
        // Checkbox mode widens the avatar's left margin from x12 to x40; INVISIBLE still keeps the
        // checkbox's space in the layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivAvatar.getLayoutParams
                ();
        if (showCheckBox) {
            binding.cbSelect.setVisibility(View.VISIBLE);
            params.leftMargin = ResourceUtils.getDimen(R.dimen.x40);
        } else {
            binding.cbSelect.setVisibility(View.INVISIBLE);
            params.leftMargin = ResourceUtils.getDimen(R.dimen.x12);
        }
        binding.ivAvatar.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return friendBeans.size();
    }

    public void remove(int position) {
        friendBeans.remove(position);
        notifyItemRemoved(position);
        // The rows below are rebound so their position tags and letter headers follow the shift.
        notifyItemRangeChanged(position, friendBeans.size() - position);
    }

    /**
     * Because setData sorts by letter, the first match is the start of that letter's block; -1
     * means no friend has that letter.
     */
    public int indexOfPinYin(String pinYin) {
        for (int i = 0; i < friendBeans.size(); i++) {
            if (friendBeans.get(i).getPinYin().equals(pinYin)) {
                return i;
            }
        }
        return -1;
    }

    public String getAccountAt(int index) {
        return friendBeans.get(index).getUserInfo().getAccount();
    }

    /**
     * Returns the live list, not a copy, so any change made through it needs a notify.
     */
    public List<FriendListBean> getData() {
        return friendBeans;
    }

    /**
     * Nothing here notifies the adapter, so the caller refreshes the list afterwards.
     */
    public void setData(List<NimUserInfo> staffs) {
        userInfos.clear();
        userInfos.addAll(staffs);
        for (int i = 0; i < userInfos.size(); i++) {
            NimUserInfo staff = userInfos.get(i);
            // Only the first pinyin character is kept and upper-cased; for example, a name whose
            // pinyin starts with "zhang" gives "Z", while a digit or a symbol fails the [A-Z]
            // match and becomes "#".
            String pinYinFirst = PinYinUtil.toPinYin(staff.getName()).substring(0, 1).toUpperCase();
            FriendListBean bean = new FriendListBean();
            if (pinYinFirst.matches("[A-Z]")) {
                bean.setPinYin(pinYinFirst);
            } else {
                bean.setPinYin("#");
            }
            // Skip the current user
            if (!staff.getAccount().equals(PrefsUtils.getLong("key_uid") + "")) {
                bean.setUserInfo(staff);
                friendBeans.add(bean);
            }
        }
        //除掉从编辑分组过来转移组员的已分组的组员
        if (selectedFriends != null && selectedFriends.size() > 0 && ((FriendListActivity)
                mContext).fromEditGroup) {
            // Thanks to short-circuit evaluation, the cast to FriendListActivity happens only when
            // selectedFriends is non-empty. After a removal, i-- keeps the loop on the element
            // that slid into slot i, and break moves on because one match is enough.
            for (int i = 0; i < friendBeans.size(); i++) {
                for (int j = 0; j < selectedFriends.size(); j++) {
                    if (friendBeans.get(i).getUserInfo().getAccount().equals(selectedFriends.get(j)
                            .getUid() + "")) {
                        friendBeans.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        // Letters sort from A to Z and "#" sorts after them; Collections.sort is stable, so
        // friends sharing a letter keep their input order.
        Collections.sort(friendBeans, new PinYinComparator());
    }

    public void setSelectedFriends(List<FriendGroupBean.TagBean.FriendBean> selected) {
        selectedFriends.clear();
        selectedFriends.addAll(selected);
    }

    class PinYinComparator implements Comparator<FriendListBean> {

        @Override
        public int compare(FriendListBean lhs, FriendListBean rhs) {
            return compareByPinYin(lhs, rhs);
        }

        public int compareByPinYin(FriendListBean lhs, FriendListBean rhs) {
            boolean _iscapital_lhs = false;// 是否是大写字母
            boolean _iscapital_rhs = false;// 是否是大写字母
            // For a one-character string, hashCode equals that character's code, so these hold 65
            // and 90 and each bean's letter is compared as a character code.
            int _iscapital_1 = "A".hashCode();// 大写字母A的编码
            int _iscapital_2 = "Z".hashCode();// 大写字母Z的编码

            int lhs_chartAt = lhs.getPinYin().toUpperCase().hashCode();
            int rhs_chartAt = rhs.getPinYin().toUpperCase().hashCode();
            // 查询lhs编码是否是大写字母
            if (lhs_chartAt >= _iscapital_1 && lhs_chartAt <= _iscapital_2) {
                _iscapital_lhs = true;
            }
            // 查询rhs编码是否是大写字母
            if (rhs_chartAt >= _iscapital_1 && rhs_chartAt <= _iscapital_2) {
                _iscapital_rhs = true;
            }
            // Letters come before non-letters: comparing "#" (35) with "B" (66) returns 1, so "#"
            // goes last; two letters compare by code difference, so "B" against "D" gives -2.
            if (!_iscapital_lhs && _iscapital_rhs) {
                return 1;
            }
            if (_iscapital_lhs && !_iscapital_rhs) {
                return -1;
            }
            return lhs_chartAt - rhs_chartAt;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Reads the position set at bind time; the flag flips before the listener is called, so
        // the listener sees the new state.
        int position = (int) v.getTag();
        FriendListBean bean = friendBeans.get(position);
        if (bean.isChecked()) {
            bean.setChecked(false);
        } else {
            bean.setChecked(true);
        }
        // A full refresh redraws the checkbox from the new flag.
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) v.getTag());
        }
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {
        public FriendViewHolder(View itemView) {
            super(itemView);
        }
    }
}
