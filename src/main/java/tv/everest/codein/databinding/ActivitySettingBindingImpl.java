/*
 * Binds the settings layout and routes clicks on seven of its views to a SettingViewModel. The
 * constructor maps sixteen view slots, passes ten of them to the parent's fields, and keeps five
 * more plus the root as private fields. It then creates seven PositionClickListener objects
 * numbered 1 to 7, each of which reports back to this binding. The first executeBindings after
 * invalidateAll attaches those listeners. onItemClick turns the number into the matching
 * view-model call, reading the view model only when a click arrives.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.listener.PositionClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at slot 6 because slot 0 is the root and slots 1 to 5 hold views that are
        // bound by slot but have no ids. The highest slot, 15, is why mapBindings is asked for 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.top_container, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.icon, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.title_text, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.scroll_view, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.frame_container, 10);
        sViewsWithIds.put(tv.everest.codein.R.id.label_text, 11);
        sViewsWithIds.put(tv.everest.codein.R.id.action_text, 12);
        sViewsWithIds.put(tv.everest.codein.R.id.divider, 13);
        sViewsWithIds.put(tv.everest.codein.R.id.value_text, 14);
        sViewsWithIds.put(tv.everest.codein.R.id.footer_text, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView5 are located by binding slot rather than by id, so they stay
     * private and only receive click listeners.
     */
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView1;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView2;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView3;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView4;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView5;
    /**
     * Each callback is created once in the constructor and reused on every pass, so attaching
     * listeners again allocates nothing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots appear out of sequence: the icon
        // is slot 7 and the frame container is slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[14]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[13]
            , (tv.everest.codein.view.TypefaceTextView) bindings[15]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tv.everest.codein.view.TypefaceTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (tv.everest.codein.view.TypefaceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (tv.everest.codein.view.TypefaceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (tv.everest.codein.view.TypefaceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tv.everest.codein.view.TypefaceTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onItemClick switches on. It must match the
        // case that handles whichever view executeBindings gives this callback.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 7);
        // Comes after the callbacks are created, because the pass it schedules attaches them and
        // would otherwise attach null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only variable id 17 is routed to setViewModel. Any other id leaves the model unchanged
        // and returns false, telling the caller that the id was not used.
        if (17 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind. No view depends on it;
     * onItemClick reads mViewModel at click time, so a new model takes effect on the next click.
     */
    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, so listeners are attached on the first pass and
        // again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            this.icon.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            // frameContainer gets callback 6 while mboundView5 gets callback 7, so handlers follow
            // the callback numbers, not the view slots.
            this.frameContainer.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Copying the field once makes the null check and the call use the same object even if
        // setViewModel runs in between.
        tv.everest.codein.viewmodel.SettingViewModel viewModel = mViewModel;
        // Source id n calls the n-th handler: for example, 1 reaches onBackClick from the icon and
        // 7 reaches onLogoutClick from mboundView5. Without a view model every click is dropped,
        // and an id outside 1 to 7 matches no case.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onSecretProtocolClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onUserTermsClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onBackgroundLocClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onHelpClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onUpgradeClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onLogoutClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
