/*
 * Concrete binding for activity_change: it resolves its views, wires the back and confirm buttons
 * to click listeners and forwards clicks to the bound ChangeViewModel. The listeners are made once
 * in the constructor, and executeBindings attaches them only when bit 0x2 is set, on the first
 * bind or after invalidateAll. Setting or changing the view model sets bit 0x1, which binds
 * nothing. onItemClick reads the model at click time, so a model set after binding still gets the
 * clicks.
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

public class ActivityChangeBindingImpl extends ActivityChangeBinding implements tv.everest.codein.listener.PositionClickListener.ItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives slot numbers to the four id views; slots 0 to 2 are read in the constructor as
   * mainLayout, backButton and confirmButton.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.fix_edit_layout, 5);
    sViewsWithIds.put(R.id.edit, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mainLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener confirmClickListener;
  @Nullable
  private final android.view.View.OnClickListener backClickListener;

  private long mDirtyFlags = -1L;
  public ActivityChangeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityChangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: slot 0 holds the view model registered in setViewModel.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (tv.everest.codein.view.TypefaceEditText) bindings[6]
        , (tv.everest.codein.view.FixEditFramLayout) bindings[5]
        , (tv.everest.codein.view.TypefaceTextView) bindings[2]
        , (tv.everest.codein.view.TypefaceTextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.backButton.setTag(null);
    this.mainLayout = (android.widget.LinearLayout) bindings[0];
    this.mainLayout.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    // listeners
    confirmClickListener = new PositionClickListener(this, 2);
    // Both listeners are created before invalidateAll so they exist when the first executeBindings
    // attaches them.
    backClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just 0x2, the bit that makes executeBindings attach the listeners; the model bit
        // 0x1 is left to setViewModel.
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
    if (6 == variableId) {
      setViewModel((tv.everest.codein.viewmodel.ChangeViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tv.everest.codein.viewmodel.ChangeViewModel ViewModel) {
    // Registers the model under local field 0 so its property changes come back through
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 6 is the same id that setVariable accepts for this model.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((tv.everest.codein.viewmodel.ChangeViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the model dirty and returns true; any other id returns false and leaves
   * the flags alone.
   */
  private boolean onViewModelChange(tv.everest.codein.viewmodel.ChangeViewModel ViewModel, int fieldId) {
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
    // Example: right after construction the flags are 0x2, so the listeners are attached; a later
    // setViewModel leaves only 0x1, and nothing is re-attached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(backClickListener);
      this.confirmButton.setOnClickListener(confirmClickListener);
    }
  }
  // callback impls: 1 is the back button, 2 the confirm button
  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
    // viewModel
    tv.everest.codein.viewmodel.ChangeViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
          viewModel.goBack(view);
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
          viewModel.saveAlias(view);
        }
        break;
      }
    }
  }
}
