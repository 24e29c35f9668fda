/*
 * An overlay panel that is added full-screen to a given container and slides a bottom bar in and
 * out. showIn adds the view and animates it in; if the view already has a parent, it animates out
 * instead. Slide-in fades the root from 0 to 1 and raises the container's bottom margin from
 * -110dp to 0 over 250ms, then calls show(). Slide-out reverses both, calls the listener's
 * dismiss() and removes the view from its parent. Both button clicks report to the listener and
 * then slide out.
 */
package tv.everest.codein.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.databinding.GroupCollectionBinding;
import tv.everest.codein.util.AppUtils;

public class GroupCollectionView extends RelativeLayout {
    private Context mContext;
    private GroupCollectionBinding binding;

    private GroupCollectionListener listener;


    /**
     * Bottom margin applied once to the root layout in init, so the whole panel sits that far
     * above the container's bottom edge.
     */
    private int mBottom;

    public interface GroupCollectionListener{
        void onConfirm();
        void onCancel();
        void show();
        void dismiss();
    }

    /**
     * No constructor takes only (Context, AttributeSet), so LayoutInflater cannot build this view
     * from XML; it is created in code with a bottom offset.
     */
    public GroupCollectionView(Context context, int bottom) {
        this(context, null, bottom);
    }

    public GroupCollectionView(Context context, AttributeSet attrs, int bottom) {
        this(context, attrs, 0, bottom);
    }

    public GroupCollectionView(Context context, AttributeSet attrs, int defStyleAttr, int bottom) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mBottom = bottom;
        // init must run before bindClicks, because the click targets come from the binding it
        // creates.
        init();
        bindClicks();
    }

    private void bindClicks() {
        // albumLayout reports onConfirm and aazhiLayout reports onCancel; each then slides the
        // panel out.
        binding.albumLayout.setOnClickListener(this::onConfirmClick);
        binding.aazhiLayout.setOnClickListener(this::onCancelClick);
    }


    private void onConfirmClick(View view){
        if (listener != null){
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View view){
        if (listener != null){
            listener.onCancel();
        }
        dismiss();
    }

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.group_collection, this,true);
        RelativeLayout.LayoutParams params = (LayoutParams) binding.rootLayout.getLayoutParams();
        params.bottomMargin = mBottom;
        binding.rootLayout.setLayoutParams(params);
    }

    public void showIn(ViewGroup viewGroup){
        // A second showIn while the view is attached works as a toggle and hides the panel.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null){
            slideOut();
        }else{
            // MATCH_PARENT on both axes makes the overlay cover the whole container.
            viewGroup.addView(this,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            slideIn();
        }
    }

    public void dismiss(){
        slideOut();
    }

    private void detach(){
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null){
            parent.removeView(this);
        }
    }

    private void slideIn(){
        this.requestFocus();

        // The animation runs only from the fully hidden margin of -110dp; a call while the margin
        // is anywhere else, for example mid-animation, does nothing, so the panel appears only if
        // the container starts at that margin.
        if (((LayoutParams)binding.containerLayout.getLayoutParams()).bottomMargin == -AppUtils.dip2px(110)){
            ValueAnimator animator = ValueAnimator.ofFloat(0,1);
            animator.setDuration(250);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.rootLayout.setAlpha((float) animation.getAnimatedValue());
                }
            });
            animator.start();

            ValueAnimator anim = ValueAnimator.ofInt(-AppUtils.dip2px(110),0);
            anim.setDuration(250);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.containerLayout.getLayoutParams();
                    params.bottomMargin = value;
                    binding.containerLayout.setLayoutParams(params);
                }
            });
            anim.start();
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (listener != null){
                        // show() is called only after the slide has finished.
                        listener.show();
                    }
                }
            });
        }
    }

    private void slideOut(){
         clearFocus();

         // The animation runs only from the fully shown margin of 0, so a dismiss during a
         // slide-in does nothing, and the view stays attached until a full slide-out completes.
         if (((LayoutParams)binding.containerLayout.getLayoutParams()).bottomMargin == 0){
             ValueAnimator animator = ValueAnimator.ofFloat(1,0);
             animator.setDuration(250);
             animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                 @Override
                 public void onAnimationUpdate(ValueAnimator animation) {
                     binding.rootLayout.setAlpha((float) animation.getAnimatedValue());
                 }
             });
             animator.start();

             ValueAnimator anim = ValueAnimator.ofInt(0,-AppUtils.dip2px(110));
             anim.setDuration(250);
             anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                 @Override
                 public void onAnimationUpdate(ValueAnimator animation) {
                     int value = (int) animation.getAnimatedValue();
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.containerLayout.getLayoutParams();
                     params.bottomMargin = value;
                     binding.containerLayout.setLayoutParams(params);
                     binding.containerLayout.invalidate();
                 }
             });
             anim.start();
             anim.addListener(new AnimatorListenerAdapter() {
                 @Override
                 public void onAnimationEnd(Animator animation) {
                     super.onAnimationEnd(animation);
                     if (listener != null){
                         listener.dismiss();
                     }
                     // The listener is told before removal; detach does nothing if the view was
                     // already removed elsewhere.
                     detach();
                 }
             });
         }
    }

    /**
     * Returns this so that creation and listener setup can be chained before showIn.
     */
    public GroupCollectionView setListener(GroupCollectionListener listener) {
        this.listener = listener;
        return this;
    }

}
