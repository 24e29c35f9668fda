/*
 * Turns each TagsBean into a coloured chip for a flow layout. getView casts the item, and
 * createTagView inflates item_tag_view with mContext, then sets the label text, the badge count
 * and the background colour. Beans without a colour take one from a ten-entry palette indexed by
 * position, and the choice is written back into the bean. The badge needs the label's measured
 * width for its left padding, so that is applied from a global layout listener that detaches after
 * its first call.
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

public class TagViewAdapter extends TagAdapter {

    private Context mContext;

    private int horizontalPadding = AppUtils.dip2px(13f);

    private int verticalPadding = AppUtils.dip2px(2f);

    private int[] colors = new int[]{R.color.ww_42d8ff,R.color.ww_1185bd,R.color.ww_fdd938,R.color.ww_6552c8,R.color.ww_bbaeff,R.color.ww_51edbf,R.color.ww_fd9587,R.color.ww_acff44,R.color.ww_ff6eff,R.color.ww_75d859};


    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Any list item that is not a TagsBean makes this cast throw ClassCastException.
        return createTagView(parent,position,(TagsBean)o);
    }

    public TagViewAdapter(List datas) {
        super(datas);
    }

    public TagViewAdapter(List<TagsBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    public View createTagView(FlowLayout parent, int position, TagsBean bean){
        // With a null root the inflated view has no params of its own; they are supplied at the
        // end of the method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_view,null,false);
        TextView textView = view.findViewById(R.id.tag);
        TextView fabulousView = view.findViewById(R.id.tag_fabulous);
        // A like count of zero or less hides the badge with GONE.
        if (bean.getLike_num()>0){
            fabulousView.setVisibility(View.VISIBLE);
        } else {
            fabulousView.setVisibility(View.GONE);
        }

        textView.setText(bean.getVal());
        textView.setBackgroundResource(R.drawable.shape_tag);
        textView.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        // This works only while shape_tag inflates to a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();

        // Colour zero counts as unset. Position modulo ten picks the palette entry (position 17
        // uses index 7), and the bean records it so redraws keep the same colour.
        if (bean.getColor() == 0){
            gradientDrawable.setColor(AppUtils.getColor(colors[position%10]));
            bean.setColor(AppUtils.getColor(colors[position%10]));
        }else {
            gradientDrawable.setColor(bean.getColor());
        }

        // Counts over 99 read "99+"; 100 shows "99+" and 99 shows "99".
        fabulousView.setText(bean.getLike_num()>99 ? "99+" : ""+bean.getLike_num());
        fabulousView.setBackgroundResource(R.drawable.shape_tag_fabulous_bg);

        Rect textRect = new Rect();
        TextPaint paint = new TextPaint();
        paint.getTextBounds(bean.getVal(),0,bean.getVal().length(),textRect);
        // The listener fires after the first layout and then removes itself. It sets the badge's
        // left padding to the label's measured width plus horizontal padding.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fabulousView.setPadding(textView.getMeasuredWidth()+horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
            }
        });


        // Chips get 15dp left and 13dp top margins, converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AppUtils.dip2px(15);
        params.topMargin = AppUtils.dip2px(13);

        view.setLayoutParams(params);
        return view;
    }
}
