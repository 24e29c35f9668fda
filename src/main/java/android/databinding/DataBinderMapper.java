/*
 * Routes this app's layout resource ids to their generated binding classes, and maps
 * binding-property ids to names, as a subclass of the androidx data binding mapper. A caller
 * holding a layout tag such as "layout/<name>_0" turns it into an R.layout id with getLayoutId. It
 * then passes that id, with the root View and a DataBindingComponent, to getDataBinder, which
 * hands both arguments to a static method of the matching binding class. The View-array overload
 * of getDataBinder returns null. convertBrIdToString reads a name from a fixed array in a nested
 * class, using the numeric id as the index. Null or unknown input gives 0 from getLayoutId and
 * null from the other methods, and no method keeps state between calls.
 */
package android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ActivityAddDynamicBinding;
import tv.everest.codein.databinding.ActivityLoginBinding;
import tv.everest.codein.databinding.ActivityMainBinding;
import tv.everest.codein.databinding.ActivityMultiLanguageBinding;
import tv.everest.codein.databinding.ActivityObtainSmsBinding;
import tv.everest.codein.databinding.ActivityP2pMessageBinding;
import tv.everest.codein.databinding.ActivityPhoneBookListBinding;
import tv.everest.codein.databinding.ActivityPhoneBookPermissionBinding;
import tv.everest.codein.databinding.ActivityPublishExerciseSuccessBinding;
import tv.everest.codein.databinding.ActivityScanSuccessBinding;
import tv.everest.codein.databinding.ActivitySearchBinding;
import tv.everest.codein.databinding.ActivitySearchContactBinding;
import tv.everest.codein.databinding.ActivitySearchExercisePoiBinding;
import tv.everest.codein.databinding.ActivitySearchMoreContactBinding;
import tv.everest.codein.databinding.ActivitySelectExercisePositionBinding;
import tv.everest.codein.databinding.ActivitySelectPersonalInfoBinding;
import tv.everest.codein.databinding.ActivitySendApplySmsBinding;
import tv.everest.codein.databinding.ActivitySetExerciseNameBinding;
import tv.everest.codein.databinding.ActivitySettingBinding;
import tv.everest.codein.databinding.ActivitySplashBinding;
import tv.everest.codein.databinding.ActivityThinkBinding;
import tv.everest.codein.databinding.ActivityUnreadDisBinding;
import tv.everest.codein.databinding.ActivityUserCenterBinding;
import tv.everest.codein.databinding.ActivityWebviewBinding;
import tv.everest.codein.databinding.ExerciseApplyBinding;
import tv.everest.codein.databinding.ExerciseChangeImgBinding;
import tv.everest.codein.databinding.ExerciseEditBinding;
import tv.everest.codein.databinding.ActivityAddFriendBinding;
import tv.everest.codein.databinding.ExerciseInviteBinding;
import tv.everest.codein.databinding.ExerciseLiveStatusBinding;
import tv.everest.codein.databinding.ExerciseMarkerInfoInWindowBinding;
import tv.everest.codein.databinding.ExerciseMarkerViewBinding;
import tv.everest.codein.databinding.ExerciseMultiMarkerViewBinding;
import tv.everest.codein.databinding.ExerciseNotStartTipBinding;
import tv.everest.codein.databinding.ExerciseOperateBinding;
import tv.everest.codein.databinding.ExercisePermissionBinding;
import tv.everest.codein.databinding.ExercisePoiInfoBinding;
import tv.everest.codein.databinding.ExerciseStatusBinding;
import tv.everest.codein.databinding.FragmentBaseBinding;
import tv.everest.codein.databinding.FragmentFriendBinding;
import tv.everest.codein.databinding.FragmentInviteBinding;
import tv.everest.codein.databinding.FragmentMineBinding;
import tv.everest.codein.databinding.FragmentNeighborBinding;
import tv.everest.codein.databinding.FragmentRecentContactBinding;
import tv.everest.codein.databinding.FragmentUserCenterBinding;
import tv.everest.codein.databinding.InviteFriendsBinding;
import tv.everest.codein.databinding.AddFriendGroupBinding;
import tv.everest.codein.databinding.ItemAudioBinding;
import tv.everest.codein.databinding.ItemChangeGroupBinding;
import tv.everest.codein.databinding.DynamicItemBinding;
import tv.everest.codein.databinding.DynamicCommentBinding;
import tv.everest.codein.databinding.EditGroupItemBinding;
import tv.everest.codein.databinding.ItemElvChildAdapterBinding;
import tv.everest.codein.databinding.ItemElvChildBinding;
import tv.everest.codein.databinding.ActivityAlbumBinding;
import tv.everest.codein.databinding.ItemExerciseApplyBinding;
import tv.everest.codein.databinding.ItemExerciseListBinding;
import tv.everest.codein.databinding.ItemExerciseMemberBinding;
import tv.everest.codein.databinding.ItemExerciseMemberForAcBinding;
import tv.everest.codein.databinding.ItemExercisePoiViewBinding;
import tv.everest.codein.databinding.ItemExerciseViewBinding;
import tv.everest.codein.databinding.ItemFriendApplyBinding;
import tv.everest.codein.databinding.ItemFriendGroupBinding;
import tv.everest.codein.databinding.FriendListItemBinding;
import tv.everest.codein.databinding.FriendItemBinding;
import tv.everest.codein.databinding.GroupChatMemberItemBinding;
import tv.everest.codein.databinding.GroupChatMemberInviteItemBinding;
import tv.everest.codein.databinding.ItemImageBinding;
import tv.everest.codein.databinding.ItemIntroLayoutBinding;
import tv.everest.codein.databinding.ItemInviteFriendsBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToExerciseBinding;
import tv.everest.codein.databinding.ItemMaybeKnowBinding;
import tv.everest.codein.databinding.ItemNotifitionBinding;
import tv.everest.codein.databinding.ItemPhoneBookOfCodeinBinding;
import tv.everest.codein.databinding.ItemPhoneBookOfContactBinding;
import tv.everest.codein.databinding.ItemPhoneBookOfSearchBinding;
import tv.everest.codein.databinding.ItemRecentContactListBinding;
import tv.everest.codein.databinding.ItemSearchExercisePoiBinding;
import tv.everest.codein.databinding.ItemSearchOfCodeinBinding;
import tv.everest.codein.databinding.ItemSearchOfContactBinding;
import tv.everest.codein.databinding.ItemSearchPositionBinding;
import tv.everest.codein.databinding.ActivityBaseBinding;
import tv.everest.codein.databinding.ItemTextBinding;
import tv.everest.codein.databinding.ItemThinkViewBinding;
import tv.everest.codein.databinding.ItemTipBinding;
import tv.everest.codein.databinding.ItemUnknowBinding;
import tv.everest.codein.databinding.ItemUnreadDisBinding;
import tv.everest.codein.databinding.ItemUserThinkVpBinding;
import tv.everest.codein.databinding.ItemVideoBinding;
import tv.everest.codein.databinding.LoadingViewBinding;
import tv.everest.codein.databinding.LoginTopProgressBinding;
import tv.everest.codein.databinding.MarkerInfoInWindowBinding;
import tv.everest.codein.databinding.MarkerViewBinding;
import tv.everest.codein.databinding.MemberMarkerInfoInWindowBinding;
import tv.everest.codein.databinding.NimEmojiItemLayoutBinding;
import tv.everest.codein.databinding.OutNavBinding;
import tv.everest.codein.databinding.PageLoadingBinding;
import tv.everest.codein.databinding.PagerEmptyBinding;
import tv.everest.codein.databinding.PagerErrorBinding;
import tv.everest.codein.databinding.PoiViewBinding;
import tv.everest.codein.databinding.ShareDynamicBinding;
import tv.everest.codein.databinding.TimePickBinding;
import tv.everest.codein.databinding.ToastBinding;
import tv.everest.codein.databinding.UserMarkerViewBinding;
import tv.everest.codein.databinding.ViewGuideBinding;
import tv.everest.codein.databinding.WechatItemPopBinding;
import tv.everest.codein.databinding.ActivityCameraBinding;
import tv.everest.codein.databinding.ActivityChangeBinding;
import tv.everest.codein.databinding.ActivityChangeExerciseNameBinding;
import tv.everest.codein.databinding.ActivityChangeTagBinding;
import tv.everest.codein.databinding.ActivityDynamicBinding;
import tv.everest.codein.databinding.ActivityDynamicDetailsBinding;
import tv.everest.codein.databinding.ActivityDynamicPermissionSetBinding;
import tv.everest.codein.databinding.ActivityDynamicPositionBinding;
import tv.everest.codein.databinding.ActivityEditGroupBinding;
import tv.everest.codein.databinding.ActivityExerciseApplyBinding;
import tv.everest.codein.databinding.ActivityExerciseBinding;
import tv.everest.codein.databinding.ActivityExerciseDetailBinding;
import tv.everest.codein.databinding.ActivityExerciseManageSettingBinding;
import tv.everest.codein.databinding.ActivityExerciseMemberBinding;
import tv.everest.codein.databinding.ActivityExerciseRemarkBinding;
import tv.everest.codein.databinding.ActivityExerciseSettingBinding;
import tv.everest.codein.databinding.ActivityFriendListBinding;
import tv.everest.codein.databinding.ActivityFriendSettingBinding;
import tv.everest.codein.databinding.ActivityFriendsBinding;
import tv.everest.codein.databinding.ActivityInputPhoneBinding;
import tv.everest.codein.databinding.ActivityInviteFriendsBinding;
import tv.everest.codein.databinding.ActivityLocationPermissionBinding;

/**
 * Implements the lookups of androidx.databinding.DataBinderMapper as two switch tables and one
 * array. Adding a layout means adding one case to getDataBinder and one tag case to getLayoutId.
 * Both must name the same R.layout constant. If they don't, a tag resolves to an id that
 * getDataBinder answers with null.
 */
public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;

  /**
   * The class has no instance fields, so one instance can serve every lookup; each result depends
   * only on the arguments and the static tables.
   */
  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class from layoutId alone. The view and bindingComponent are forwarded
   * unchanged, and this method never checks that the view really came from that layout. Example:
   * with layoutId equal to R.layout.activity_login, the activity_login case runs and its binding
   * is returned as is. With 0, or any id not listed, no case matches and the method ends at the
   * trailing return null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires the case labels of an int switch to be distinct constant expressions, so each
    // R.layout id can own at most one case. Every case returns, so control never falls from one
    // case into the next.
    switch(layoutId) {
        // Cases follow the alphabetical order of the layout file names. That makes a new entry
        // easy to place and to check against the tag list in getLayoutId, though the switch itself
        // does not depend on the order.
        case R.layout.activity_add_dynamic: {
          return ActivityAddDynamicBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_add_friend: {
          return ActivityAddFriendBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_album: {
          return ActivityAlbumBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_base: {
          return ActivityBaseBinding.bind(view, bindingComponent);
        }
        // activity_camera is reached through a static method named bindView on its binding class
        // rather than bind. It takes the same (view, component) pair, so renaming or removing that
        // method breaks only this case.
        case R.layout.activity_camera: {
          return ActivityCameraBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_change: {
          return ActivityChangeBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_change_exercise_name: {
          return ActivityChangeExerciseNameBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_change_tag: {
          return ActivityChangeTagBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_dynamic: {
          return ActivityDynamicBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_dynamic_details: {
          return ActivityDynamicDetailsBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_dynamic_permission_set: {
          return ActivityDynamicPermissionSetBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_dynamic_position: {
          return ActivityDynamicPositionBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_edit_group: {
          return ActivityEditGroupBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_exercise: {
          return ActivityExerciseBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_exercise_apply: {
          // Like activity_camera, this case and the other bindView cases below depend on that
          // exact method name staying in their binding classes. Those cases include the exercise
          // manage setting, member and remark screens, p2p message, position and personal-info
          // selection, webview, and several exercise and item layouts.
          return ActivityExerciseApplyBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_exercise_detail: {
          return ActivityExerciseDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_exercise_manage_setting: {
          return ActivityExerciseManageSettingBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_exercise_member: {
          return ActivityExerciseMemberBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_exercise_remark: {
          return ActivityExerciseRemarkBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_exercise_setting: {
          return ActivityExerciseSettingBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_friend_list: {
          return ActivityFriendListBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_friend_setting: {
          return ActivityFriendSettingBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_friends: {
          return ActivityFriendsBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_input_phone: {
          return ActivityInputPhoneBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_invite_friends: {
          return ActivityInviteFriendsBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_location_permission: {
          return ActivityLocationPermissionBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_main: {
          return ActivityMainBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_multi_language: {
          return ActivityMultiLanguageBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_obtain_sms: {
          return ActivityObtainSmsBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_p2p_message: {
          return ActivityP2pMessageBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_phone_book_list: {
          return ActivityPhoneBookListBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_phone_book_permission: {
          return ActivityPhoneBookPermissionBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_publish_exercise_success: {
          return ActivityPublishExerciseSuccessBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_scan_success: {
          return ActivityScanSuccessBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_search: {
          return ActivitySearchBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_search_contact: {
          return ActivitySearchContactBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_search_exercise_poi: {
          return ActivitySearchExercisePoiBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_search_more_contact: {
          return ActivitySearchMoreContactBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_select_exercise_position: {
          return ActivitySelectExercisePositionBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_select_personal_info: {
          return ActivitySelectPersonalInfoBinding.bindView(view, bindingComponent);
        }
        case R.layout.activity_send_apply_sms: {
          // activity_send_apply_sms goes through a static method named inflate that receives the
          // existing view and the component. The same name is used further down for item_text,
          // item_tip, item_unknow and item_user_think_vp, so those five cases share this
          // dependency.
          return ActivitySendApplySmsBinding.inflate(view, bindingComponent);
        }
        case R.layout.activity_set_exercise_name: {
          return ActivitySetExerciseNameBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_setting: {
          return ActivitySettingBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_splash: {
          return ActivitySplashBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_think: {
          return ActivityThinkBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_unread_dis: {
          return ActivityUnreadDisBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_user_center: {
          return ActivityUserCenterBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_webview: {
          return ActivityWebviewBinding.bindView(view, bindingComponent);
        }
        case R.layout.exercise_apply: {
          return ExerciseApplyBinding.bind(view, bindingComponent);
        }
        case R.layout.exercise_change_img: {
          return ExerciseChangeImgBinding.bind(view, bindingComponent);
        }
        case R.layout.exercise_edit: {
          return ExerciseEditBinding.bindView(view, bindingComponent);
        }
        case R.layout.exercise_invite: {
          return ExerciseInviteBinding.bindView(view, bindingComponent);
        }
        case R.layout.exercise_live_status: {
          return ExerciseLiveStatusBinding.bindView(view, bindingComponent);
        }
        // exercise_marker_info_in_window, marker_info_in_window and member_marker_info_in_window
        // are three separate layouts, each with its own binding class. Because the view is never
        // inspected, the id passed in is the only thing that decides which of the three classes
        // receives it.
        case R.layout.exercise_marker_info_in_window: {
          return ExerciseMarkerInfoInWindowBinding.bind(view, bindingComponent);
        }
        // exercise_marker_view, exercise_multi_marker_view, marker_view and user_marker_view are
        // likewise separate entries. A marker view bound under a sibling's id would reach the
        // wrong binding class without any check here.
        case R.layout.exercise_marker_view: {
          return ExerciseMarkerViewBinding.bindView(view, bindingComponent);
        }
        case R.layout.exercise_multi_marker_view: {
          return ExerciseMultiMarkerViewBinding.bindView(view, bindingComponent);
        }
        case R.layout.exercise_not_start_tip: {
          return ExerciseNotStartTipBinding.bind(view, bindingComponent);
        }
        case R.layout.exercise_operate: {
          return ExerciseOperateBinding.bind(view, bindingComponent);
        }
        case R.layout.exercise_permission: {
          return ExercisePermissionBinding.bind(view, bindingComponent);
        }
        case R.layout.exercise_poi_info: {
          return ExercisePoiInfoBinding.bind(view, bindingComponent);
        }
        case R.layout.exercise_status: {
          return ExerciseStatusBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_base: {
          return FragmentBaseBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_friend: {
          return FragmentFriendBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_invite: {
          return FragmentInviteBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_mine: {
          return FragmentMineBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_neighbor: {
          return FragmentNeighborBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_recent_contact: {
          return FragmentRecentContactBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_user_center: {
          return FragmentUserCenterBinding.bind(view, bindingComponent);
        }
        // invite_friends, activity_invite_friends, item_invite_friends and
        // item_invite_friends_to_exercise are four different resources with four binding classes.
        // Near-identical names make it easy to edit the wrong case when one of them changes.
        case R.layout.invite_friends: {
          return InviteFriendsBinding.bind(view, bindingComponent);
        }
        // The binding class for item_added_friend_group is AddFriendGroupBinding, whose name does
        // not follow the layout file name. This case and the matching tag in getLayoutId are where
        // that pairing is recorded.
        case R.layout.item_added_friend_group: {
          return AddFriendGroupBinding.bind(view, bindingComponent);
        }
        case R.layout.item_audio: {
          return ItemAudioBinding.bind(view, bindingComponent);
        }
        case R.layout.item_change_group: {
          return ItemChangeGroupBinding.bind(view, bindingComponent);
        }
        // item_dynamic and item_dynamic_comment pair with DynamicItemBinding and
        // DynamicCommentBinding, which are also not named after their layouts. A search by a
        // layout-derived class name will not find them.
        case R.layout.item_dynamic: {
          return DynamicItemBinding.bind(view, bindingComponent);
        }
        case R.layout.item_dynamic_comment: {
          return DynamicCommentBinding.bind(view, bindingComponent);
        }
        // item_edit_group is bound by EditGroupItemBinding; the word order of the class name
        // differs from the layout name.
        case R.layout.item_edit_group: {
          return EditGroupItemBinding.bind(view, bindingComponent);
        }
        // item_elv_child and item_elv_child_adapter are two distinct layouts with distinct binding
        // classes. The longer name is its own resource, not a variant of the shorter one.
        case R.layout.item_elv_child: {
          return ItemElvChildBinding.bind(view, bindingComponent);
        }
        case R.layout.item_elv_child_adapter: {
          return ItemElvChildAdapterBinding.bind(view, bindingComponent);
        }
        case R.layout.item_exercise_apply: {
          return ItemExerciseApplyBinding.bind(view, bindingComponent);
        }
        case R.layout.item_exercise_list: {
          return ItemExerciseListBinding.bind(view, bindingComponent);
        }
        case R.layout.item_exercise_member: {
          return ItemExerciseMemberBinding.bind(view, bindingComponent);
        }
        case R.layout.item_exercise_member_for_ac: {
          return ItemExerciseMemberForAcBinding.bind(view, bindingComponent);
        }
        case R.layout.item_exercise_poi_view: {
          return ItemExercisePoiViewBinding.bindView(view, bindingComponent);
        }
        case R.layout.item_exercise_view: {
          return ItemExerciseViewBinding.bind(view, bindingComponent);
        }
        case R.layout.item_friend_apply: {
          return ItemFriendApplyBinding.bindView(view, bindingComponent);
        }
        case R.layout.item_friend_group: {
          return ItemFriendGroupBinding.bind(view, bindingComponent);
        }
        // item_friend_list and item_friends map to FriendListItemBinding and FriendItemBinding.
        // The similar names make these two cases easy to swap, which would hand each view to the
        // other layout's binding class.
        case R.layout.item_friend_list: {
          return FriendListItemBinding.bind(view, bindingComponent);
        }
        case R.layout.item_friends: {
          return FriendItemBinding.bind(view, bindingComponent);
        }
        // The item_group_chat_member layouts bind through GroupChatMemberItemBinding and
        // GroupChatMemberInviteItemBinding, whose names put Item after the layout words instead of
        // before them.
        case R.layout.item_group_chat_member: {
          return GroupChatMemberItemBinding.bind(view, bindingComponent);
        }
        case R.layout.item_group_chat_member_invite: {
          return GroupChatMemberInviteItemBinding.bind(view, bindingComponent);
        }
        case R.layout.item_image: {
          return ItemImageBinding.bind(view, bindingComponent);
        }
        case R.layout.item_intro_layout: {
          return ItemIntroLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.item_invite_friends: {
          return ItemInviteFriendsBinding.bind(view, bindingComponent);
        }
        case R.layout.item_invite_friends_to_exercise: {
          return ItemInviteFriendsToExerciseBinding.bindView(view, bindingComponent);
        }
        case R.layout.item_maybe_know: {
          return ItemMaybeKnowBinding.bind(view, bindingComponent);
        }
        case R.layout.item_notifition: {
          return ItemNotifitionBinding.bindView(view, bindingComponent);
        }
        // The three item_phone_book_of_* layouts each have their own binding class. Since only the
        // id tells them apart, a caller showing several row kinds must pass the id of each row's
        // own layout.
        case R.layout.item_phone_book_of_codein: {
          return ItemPhoneBookOfCodeinBinding.bind(view, bindingComponent);
        }
        case R.layout.item_phone_book_of_contact: {
          return ItemPhoneBookOfContactBinding.bind(view, bindingComponent);
        }
        case R.layout.item_phone_book_of_search: {
          return ItemPhoneBookOfSearchBinding.bind(view, bindingComponent);
        }
        case R.layout.item_recent_contact_list: {
          return ItemRecentContactListBinding.bind(view, bindingComponent);
        }
        case R.layout.item_search_exercise_poi: {
          return ItemSearchExercisePoiBinding.bind(view, bindingComponent);
        }
        case R.layout.item_search_of_codein: {
          return ItemSearchOfCodeinBinding.bind(view, bindingComponent);
        }
        case R.layout.item_search_of_contact: {
          // item_search_of_contact is the only case that reaches its binding through a static
          // method named fromView, so that name must be kept in ItemSearchOfContactBinding.
          return ItemSearchOfContactBinding.fromView(view, bindingComponent);
        }
        case R.layout.item_search_position: {
          return ItemSearchPositionBinding.bind(view, bindingComponent);
        }
        case R.layout.item_text: {
          return ItemTextBinding.inflate(view, bindingComponent);
        }
        case R.layout.item_think_view: {
          return ItemThinkViewBinding.bind(view, bindingComponent);
        }
        case R.layout.item_tip: {
          return ItemTipBinding.inflate(view, bindingComponent);
        }
        case R.layout.item_unknow: {
          return ItemUnknowBinding.inflate(view, bindingComponent);
        }
        case R.layout.item_unread_dis: {
          return ItemUnreadDisBinding.bind(view, bindingComponent);
        }
        case R.layout.item_user_think_vp: {
          return ItemUserThinkVpBinding.inflate(view, bindingComponent);
        }
        case R.layout.item_video: {
          return ItemVideoBinding.bindView(view, bindingComponent);
        }
        case R.layout.loading_view: {
          // loading_view is the only case that calls a static method named create on its binding
          // class.
          return LoadingViewBinding.create(view, bindingComponent);
        }
        case R.layout.login_top_progress: {
          return LoginTopProgressBinding.bind(view, bindingComponent);
        }
        case R.layout.marker_info_in_window: {
          return MarkerInfoInWindowBinding.bind(view, bindingComponent);
        }
        case R.layout.marker_view: {
          return MarkerViewBinding.bind(view, bindingComponent);
        }
        case R.layout.member_marker_info_in_window: {
          return MemberMarkerInfoInWindowBinding.bind(view, bindingComponent);
        }
        case R.layout.nim_emoji_item_layout: {
          return NimEmojiItemLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.out_nav: {
          return OutNavBinding.bind(view, bindingComponent);
        }
        case R.layout.page_loading: {
          return PageLoadingBinding.bind(view, bindingComponent);
        }
        case R.layout.pager_empty: {
          return PagerEmptyBinding.bind(view, bindingComponent);
        }
        case R.layout.pager_error: {
          return PagerErrorBinding.bind(view, bindingComponent);
        }
        case R.layout.poi_view: {
          return PoiViewBinding.bind(view, bindingComponent);
        }
        case R.layout.share_dynamic: {
          return ShareDynamicBinding.bind(view, bindingComponent);
        }
        case R.layout.time_pick: {
          // time_pick is the only case that calls a static method named bindViewWithComponent; it
          // gets the same two arguments as the other cases.
          return TimePickBinding.bindViewWithComponent(view, bindingComponent);
        }
        case R.layout.toast: {
          return ToastBinding.bind(view, bindingComponent);
        }
        case R.layout.user_marker_view: {
          return UserMarkerViewBinding.bind(view, bindingComponent);
        }
        case R.layout.view_guide: {
          return ViewGuideBinding.bind(view, bindingComponent);
        }
        case R.layout.wechat_item_pop: {
          return WechatItemPopBinding.bind(view, bindingComponent);
        }
    }
    // Reached only when no case matched. Example: getLayoutId("layout/foo_0") returns 0;
    // getDataBinder(component, view, 0) then matches nothing and returns null here, so callers
    // have to handle a null binding.
    return null;
  }

  /**
   * Returns null for every layoutId and ignores both bindingComponent and the views array. Any
   * lookup that goes through this overload yields no binding, even for layouts listed in the
   * single-view method.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Converts a layout tag to its R.layout id by an exact, case-sensitive match; a String switch
   * compares hashCode and then equals. Example: "layout/activity_login_0" returns
   * R.layout.activity_login. "LAYOUT/activity_login_0" and a bare "activity_login" match no case
   * and return 0.
   */
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so this check must stay ahead of the
    // switch. Null is reported with the same 0 used for unknown tags.
    if (tag == null) {
      return 0;
    }
    // Cases appear in no particular order. A String switch selects by value, so reordering changes
    // nothing, and the compiler rejects two cases with the same string. Each tag is "layout/" +
    // layout file name + "_0".
    switch(tag) {
      // Only the _0 suffix is listed for each layout. A tag such as "layout/item_image_1" falls
      // through to 0, and getDataBinder then returns null for it.
      case "layout/item_image_0": {
        return R.layout.item_image;
      }
      case "layout/activity_dynamic_permission_set_0": {
        return R.layout.activity_dynamic_permission_set;
      }
      case "layout/exercise_marker_view_0": {
        return R.layout.exercise_marker_view;
      }
      case "layout/item_group_chat_member_0": {
        return R.layout.item_group_chat_member;
      }
      case "layout/exercise_edit_0": {
        return R.layout.exercise_edit;
      }
      case "layout/login_top_progress_0": {
        return R.layout.login_top_progress;
      }
      case "layout/activity_publish_exercise_success_0": {
        return R.layout.activity_publish_exercise_success;
      }
      case "layout/activity_think_0": {
        return R.layout.activity_think;
      }
      case "layout/pager_empty_0": {
        return R.layout.pager_empty;
      }
      case "layout/fragment_invite_0": {
        return R.layout.fragment_invite;
      }
      case "layout/exercise_live_status_0": {
        return R.layout.exercise_live_status;
      }
      case "layout/item_invite_friends_0": {
        return R.layout.item_invite_friends;
      }
      case "layout/pager_error_0": {
        return R.layout.pager_error;
      }
      case "layout/out_nav_0": {
        return R.layout.out_nav;
      }
      case "layout/exercise_apply_0": {
        return R.layout.exercise_apply;
      }
      case "layout/item_elv_child_adapter_0": {
        return R.layout.item_elv_child_adapter;
      }
      case "layout/activity_search_more_contact_0": {
        return R.layout.activity_search_more_contact;
      }
      case "layout/item_friends_0": {
        return R.layout.item_friends;
      }
      case "layout/activity_exercise_detail_0": {
        return R.layout.activity_exercise_detail;
      }
      case "layout/exercise_multi_marker_view_0": {
        return R.layout.exercise_multi_marker_view;
      }
      case "layout/activity_select_exercise_position_0": {
        return R.layout.activity_select_exercise_position;
      }
      case "layout/activity_album_0": {
        return R.layout.activity_album;
      }
      case "layout/item_phone_book_of_search_0": {
        return R.layout.item_phone_book_of_search;
      }
      case "layout/activity_input_phone_0": {
        return R.layout.activity_input_phone;
      }
      case "layout/activity_send_apply_sms_0": {
        return R.layout.activity_send_apply_sms;
      }
      case "layout/activity_setting_0": {
        return R.layout.activity_setting;
      }
      case "layout/nim_emoji_item_layout_0": {
        return R.layout.nim_emoji_item_layout;
      }
      case "layout/fragment_base_0": {
        return R.layout.fragment_base;
      }
      case "layout/item_exercise_member_0": {
        return R.layout.item_exercise_member;
      }
      case "layout/item_text_0": {
        return R.layout.item_text;
      }
      case "layout/activity_friend_list_0": {
        return R.layout.activity_friend_list;
      }
      case "layout/share_dynamic_0": {
        return R.layout.share_dynamic;
      }
      case "layout/activity_dynamic_0": {
        return R.layout.activity_dynamic;
      }
      case "layout/item_group_chat_member_invite_0": {
        return R.layout.item_group_chat_member_invite;
      }
      case "layout/activity_add_dynamic_0": {
        return R.layout.activity_add_dynamic;
      }
      case "layout/activity_search_contact_0": {
        return R.layout.activity_search_contact;
      }
      case "layout/item_phone_book_of_contact_0": {
        return R.layout.item_phone_book_of_contact;
      }
      case "layout/fragment_mine_0": {
        return R.layout.fragment_mine;
      }
      case "layout/item_think_view_0": {
        return R.layout.item_think_view;
      }
      case "layout/activity_camera_0": {
        return R.layout.activity_camera;
      }
      case "layout/activity_invite_friends_0": {
        return R.layout.activity_invite_friends;
      }
      case "layout/item_unknow_0": {
        return R.layout.item_unknow;
      }
      case "layout/item_friend_apply_0": {
        return R.layout.item_friend_apply;
      }
      case "layout/activity_scan_success_0": {
        return R.layout.activity_scan_success;
      }
      case "layout/marker_view_0": {
        return R.layout.marker_view;
      }
      // This tag and the item_search_of_contact case in getDataBinder are joined only by the
      // shared R.layout constant. The two tables never reference each other, so each edit has to
      // be made on both sides by hand.
      case "layout/item_search_of_contact_0": {
        return R.layout.item_search_of_contact;
      }
      case "layout/activity_change_tag_0": {
        return R.layout.activity_change_tag;
      }
      case "layout/activity_change_exercise_name_0": {
        return R.layout.activity_change_exercise_name;
      }
      case "layout/item_audio_0": {
        return R.layout.item_audio;
      }
      case "layout/exercise_operate_0": {
        return R.layout.exercise_operate;
      }
      case "layout/fragment_recent_contact_0": {
        return R.layout.fragment_recent_contact;
      }
      case "layout/activity_select_personal_info_0": {
        return R.layout.activity_select_personal_info;
      }
      case "layout/activity_exercise_manage_setting_0": {
        return R.layout.activity_exercise_manage_setting;
      }
      case "layout/item_user_think_vp_0": {
        return R.layout.item_user_think_vp;
      }
      case "layout/activity_dynamic_details_0": {
        return R.layout.activity_dynamic_details;
      }
      case "layout/view_guide_0": {
        return R.layout.view_guide;
      }
      case "layout/item_friend_list_0": {
        return R.layout.item_friend_list;
      }
      case "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case "layout/poi_view_0": {
        return R.layout.poi_view;
      }
      case "layout/activity_user_center_0": {
        return R.layout.activity_user_center;
      }
      case "layout/time_pick_0": {
        return R.layout.time_pick;
      }
      case "layout/item_exercise_apply_0": {
        return R.layout.item_exercise_apply;
      }
      case "layout/exercise_change_img_0": {
        return R.layout.exercise_change_img;
      }
      case "layout/item_exercise_member_for_ac_0": {
        return R.layout.item_exercise_member_for_ac;
      }
      case "layout/activity_exercise_0": {
        return R.layout.activity_exercise;
      }
      case "layout/activity_multi_language_0": {
        return R.layout.activity_multi_language;
      }
      case "layout/activity_phone_book_list_0": {
        return R.layout.activity_phone_book_list;
      }
      case "layout/loading_view_0": {
        return R.layout.loading_view;
      }
      case "layout/activity_search_0": {
        return R.layout.activity_search;
      }
      case "layout/activity_base_0": {
        return R.layout.activity_base;
      }
      case "layout/activity_add_friend_0": {
        return R.layout.activity_add_friend;
      }
      case "layout/exercise_invite_0": {
        return R.layout.exercise_invite;
      }
      case "layout/activity_edit_group_0": {
        return R.layout.activity_edit_group;
      }
      case "layout/item_change_group_0": {
        return R.layout.item_change_group;
      }
      case "layout/activity_search_exercise_poi_0": {
        return R.layout.activity_search_exercise_poi;
      }
      case "layout/activity_obtain_sms_0": {
        return R.layout.activity_obtain_sms;
      }
      case "layout/activity_friends_0": {
        return R.layout.activity_friends;
      }
      case "layout/item_intro_layout_0": {
        return R.layout.item_intro_layout;
      }
      case "layout/fragment_friend_0": {
        return R.layout.fragment_friend;
      }
      case "layout/exercise_not_start_tip_0": {
        return R.layout.exercise_not_start_tip;
      }
      case "layout/user_marker_view_0": {
        return R.layout.user_marker_view;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/exercise_permission_0": {
        return R.layout.exercise_permission;
      }
      case "layout/page_loading_0": {
        return R.layout.page_loading;
      }
      case "layout/item_friend_group_0": {
        return R.layout.item_friend_group;
      }
      case "layout/activity_change_0": {
        return R.layout.activity_change;
      }
      case "layout/activity_dynamic_position_0": {
        return R.layout.activity_dynamic_position;
      }
      case "layout/item_elv_child_0": {
        return R.layout.item_elv_child;
      }
      case "layout/item_recent_contact_list_0": {
        return R.layout.item_recent_contact_list;
      }
      case "layout/item_video_0": {
        return R.layout.item_video;
      }
      case "layout/activity_location_permission_0": {
        return R.layout.activity_location_permission;
      }
      case "layout/exercise_status_0": {
        return R.layout.exercise_status;
      }
      case "layout/item_exercise_list_0": {
        return R.layout.item_exercise_list;
      }
      case "layout/invite_friends_0": {
        return R.layout.invite_friends;
      }
      case "layout/item_invite_friends_to_exercise_0": {
        return R.layout.item_invite_friends_to_exercise;
      }
      case "layout/item_edit_group_0": {
        return R.layout.item_edit_group;
      }
      case "layout/activity_exercise_member_0": {
        return R.layout.activity_exercise_member;
      }
      case "layout/item_phone_book_of_codein_0": {
        return R.layout.item_phone_book_of_codein;
      }
      case "layout/activity_exercise_apply_0": {
        return R.layout.activity_exercise_apply;
      }
      case "layout/activity_set_exercise_name_0": {
        return R.layout.activity_set_exercise_name;
      }
      case "layout/item_exercise_view_0": {
        return R.layout.item_exercise_view;
      }
      case "layout/activity_exercise_remark_0": {
        return R.layout.activity_exercise_remark;
      }
      case "layout/activity_friend_setting_0": {
        return R.layout.activity_friend_setting;
      }
      case "layout/wechat_item_pop_0": {
        return R.layout.wechat_item_pop;
      }
      case "layout/item_tip_0": {
        return R.layout.item_tip;
      }
      case "layout/activity_webview_0": {
        return R.layout.activity_webview;
      }
      case "layout/item_exercise_poi_view_0": {
        return R.layout.item_exercise_poi_view;
      }
      case "layout/exercise_marker_info_in_window_0": {
        return R.layout.exercise_marker_info_in_window;
      }
      case "layout/activity_unread_dis_0": {
        return R.layout.activity_unread_dis;
      }
      // Tag strings repeat the layout file names character for character, as with item_notifition
      // here. Renaming a layout file changes its R.layout constant too, so both this case and the
      // getDataBinder case have to be edited together.
      case "layout/item_notifition_0": {
        return R.layout.item_notifition;
      }
      case "layout/fragment_user_center_0": {
        return R.layout.fragment_user_center;
      }
      case "layout/item_maybe_know_0": {
        return R.layout.item_maybe_know;
      }
      case "layout/item_dynamic_0": {
        return R.layout.item_dynamic;
      }
      case "layout/fragment_neighbor_0": {
        return R.layout.fragment_neighbor;
      }
      case "layout/item_search_of_codein_0": {
        return R.layout.item_search_of_codein;
      }
      case "layout/activity_splash_0": {
        return R.layout.activity_splash;
      }
      case "layout/exercise_poi_info_0": {
        return R.layout.exercise_poi_info;
      }
      case "layout/item_search_position_0": {
        return R.layout.item_search_position;
      }
      case "layout/activity_phone_book_permission_0": {
        return R.layout.activity_phone_book_permission;
      }
      // The tag uses the layout file name item_added_friend_group, not the AddFriendGroupBinding
      // class name. This string must change if the layout file is renamed, even if the binding
      // class stays the same.
      case "layout/item_added_friend_group_0": {
        return R.layout.item_added_friend_group;
      }
      case "layout/item_search_exercise_poi_0": {
        return R.layout.item_search_exercise_poi;
      }
      case "layout/marker_info_in_window_0": {
        return R.layout.marker_info_in_window;
      }
      case "layout/activity_p2p_message_0": {
        return R.layout.activity_p2p_message;
      }
      case "layout/activity_exercise_setting_0": {
        return R.layout.activity_exercise_setting;
      }
      case "layout/member_marker_info_in_window_0": {
        return R.layout.member_marker_info_in_window;
      }
      case "layout/toast_0": {
        return R.layout.toast;
      }
      case "layout/item_dynamic_comment_0": {
        return R.layout.item_dynamic_comment;
      }
      case "layout/item_unread_dis_0": {
        return R.layout.item_unread_dis;
      }
    }
    // 0 is the answer for both null and unmatched tags. Passing it on to getDataBinder reaches
    // that method's trailing return null, so the two methods together give null for any unknown
    // layout.
    return 0;
  }

  /**
   * Translates a binding-property id into its name by using the id directly as an index into
   * InnerBrLookup.sKeys. Example: 0 gives "_all", 1 gives "account" and 37 gives "webviewAC". The
   * array holds 38 entries, so 38, any larger id and any negative id give null.
   */
  public String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so an out-of-range id returns null instead of
    // throwing ArrayIndexOutOfBoundsException. Reading sKeys.length here is also the first access
    // that initializes InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Private holder for the name table. The JVM initializes a class on its first active use, so the
   * array is built only when convertBrIdToString first reads it, and only once.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id: entry i is returned for id i. Inserting, removing or
     * reordering a name shifts the result for every id after it. Entries run in ascending string
     * order, with "_all" at index 0 ahead of the lowercase names, and each name is returned
     * exactly as spelled here.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"account"
      ,"addDynamicVM"
      ,"addFriendVM"
      ,"changeExerciseVM"
      ,"changeTagVM"
      ,"changeVM"
      ,"contactId"
      ,"dynamicDetailVM"
      ,"dynamicPermissionSetVM"
      ,"dynamicPositionVM"
      ,"dynamicVM"
      ,"exerciseDetailVM"
      ,"exerciseManageSetVM"
      ,"exerciseRemarkVM"
      ,"exerciseVM"
      ,"friendListVM"
      ,"friendSettingVM"
      ,"groupChatSettingVM"
      ,"inputPhoneVM"
      ,"inviteFriendsVM"
      ,"mainVM"
      ,"marker"
      ,"obtainSmsCodeVM"
      ,"partyBean"
      ,"partyBeanForGroupChat"
      ,"partyId"
      ,"phoneBookListVM"
      ,"publichExerciseSuccessVM"
      ,"recentContactVM"
      ,"selectExercisePositionVM"
      ,"selectPersonalInfoVM"
      ,"settingVM"
      ,"tagName"
      ,"thinkVM"
      ,"todoId"
      ,"userCenterVM"
      ,"webviewAC"
    };
  }
}
