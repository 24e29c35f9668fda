/*
 * Concrete binding for activity_publish_exercise_success. It maps the layout's views, wires five
 * click listeners and routes the clicks to the view model. The constructor fills the view fields
 * from mapBindings and creates five PositionClickListener objects, each carrying this binding and
 * a source id. It then calls invalidateAll so that the next executeBindings installs the
 * listeners. onItemClick handles those source ids and reads the current viewModel at click time,
 * so replacing the model takes effect without rewiring anything. mDirtyFlags, guarded by the
 * instance lock, holds 0x1L after a model change and 0x2L for a full rebind.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;
import tv.everest.codein.view.TypefaceTextView;

public class ActivityPublishExerciseSuccessBindingImpl extends ActivityPublishExerciseSuccessBinding implements PositionClickListener.ItemClickListener  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids fill slots 6 to 23. Slots 1 to 5 have no id entry and hold the views this class keeps
    // privately: backText and the four row containers. With the root at 0, that makes 24 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 6);
    sViewsWithIds.put(R.id.back, 7);
    sViewsWithIds.put(R.id.map_view, 8);
    sViewsWithIds.put(R.id.tv_exercise_name, 9);
    sViewsWithIds.put(R.id.next1, 10);
    sViewsWithIds.put(R.id.exercise_name, 11);
    sViewsWithIds.put(R.id.tv_exercise_addr, 12);
    sViewsWithIds.put(R.id.next2, 13);
    sViewsWithIds.put(R.id.exercise_addr, 14);
    sViewsWithIds.put(R.id.tv_exercise_time, 15);
    sViewsWithIds.put(R.id.next3, 16);
    sViewsWithIds.put(R.id.exercise_time, 17);
    sViewsWithIds.put(R.id.tv_exercise_remark, 18);
    sViewsWithIds.put(R.id.next4, 19);
    sViewsWithIds.put(R.id.exercise_remark, 20);
    sViewsWithIds.put(R.id.remark, 21);
    sViewsWithIds.put(R.id.bottom_container, 22);
    sViewsWithIds.put(R.id.backToHome, 23);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TypefaceTextView backText;
  @NonNull
  private final RelativeLayout rowContainer1;
  @NonNull
  private final RelativeLayout rowContainer2;
  @NonNull
  private final RelativeLayout rowContainer3;
  @NonNull
  private final RelativeLayout rowContainer4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public ActivityPublishExerciseSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityPublishExerciseSuccessBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 1 is the local field count, a single observed slot numbered 0, which setViewModel fills
    // through updateRegistration.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[7]
        , (tv.everest.codein.view.ScaleButton) bindings[23]
        , (android.widget.RelativeLayout) bindings[22]
        , (tv.everest.codein.view.TypefaceTextView) bindings[14]
        , (tv.everest.codein.view.TypefaceTextView) bindings[11]
        , (tv.everest.codein.view.TypefaceTextView) bindings[20]
        , (tv.everest.codein.view.TypefaceTextView) bindings[17]
        , (com.amap.api.maps.TextureMapView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (tv.everest.codein.view.TypefaceTextView) bindings[21]
        , (android.widget.RelativeLayout) bindings[6]
        , (tv.everest.codein.view.TypefaceTextView) bindings[12]
        , (tv.everest.codein.view.TypefaceTextView) bindings[9]
        , (tv.everest.codein.view.TypefaceTextView) bindings[18]
        , (tv.everest.codein.view.TypefaceTextView) bindings[15]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backText = (tv.everest.codein.view.TypefaceTextView) bindings[1];
    this.backText.setTag(null);
    this.rowContainer1 = (android.widget.RelativeLayout) bindings[2];
    this.rowContainer1.setTag(null);
    this.rowContainer2 = (android.widget.RelativeLayout) bindings[3];
    this.rowContainer2.setTag(null);
    this.rowContainer3 = (android.widget.RelativeLayout) bindings[4];
    this.rowContainer3.setTag(null);
    this.rowContainer4 = (android.widget.RelativeLayout) bindings[5];
    this.rowContainer4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback5 = new PositionClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than ORing also drops a pending 0x1L. Nothing is lost, because
        // executeBindings tests only 0x2L.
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
    // Only variable id 12 is accepted, and it is forwarded to setViewModel after a cast. Any other
    // id returns false and changes nothing. An object of the wrong type under id 12 fails the cast
    // with ClassCastException.
    boolean variableSet = true;
    // 12 is the binding variable id of viewModel
    if (12 == variableId) {
      setViewModel((tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel viewModel) {
    // Registers the model as observed slot 0, so its change callbacks arrive at onFieldChange with
    // localFieldId 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // Sets only the model bit. After the constructor's 0x2L this gives 0x3L, while a later call
      // with no invalidation gives just 0x1L.
      mDirtyFlags |= 0x1L;
    }
    // 12 is the same id that setVariable accepts, so observers of the viewModel property are
    // notified before the rebind is requested.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the model dirty and returns true. Changes reported under any other
      // field id return false and schedule nothing.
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
    tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel viewModel = this.viewModel;
    // Trace: the constructor leaves 0x2L, and setViewModel makes it 0x3L. Here 0x3L & 0x2L is
    // nonzero, so all five listeners are set. A later setViewModel alone leaves 0x1L, and 0x1L &
    // 0x2L is 0, so nothing is reassigned. That is enough, because clicks read this.viewModel
    // afresh.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backText.setOnClickListener(mCallback1);
      this.rowContainer1.setOnClickListener(mCallback2);
      this.rowContainer2.setOnClickListener(mCallback3);
      this.rowContainer3.setOnClickListener(mCallback4);
      this.rowContainer4.setOnClickListener(mCallback5);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The model was copied into a local before this switch, so each case checks and calls the same
    // object. With a null model, or a source id outside 1 to 5, a click does nothing.
    switch(sourceId) {
      case 3: {
        // viewModel.openSelectPosition(callbackArg_0)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.openSelectPosition(callbackArg_0);
        }
        break;
      }
      case 1: {
        // viewModel.showShareDialog(callbackArg_0)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.showShareDialog(callbackArg_0);
        }
        break;
      }
      case 4: {
        // viewModel.openSetNameAndTime(callbackArg_0)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.openSetNameAndTime(callbackArg_0);
        }
        break;
      }
      // Ids 2 and 4, which are rowContainer1 and rowContainer3, both call openSetNameAndTime and
      // pass the clicked view along unchanged.
      case 2: {
        // viewModel.openSetNameAndTime(callbackArg_0)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.openSetNameAndTime(callbackArg_0);
        }
        break;
      }
      case 5: {
        // viewModel.openRemark(callbackArg_0)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.openRemark(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag mapping end*/
}
