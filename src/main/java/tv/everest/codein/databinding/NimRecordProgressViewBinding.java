/*
 * Binding type for nim_record_progress_view, holding five views: a cancel ImageView, a ProgressBar
 * inside a FrameLayout, a plain View named recordTime and a TextView named recordTip. The
 * protected constructor stores them once, from views the subclass resolves by slot. The inflate
 * overloads pass R.layout.nim_record_progress_view to DataBindingUtil.inflate and add the default
 * DataBindingComponent when none is given. The bind overloads resolve an existing view through
 * ViewDataBinding.bind with that layout id.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class NimRecordProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recordCancel;

  @NonNull
  public final ProgressBar recordPb;

  /**
   * The FrameLayout that contains recordPb in the layout. The subclass takes it from its own slot,
   * separate from the progress bar.
   */
  @NonNull
  public final FrameLayout recordPbContainer;

  /**
   * Typed as plain View, so text or timer methods need a cast by the caller.
   */
  @NonNull
  public final View recordTime;

  @NonNull
  public final TextView recordTip;

  /**
   * The order here must match the subclass's super call, which hands over slots 5, 3, 2, 4 and 1
   * in that sequence. Changing one without the other would mis-wire views or throw a cast error.
   */
  protected NimRecordProgressViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView recordCancel, ProgressBar recordPb, FrameLayout recordPbContainer, View recordTime, TextView recordTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordCancel = recordCancel;
    this.recordPb = recordPb;
    this.recordPbContainer = recordPbContainer;
    this.recordTime = recordTime;
    this.recordTip = recordTip;
  }

  @NonNull
  public static NimRecordProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, so this acts like the four-argument overload without custom
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimRecordProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NimRecordProgressViewBinding>inflate(inflater, R.layout.nim_record_progress_view, root, attachToRoot, component);
  }

  @NonNull
  public static NimRecordProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimRecordProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container.
    return DataBindingUtil.<NimRecordProgressViewBinding>inflate(inflater, R.layout.nim_record_progress_view, null, false, component);
  }

  public static NimRecordProgressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NimRecordProgressViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Throws ClassCastException if the mapper returns a different binding type for this layout id.
    return (NimRecordProgressViewBinding)bind(component, view, R.layout.nim_record_progress_view);
  }
}
