/*
 * Binds the activity_login layout by mapping 28 view ids to slots 1 to 28 of a 29-slot array, with
 * the root FrameLayout in slot 0. Each slot is then cast into the matching ActivityLoginBinding
 * field. There are no variables, includes or observed fields, so the single dirty flag only marks
 * that a pass is due. executeBindings clears that flag without touching any view.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so every bound child comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Several ids differ from the fields they fill: back fills backButton, con fills
        // contentContainer, china fills chinaText, et_phone fills phoneInput, sms_1 to sms_6 fill
        // smsDigit1 to smsDigit6, pb fills progressBar, iv_title fills titleImage and into fills
        // intoButton. Renaming an id in the layout breaks its R.id reference here.
        sViewsWithIds.put(tv.everest.codein.R.id.videoview, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.intro_container, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.iv_title, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.into, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.goProtocol, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.input_phone_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.back, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.con, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.input_sms, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.input_phone_title, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.china, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.phone_code, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.et_phone_container, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.et_phone, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.input_sms_title, 15);
        sViewsWithIds.put(tv.everest.codein.R.id.et_sms_container, 16);
        sViewsWithIds.put(tv.everest.codein.R.id.sms_1, 17);
        sViewsWithIds.put(tv.everest.codein.R.id.sms_2, 18);
        sViewsWithIds.put(tv.everest.codein.R.id.sms_3, 19);
        sViewsWithIds.put(tv.everest.codein.R.id.sms_4, 20);
        sViewsWithIds.put(tv.everest.codein.R.id.sms_5, 21);
        sViewsWithIds.put(tv.everest.codein.R.id.sms_6, 22);
        sViewsWithIds.put(tv.everest.codein.R.id.phone_num, 23);
        sViewsWithIds.put(tv.everest.codein.R.id.get_sms, 24);
        sViewsWithIds.put(tv.everest.codein.R.id.pb, 25);
        sViewsWithIds.put(tv.everest.codein.R.id.other_login_container, 26);
        sViewsWithIds.put(tv.everest.codein.R.id.wechat_login, 27);
        sViewsWithIds.put(tv.everest.codein.R.id.qq_login, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 29 covers slot 0 for the root plus slots 1 to 28 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The first argument is
        // slot 7 (back) and the last is slot 27 (wechat_login). If a layout view does not have the
        // cast type, construction fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (tv.everest.codein.view.TypefaceEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (tv.everest.codein.view.ScaleButton) bindings[24]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (tv.everest.codein.view.TypefaceEditText) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[15]
            , (tv.everest.codein.view.ScaleButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (tv.everest.codein.view.SimpleArcProgress) bindings[25]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (tv.everest.codein.view.TypefaceTextView) bindings[17]
            , (tv.everest.codein.view.TypefaceTextView) bindings[18]
            , (tv.everest.codein.view.TypefaceTextView) bindings[19]
            , (tv.everest.codein.view.TypefaceTextView) bindings[20]
            , (tv.everest.codein.view.TypefaceTextView) bindings[21]
            , (tv.everest.codein.view.TypefaceTextView) bindings[22]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, stands for the whole layout, and requestRebind schedules the
                // pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock makes hasPendingBindings return false
            // once the pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
