/*
 * Binding for the cert_photo_view layout, exposing two ImageViews, image and deleteButton, fixed
 * at construction. The inflate overloads funnel into DataBindingUtil.inflate with
 * R.layout.cert_photo_view. They supply the default component and, in the parentless forms, a null
 * parent with attachToRoot false. bind passes the view and layout id to ViewDataBinding.bind and
 * casts the result.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class CertPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView image;

  /**
   * Both views share the ImageView type, so only the parameter order tells them apart:
   * deleteButton comes first, then image.
   */
  protected CertPhotoViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView deleteButton, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.image = image;
  }

  @NonNull
  public static CertPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CertPhotoViewBinding>inflate(inflater, R.layout.cert_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static CertPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CertPhotoViewBinding>inflate(inflater, R.layout.cert_photo_view, null, false, component);
  }

  public static CertPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CertPhotoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CertPhotoViewBinding)bind(component, view, R.layout.cert_photo_view);
  }
}
