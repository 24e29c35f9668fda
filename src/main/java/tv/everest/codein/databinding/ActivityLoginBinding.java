/*
 * Holds 28 views of the activity_login layout as public final fields, so activity code can reach
 * them without looking them up by id. It also provides static inflate and bind factories for that
 * layout. The fields cover a SurfaceView, intro and content containers, a phone-number entry with
 * a country-code text, an SMS entry with six digit text views, a progress arc, several buttons and
 * two social login images. Factory overloads that take no DataBindingComponent pass
 * DataBindingUtil's default component, and every path ends in DataBindingUtil.inflate or the base
 * bind with R.layout.activity_login.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.SimpleArcProgress;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceTextView chinaText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TypefaceEditText phoneInput;

  @NonNull
  public final LinearLayout phoneInputContainer;

  @NonNull
  public final LinearLayout smsInputContainer;

  @NonNull
  public final ScaleButton getSmsButton;

  @NonNull
  public final TypefaceTextView goProtocolText;

  @NonNull
  public final LinearLayout inputPhoneContainer;

  @NonNull
  public final TypefaceTextView inputPhoneTitle;

  @NonNull
  public final TypefaceEditText inputSms;

  @NonNull
  public final TypefaceTextView inputSmsTitle;

  @NonNull
  public final ScaleButton intoButton;

  @NonNull
  public final FrameLayout introContainer;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout otherLoginContainer;

  /**
   * Typed as the app's SimpleArcProgress, so progress calls go through that class's own API.
   */
  @NonNull
  public final SimpleArcProgress progressBar;

  @NonNull
  public final TypefaceTextView phoneCode;

  @NonNull
  public final TypefaceTextView phoneNumber;

  @NonNull
  public final ImageView qqLogin;

  /**
   * The six SMS digit views are separate fields, not an array, so code that fills or clears the
   * code must address smsDigit1 through smsDigit6 one by one.
   */
  @NonNull
  public final TypefaceTextView smsDigit1;

  @NonNull
  public final TypefaceTextView smsDigit2;

  @NonNull
  public final TypefaceTextView smsDigit3;

  @NonNull
  public final TypefaceTextView smsDigit4;

  @NonNull
  public final TypefaceTextView smsDigit5;

  @NonNull
  public final TypefaceTextView smsDigit6;

  /**
   * A SurfaceView draws on its own surface, so content shown in it does not come from normal view
   * drawing.
   */
  @NonNull
  public final SurfaceView videoView;

  @NonNull
  public final ImageView wechatLogin;

  /**
   * Subclasses must pass the views in exactly this order. Many parameters share a type, such as
   * the eight TypefaceTextView fields or the four LinearLayout containers, so swapping two of them
   * still compiles but binds the wrong view to a field.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TypefaceTextView chinaText, FrameLayout contentContainer,
      TypefaceEditText phoneInput, LinearLayout phoneInputContainer,
      LinearLayout smsInputContainer, ScaleButton getSmsButton, TypefaceTextView goProtocolText,
      LinearLayout inputPhoneContainer, TypefaceTextView inputPhoneTitle, TypefaceEditText inputSms,
      TypefaceTextView inputSmsTitle, ScaleButton intoButton, FrameLayout introContainer,
      ImageView titleImage, LinearLayout otherLoginContainer, SimpleArcProgress progressBar,
      TypefaceTextView phoneCode, TypefaceTextView phoneNumber, ImageView qqLogin,
      TypefaceTextView smsDigit1, TypefaceTextView smsDigit2, TypefaceTextView smsDigit3,
      TypefaceTextView smsDigit4, TypefaceTextView smsDigit5, TypefaceTextView smsDigit6,
      SurfaceView videoView, ImageView wechatLogin) {
    // The base class gets the component, the root and the field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.chinaText = chinaText;
    this.contentContainer = contentContainer;
    this.phoneInput = phoneInput;
    this.phoneInputContainer = phoneInputContainer;
    this.smsInputContainer = smsInputContainer;
    this.getSmsButton = getSmsButton;
    this.goProtocolText = goProtocolText;
    this.inputPhoneContainer = inputPhoneContainer;
    this.inputPhoneTitle = inputPhoneTitle;
    this.inputSms = inputSms;
    this.inputSmsTitle = inputSmsTitle;
    this.intoButton = intoButton;
    this.introContainer = introContainer;
    this.titleImage = titleImage;
    this.otherLoginContainer = otherLoginContainer;
    this.progressBar = progressBar;
    this.phoneCode = phoneCode;
    this.phoneNumber = phoneNumber;
    this.qqLogin = qqLogin;
    this.smsDigit1 = smsDigit1;
    this.smsDigit2 = smsDigit2;
    this.smsDigit3 = smsDigit3;
    this.smsDigit4 = smsDigit4;
    this.smsDigit5 = smsDigit5;
    this.smsDigit6 = smsDigit6;
    this.videoView = videoView;
    this.wechatLogin = wechatLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root view gets no parent layout parameters until it is added
    // somewhere.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_login, the layout id passed here, for the
    // cast to ActivityLoginBinding to hold.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
