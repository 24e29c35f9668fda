/*
 * Holds typed references to the views of the item_audio layout, plus two nested emoji bindings,
 * one inside each bubble. The views are a left bubble with avatar, nickname, voice icon, duration,
 * unread tip and status icon, a right bubble with avatar, duration, voice icon, status icon and
 * sending spinner, and a time label. Callers get an instance through the static inflate overloads
 * or bind. Each of these passes the item_audio layout id to the data binding library, which builds
 * the concrete subclass. That subclass fills every final field once through the protected
 * constructor.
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

public abstract class ItemAudioBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout audioUnreadTip;
    @NonNull
    public final FrameLayout leftBubble;
    @NonNull
    public final FrameLayout rightBubble;
    @NonNull
    public final FrameLayout leftLayout;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView leftDuration;
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView leftImage;
    @NonNull
    public final ImageView leftStatus;
    @NonNull
    public final ImageView leftVoice;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView nickNameLeft;
    /**
     * A nested binding for the emoji layout included in the left bubble; it keeps its own views
     * and pending-binding state, and this binding drives its rebinds.
     */
    @NonNull
    public final tv.everest.codein.databinding.NimEmojiItemLayoutBinding leftEmojiItem;
    @NonNull
    public final tv.everest.codein.databinding.NimEmojiItemLayoutBinding rightEmojiItem;
    @NonNull
    public final FrameLayout rightLayout;
    @NonNull
    public final RelativeLayout rightContainer;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView rightDuration;
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView rightImage;
    @NonNull
    public final ImageView rightStatus;
    @NonNull
    public final ProgressBar rightStatusSending;
    @NonNull
    public final ImageView rightVoice;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView timeText;

    /**
     * Arguments are positional and must match the order in which the subclass casts views out of
     * its slot array. Swapping two same-typed parameters, such as the FrameLayouts or
     * TypefaceTextViews, would still compile but wire the wrong view. _localFieldCount is the
     * number of observed local fields; the subclass passes 2, one per emoji binding.
     */
    protected ItemAudioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout audioUnreadTip, FrameLayout leftBubble, FrameLayout rightBubble, FrameLayout leftLayout, LinearLayout leftContainer, tv.everest.codein.view.TypefaceTextView leftDuration, com.netease.nim.uikit.common.ui.imageview.CircleImageView leftImage, ImageView leftStatus, ImageView leftVoice, tv.everest.codein.view.TypefaceTextView nickNameLeft, tv.everest.codein.databinding.NimEmojiItemLayoutBinding leftEmojiItem, tv.everest.codein.databinding.NimEmojiItemLayoutBinding rightEmojiItem, FrameLayout rightLayout, RelativeLayout rightContainer, tv.everest.codein.view.TypefaceTextView rightDuration, com.netease.nim.uikit.common.ui.imageview.CircleImageView rightImage, ImageView rightStatus, ProgressBar rightStatusSending, ImageView rightVoice, tv.everest.codein.view.TypefaceTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioUnreadTip = audioUnreadTip;
        this.leftBubble = leftBubble;
        this.rightBubble = rightBubble;
        this.leftLayout = leftLayout;
        this.leftContainer = leftContainer;
        this.leftDuration = leftDuration;
        this.leftImage = leftImage;
        this.leftStatus = leftStatus;
        this.leftVoice = leftVoice;
        this.nickNameLeft = nickNameLeft;
        this.leftEmojiItem = leftEmojiItem;
        // Registers the nested binding as contained by this one, so its rebinds are run from this
        // binding's executeBindings; the right one is registered the same way just below.
        setContainedBinding(this.leftEmojiItem);;
        this.rightEmojiItem = rightEmojiItem;
        setContainedBinding(this.rightEmojiItem);;
        this.rightLayout = rightLayout;
        this.rightContainer = rightContainer;
        this.rightDuration = rightDuration;
        this.rightImage = rightImage;
        this.rightStatus = rightStatus;
        this.rightStatusSending = rightStatusSending;
        this.rightVoice = rightVoice;
        this.timeText = timeText;
    }
    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Falls back to the default DataBindingComponent, so callers without custom binding
        // adapters need not supply one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The layout id item_audio selects the concrete binding class that the library creates;
        // callers only see the abstract type and its fields.
        return (ItemAudioBinding)DataBindingUtil.<ItemAudioBinding>inflate(inflater, tv.everest.codein.R.layout.item_audio, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false creates the row detached, so LayoutInflater applies no
        // parent layout parameters and the caller must attach the view itself.
        return (ItemAudioBinding)DataBindingUtil.<ItemAudioBinding>inflate(inflater, tv.everest.codein.R.layout.item_audio, null, false, bindingComponent);
    }
    public static ItemAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAudioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Creates or reuses the binding for a view that was already inflated from item_audio,
        // checked against that layout id.
        return (ItemAudioBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.item_audio);
    }
}
