/*
 * Lets the user pick up to five tags from one preset category, chosen by the "from" intent extra
 * (0 to 6), and sends the picks out over EventBus. initViews attaches the adapter to mList.
 * initData then fills mList with the category's preset names, marks the names passed in
 * "hasSelect" as selected, and appends any of those names that are not in the preset. Adapter
 * callbacks toggle selection under the five-tag cap or open UserInfoInputActivity for a free-text
 * entry. A type 9125 message with a category kind adds a new selected tag. The finish button posts
 * the selected beans as a type 9126 message and closes the screen.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityUserInfoSearchBinding;
import tv.everest.codein.model.bean.StringSelectBean;
import tv.everest.codein.ui.adapter.SearchBrushInfoAdapter;
import tv.everest.codein.util.AppUtils;

public class UserInfoSearchActivity extends BaseActivity<ActivityUserInfoSearchBinding> {

    /**
     * Given to the adapter at construction. Code that changes this list must then call an adapter
     * notify method for the rows to update.
     */
    private List<StringSelectBean> mList = new ArrayList<>();
    private SearchBrushInfoAdapter adapter;
    /**
     * Tag names the caller already picked, read from the "hasSelect" serializable extra.
     */
    private List<String> selectedTags;
    /**
     * Category index from the "from" extra. It is -1 when the extra is absent, which matches no
     * branch, so no preset names load. It is also sent to UserInfoInputActivity and posted as the
     * message kind.
     */
    private int mFrom;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pads the top bar by the status bar height so its content sits below the status bar.
        binding.topLayout.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SearchBrushInfoAdapter(activity, mList);
        binding.recyclerView.setAdapter(adapter);

        // Adds a vertical over-scroll bounce to the list.
        OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            mFrom = getIntent().getIntExtra("from", -1);
            selectedTags = (List<String>) getIntent().
                    getSerializableExtra("hasSelect");
        }

        // 初始化显示具体的TAG内容
        if (mFrom == 0) {
            // Each branch sets the title and appends one bean per preset name in array order. For
            // example, from=2 loads the 23 foodNames entries.
            binding.titleText.setText(getString(R.string.sport));
            for (int i = 0; i < sportNames.length; i++) {
                mList.add(new StringSelectBean(sportNames[i]));
            }
        } else if (mFrom == 1) {
            binding.titleText.setText(getString(R.string.music));
            for (int i = 0; i < musicNames.length; i++) {
                mList.add(new StringSelectBean(musicNames[i]));
            }
        } else if (mFrom == 2) {
            binding.titleText.setText(getString(R.string.food));
            for (int i = 0; i < foodNames.length; i++) {
                mList.add(new StringSelectBean(foodNames[i]));
            }
        } else if (mFrom == 3) {
            binding.titleText.setText(getString(R.string.book));
            for (int i = 0; i < bookNames.length; i++) {
                mList.add(new StringSelectBean(bookNames[i]));
            }
        } else if (mFrom == 4) {
            binding.titleText.setText(getString(R.string.movie));
            for (int i = 0; i < movieNames.length; i++) {
                mList.add(new StringSelectBean(movieNames[i]));
            }
        } else if (mFrom == 5) {
            binding.titleText.setText(getString(R.string.travel));
            for (int i = 0; i < travelNames.length; i++) {
                mList.add(new StringSelectBean(travelNames[i]));
            }
        } else if (mFrom == 6) {
            binding.titleText.setText(getString(R.string.special));
            for (int i = 0; i < hobbyNames.length; i++) {
                mList.add(new StringSelectBean(hobbyNames[i]));
            }
        }

        // Merges the caller's earlier picks using exact TextUtils.equals matching. A name equal to
        // a preset entry is flagged selected in place. Any other name is appended at the end as an
        // already-selected bean, so custom tags survive a reopen.
        for (int i = 0; i < selectedTags.size(); i++) {
            if (containsTag(selectedTags.get(i))) {
                // containsTag just returned true, so indexOfTag finds a real index here rather
                // than -1.
                StringSelectBean tag = mList.get(indexOfTag(selectedTags.get(i)));
                tag.setSelect(true);
            } else {
                mList.add(new StringSelectBean(selectedTags.get(i), true));
            }
        }
        // A single full refresh after all additions and selection changes.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan by exact text, so the merge loop costs selected-count times list-size
     * comparisons.
     */
    public boolean containsTag(String name) {
        boolean isContain = false;
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).getTx(), name)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Returns the first index whose text equals name, or -1. When names repeat, the earliest entry
     * wins.
     */
    public int indexOfTag(String name) {
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).getTx(), name)) {
                return i;
            }
        }
        return -1;
    }

    // 获取当前已经选中的TAG
    private List<StringSelectBean> getSelectedItems() {

        // Builds a new list of the selected beans in list order. It is used to count selections on
        // each tap and to build the finish payload.
        List<StringSelectBean> selectedTags = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                selectedTags.add(mList.get(i));
            }
        }
        return selectedTags;
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();

        adapter.setItemListener(new SearchBrushInfoAdapter.OnBrushInfoActionListener() {
            @Override
            public void onSearchClick() {
                // Opens the free-text input screen, passing the same category index.
                startActivity(new Intent(activity, UserInfoInputActivity.class)
                        .putExtra("from", mFrom));
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }

            @Override
            public void onNormalItemClick(int position) {
                StringSelectBean tag = adapter.getItem(position);
                // Only adding is capped; deselecting always goes through. For example, with five
                // selected, tapping a sixth shows the toast and leaves it unselected, while
                // tapping a selected one drops the count to four.
                if (!tag.isSelect()) {
                    if (getSelectedItems().size() >= 5) {
                        AppUtils.showToast(getString(R.string.max_five_label));
                        return;
                    }
                }
                tag.setSelect(!tag.isSelect());
                // Redraws only the toggled row.
                adapter.notifyItemChanged(position);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });

        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the currently selected beans with type 9126 and the category as kind, then
                // leaves the screen.
                MessageInfo message = new MessageInfo();
                message.type = 9126;
                message.payload = getSelectedItems();
                message.kind = mFrom;
                EventBus.getDefault().post(message);
                onBackIntercepted();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageInfo event) {
        super.onMessageEvent(event);
        // Handles only type 9125 with a kind from 0 to 6; the base class still receives every
        // message.
        if (event.type == 9125) {
            int tag = event.kind;
            if (tag == 0 || tag == 1 || tag == 2 || tag == 3 || tag == 4 || tag == 5 || tag == 6) {
                // 添加一个新TAG
                if (getSelectedItems().size() >= 5) {
                    // The same five-tag cap as for taps is checked before the payload is read, so
                    // a sixth custom tag is rejected.
                    AppUtils.showToast(getString(R.string.max_five_label));
                    return;
                }
                // The payload is cast to String. Null or empty text adds nothing; otherwise
                // addBrushInfo gets the tag already selected.
                String brushInfo = (String) event.payload;
                if (!TextUtils.isEmpty(brushInfo)) {
                    adapter.addBrushInfo(new StringSelectBean(brushInfo, true));
                }
            }
        }
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Closes with the slide_enter_right and slide_exit_left animation pair.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        // Returning true claims back-press handling for this screen.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_search;
    }

    /**
     * Preset names for category 0. Entries are displayed and matched verbatim, so a leading space
     * in any array entry is part of its text.
     */
    private static final String[] sportNames = {
            "跑步",
            "爬山",
            "游泳",
            "健身",
            "篮球",
            "足球",
            "射箭",
            "滑板",
            "瑜伽",
            "骑行",
            "滑雪",
            "乒乓球",
            "羽毛球",
            "网球",
            "高尔夫",
            "台球",
            "街舞",
            "宅舞",
            "冲浪",
            "跆拳道",
            "广场舞",
            "徒步",
            "浮潜",
    };

    private static final String[] musicNames = {
            "摇滚",
            "说唱",
            "民谣",
            "金属",
            "R&B",
            "古典",
            "爵士",
            "周杰伦",
            "陈奕迅",
            "G.E.M.",
            "王力宏",
            "潘玮柏",
            "陶喆",
            "Beyond",
            "Arctic Monkeys",
            "Eminem",
            "John Mayer",
            "Dr Dre",
            "Michael Jackson",
            "Ed Sheeran",
            "Bruno Mars",
            "Taylor Swift",
            "Jimmy Hendrix",
    };

    private static final String[] foodNames = {
            "素食",
            "海鲜",
            "饺只",
            "烤鸭",
            "奶茶",
            "火锅",
            "潮汕牛肉",
            "汉堡",
            "小面",
            "臭豆腐",
            "Marmite",
            "芝士",
            "披萨",
            "烧烤",
            "串串香",
            "寿司",
            "法餐",
            "芝士年糕",
            "本帮菜",
            "天妇罗",
            "川菜",
            " 粤菜",
            "章鱼小丸子",
    };

    private static final String[] bookNames = {
            "鲁迅",
            "老舍",
            "王小波",
            " 金庸",
            " 琼瑶",
            "村上春树",
            "东野圭吾",
            "指环王",
            "哈利波特",
            "魔法少女小圆",
            "火影忍者",
            " 银魂",
            "海贼王",
            "死神",
            "名侦探柯南",
            "宠物小精灵",
            "美少女战士",
            "冰与火之歌",
            "三国演义",
            "红楼梦",
            "战争与和平",
            " 心理测量者",
            "王朔",
    };

    private static final String[] movieNames = {
            "阿甘正传",
            "肖申克的救赎",
            "辛德勒名单",
            "泰坦尼克号",
            "侏罗纪公园",
            "权力的游戏",
            "老友记",
            "欲望都市",
            "C座802室",
            "都挺好",
            "陆战之王",
            "小欢喜",
            "黑镜",
            "广告狂人",
            "绝命毒师",
            "生活大爆炸",
            "纸牌屋",
            "消消气",
            "机器鸡",
            "甄嬛传",
            "走向共和",
            "铁齿铜牙纪晓岚",
            "生化危机",
    };

    private static final String[] travelNames = {
            "鼓浪屿",
            "重庆",
            "三亚",
            "九寨沟",
            "拉萨",
            "丽江",
            "大理",
            "日本",
            "新加坡",
            "韩国",
            "泰国",
            "土耳其",
            "埃及",
            "俄罗斯",
            "德国",
            "法国",
            "意大利",
            "西班牙",
            "摩洛哥",
            "英国",
            "冰岛",
            "美国",
            "近地轨道",
    };

    private static final String[] hobbyNames = {
            "撸猫",
            "遛狗",
            "绘画",
            "烹饪",
            "吉他",
            "唱歌",
            "话剧",
            "组局",
            "模仿",
            "陶艺",
            "煲汤",
            "英语",
            "法语",
            "日语",
            "刺绣",
            "带娃",
            "发呆",
            "缝纫",
            "钢琴",
            "围棋",
            "卡丁车",
            "狗粉丝",
            "千杯不倒",
    };

}
