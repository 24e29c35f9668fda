package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemBrushInterestLabelViewBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.TypefaceTextView;

/**
 * String labels for a FlowLayout. The background is picked by the mFrom code 0..6, and any other
 * value keeps the layout's own background.
 */
public class InterestLabelAdapter extends TagAdapter {

    private Context mContext;
    private int mFrom;
    /**
     * Zero means no width cap.
     */
    private int mMaxWidth;

    public InterestLabelAdapter(Context context, int from, List<String> datas) {
        super(datas);
        this.mContext = context;
        this.mFrom = from;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return this.createInterestLabel(parent,position,(String)o);
    }

    public void setMaxWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
    }

    public View createInterestLabel(FlowLayout parent, int position, String interest){
        ItemBrushInterestLabelViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_brush_interest_label_view, null, false);
        binding.label.setText(interest);
        if (mFrom == 0) {
            binding.label.setBackgroundResource(R.drawable.item_brush_interest_sport_bg);
        } else if (mFrom == 1) {
            binding.label.setBackgroundResource(R.drawable.item_brush_interest_music_bg);
        } else if (mFrom == 2) {
            binding.label.setBackgroundResource(R.drawable.item_brush_interest_food_bg);
        } else if (mFrom == 3) {
            binding.label.setBackgroundResource(R.drawable.item_brush_interest_book_bg);
        } else if (mFrom == 4) {
            binding.label.setBackgroundResource(R.drawable.item_brush_interest_movie_bg);
        } else if (mFrom == 5) {
            binding.label.setBackgroundResource(R.drawable.item_brush_interest_travel_bg);
        } else if (mFrom == 6){
            binding.label.setBackgroundResource(R.drawable.item_brush_interest_special_bg);
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Chips are spaced 8dp on the left and 10dp below. The right margin stays 0.
        params.setMargins(AppUtils.dip2px(8), 0, 0, AppUtils.dip2px(10));
        binding.getRoot().setLayoutParams(params);
        // The cap applies only when the root is a TypefaceTextView. The label width is the maximum
        // minus the left and right margins, and since the right margin is 0 only the left 8dp is
        // subtracted.
        if (mMaxWidth != 0 && binding.getRoot() instanceof TypefaceTextView){
            binding.label.setMaxWidth(mMaxWidth - params.leftMargin - params.rightMargin);
        }
        return binding.getRoot();
    }
}
