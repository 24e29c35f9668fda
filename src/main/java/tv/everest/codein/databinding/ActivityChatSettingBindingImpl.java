/*
 * Concrete binding for the chat settings screen: it casts the mapped views into the base fields,
 * tracks changes in a bit mask, and routes four clickable views to ChatSettingViewModel methods.
 * Setters and view-model change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask under the lock and attaches the listeners only when
 * the bit set by invalidateAll is present. onItemClick dispatches on the source id stored in each
 * PositionClickListener, passing the clicked view and, for three of the four actions, the current
 * account.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ChatSettingViewModel;

public class ActivityChatSettingBindingImpl extends ActivityChatSettingBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 5 to 13 hold views with ids, and slots 0 to 4 hold
        // the other bound views, 14 slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.ceiling_msg_container, 10);
        sViewsWithIds.put(R.id.ceiling_msg, 11);
        sViewsWithIds.put(R.id.disturb_msg_container, 12);
        sViewsWithIds.put(R.id.disturb_msg, 13);
    }
    /**
     * mboundView0 occupies slot 0 and is a different view from the public rootLayout in slot 1.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TypefaceTextView mboundView2;
    @NonNull
    private final TypefaceTextView mboundView3;
    @NonNull
    private final TypefaceTextView mboundView4;
    /**
     * Callback field names do not match their ids: mCallback3 sends 1, mCallback6 sends 2,
     * mCallback5 sends 3 and mCallback4 sends 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityChatSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChatSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is used, slot 0, for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (tv.everest.codein.view.TypefaceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (tv.everest.codein.view.TypefaceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (tv.everest.codein.view.TypefaceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback5 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        // Leaves only the 0x4 listener bit set, so the first pass attaches all four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The variable ids differ from the tag screen binding: 37 is the view model and 42 is the
        // account. Any other id returns false.
        if (37 == variableId) {
            setViewModel((ChatSettingViewModel) variable);
        }
        else if (42 == variableId) {
            setAccount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatSettingViewModel ViewModel) {
        // Puts the view model in slot 0 so its changes arrive at onFieldChange, replacing any
        // earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable String Account) {
        // onItemClick reads mAccount at click time, so a new account is used on the next click
        // even before a rebind runs.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((tv.everest.codein.viewmodel.ChatSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(tv.everest.codein.viewmodel.ChatSettingViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same 0x1 bit as setViewModel; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.everest.codein.viewmodel.ChatSettingViewModel viewModelJavaLangObjectNullViewModel = null;
        java.lang.String accountJavaLangStringNull = null;

        viewModelJavaLangObjectNullViewModel = mViewModel;
        accountJavaLangStringNull = mAccount;

        // Only the 0x4 bit changes views; the view model and account bits just trigger a pass with
        // no view updates.
        if ((dirtyFlags & 0x4L) != 0) {

            // mboundView2 leads to deleteChatHistory, mboundView3 to onRemoveFriendClick,
            // mboundView4 to showMyId and rootLayout to openChangeActivity.
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.everest.codein.viewmodel.ChatSettingViewModel viewModelJavaLangObjectNullViewModel = mViewModel;
        java.lang.String accountJavaLangStringNull = mAccount;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Example: a tap on mboundView3 arrives here with id 3 and calls onRemoveFriendClick with
        // that view and the account, which may be null. A null view model turns every case into a
        // no-op.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNullViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelJavaLangObjectNullViewModel.onRemoveFriendClick(callbackArg_0, accountJavaLangStringNull);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNullViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelJavaLangObjectNullViewModel.deleteChatHistory(callbackArg_0, accountJavaLangStringNull);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNullViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelJavaLangObjectNullViewModel.openChangeActivity(callbackArg_0, accountJavaLangStringNull);
                }
                break;
            }
            // showMyId is the only action that receives no account.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNullViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNullViewModel.showMyId(callbackArg_0   );
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 account, 0x4 click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
