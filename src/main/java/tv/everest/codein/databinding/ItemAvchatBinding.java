/*
 * Holds typed references to the views of the item_avchat layout, plus two nested emoji bindings,
 * one inside each bubble. The views are a left side with container, avatar, nickname, message text
 * and bubble, a right side with container, avatar, message text, status icon, sending spinner and
 * bubble, and a time label. Callers obtain it through the static inflate overloads or bind. Each
 * passes the item_avchat layout id to the data binding library, and the concrete subclass fills
 * every final field once through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAvchatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView leftImage;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView leftMsg;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView nickNameLeft;
    /**
     * A nested binding for the emoji layout inside the left bubble, with its own views and dirty
     * state, driven from this binding.
     */
    @NonNull
    public final tv.everest.codein.databinding.NimEmojiItemLayoutBinding leftEmojiItem;
    @NonNull
    public final tv.everest.codein.databinding.NimEmojiItemLayoutBinding rightEmojiItem;
    @NonNull
    public final RelativeLayout rightContainer;
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView rightImage;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView rightMsg;
    @NonNull
    public final ImageView rightStatus;
    @NonNull
    public final ProgressBar rightStatusSending;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView timeText;
    /**
     * Declared last apart from rightBubble, so it is the second-to-last constructor argument; the
     * subclass passes slot 1 here.
     */
    @NonNull
    public final FrameLayout leftBubble;
    @NonNull
    public final FrameLayout rightBubble;

    /**
     * Arguments are positional and must match the order of the casts in the subclass. Several
     * share a type (the TypefaceTextViews, the CircleImageViews, the two FrameLayouts), so a swap
     * would compile yet wire the wrong view. The subclass passes 2 as _localFieldCount, one per
     * emoji binding.
     */
    protected ItemAvchatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout leftContainer, com.netease.nim.uikit.common.ui.imageview.CircleImageView leftImage, tv.everest.codein.view.TypefaceTextView leftMsg, tv.everest.codein.view.TypefaceTextView nickNameLeft, tv.everest.codein.databinding.NimEmojiItemLayoutBinding leftEmojiItem, tv.everest.codein.databinding.NimEmojiItemLayoutBinding rightEmojiItem, RelativeLayout rightContainer, com.netease.nim.uikit.common.ui.imageview.CircleImageView rightImage, tv.everest.codein.view.TypefaceTextView rightMsg, ImageView rightStatus, ProgressBar rightStatusSending, tv.everest.codein.view.TypefaceTextView timeText, FrameLayout leftBubble, FrameLayout rightBubble) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.leftImage = leftImage;
        this.leftMsg = leftMsg;
        this.nickNameLeft = nickNameLeft;
        this.leftEmojiItem = leftEmojiItem;
        // Marks the nested binding as contained by this one, so its rebinds run from this
        // binding's executeBindings; the right one follows just below.
        setContainedBinding(this.leftEmojiItem);;
        this.rightEmojiItem = rightEmojiItem;
        setContainedBinding(this.rightEmojiItem);;
        this.rightContainer = rightContainer;
        this.rightImage = rightImage;
        this.rightMsg = rightMsg;
        this.rightStatus = rightStatus;
        this.rightStatusSending = rightStatusSending;
        this.timeText = timeText;
        this.leftBubble = leftBubble;
        this.rightBubble = rightBubble;
    }
    @NonNull
    public static ItemAvchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default DataBindingComponent for callers without custom binding adapters.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The item_avchat layout id picks the concrete binding class that the library builds.
        return (ItemAvchatBinding)DataBindingUtil.<ItemAvchatBinding>inflate(inflater, tv.everest.codein.R.layout.item_avchat, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemAvchatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToParent false, the view is created detached and without parent
        // layout parameters.
        return (ItemAvchatBinding)DataBindingUtil.<ItemAvchatBinding>inflate(inflater, tv.everest.codein.R.layout.item_avchat, null, false, bindingComponent);
    }
    public static ItemAvchatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAvchatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Creates or reuses the binding for a view already inflated from item_avchat.
        return (ItemAvchatBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.item_avchat);
    }
}
