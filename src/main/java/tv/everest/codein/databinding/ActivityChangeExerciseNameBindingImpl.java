/*
 * Concrete binding for activity_change_exercise_name: it resolves its views, attaches click
 * listeners to the back and confirm buttons and forwards each click to
 * ChangeExerciseNameViewModel.saveName with the current group info and position. Dirty bits are
 * 0x1 for the view model, 0x2 for position, 0x4 for group info and 0x8 for invalidate-all.
 * setVariable routes ids 27, 4 and 25 to the matching setter. executeBindings attaches the
 * listeners only when 0x8 is set, so changing the three values schedules a rebind but changes no
 * view.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;

public class ActivityChangeExerciseNameBindingImpl extends ActivityChangeExerciseNameBinding implements tv.everest.codein.listener.PositionClickListener.ItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The four id views get slots 3 to 6; slots 1 and 2 hold the back and confirm buttons, reached
   * by index.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.fix_edit_layout, 5);
    sViewsWithIds.put(R.id.name, 6);
  }
  // listeners
  @Nullable
  private final android.view.View.OnClickListener confirmClickListener;
  @Nullable
  private final android.view.View.OnClickListener backClickListener;

  private long mDirtyFlags = -1L;
  public ActivityChangeExerciseNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityChangeExerciseNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: only slot 0, the view model, can be observed.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (tv.everest.codein.view.FixEditFramLayout) bindings[5]
        , (tv.everest.codein.view.TypefaceEditText) bindings[6]
        , (tv.everest.codein.view.TypefaceTextView) bindings[2]
        , (tv.everest.codein.view.TypefaceTextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.backButton.setTag(null);
    this.topLayout.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    // listeners
    confirmClickListener = new PositionClickListener(this, 2);
    // Made before invalidateAll so the first executeBindings has both listeners to attach; source
    // ids 1 and 2 are the cases onItemClick switches on.
    backClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit 0x8; the value bits 0x1, 0x2 and 0x4 are set by their
        // setters.
        mDirtyFlags = 0x8L;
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
    // Example: setVariable(27, 3) calls setPosition(3) and returns true; an unknown id such as 99
    // stores nothing and returns false.
    if (27 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (4 == variableId) {
      setGroupChatInfo((tv.everest.codein.model.bean.GroupChatInfo) variable);
    }
    else if (25 == variableId) {
      setViewModel((tv.everest.codein.viewmodel.ChangeExerciseNameViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // No updateRegistration here: an Integer cannot send change callbacks, so only this setter
    // marks bit 0x2.
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setGroupChatInfo(@Nullable tv.everest.codein.model.bean.GroupChatInfo GroupChatInfo) {
    // Sets bit 0x4 and notifies id 4, the same id that setVariable routes here.
    this.groupChatInfo = GroupChatInfo;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable tv.everest.codein.viewmodel.ChangeExerciseNameViewModel ViewModel) {
    // Registers under local field 0 before storing, so onFieldChange receives this model's
    // property changes as localFieldId 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((tv.everest.codein.viewmodel.ChangeExerciseNameViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 sets bit 0x1 and returns true so that a rebind follows; other ids return false.
   */
  private boolean onViewModelChange(tv.everest.codein.viewmodel.ChangeExerciseNameViewModel ViewModel, int fieldId) {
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
    java.lang.Integer position = this.position;
    tv.everest.codein.model.bean.GroupChatInfo groupChatInfo = this.groupChatInfo;

    // Example: after construction the flags are 0x8, so the listeners are attached once; a later
    // setPosition leaves 0x2, the test fails and nothing is touched.
    if ((dirtyFlags & 0x8L) != 0) {
      this.backButton.setOnClickListener(backClickListener);
      this.confirmButton.setOnClickListener(confirmClickListener);
    }
  }
  // callback impls: 1 is the back button, 2 the confirm button; both save the name
  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
    // position
    java.lang.Integer position = this.position;
    // groupChatInfo
    tv.everest.codein.model.bean.GroupChatInfo groupChatInfo = this.groupChatInfo;
    // viewModel
    tv.everest.codein.viewmodel.ChangeExerciseNameViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Values are read when the click happens, not at bind time, so the latest position and group
    // info are used; with a null model the click does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {




          viewModel.saveName(view, groupChatInfo, position);
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {




          viewModel.saveName(view, groupChatInfo, position);
        }
        break;
      }
    }
  }
}
