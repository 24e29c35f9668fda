/*
 * Drives the brush-match screen from two variables. setBrushState and setUserInfo store the value,
 * set their own dirty bit, notify observers and request a rebind, and executeBindings later turns
 * the accumulated bits into images and text. The bits are 0x1 for state, 0x2 for userInfo and 0x4
 * for invalidate-all. Inside executeBindings, higher bits record which branch each derived value
 * took: first whether the state equals 1, then, only on the paths where it does not, whether it
 * equals 2. Images are refreshed only on state or invalidate-all, while the text is refreshed on
 * any change.
 */
package tv.everest.codein.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.UserInfo;

public class ActivityBrushMatchBindingImpl extends ActivityBrushMatchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the views that carry expressions (likeIcon, textIcon and the two private
    // views), and slot 0 is the root. The id'd views fill slots 5 to 13, giving the array size of
    // 14.
    sViewsWithIds.put(R.id.img, 5);
    sViewsWithIds.put(R.id.pb_root, 6);
    sViewsWithIds.put(R.id.pb_container, 7);
    sViewsWithIds.put(R.id.left_click, 8);
    sViewsWithIds.put(R.id.right_click, 9);
    sViewsWithIds.put(R.id.bottom_chat, 10);
    sViewsWithIds.put(R.id.tv_send, 11);
    sViewsWithIds.put(R.id.et_chat, 12);
    sViewsWithIds.put(R.id.back, 13);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final tv.everest.codein.view.TypefaceTextView mboundView4;

  public ActivityBrushMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityBrushMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.TypefaceTextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[10]
        , (tv.everest.codein.view.TypefaceEditText) bindings[12]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (tv.everest.codein.view.TypefaceTextView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The expression-bound views get their tags cleared after mapping, and setRootTag then stores
    // this binding on the root.
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (tv.everest.codein.view.TypefaceTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.likeIcon.setTag(null);
    this.textIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x4 is enough because each later mask includes it: 0x5 is state or
        // invalidate, and 0x7 is any change.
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
    // 3 and 24 are the same ids that the matching setters pass to notifyPropertyChanged; any other
    // id leaves both variables alone and returns false.
    if (3 == variableId) {
      setBrushState((Integer) variable);
    }
    else if (24 == variableId) {
      setUserInfo((UserInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBrushState(@Nullable Integer BrushState) {
    this.brushState = BrushState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the new state at once, but the views change only when the requested
    // executeBindings pass runs.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setUserInfo(@Nullable UserInfo UserInfo) {
    this.userInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The fields are read once into locals, so every branch below sees the same values even if a
    // setter changes them mid-pass.
    Integer brushState = this.brushState;
    UserInfo userInfo = this.userInfo;
    boolean brushStateEqualsVALUE2 = false;
    int safeUnboxBrushState = 0;
    boolean brushStateEqualsVALUE1 = false;
    Drawable likeIconDrawable = null;
    Drawable textIconDrawable = null;
    Drawable mboundView3LikeDrawable = null;
    Drawable mboundView3Drawable = null;
    String userInfoNickname = null;
    String mboundView4Text = null;
    String likeText = null;

    // state 1 shows the "sup" resources, state 2 the "like" ones, any other state shows none
    if ((dirtyFlags & 0x7L) != 0) {
        // Null unboxes to 0, which fails both the test for 1 and the test for 2.
        safeUnboxBrushState = ViewDataBinding.safeUnbox(brushState);
        brushStateEqualsVALUE1 = safeUnboxBrushState == 1;
        // The image branch bits are set only when state or invalidate is dirty: 0x40, 0x100 and
        // 0x4000 mean state is 1, while 0x20, 0x80 and 0x2000 mean it is not.
        if((dirtyFlags & 0x5L) != 0) {
            if(brushStateEqualsVALUE1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
        }
        // The text depends on both variables, so its branch bit is set on any change: 0x40000 for
        // state 1, 0x20000 otherwise.
        if((dirtyFlags & 0x7L) != 0) {
            if(brushStateEqualsVALUE1) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
    }
    // 0x220a0 is 0x20000 | 0x2000 | 0x80 | 0x20, the not-1 bits, so state 2 is tested only when
    // state 1 failed. Example: setBrushState(2) gives 0x1, then 0x20, 0x80, 0x2000 and 0x20000,
    // then 0x10, 0x400, 0x1000 and 0x10000, and every like resource is chosen.
    if ((dirtyFlags & 0x220a0L) != 0) {
        brushStateEqualsVALUE2 = safeUnboxBrushState == 2;
        if((dirtyFlags & 0x20000L) != 0) {
            if(brushStateEqualsVALUE2) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x20L) != 0) {
            if(brushStateEqualsVALUE2) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x2000L) != 0) {
            if(brushStateEqualsVALUE2) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x80L) != 0) {
            if(brushStateEqualsVALUE2) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // A state that is neither 1 nor 2 leaves these drawables null, which clears the
            // images.
            likeIconDrawable = brushStateEqualsVALUE2 ? getDrawableFromResource(likeIcon, R.drawable.sekuai_like) : null;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            textIconDrawable = brushStateEqualsVALUE2 ? getDrawableFromResource(textIcon, R.drawable.wenzi_like) : null;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            mboundView3LikeDrawable = brushStateEqualsVALUE2 ? getDrawableFromResource(mboundView3, R.drawable.shuashua_succeed_2_like) : null;
        }
    }
    if ((dirtyFlags & 0x40000L) != 0) {
        // Reached only when the state is 1 and something changed; the nickname is null when
        // userInfo is null.
        userInfoNickname = (userInfo != null) ? userInfo.getNickname() : null;
        mboundView4Text = (userInfoNickname) + (mboundView4.getResources().getString(R.string.brush_match_sup));
    }
    if ((dirtyFlags & 0x5L) != 0) {
            if(brushStateEqualsVALUE1) {
                    // The state-1 drawables override whatever the not-1 path left in the locals.
                    likeIconDrawable = getDrawableFromResource(likeIcon, R.drawable.sekuai_sup);
            }
            // When the state is not 1, the like drawable from the state-2 test is used, and that
            // drawable is null unless the state is 2.
            mboundView3Drawable = brushStateEqualsVALUE1 ? getDrawableFromResource(mboundView3, R.drawable.shuashua_succeed_2_sup) : mboundView3LikeDrawable;
            if(brushStateEqualsVALUE1) {
                    textIconDrawable = getDrawableFromResource(textIcon, R.drawable.wenzi_sup);
            }
    }
    else {
            // This path is hit when only userInfo changed, and the nulls are never applied because
            // the apply block below uses the same 0x5 mask.
            textIconDrawable = null;
            mboundView3Drawable = null;
            likeIconDrawable = null;
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // 0x10 means the state is not 1 but is 2; when userInfo is null, the expression falls back
        // on userInfoNickname, which this pass left null.
        likeText = ((userInfo != null) ? userInfo.getNickname() : userInfoNickname) + (mboundView4.getResources().getString(R.string.brush_match_like));
    }
    if ((dirtyFlags & 0x20000L) != 0) {
        if(!brushStateEqualsVALUE2) {
                // For a state that is neither 1 nor 2, the text becomes the empty resource string
                // rather than null.
                likeText = mboundView4.getResources().getString(R.string.empty);
        }
    }
    else {
        likeText = null;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        if(!brushStateEqualsVALUE1) {
                // State 1 keeps the sup text built above, and every other state takes likeText.
                mboundView4Text = likeText;
        }
    }
    else {
        mboundView4Text = null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A userInfo-only change skips this block, so the images stay as they were and only the
        // text below is rewritten.
        ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconDrawable);
        ImageViewBindingAdapter.setImageDrawable(this.textIcon, textIconDrawable);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The text is written on any dirty bit, since both the nickname and the state feed into
        // it.
        TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
