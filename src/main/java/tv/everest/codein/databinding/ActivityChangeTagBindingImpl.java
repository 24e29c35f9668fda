/*
 * Concrete binding for the tag-editing screen: it maps the inflated layout's views into the
 * base-class fields, tracks changed inputs in a bit mask, and turns clicks into ChangeTagViewModel
 * calls. Setters and observable-change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the lock, attaches click listeners when the
 * listener bit is set, and rebinds the included progress header on every pass. Each click arrives
 * through a PositionClickListener carrying a source id, and onItemClick dispatches on that id
 * using the current view model and tag name.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;
import tv.everest.codein.viewmodel.ChangeTagViewModel;

public class ActivityChangeTagBindingImpl extends ActivityChangeTagBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, a LinearLayout, hosts the included login_top_progress layout, whose binding
        // lands in slot 5 of an 18-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"login_top_progress"},
            new int[] {5},
            new int[] {R.layout.login_top_progress});
        // Views with an android:id take fixed slots 6 to 17, and slots 0 to 4 hold the other bound
        // views. The private constructor's casts depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top1, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.no_focus_container, 9);
        sViewsWithIds.put(R.id.personalit_label, 10);
        sViewsWithIds.put(R.id.flowlayout_my_tags, 11);
        sViewsWithIds.put(R.id.tip, 12);
        sViewsWithIds.put(R.id.history_label, 13);
        sViewsWithIds.put(R.id.flowlayout_history_tags, 14);
        sViewsWithIds.put(R.id.has_focus_container, 15);
        sViewsWithIds.put(R.id.build_tag, 16);
        sViewsWithIds.put(R.id.flowlayout_search_tags, 17);
    }
    /**
     * mboundView1 and mboundView3 have no public field; mboundView3 receives the add-tag click
     * listener.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Callback field numbers differ from the source ids they pass: mCallback2 sends 3, mCallback3
     * sends 2 and mCallback1 sends 1, so match them by the constructor, not by name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityChangeTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-element array by slot number. The private
        // constructor then casts each slot to its view type, so a layout change that moves a view
        // into another slot breaks those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChangeTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local slots: slot 0 dispatches to onLoginProgressChanged,
        // and slot 1 holds the view model registered in setViewModel.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[14]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (tv.everest.codein.view.SearchLayout) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (tv.everest.codein.databinding.LoginTopProgressBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags these views carried for lookup, then setRootTag associates the root view
        // with this binding.
        this.cancelButton.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // invalidateAll leaves only the 0x8 bit set, so the first executeBindings pass attaches
        // the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with just the
                // listener bit; the included binding is invalidated separately on the next line.
                mDirtyFlags = 0x8L;
        }
        loginTopProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if any of its own dirty bits is set or if the included
        // header still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginTopProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 30 goes to setTagName and 41 to setViewModel. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (30 == variableId) {
            setTagName((String) variable);
        }
        else if (41 == variableId) {
            setViewModel((ChangeTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagName(@Nullable String TagName) {
        // onItemClick reads mTagName at click time, so the value set here is what addTag receives
        // on the next click.
        this.mTagName = TagName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChangeTagViewModel ViewModel) {
        // Registers the new view model in slot 1 so its property changes reach onFieldChange; this
        // replaces any earlier registration in that slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included header binding.
        loginTopProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the header binding, 1 for the view model.
        // Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoginProgressChanged((tv.everest.codein.databinding.LoginTopProgressBinding) object, fieldId);
            case 1 :
                return onViewModelChanged((tv.everest.codein.viewmodel.ChangeTagViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoginProgressChanged(tv.everest.codein.databinding.LoginTopProgressBinding LoginProgress, int fieldId) {
        // Only fieldId 0 counts here and sets bit 0x1; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(tv.everest.codein.viewmodel.ChangeTagViewModel ViewModel, int fieldId) {
        // fieldId 0 on the view model sets the same 0x2 bit that setViewModel sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared together under the lock, so a setter that runs during
        // this pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagNameJavaLangStringNull = null;
        tv.everest.codein.viewmodel.ChangeTagViewModel viewModelJavaLangObjectNullViewModel = null;

        tagNameJavaLangStringNull = mTagName;
        viewModelJavaLangObjectNullViewModel = mViewModel;

        // Listeners are attached only when 0x8 is set, which invalidateAll does; the 0x1, 0x2 and
        // 0x4 bits change no views in this method.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback2);
        }
        // Runs on every pass whatever the bits are, letting the header apply its own pending
        // changes.
        executeBindingsOn(loginTopProgress);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.everest.codein.viewmodel.ChangeTagViewModel viewModelJavaLangObjectNullViewModel = mViewModel;
        java.lang.String tagNameJavaLangStringNull = mTagName;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Example: tapping mboundView3 fires mCallback3 with id 2, which calls addTag with the
        // clicked view and the current tag name. With a null view model, every case does nothing.
        switch(sourceId) {
            // Cancel (3) and back (1) both call saveTags, so they behave the same.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNullViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNullViewModel.saveTags(callbackArg_0   );
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNullViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelJavaLangObjectNullViewModel.addTag(callbackArg_0, tagNameJavaLangStringNull);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNullViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNullViewModel.saveTags(callbackArg_0   );
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 loginTopProgress, 0x2 viewModel, 0x4 tagName, 0x8 click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
