/*
 * Shows a swipeable set of emoji grids: once the view exists, it builds one EmojiPage per
 * EmojiTable array, hands them to a PagerAdapter on the ViewPager and links the ViewPagerIndicator
 * to that pager. Clicks in each grid go to the OnEmojiActionListener captured when the pages are
 * built. That listener comes from the host activity in onAttach or from setEmojiListener. The
 * static helpers forward an EditText to EmojiUtils.
 */
package tv.everest.codein.emoji;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.emoji.EmojiPage.OnEmojiActionListener;
import tv.everest.codein.emoji.catalog.EmojiTable;
import tv.everest.codein.emoji.catalog.EmojiUtils;
import tv.everest.codein.view.ViewPagerIndicator;

/**
 * 表情页面
 */
public class EmojiFragment extends Fragment {
    /**
     * 表情的 Page Adapter
     */
    private PeopleFragmentAdapter adapter;
    private ViewPager mViewPager;
    private ViewPagerIndicator indicator;
    private Context mContext;
    private OnEmojiActionListener emojiListener;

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
        // Cached here because initData, run later from onViewCreated, passes it to every EmojiPage
        // to inflate its grid.
        mContext = getContext();
        return inflater.inflate(R.layout.fragment_emoji, container, false);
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
        // Only an activity that implements the interface is picked up; when it does, it replaces
        // any listener given through setEmojiListener before attachment.
        if (getActivity() instanceof OnEmojiActionListener) {
            emojiListener = (OnEmojiActionListener) getActivity();
        }
    }

    /**
     * Returns this so it can be chained after the constructor. The listener is read only in
     * initData, so it has to be set before onViewCreated to reach the pages, and after onAttach if
     * the host activity also implements the interface.
     */
    public EmojiFragment setEmojiListener(OnEmojiActionListener listener) {
        emojiListener = listener;
        return this;
    }

    private void bindViews(View view) {
        mViewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.indicator);
    }

    private void initData() {
        // All ten pages are created up front, each inflating its own grid now, and the list never
        // changes, so the adapter keeps reusing these same page views.
        adapter = new PeopleFragmentAdapter(Arrays.asList(
                new EmojiPage(mContext, EmojiTable.chineseSmileys, emojiListener),
                new EmojiPage(mContext, EmojiTable.chineseFaces, emojiListener),
                new EmojiPage(mContext, EmojiTable.chineseMoods, emojiListener),
                new EmojiPage(mContext, EmojiTable.chineseActions, emojiListener),
                new EmojiPage(mContext, EmojiTable.gestures, emojiListener),
                new EmojiPage(mContext, EmojiTable.people, emojiListener),
                new EmojiPage(mContext, EmojiTable.objects, emojiListener),
                new EmojiPage(mContext, EmojiTable.placesAndTravel, emojiListener),
                new EmojiPage(mContext, EmojiTable.symbols, emojiListener),
                new EmojiPage(mContext, EmojiTable.hazards, emojiListener)));
        mViewPager.setAdapter(adapter);
        //页面index指示器
        indicator.setViewPager(mViewPager);
    }

    private void initListeners() {

    }

    /**
     * Serves prebuilt page views rather than fragments: the object returned for each position is
     * the page's own root view, which isViewFromObject then compares by identity.
     */
    public static class PeopleFragmentAdapter extends PagerAdapter {

        private List<EmojiPage> emojiPages;

        public PeopleFragmentAdapter(List<EmojiPage> emojiPages) {
            this.emojiPages = emojiPages;
        }

        @Override
        public int getCount() {
            if (emojiPages == null) {
                return 0;
            }
            return emojiPages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same rootView is added back whenever the pager asks for this position; this
            // works because destroyItem removes it from the container first, and a view can have
            // only one parent.
            EmojiPage page = emojiPages.get(position);
            container.addView(page.rootView);
            return page.rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
