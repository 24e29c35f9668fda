/*
 * Binds the phone-book list layout and routes the back button to the view model. The constructor
 * builds a single PositionClickListener with this binding as its item-click target and source id
 * 1, and the first full pass sets that listener on backButton. onItemClick looks up mViewModel at
 * click time. setViewModel registers the model as observed field 0, sets bit 0x1 and requests a
 * rebind. executeBindings attaches the listener only when the full-rebind bit 0x2 is set. Flags
 * are read and written under the instance lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.viewmodel.PhoneBookListViewModel;

public class ActivityPhoneBookListBindingImpl extends ActivityPhoneBookListBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // pending rebind bits; 0x1L: view model changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;
    /**
     * Created once in the constructor and reused on every full pass.
     */
    @Nullable
    private final View.OnClickListener mBackClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.no_focus_container, 4);
        sViewsWithIds.put(R.id.friends_of_codein_container, 5);
        sViewsWithIds.put(R.id.friends_of_codein_recycler_view, 6);
        sViewsWithIds.put(R.id.friends_of_contact_container, 7);
        sViewsWithIds.put(R.id.friends_of_contact_recycler_view, 8);
        sViewsWithIds.put(R.id.search_friends_container, 9);
        // Slot 1, backButton, has no id entry here and is found by its layout tag instead.
        sViewsWithIds.put(R.id.search_friends_recycler_view, 10);
    }

    public ActivityPhoneBookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneBookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (ScrollView) bindings[4]
            , (SearchLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[2]
            );
        // Clears the tag used to find the back button, as is done for the root below.
        this.backButton.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener already exists when the scheduled pass sets
        // it on the back button.
        mBackClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit. 0x1L stays reserved for view model changes.
                mDirtyFlags = 0x2L;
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
        // 32 is the only id accepted. Any other id leaves the binding untouched and returns false.
        if (32 == variableId) {
            setViewModel((PhoneBookListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneBookListViewModel ViewModel) {
        // Registers the new model as local field 0, so its changes come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 32 that setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PhoneBookListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PhoneBookListViewModel ViewModel, int fieldId) {
        // Field id 0 sets the view model bit and returns true, so a pass is scheduled. Any other
        // id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneBookListViewModel viewModel = mViewModel;
        // Only a full pass sets the listener, which is enough because the handler reads mViewModel
        // when clicked. Calling setViewModel before the first pass gives 0x3, which still contains
        // 0x2, so the listener is attached. A later setViewModel gives 0x1, and nothing is set
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mBackClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        PhoneBookListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // While no model is set, a click does nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackClick(view);
        }
    }
}
