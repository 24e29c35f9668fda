/*
 * Builds one tag chip per item for a flow layout. getView casts each item to Tags.DefineBean and
 * passes it to createTagView, which inflates item_tag_view, fills in a label and a like-count
 * badge, and colours the label's background. When a bean has no colour, the colour picked for it
 * is written back into the bean, so the data list and the adapter share that state across redraws.
 * The badge's left offset depends on the label's measured width, so it is set later, in a layout
 * listener that runs once.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.Tags;
import tv.everest.codein.util.AppUtils;

public class DefineTagAdapter extends TagAdapter {

    private Context mContext;

    private int horizontalPadding = AppUtils.dip2px(13f);

    private int verticalPadding = AppUtils.dip2px(2f);

    private int[] colors = new int[]{R.color.ww_42d8ff,R.color.ww_1185bd,R.color.ww_fdd938,R.color.ww_6552c8,R.color.ww_bbaeff,R.color.ww_51edbf,R.color.ww_fd9587,R.color.ww_acff44,R.color.ww_ff6eff,R.color.ww_75d859};


    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The cast throws ClassCastException if the list holds anything other than
        // Tags.DefineBean.
        return createTagView(parent,position,(Tags.DefineBean)o);
    }

    /**
     * createTagView inflates with mContext, which only the two-argument constructor sets; otherwise
     * it uses the parent's context.
     */
    public DefineTagAdapter(List datas) {
        super(datas);
    }

    public DefineTagAdapter(List<Tags.DefineBean> datas,Context context) {
        super(datas);
        this.mContext = context;
    }


    public View createTagView(FlowLayout parent, int position, Tags.DefineBean bean){
        // Inflating with a null root discards the layout's root params, which is why
        // RelativeLayout params are built and set at the end.
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(R.layout.item_tag_view,null,false);
        TextView textView = view.findViewById(R.id.tag);
        TextView fabulousView = view.findViewById(R.id.tag_fabulous);
        // The badge is shown only for a positive count; zero or negative hides it entirely.
        if (bean.getLike_num()>0){
            fabulousView.setVisibility(View.VISIBLE);
        } else {
            fabulousView.setVisibility(View.GONE);
        }

        textView.setText(bean.getVal());
        textView.setBackgroundResource(R.drawable.shape_tag);
        textView.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        // This cast needs shape_tag to inflate as a GradientDrawable; any other background type
        // throws here.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();

        // Zero means no colour yet. The colour comes from the ten-entry palette at position modulo
        // ten, so position 12 uses index 2. It is stored in the bean so the chip keeps it on later
        // redraws, even if its position changes.
        if (bean.getColor() == 0){
            gradientDrawable.setColor(AppUtils.getColor(colors[position%10]));
            bean.setColor(AppUtils.getColor(colors[position%10]));
        }else {
            gradientDrawable.setColor(bean.getColor());
        }

        // Counts above 99 are capped: 150 shows "99+", while 7 shows "7".
        fabulousView.setText(bean.getLike_num()>99 ? "99+" : ""+bean.getLike_num());
        fabulousView.setBackgroundResource(R.drawable.shape_tag_fabulous_bg);

        Rect textRect = new Rect();
        TextPaint paint = new TextPaint();
        paint.getTextBounds(bean.getVal(),0,bean.getVal().length(),textRect);
        // This runs once, after the first layout pass. It offsets the badge padding by the label's measured
        // width plus the horizontal padding.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fabulousView.setPadding(textView.getMeasuredWidth()+horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
            }
        });


        // The wrapper sits 15dp from the left and 13dp from the top, converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AppUtils.dip2px(15);
        params.topMargin = AppUtils.dip2px(13);

        view.setLayoutParams(params);
        return view;
    }
}
