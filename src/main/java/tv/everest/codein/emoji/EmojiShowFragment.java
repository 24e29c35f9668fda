/*
 * Hosts the emoji panel as a ViewPager of child fragments, currently a single EmojiFragment, plus
 * a strip of icon tabs. initData builds the fragment list and one clickable icon per fragment,
 * then sets a state pager adapter backed by the child fragment manager. initListeners keeps the
 * icon backgrounds in step with the selected page. The static helpers forward an EditText to
 * EmojiUtils.
 */
package tv.everest.codein.emoji;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.emoji.catalog.EmojiUtils;
import tv.everest.codein.util.AppUtils;

public class EmojiShowFragment extends Fragment {

    private LinearLayout indicatorContainer;
    private ViewPager mViewPager;
    private OnCloseListener closeListener;

    public static void insertEmoji(EditText editText, String emoji) {
        EmojiUtils.insertText(editText, emoji);
    }

    public static void deleteEmoji(EditText editText) {
        EmojiUtils.deleteBackward(editText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emoji_show, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        initData();
        initListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof OnCloseListener) {
            closeListener = (OnCloseListener) getActivity();
        }
    }

    private void bindViews(View view) {
        mViewPager = view.findViewById(R.id.view_pager);
        indicatorContainer = view.findViewById(R.id.ll_container);
    }

    // 只使用 emoji 表情
    private int[] emojiIcons = {R.drawable.emoji_s};

    /**
     * Indexes emojiIcons by fragment position, so the icon array needs at least one entry per
     * fragment in the list.
     */
    private void initData() {
        List<Fragment> emojiFragments = new ArrayList<>();
        emojiFragments.add(new EmojiFragment());

        // 动态创建图标
        for (int i = 0; i < emojiFragments.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(emojiIcons[i]);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The 42 dp size overrides the wrap/match values given to the constructor; with 11 dp
            // of padding on each side, the icon is drawn in a 20 dp square.
            layoutParams.width = AppUtils.dip2px(42.0F);
            layoutParams.height = AppUtils.dip2px(42.0F);
            imageView.setLayoutParams(layoutParams);
            int pad = AppUtils.dip2px(11.0F);
            imageView.setPadding(pad, pad, pad, pad);
            // Only the first icon starts highlighted, matching the pager's initial page 0, since
            // no page change has happened yet to trigger onPageSelected.
            if (i == 0) {
                imageView.setBackgroundColor(AppUtils.getColor(R.color.ww_f6f6f8));
            }

            // The tag carries the tab's page index, so the shared click handler shape can read it
            // back and select the matching page.
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    mViewPager.setCurrentItem(index);
                }
            });

            indicatorContainer.addView(imageView);
        }

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mViewPager.setAdapter(new EmojiShowPagerAdapter(getChildFragmentManager(), emojiFragments));
    }

    private void initListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectedPosition) {
                // Repaints every icon on each selection: the selected index gets ww_f6f6f8, the
                // same colour set initially on icon 0, and all others get ww_ffffff. For example,
                // selecting page 1 of three clears icons 0 and 2.
                for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
                    View view = indicatorContainer.getChildAt(i);
                    if (i != selectedPosition) {
                        view.setBackgroundColor(AppUtils.getColor(R.color.ww_ffffff));
                    } else {
                        view.setBackgroundColor(AppUtils.getColor(R.color.ww_f6f6f8));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Returns the prebuilt fragment instances from the list instead of creating them on demand,
     * and reports zero pages for a null list.
     */
    private static class EmojiShowPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;

        public EmojiShowPagerAdapter(FragmentManager fragmentManager,
                                     List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            if (fragments == null) {
                return 0;
            }
            return fragments.size();
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnEmojiClickListener {
        void onSendClick();
    }
}
