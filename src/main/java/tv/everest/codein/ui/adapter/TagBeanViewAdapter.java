/*
 * Inflates one chip per TagsBean for a flow layout. getView casts the item, and createTagView
 * fills a label and a like-count badge from item_tag_view, inflating with mContext. A bean whose
 * colour is zero gets one from a ten-colour palette chosen by its position. That colour is stored
 * back into the bean so later redraws reuse it. The badge is pushed past the label by padding set
 * in a layout-change listener, which stays attached and reapplies the offset whenever the label is
 * laid out again.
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
import tv.everest.codein.model.bean.TagsBean;
import tv.everest.codein.util.AppUtils;

public class TagBeanViewAdapter extends TagAdapter {

    private Context mContext;

    private int horizontalPadding = AppUtils.dip2px(13f);

    private int verticalPadding = AppUtils.dip2px(2f);

    private int[] colors = new int[]{R.color.ww_42d8ff,R.color.ww_1185bd,R.color.ww_fdd938,R.color.ww_6552c8,R.color.ww_bbaeff,R.color.ww_51edbf,R.color.ww_fd9587,R.color.ww_acff44,R.color.ww_ff6eff,R.color.ww_75d859};


    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The cast throws ClassCastException for any list item that is not a TagsBean.
        return createTagView(parent,position,(TagsBean)o);
    }

    public TagBeanViewAdapter(List datas) {
        super(datas);
    }

    public TagBeanViewAdapter(List<TagsBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    public View createTagView(FlowLayout parent, int position, TagsBean bean){
        // The root is null here, so the layout's own root params are lost; the RelativeLayout
        // params at the end replace them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_view,null,false);
        TextView textView = view.findViewById(R.id.tag);
        TextView fabulousView = view.findViewById(R.id.tag_fabulous);
        // Only a positive like count shows the badge; otherwise it is GONE and takes no space.
        if (bean.getLike_num()>0){
            fabulousView.setVisibility(View.VISIBLE);
        } else {
            fabulousView.setVisibility(View.GONE);
        }

        textView.setText(bean.getVal());
        textView.setBackgroundResource(R.drawable.shape_tag);
        textView.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        // shape_tag must inflate as a GradientDrawable, or this cast fails.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();

        // An unset colour of zero is replaced from the palette by position modulo ten, so position
        // 23 uses index 3. It is saved on the bean so the colour survives later position changes.
        if (bean.getColor() == 0){
            gradientDrawable.setColor(AppUtils.getColor(colors[position%10]));
            bean.setColor(AppUtils.getColor(colors[position%10]));
        }else {
            gradientDrawable.setColor(bean.getColor());
        }

        // The badge text stops at "99+": a count of 120 shows "99+", and 42 shows "42".
        fabulousView.setText(bean.getLike_num()>99 ? "99+" : ""+bean.getLike_num());
        fabulousView.setBackgroundResource(R.drawable.shape_tag_fabulous_bg);

        Rect textRect = new Rect();
        TextPaint paint = new TextPaint();
        paint.getTextBounds(bean.getVal(),0,bean.getVal().length(),textRect);
        // On each layout of the label, the badge's left padding becomes the label's measured width
        // plus the horizontal padding.
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                fabulousView.setPadding(textView.getMeasuredWidth()+horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
            }
        });


        // Left and top margins of 15dp and 13dp, converted to pixels, space the chips apart.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AppUtils.dip2px(15);
        params.topMargin = AppUtils.dip2px(13);

        view.setLayoutParams(params);
        return view;
    }
}
