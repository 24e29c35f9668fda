/*
 * Holds final references to the 23 named views of one item row: day and month texts, an image
 * container with single, two, three and four image groups, an image count, and content, location,
 * privacy and like views. The constructor takes them in one fixed order and assigns each field
 * once. bind is the only factory here and goes straight to DynamicItemBindingImpl, which supplies
 * that order from a 24-slot array.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for R.layout.item_dynamic (older screens).
 */
public abstract class DynamicItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView monthText;

    /**
     * Container from slot 3. Its image groups follow as separate fields, and this class sets no
     * visibility on any of them.
     */
    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ImageView singleImage;

    /**
     * Like threeImagesLayout, this is a LinearLayout. The implementation casts slot 5 to that
     * exact type, so the layout must hold a LinearLayout at this id.
     */
    @NonNull
    public final LinearLayout twoImagesLayout;

    @NonNull
    public final ImageView twoImage1;

    @NonNull
    public final ImageView twoImage2;

    @NonNull
    public final LinearLayout threeImagesLayout;

    @NonNull
    public final ImageView threeImage1;

    @NonNull
    public final ImageView threeImage2;

    @NonNull
    public final ImageView threeImage3;

    /**
     * Declared as GridLayout, not LinearLayout, so the layout must hold a GridLayout at
     * four_images_layout or the cast in the implementation throws.
     */
    @NonNull
    public final GridLayout fourImagesLayout;

    @NonNull
    public final ImageView fourImage1;

    @NonNull
    public final ImageView fourImage2;

    @NonNull
    public final ImageView fourImage3;

    @NonNull
    public final ImageView fourImage4;

    /**
     * imageCountText through likeCountText come from slots 17 to 23, in the same order as they are
     * declared here.
     */
    @NonNull
    public final TextView imageCountText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final ImageView privacyIcon;

    @NonNull
    public final ImageView likeButton;

    @NonNull
    public final TextView likeCountText;

    protected DynamicItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView dayText
        , TextView monthText
        , FrameLayout imageContainer
        , ImageView singleImage
        , LinearLayout twoImagesLayout
        , ImageView twoImage1
        , ImageView twoImage2
        , LinearLayout threeImagesLayout
        , ImageView threeImage1
        , ImageView threeImage2
        , ImageView threeImage3
        , GridLayout fourImagesLayout
        , ImageView fourImage1
        , ImageView fourImage2
        , ImageView fourImage3
        , ImageView fourImage4
        , TextView imageCountText
        , TextView contentText
        , ImageView locationIcon
        , TextView locationText
        , ImageView privacyIcon
        , ImageView likeButton
        , TextView likeCountText
    ) {
        // Each parameter goes to the field of the same name. The implementation passes bindings[1]
        // to bindings[23] in exactly this parameter order, so adding or reordering a parameter
        // means changing both lists together.
        super(bindingComponent, root, localFieldCount);
        this.dayText = dayText;
        this.monthText = monthText;
        this.imageContainer = imageContainer;
        this.singleImage = singleImage;
        this.twoImagesLayout = twoImagesLayout;
        this.twoImage1 = twoImage1;
        this.twoImage2 = twoImage2;
        this.threeImagesLayout = threeImagesLayout;
        this.threeImage1 = threeImage1;
        this.threeImage2 = threeImage2;
        this.threeImage3 = threeImage3;
        this.fourImagesLayout = fourImagesLayout;
        this.fourImage1 = fourImage1;
        this.fourImage2 = fourImage2;
        this.fourImage3 = fourImage3;
        this.fourImage4 = fourImage4;
        this.imageCountText = imageCountText;
        this.contentText = contentText;
        this.locationIcon = locationIcon;
        this.locationText = locationText;
        this.privacyIcon = privacyIcon;
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static DynamicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Builds directly without a tag check, so any root whose subtree holds these ids is
        // accepted.
        return new DynamicItemBindingImpl(component, view);
    }
}
