/*
 * Declares the view references for the group collection layout and the static entry points that
 * create or attach a binding for it. The constructor sets each public field once from the
 * arguments the concrete subclass reads out of its bindings array, so the parameter order here and
 * the argument order in ActivityGroupCollectionBindingImpl must match. The inflate overloads
 * create views from the layout resource, and the bind overloads wrap views that were inflated
 * already. The overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * This class holds a reference to the child Views
 * of the activity_group_collection layout.
 */
public abstract class ActivityGroupCollectionBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.LinearLayout checkContainer1;
  @NonNull
  public final android.widget.LinearLayout checkContainer2;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView checkType1;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView checkType2;
  @NonNull
  public final tv.everest.codein.view.TypefaceEditText etInputMoney;
  @NonNull
  public final tv.everest.codein.view.TypefaceEditText memo;
  /**
   * Filled from the view with id next, slot 12 in the subclass, so its id differs from the field
   * name.
   */
  @NonNull
  public final android.widget.ImageView nextButton;
  /**
   * participantLabel and peopleLabel come from the ids participant and people, slots 11 and 13.
   */
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView participantLabel;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView peopleLabel;
  @NonNull
  public final android.widget.LinearLayout perPersonContainer;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView perPersonMoney;
  @NonNull
  public final android.widget.RelativeLayout recycContainer;
  @NonNull
  public final android.widget.ScrollView scrollView;
  /**
   * Filled from the id select_member_recyc, slot 16.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectMemberRecycler;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView sendCollection;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView title1;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView title2;
  /**
   * Filled from the id top, slot 1.
   */
  @NonNull
  public final android.widget.RelativeLayout topLayout;
  @NonNull
  public final tv.everest.codein.view.TypefaceTextView totalMember;

  /**
   * _localFieldCount sizes the observed-field table in the superclass, and the subclass passes 0;
   * backButton is the view with id back, from slot 2.
   */
  protected ActivityGroupCollectionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView backButton
    , android.widget.LinearLayout checkContainer1
    , android.widget.LinearLayout checkContainer2
    , tv.everest.codein.view.TypefaceTextView checkType1
    , tv.everest.codein.view.TypefaceTextView checkType2
    , tv.everest.codein.view.TypefaceEditText etInputMoney
    , tv.everest.codein.view.TypefaceEditText memo
    , android.widget.ImageView nextButton
    , tv.everest.codein.view.TypefaceTextView participantLabel
    , tv.everest.codein.view.TypefaceTextView peopleLabel
    , android.widget.LinearLayout perPersonContainer
    , tv.everest.codein.view.TypefaceTextView perPersonMoney
    , android.widget.RelativeLayout recycContainer
    , android.widget.ScrollView scrollView
    , androidx.recyclerview.widget.RecyclerView selectMemberRecycler
    , tv.everest.codein.view.TypefaceTextView sendCollection
    , tv.everest.codein.view.TypefaceTextView title1
    , tv.everest.codein.view.TypefaceTextView title2
    , android.widget.RelativeLayout topLayout
    , tv.everest.codein.view.TypefaceTextView totalMember
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each view reference stays fixed for the life of the binding.
    this.backButton = backButton;
    this.checkContainer1 = checkContainer1;
    this.checkContainer2 = checkContainer2;
    this.checkType1 = checkType1;
    this.checkType2 = checkType2;
    this.etInputMoney = etInputMoney;
    this.memo = memo;
    this.nextButton = nextButton;
    this.participantLabel = participantLabel;
    this.peopleLabel = peopleLabel;
    this.perPersonContainer = perPersonContainer;
    this.perPersonMoney = perPersonMoney;
    this.recycContainer = recycContainer;
    this.scrollView = scrollView;
    this.selectMemberRecycler = selectMemberRecycler;
    this.sendCollection = sendCollection;
    this.title1 = title1;
    this.title2 = title2;
    this.topLayout = topLayout;
    this.totalMember = totalMember;
  }

  @NonNull
  public static ActivityGroupCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new views are added to root, and with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGroupCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // The cast holds only when DataBindingUtil returns the binding class for
    // activity_group_collection.
    return (ActivityGroupCollectionBinding)androidx.databinding.DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.activity_group_collection, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGroupCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout parameters from a parent view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGroupCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a view hierarchy itself.
    return (ActivityGroupCollectionBinding)androidx.databinding.DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.activity_group_collection, null, false, bindingComponent);
  }
  public static ActivityGroupCollectionBinding bind(@NonNull android.view.View view) {
    // Wraps a view hierarchy already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityGroupCollectionBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Calls the inherited ViewDataBinding.bind with this layout id, so the binding created for the
    // view matches activity_group_collection.
    return (ActivityGroupCollectionBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_group_collection);
  }
}
