/*
 * Exposes the peer-to-peer message screen as typed final fields for its views, plus the binding of
 * the included emoji layout. The protected constructor stores each view handed in by
 * ActivityP2pMessageBindingImpl and registers emojiLayout as a contained child binding. The static
 * inflate overloads reach DataBindingUtil.inflate with activity_p2p_message, and bind goes through
 * bindView to ViewDataBinding's static bind. The Impl's slot order decides which view lands in
 * which field: topLayout receives the root and rootLayout receives the view with id top.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityP2pMessageBinding extends ViewDataBinding {

    protected ActivityP2pMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout topLayout
        , ImageView backButton
        , CircleImageView avatarImage
        , LinearLayout imageContainer
        , ImageView imageView
        , LinearLayout llContainer
        , TypefaceTextView nameText
        , NimEmojiLayoutBinding emojiLayout
        , FrameLayout progressBar
        , RecyclerView recyclerView
        , LinearLayout recyclerviewContainer
        , FrameLayout thumbsUpContainer
        , RelativeLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.llContainer = llContainer;
        this.nameText = nameText;
        this.emojiLayout = emojiLayout;
        // Must come after emojiLayout is assigned. setContainedBinding pairs the child with this
        // binding, and the Impl relies on that pairing when it forwards invalidateAll, pending
        // checks and the lifecycle owner to the child.
        setContainedBinding(this.emojiLayout);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerviewContainer = recyclerviewContainer;
        this.thumbsUpContainer = thumbsUpContainer;
        this.rootLayout = rootLayout;
    }

        @NonNull
        public final RelativeLayout topLayout;
        @NonNull
        public final ImageView backButton;
        @NonNull
        public final CircleImageView avatarImage;
        @NonNull
        public final LinearLayout imageContainer;
        @NonNull
        public final ImageView imageView;
        @NonNull
        public final LinearLayout llContainer;
        @NonNull
        public final TypefaceTextView nameText;
        @NonNull
        public final NimEmojiLayoutBinding emojiLayout;
        @NonNull
        public final FrameLayout progressBar;
        @NonNull
        public final RecyclerView recyclerView;
        @NonNull
        public final LinearLayout recyclerviewContainer;
        @NonNull
        public final FrameLayout thumbsUpContainer;
        @NonNull
        public final RelativeLayout rootLayout;

    @NonNull
    public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Delegates to the four-argument form with DataBindingUtil's default component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ActivityP2pMessageBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_p2p_message, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // No parent and attachToRoot false, so the caller attaches getRoot() itself.
            return (ActivityP2pMessageBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_p2p_message, null, false, bindingComponent);
        }
        public static ActivityP2pMessageBinding bind(@NonNull View view) {
            // The two-argument form is named bindView here, so callers with a custom component
            // call bindView directly.
            return bindView(view, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityP2pMessageBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // This call resolves to ViewDataBinding's static bind(component, view, layoutId), not
            // to the one-argument bind above.
            return (ActivityP2pMessageBinding)bind(bindingComponent, view, R.layout.activity_p2p_message);
        }
}
