/*
 * Maps the app's layout resources to binding classes so the androidx data binding library can
 * build a binding for an inflated view. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id
 * into a small positive number. A switch in getDataBinder then uses that number to pick the
 * binding class, after checking that the root view's tag equals the expected tag string.
 * InnerLayoutIdLookup maps a tag string back to its resource id, and InnerBrLookup turns numeric
 * variable ids into names. The switch and the three tables must list the same layouts under
 * matching names, and collectDependencies supplies one more mapper to be consulted alongside this
 * one.
 */
package tv.everest.codein;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.everest.codein.databinding.ActivityAddFriendBindingImpl;
import tv.everest.codein.databinding.ActivityAddMoneyBindingImpl;
import tv.everest.codein.databinding.ActivityApplyCircleBindingImpl;
import tv.everest.codein.databinding.ActivityAvchatBindingImpl;
import tv.everest.codein.databinding.ActivityBackgroundLocBindingImpl;
import tv.everest.codein.databinding.ActivityBaseBindingImpl;
import tv.everest.codein.databinding.ActivityBrushMatchBindingImpl;
import tv.everest.codein.databinding.ActivityBrushSettingBindingImpl;
import tv.everest.codein.databinding.ActivityCameraBindingImpl;
import tv.everest.codein.databinding.ActivityChanaEditBindingImpl;
import tv.everest.codein.databinding.ActivityChanaMakeBindingImpl;
import tv.everest.codein.databinding.ActivityChanaPlayBindingImpl;
import tv.everest.codein.databinding.ActivityChanaSendBindingImpl;
import tv.everest.codein.databinding.ActivityChangeBindingImpl;
import tv.everest.codein.databinding.ActivityChangeExerciseNameBindingImpl;
import tv.everest.codein.databinding.ActivityChangeTagBindingImpl;
import tv.everest.codein.databinding.ActivityChatSettingBindingImpl;
import tv.everest.codein.databinding.ActivityCircleApplyDetailBindingImpl;
import tv.everest.codein.databinding.ActivityCircleDetailBindingImpl;
import tv.everest.codein.databinding.ActivityCountryListBindingImpl;
import tv.everest.codein.databinding.ActivityCreateCircleBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseApplyBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseDetailBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseJoinTypeBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseManageSettingBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseMemberBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseRemarkBindingImpl;
import tv.everest.codein.databinding.ActivityExerciseSettingBindingImpl;
import tv.everest.codein.databinding.ActivityGroupCollectionBindingImpl;
import tv.everest.codein.databinding.ActivityGroupCollectionDetailBindingImpl;
import tv.everest.codein.databinding.ActivityHomeBindingImpl;
import tv.everest.codein.databinding.ActivityImageBindingImpl;
import tv.everest.codein.databinding.ActivityInputCircleIntoBindingImpl;
import tv.everest.codein.databinding.ActivityInputCircleRequireBindingImpl;
import tv.everest.codein.databinding.ActivityIntroBindingImpl;
import tv.everest.codein.databinding.ActivityInviteFriendsBindingImpl;
import tv.everest.codein.databinding.ActivityLocCircleBindingImpl;
import tv.everest.codein.databinding.ActivityLocationPermissionBindingImpl;
import tv.everest.codein.databinding.ActivityLoginBindingImpl;
import tv.everest.codein.databinding.ActivityMainBindingImpl;
import tv.everest.codein.databinding.ActivityMultiLanguageBindingImpl;
import tv.everest.codein.databinding.ActivityMyqrcodeBindingImpl;
import tv.everest.codein.databinding.ActivityP2pMessageBindingImpl;
import tv.everest.codein.databinding.ActivityPhoneBookListBindingImpl;
import tv.everest.codein.databinding.ActivityPhoneBookPermissionBindingImpl;
import tv.everest.codein.databinding.ActivityPublishExerciseSuccessBindingImpl;
import tv.everest.codein.databinding.ActivityScanBindingImpl;
import tv.everest.codein.databinding.ActivityScanSuccessBindingImpl;
import tv.everest.codein.databinding.ActivitySearchBindingImpl;
import tv.everest.codein.databinding.ActivitySearchContactBindingImpl;
import tv.everest.codein.databinding.ActivitySearchExercisePoiBindingImpl;
import tv.everest.codein.databinding.ActivitySearchMoreContactBindingImpl;
import tv.everest.codein.databinding.ActivitySearchUsersBindingImpl;
import tv.everest.codein.databinding.ActivitySelectAitBindingImpl;
import tv.everest.codein.databinding.ActivitySelectCityBindingImpl;
import tv.everest.codein.databinding.ActivitySelectExercisePositionBindingImpl;
import tv.everest.codein.databinding.ActivitySelectGroupCollectionMemberBindingImpl;
import tv.everest.codein.databinding.ActivitySelectPersonalInfoBindingImpl;
import tv.everest.codein.databinding.ActivitySendApplySmsBindingImpl;
import tv.everest.codein.databinding.ActivitySetExerciseNameBindingImpl;
import tv.everest.codein.databinding.ActivitySetSupBindingImpl;
import tv.everest.codein.databinding.ActivitySettingBindingImpl;
import tv.everest.codein.databinding.ActivitySplashBindingImpl;
import tv.everest.codein.databinding.ActivitySupIconBindingImpl;
import tv.everest.codein.databinding.ActivityUserCenterBindingImpl;
import tv.everest.codein.databinding.ActivityUserInfoDetailBindingImpl;
import tv.everest.codein.databinding.ActivityUserInfoEditBindingImpl;
import tv.everest.codein.databinding.ActivityUserInfoInputBindingImpl;
import tv.everest.codein.databinding.ActivityUserInfoPreviewBindingImpl;
import tv.everest.codein.databinding.ActivityUserInfoSearchBindingImpl;
import tv.everest.codein.databinding.ActivityWebviewBindingImpl;
import tv.everest.codein.databinding.BrushEmptyViewBindingImpl;
import tv.everest.codein.databinding.BrushPlayPbViewBindingImpl;
import tv.everest.codein.databinding.CertPhotoViewBindingImpl;
import tv.everest.codein.databinding.ChanaPlayPbViewBindingImpl;
import tv.everest.codein.databinding.ChanaShareToFriendsViewBindingImpl;
import tv.everest.codein.databinding.ChanaShareViewBindingImpl;
import tv.everest.codein.databinding.CircleMarekrViewBindingImpl;
import tv.everest.codein.databinding.ContactMoreViewBindingImpl;
import tv.everest.codein.databinding.ContactViewBindingImpl;
import tv.everest.codein.databinding.CustomSearchBindingImpl;
import tv.everest.codein.databinding.EditAliasBindingImpl;
import tv.everest.codein.databinding.EditThinkMemoBindingImpl;
import tv.everest.codein.databinding.EndGroupCollectionBindingImpl;
import tv.everest.codein.databinding.ExerciseApplyBindingImpl;
import tv.everest.codein.databinding.ExerciseChangeImgBindingImpl;
import tv.everest.codein.databinding.ExerciseEditBindingImpl;
import tv.everest.codein.databinding.ExerciseInviteBindingImpl;
import tv.everest.codein.databinding.ExerciseLiveStatusBindingImpl;
import tv.everest.codein.databinding.ExerciseMarkerViewBindingImpl;
import tv.everest.codein.databinding.ExerciseMultiMarkerViewBindingImpl;
import tv.everest.codein.databinding.ExercisePermissionBindingImpl;
import tv.everest.codein.databinding.ExercisePoiInfoBindingImpl;
import tv.everest.codein.databinding.ExerciseStatusBindingImpl;
import tv.everest.codein.databinding.FragmentBrushBindingImpl;
import tv.everest.codein.databinding.FragmentChanaCameraBindingImpl;
import tv.everest.codein.databinding.FragmentChanaListBindingImpl;
import tv.everest.codein.databinding.FragmentChanaMakeBindingImpl;
import tv.everest.codein.databinding.FragmentChanaPictureBindingImpl;
import tv.everest.codein.databinding.FragmentChanaPlayBindingImpl;
import tv.everest.codein.databinding.FragmentCircleListBindingImpl;
import tv.everest.codein.databinding.FragmentExerciseBindingImpl;
import tv.everest.codein.databinding.FragmentHomeBindingImpl;
import tv.everest.codein.databinding.FragmentMainBindingImpl;
import tv.everest.codein.databinding.FragmentMapBindingImpl;
import tv.everest.codein.databinding.FragmentMyQrcodeBindingImpl;
import tv.everest.codein.databinding.FragmentRecentContactBindingImpl;
import tv.everest.codein.databinding.FragmentScanBindingImpl;
import tv.everest.codein.databinding.FragmentSetSupBindingImpl;
import tv.everest.codein.databinding.FragmentSupIconBindingImpl;
import tv.everest.codein.databinding.FragmentUserCenterBindingImpl;
import tv.everest.codein.databinding.FragmentUserInfoEditBindingImpl;
import tv.everest.codein.databinding.FragmentUserInfoPreviewBindingImpl;
import tv.everest.codein.databinding.GroupCollectionBindingImpl;
import tv.everest.codein.databinding.InviteFriendsBindingImpl;
import tv.everest.codein.databinding.ItemAddCirclesBindingImpl;
import tv.everest.codein.databinding.ItemAddMoneyBindingImpl;
import tv.everest.codein.databinding.ItemAudioBindingImpl;
import tv.everest.codein.databinding.ItemAvchatBindingImpl;
import tv.everest.codein.databinding.ItemBrushBindingImpl;
import tv.everest.codein.databinding.ItemBrushDetailBindingImpl;
import tv.everest.codein.databinding.ItemBrushInterestLabelViewBindingImpl;
import tv.everest.codein.databinding.ItemChanaListBindingImpl;
import tv.everest.codein.databinding.ItemChanaListViewBindingImpl;
import tv.everest.codein.databinding.ItemChanaPictureBindingImpl;
import tv.everest.codein.databinding.ItemChanaShareFriendsBindingImpl;
import tv.everest.codein.databinding.ItemChangeGroupBindingImpl;
import tv.everest.codein.databinding.ItemCirclesBindingImpl;
import tv.everest.codein.databinding.ItemCountryViewBindingImpl;
import tv.everest.codein.databinding.ItemEditBrushBindingImpl;
import tv.everest.codein.databinding.ItemExerciseApplyBindingImpl;
import tv.everest.codein.databinding.ItemExerciseListBindingImpl;
import tv.everest.codein.databinding.ItemExerciseMemberBindingImpl;
import tv.everest.codein.databinding.ItemExerciseMemberForAcBindingImpl;
import tv.everest.codein.databinding.ItemExercisePoiViewBindingImpl;
import tv.everest.codein.databinding.ItemFriendApplyBindingImpl;
import tv.everest.codein.databinding.ItemGroupCollectionBindingImpl;
import tv.everest.codein.databinding.ItemGroupCollectionMemberBindingImpl;
import tv.everest.codein.databinding.ItemImageBindingImpl;
import tv.everest.codein.databinding.ItemIntroBindingImpl;
import tv.everest.codein.databinding.ItemIntroLayoutBindingImpl;
import tv.everest.codein.databinding.ItemInviteFriendsBindingImpl;
import tv.everest.codein.databinding.ItemInviteFriendsToCircleBindingImpl;
import tv.everest.codein.databinding.ItemInviteFriendsToExerciseBindingImpl;
import tv.everest.codein.databinding.ItemNotifitionBindingImpl;
import tv.everest.codein.databinding.ItemPayDetailBindingImpl;
import tv.everest.codein.databinding.ItemPhoneBookOfCodeinBindingImpl;
import tv.everest.codein.databinding.ItemPhoneBookOfContactBindingImpl;
import tv.everest.codein.databinding.ItemPhoneBookOfSearchBindingImpl;
import tv.everest.codein.databinding.ItemPhoneBookPerBindingImpl;
import tv.everest.codein.databinding.ItemProfileCardBindingImpl;
import tv.everest.codein.databinding.ItemRecentContactListBindingImpl;
import tv.everest.codein.databinding.ItemRecentSearchBindingImpl;
import tv.everest.codein.databinding.ItemSchoolBindingImpl;
import tv.everest.codein.databinding.ItemSearchBrushInfoTypeNormalBindingImpl;
import tv.everest.codein.databinding.ItemSearchBrushInfoTypeSearchBindingImpl;
import tv.everest.codein.databinding.ItemSearchExercisePoiBindingImpl;
import tv.everest.codein.databinding.ItemSearchOfCodeinBindingImpl;
import tv.everest.codein.databinding.ItemSearchOfContactBindingImpl;
import tv.everest.codein.databinding.ItemSelectedGroupCollectionMemberBindingImpl;
import tv.everest.codein.databinding.ItemSendChanaBindingImpl;
import tv.everest.codein.databinding.ItemTextBindingImpl;
import tv.everest.codein.databinding.ItemThinkGridBindingImpl;
import tv.everest.codein.databinding.ItemThinkLineBindingImpl;
import tv.everest.codein.databinding.ItemTipBindingImpl;
import tv.everest.codein.databinding.ItemUnknowBindingImpl;
import tv.everest.codein.databinding.ItemUserThinkVpBindingImpl;
import tv.everest.codein.databinding.ItemVideoBindingImpl;
import tv.everest.codein.databinding.LoadingViewBindingImpl;
import tv.everest.codein.databinding.LocateViewBottomBindingImpl;
import tv.everest.codein.databinding.LocateViewCenterBindingImpl;
import tv.everest.codein.databinding.LocateViewSearchlightBindingImpl;
import tv.everest.codein.databinding.LoginTopProgressBindingImpl;
import tv.everest.codein.databinding.MarkerInfoWindowBindingImpl;
import tv.everest.codein.databinding.MyIndicatorBindingImpl;
import tv.everest.codein.databinding.NimEmojiItemLayoutBindingImpl;
import tv.everest.codein.databinding.NimEmojiLayoutBindingImpl;
import tv.everest.codein.databinding.NimMoreLayoutBindingImpl;
import tv.everest.codein.databinding.NimRecordProgressViewBindingImpl;
import tv.everest.codein.databinding.RecordOnceTapTipBindingImpl;
import tv.everest.codein.databinding.ScanIndicatorBindingImpl;
import tv.everest.codein.databinding.SearchEditBindingImpl;
import tv.everest.codein.databinding.SetSupIndicatorBindingImpl;
import tv.everest.codein.databinding.SubExerciseInfoCardBindingImpl;
import tv.everest.codein.databinding.SubExerciseMultiMarkerCardBindingImpl;
import tv.everest.codein.databinding.SubGroupChatCardBindingImpl;
import tv.everest.codein.databinding.SubThinkBackContainerBindingImpl;
import tv.everest.codein.databinding.SubThinkListCardBindingImpl;
import tv.everest.codein.databinding.SubUserThinkCardBindingImpl;
import tv.everest.codein.databinding.TeamSessionViewBindingImpl;
import tv.everest.codein.databinding.ThinkStatusTimeBindingImpl;
import tv.everest.codein.databinding.TimePickBindingImpl;
import tv.everest.codein.databinding.UpdateApkViewBindingImpl;
import tv.everest.codein.databinding.UserCenterIndicatorBindingImpl;
import tv.everest.codein.databinding.UserMarkerViewBindingImpl;
import tv.everest.codein.databinding.ViewGuideBindingImpl;
import tv.everest.codein.databinding.ViewPlayGuideBindingImpl;
import tv.everest.codein.databinding.WechatItemPopBindingImpl;

/**
 * When a layout or id is not listed here, each lookup answers with null or 0 instead of throwing,
 * so a caller holding several mappers can read that answer as "not mine". getDataBinder throws
 * only after it has recognised a layout and then finds that the view's tag does not fit it. Every
 * table is static and is filled in a static initialiser, and nothing in this class changes a table
 * afterwards, so all instances share the same read-only data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * keep meaning "not a layout of this mapper". From here the numbers rise in steps of one, in the
   * sorted order of the layout file names, up to 199.
   */
  private static final int LAYOUT_ACTIVITYADDFRIEND = 1;

  /**
   * A constant's value matters only as a key. INTERNAL_LAYOUT_ID_LOOKUP stores it and a case label
   * in getDataBinder matches it, so two constants with the same value would give duplicate case
   * labels and the class would not compile.
   */
  private static final int LAYOUT_ACTIVITYADDMONEY = 2;

  /**
   * These constants must stay compile-time constants, static final with a literal value, because
   * Java accepts only such values as switch case labels.
   */
  private static final int LAYOUT_ACTIVITYAPPLYCIRCLE = 3;

  /**
   * For example, the static block stores R.layout.activity_avchat against 4, and 4 later selects
   * the case that accepts only the tag string layout/activity_avchat_0.
   */
  private static final int LAYOUT_ACTIVITYAVCHAT = 4;

  private static final int LAYOUT_ACTIVITYBACKGROUNDLOC = 5;

  /**
   * A new layout needs four matching edits: a fresh positive constant here, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder that compares the tag, and an entry in
   * InnerLayoutIdLookup. If any one is missing, that layout gets null from getDataBinder or 0 from
   * getLayoutId.
   */
  private static final int LAYOUT_ACTIVITYBASE = 6;

  /**
   * activity_brush_match at 7 and activity_brush_setting at 8 share a prefix but are separate
   * keys, separate cases and separate binding classes. Neighbouring numbers share nothing.
   */
  private static final int LAYOUT_ACTIVITYBRUSHMATCH = 7;

  private static final int LAYOUT_ACTIVITYBRUSHSETTING = 8;

  private static final int LAYOUT_ACTIVITYCAMERA = 9;

  private static final int LAYOUT_ACTIVITYCHANAEDIT = 10;

  /**
   * The constants are private and never leave this class, so their numbers can be reshuffled
   * freely, provided the lookup table and the case labels change together.
   */
  private static final int LAYOUT_ACTIVITYCHANAMAKE = 11;

  private static final int LAYOUT_ACTIVITYCHANAPLAY = 12;

  private static final int LAYOUT_ACTIVITYCHANASEND = 13;

  /**
   * activity_change takes 14 and activity_change_exercise_name takes 15 because a name that is a
   * prefix of another sorts before it.
   */
  private static final int LAYOUT_ACTIVITYCHANGE = 14;

  private static final int LAYOUT_ACTIVITYCHANGEEXERCISENAME = 15;

  private static final int LAYOUT_ACTIVITYCHANGETAG = 16;

  /**
   * Each constant name is the layout file name with its underscores removed, upper-cased and
   * prefixed with LAYOUT_, so activity_chat_setting becomes LAYOUT_ACTIVITYCHATSETTING. Keeping
   * this form makes the matching put and case easy to find.
   */
  private static final int LAYOUT_ACTIVITYCHATSETTING = 17;

  private static final int LAYOUT_ACTIVITYCIRCLEAPPLYDETAIL = 18;

  private static final int LAYOUT_ACTIVITYCIRCLEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYCOUNTRYLIST = 20;

  private static final int LAYOUT_ACTIVITYCREATECIRCLE = 21;

  /**
   * activity_exercise sorts before activity_exercise_apply, which is why the shorter name takes 22
   * and the longer one 23. The numbers follow the name order and nothing else.
   */
  private static final int LAYOUT_ACTIVITYEXERCISE = 22;

  /**
   * activity_exercise_apply at 23 and the unprefixed exercise_apply at 86 are different layouts
   * with the tag strings layout/activity_exercise_apply_0 and layout/exercise_apply_0. A view
   * carrying one of these tags is refused by the other layout's case.
   */
  private static final int LAYOUT_ACTIVITYEXERCISEAPPLY = 23;

  private static final int LAYOUT_ACTIVITYEXERCISEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYEXERCISEJOINTYPE = 25;

  private static final int LAYOUT_ACTIVITYEXERCISEMANAGESETTING = 26;

  private static final int LAYOUT_ACTIVITYEXERCISEMEMBER = 27;

  private static final int LAYOUT_ACTIVITYEXERCISEREMARK = 28;

  private static final int LAYOUT_ACTIVITYEXERCISESETTING = 29;

  private static final int LAYOUT_ACTIVITYGROUPCOLLECTION = 30;

  private static final int LAYOUT_ACTIVITYGROUPCOLLECTIONDETAIL = 31;

  /**
   * Trace: getDataBinder(component, view, R.layout.activity_home) reads 32 from the lookup, 32 > 0
   * passes, the tag is read, and case 32 accepts only the string layout/activity_home_0.
   */
  private static final int LAYOUT_ACTIVITYHOME = 32;

  private static final int LAYOUT_ACTIVITYIMAGE = 33;

  private static final int LAYOUT_ACTIVITYINPUTCIRCLEINTO = 34;

  private static final int LAYOUT_ACTIVITYINPUTCIRCLEREQUIRE = 35;

  private static final int LAYOUT_ACTIVITYINTRO = 36;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 37;

  private static final int LAYOUT_ACTIVITYLOCCIRCLE = 38;

  private static final int LAYOUT_ACTIVITYLOCATIONPERMISSION = 39;

  /**
   * A lookup for R.layout.activity_login yields 40. Each value in the static block names one of
   * these constants, so deleting a constant without deleting its put stops the class from
   * compiling.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 40;

  /**
   * activity_main at 41 and fragment_main at 105 are separate entries with separate tag strings. A
   * view tagged layout/fragment_main_0 that is passed with R.layout.activity_main is rejected by
   * case 41 with IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 41;

  private static final int LAYOUT_ACTIVITYMULTILANGUAGE = 42;

  private static final int LAYOUT_ACTIVITYMYQRCODE = 43;

  /**
   * Digits in a file name stay in the constant, giving LAYOUT_ACTIVITYP2PMESSAGE, while the
   * binding class spells the same layout ActivityP2pMessageBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYP2PMESSAGE = 44;

  private static final int LAYOUT_ACTIVITYPHONEBOOKLIST = 45;

  private static final int LAYOUT_ACTIVITYPHONEBOOKPERMISSION = 46;

  private static final int LAYOUT_ACTIVITYPUBLISHEXERCISESUCCESS = 47;

  /**
   * activity_scan at 48 and fragment_scan at 109 are each matched by their own full tag string.
   * The shared word scan plays no part in choosing the binding.
   */
  private static final int LAYOUT_ACTIVITYSCAN = 48;

  private static final int LAYOUT_ACTIVITYSCANSUCCESS = 49;

  /**
   * activity_search takes 50, and the four activity_search_ layouts after it take 51 to 54. Each
   * has its own tag, so a shared prefix never satisfies another layout's case.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 50;

  private static final int LAYOUT_ACTIVITYSEARCHCONTACT = 51;

  private static final int LAYOUT_ACTIVITYSEARCHEXERCISEPOI = 52;

  private static final int LAYOUT_ACTIVITYSEARCHMORECONTACT = 53;

  private static final int LAYOUT_ACTIVITYSEARCHUSERS = 54;

  private static final int LAYOUT_ACTIVITYSELECTAIT = 55;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 56;

  private static final int LAYOUT_ACTIVITYSELECTEXERCISEPOSITION = 57;

  private static final int LAYOUT_ACTIVITYSELECTGROUPCOLLECTIONMEMBER = 58;

  private static final int LAYOUT_ACTIVITYSELECTPERSONALINFO = 59;

  private static final int LAYOUT_ACTIVITYSENDAPPLYSMS = 60;

  private static final int LAYOUT_ACTIVITYSETEXERCISENAME = 61;

  private static final int LAYOUT_ACTIVITYSETSUP = 62;

  private static final int LAYOUT_ACTIVITYSETTING = 63;

  private static final int LAYOUT_ACTIVITYSPLASH = 64;

  private static final int LAYOUT_ACTIVITYSUPICON = 65;

  /**
   * activity_user_center at 66 and fragment_user_center at 112 map to different binding classes.
   * Passing one layout's id with the other layout's view throws IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYUSERCENTER = 66;

  private static final int LAYOUT_ACTIVITYUSERINFODETAIL = 67;

  private static final int LAYOUT_ACTIVITYUSERINFOEDIT = 68;

  private static final int LAYOUT_ACTIVITYUSERINFOINPUT = 69;

  private static final int LAYOUT_ACTIVITYUSERINFOPREVIEW = 70;

  private static final int LAYOUT_ACTIVITYUSERINFOSEARCH = 71;

  /**
   * The activity_ layouts end at 72. From 73 on the names have mixed prefixes but are still
   * numbered in plain sorted order.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 72;

  /**
   * brush_empty_view at 73 and item_brush at 121 share only a word. Lookups compare whole resource
   * ids and whole tag strings, never parts of names.
   */
  private static final int LAYOUT_BRUSHEMPTYVIEW = 73;

  private static final int LAYOUT_BRUSHPLAYPBVIEW = 74;

  private static final int LAYOUT_CERTPHOTOVIEW = 75;

  private static final int LAYOUT_CHANAPLAYPBVIEW = 76;

  private static final int LAYOUT_CHANASHARETOFRIENDSVIEW = 77;

  private static final int LAYOUT_CHANASHAREVIEW = 78;

  /**
   * The spelling circle_marekr_view appears the same way in the constant, the resource id, the tag
   * string and the binding class name, so renaming the layout means changing all four together.
   */
  private static final int LAYOUT_CIRCLEMAREKRVIEW = 79;

  private static final int LAYOUT_CONTACTMOREVIEW = 80;

  private static final int LAYOUT_CONTACTVIEW = 81;

  private static final int LAYOUT_CUSTOMSEARCH = 82;

  private static final int LAYOUT_EDITALIAS = 83;

  private static final int LAYOUT_EDITTHINKMEMO = 84;

  private static final int LAYOUT_ENDGROUPCOLLECTION = 85;

  private static final int LAYOUT_EXERCISEAPPLY = 86;

  private static final int LAYOUT_EXERCISECHANGEIMG = 87;

  private static final int LAYOUT_EXERCISEEDIT = 88;

  private static final int LAYOUT_EXERCISEINVITE = 89;

  private static final int LAYOUT_EXERCISELIVESTATUS = 90;

  private static final int LAYOUT_EXERCISEMARKERVIEW = 91;

  private static final int LAYOUT_EXERCISEMULTIMARKERVIEW = 92;

  private static final int LAYOUT_EXERCISEPERMISSION = 93;

  private static final int LAYOUT_EXERCISEPOIINFO = 94;

  private static final int LAYOUT_EXERCISESTATUS = 95;

  /**
   * Layouts whose file names start with fragment_ take 96 to 114. The prefix does not change how
   * getDataBinder handles them.
   */
  private static final int LAYOUT_FRAGMENTBRUSH = 96;

  private static final int LAYOUT_FRAGMENTCHANACAMERA = 97;

  private static final int LAYOUT_FRAGMENTCHANALIST = 98;

  private static final int LAYOUT_FRAGMENTCHANAMAKE = 99;

  private static final int LAYOUT_FRAGMENTCHANAPICTURE = 100;

  private static final int LAYOUT_FRAGMENTCHANAPLAY = 101;

  private static final int LAYOUT_FRAGMENTCIRCLELIST = 102;

  private static final int LAYOUT_FRAGMENTEXERCISE = 103;

  private static final int LAYOUT_FRAGMENTHOME = 104;

  private static final int LAYOUT_FRAGMENTMAIN = 105;

  private static final int LAYOUT_FRAGMENTMAP = 106;

  private static final int LAYOUT_FRAGMENTMYQRCODE = 107;

  private static final int LAYOUT_FRAGMENTRECENTCONTACT = 108;

  private static final int LAYOUT_FRAGMENTSCAN = 109;

  private static final int LAYOUT_FRAGMENTSETSUP = 110;

  private static final int LAYOUT_FRAGMENTSUPICON = 111;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 112;

  private static final int LAYOUT_FRAGMENTUSERINFOEDIT = 113;

  private static final int LAYOUT_FRAGMENTUSERINFOPREVIEW = 114;

  /**
   * group_collection at 115, activity_group_collection at 30 and item_group_collection at 138 are
   * three layouts with three tags. getDataBinder accepts each tag only for its own layout id.
   */
  private static final int LAYOUT_GROUPCOLLECTION = 115;

  private static final int LAYOUT_INVITEFRIENDS = 116;

  /**
   * The item_ layouts fill the largest block, 117 to 169. Each is handled like every other entry,
   * with exactly one tag string and one binding class.
   */
  private static final int LAYOUT_ITEMADDCIRCLES = 117;

  private static final int LAYOUT_ITEMADDMONEY = 118;

  private static final int LAYOUT_ITEMAUDIO = 119;

  private static final int LAYOUT_ITEMAVCHAT = 120;

  private static final int LAYOUT_ITEMBRUSH = 121;

  private static final int LAYOUT_ITEMBRUSHDETAIL = 122;

  private static final int LAYOUT_ITEMBRUSHINTERESTLABELVIEW = 123;

  private static final int LAYOUT_ITEMCHANALIST = 124;

  /**
   * item_chana_list_view at 125 comes right after item_chana_list at 124 because the shorter name
   * is a prefix of the longer one and sorts first.
   */
  private static final int LAYOUT_ITEMCHANALISTVIEW = 125;

  private static final int LAYOUT_ITEMCHANAPICTURE = 126;

  private static final int LAYOUT_ITEMCHANASHAREFRIENDS = 127;

  private static final int LAYOUT_ITEMCHANGEGROUP = 128;

  private static final int LAYOUT_ITEMCIRCLES = 129;

  private static final int LAYOUT_ITEMCOUNTRYVIEW = 130;

  private static final int LAYOUT_ITEMEDITBRUSH = 131;

  private static final int LAYOUT_ITEMEXERCISEAPPLY = 132;

  private static final int LAYOUT_ITEMEXERCISELIST = 133;

  private static final int LAYOUT_ITEMEXERCISEMEMBER = 134;

  private static final int LAYOUT_ITEMEXERCISEMEMBERFORAC = 135;

  private static final int LAYOUT_ITEMEXERCISEPOIVIEW = 136;

  private static final int LAYOUT_ITEMFRIENDAPPLY = 137;

  private static final int LAYOUT_ITEMGROUPCOLLECTION = 138;

  private static final int LAYOUT_ITEMGROUPCOLLECTIONMEMBER = 139;

  private static final int LAYOUT_ITEMIMAGE = 140;

  private static final int LAYOUT_ITEMINTRO = 141;

  /**
   * item_intro at 141 and item_intro_layout at 142 differ only by a suffix. Their tag strings,
   * layout/item_intro_0 and layout/item_intro_layout_0, are distinct, and neither case accepts the
   * other's tag.
   */
  private static final int LAYOUT_ITEMINTROLAYOUT = 142;

  private static final int LAYOUT_ITEMINVITEFRIENDS = 143;

  private static final int LAYOUT_ITEMINVITEFRIENDSTOCIRCLE = 144;

  private static final int LAYOUT_ITEMINVITEFRIENDSTOEXERCISE = 145;

  private static final int LAYOUT_ITEMNOTIFITION = 146;

  private static final int LAYOUT_ITEMPAYDETAIL = 147;

  private static final int LAYOUT_ITEMPHONEBOOKOFCODEIN = 148;

  private static final int LAYOUT_ITEMPHONEBOOKOFCONTACT = 149;

  private static final int LAYOUT_ITEMPHONEBOOKOFSEARCH = 150;

  /**
   * item_phone_book_per sorts after item_phone_book_of_search because o comes before p, which is
   * why it gets 151 and the three _of_ layouts get 148 to 150.
   */
  private static final int LAYOUT_ITEMPHONEBOOKPER = 151;

  private static final int LAYOUT_ITEMPROFILECARD = 152;

  private static final int LAYOUT_ITEMRECENTCONTACTLIST = 153;

  private static final int LAYOUT_ITEMRECENTSEARCH = 154;

  private static final int LAYOUT_ITEMSCHOOL = 155;

  private static final int LAYOUT_ITEMSEARCHBRUSHINFOTYPENORMAL = 156;

  /**
   * The two item_search_brush_info_type_ layouts differ only in their last word, normal at 156 and
   * search at 157. Each case needs the exact tag that ends in its own word.
   */
  private static final int LAYOUT_ITEMSEARCHBRUSHINFOTYPESEARCH = 157;

  private static final int LAYOUT_ITEMSEARCHEXERCISEPOI = 158;

  private static final int LAYOUT_ITEMSEARCHOFCODEIN = 159;

  private static final int LAYOUT_ITEMSEARCHOFCONTACT = 160;

  private static final int LAYOUT_ITEMSELECTEDGROUPCOLLECTIONMEMBER = 161;

  private static final int LAYOUT_ITEMSENDCHANA = 162;

  private static final int LAYOUT_ITEMTEXT = 163;

  private static final int LAYOUT_ITEMTHINKGRID = 164;

  private static final int LAYOUT_ITEMTHINKLINE = 165;

  private static final int LAYOUT_ITEMTIP = 166;

  private static final int LAYOUT_ITEMUNKNOW = 167;

  private static final int LAYOUT_ITEMUSERTHINKVP = 168;

  private static final int LAYOUT_ITEMVIDEO = 169;

  /**
   * loading_view opens the last block, 170 to 199, which holds layouts with assorted prefixes.
   */
  private static final int LAYOUT_LOADINGVIEW = 170;

  private static final int LAYOUT_LOCATEVIEWBOTTOM = 171;

  private static final int LAYOUT_LOCATEVIEWCENTER = 172;

  private static final int LAYOUT_LOCATEVIEWSEARCHLIGHT = 173;

  private static final int LAYOUT_LOGINTOPPROGRESS = 174;

  private static final int LAYOUT_MARKERINFOWINDOW = 175;

  private static final int LAYOUT_MYINDICATOR = 176;

  /**
   * nim_emoji_item_layout sorts before nim_emoji_layout because i comes before l, hence 177 and
   * 178.
   */
  private static final int LAYOUT_NIMEMOJIITEMLAYOUT = 177;

  private static final int LAYOUT_NIMEMOJILAYOUT = 178;

  private static final int LAYOUT_NIMMORELAYOUT = 179;

  private static final int LAYOUT_NIMRECORDPROGRESSVIEW = 180;

  private static final int LAYOUT_RECORDONCETAPTIP = 181;

  private static final int LAYOUT_SCANINDICATOR = 182;

  private static final int LAYOUT_SEARCHEDIT = 183;

  private static final int LAYOUT_SETSUPINDICATOR = 184;

  /**
   * The six sub_ layouts take 185 to 190. Like every entry, each is reached only through its
   * resource id in the lookup table.
   */
  private static final int LAYOUT_SUBEXERCISEINFOCARD = 185;

  private static final int LAYOUT_SUBEXERCISEMULTIMARKERCARD = 186;

  private static final int LAYOUT_SUBGROUPCHATCARD = 187;

  private static final int LAYOUT_SUBTHINKBACKCONTAINER = 188;

  private static final int LAYOUT_SUBTHINKLISTCARD = 189;

  private static final int LAYOUT_SUBUSERTHINKCARD = 190;

  private static final int LAYOUT_TEAMSESSIONVIEW = 191;

  private static final int LAYOUT_THINKSTATUSTIME = 192;

  private static final int LAYOUT_TIMEPICK = 193;

  private static final int LAYOUT_UPDATEAPKVIEW = 194;

  private static final int LAYOUT_USERCENTERINDICATOR = 195;

  private static final int LAYOUT_USERMARKERVIEW = 196;

  private static final int LAYOUT_VIEWGUIDE = 197;

  /**
   * view_guide at 197 and view_play_guide at 198 are separate entries, and the tag
   * layout/view_guide_0 does not satisfy case 198.
   */
  private static final int LAYOUT_VIEWPLAYGUIDE = 198;

  /**
   * The last constant, 199, equals the number of layouts. That count is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys; a capacity only presizes
   * storage and never limits how many entries a table can hold.
   */
  private static final int LAYOUT_WECHATITEMPOP = 199;

  /**
   * Maps an R.layout resource id to its local number. SparseIntArray keeps its int keys unboxed,
   * and get on a missing key returns 0, which getDataBinder reads as "not mine". The table is
   * filled once in the static block below and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(199);

  static {
    // The key is the resource id from R and the value is the local constant. The pair must match
    // the case that constant selects; otherwise a layout would be checked against another layout's
    // tag and would always be rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    // put replaces the value of an existing key, so a resource id listed twice would keep only the
    // value put last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_money, LAYOUT_ACTIVITYADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_circle, LAYOUT_ACTIVITYAPPLYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avchat, LAYOUT_ACTIVITYAVCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_loc, LAYOUT_ACTIVITYBACKGROUNDLOC);
    // The order of the puts does not affect lookup results. Following the order of the constants
    // makes a missing line easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brush_match, LAYOUT_ACTIVITYBRUSHMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brush_setting, LAYOUT_ACTIVITYBRUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chana_edit, LAYOUT_ACTIVITYCHANAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chana_make, LAYOUT_ACTIVITYCHANAMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chana_play, LAYOUT_ACTIVITYCHANAPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chana_send, LAYOUT_ACTIVITYCHANASEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change, LAYOUT_ACTIVITYCHANGE);
    // With this pair, R.layout.activity_change_exercise_name resolves to 15, so it reaches the
    // case for that layout and not case 14 for activity_change.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_exercise_name, LAYOUT_ACTIVITYCHANGEEXERCISENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_tag, LAYOUT_ACTIVITYCHANGETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_apply_detail, LAYOUT_ACTIVITYCIRCLEAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_detail, LAYOUT_ACTIVITYCIRCLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_list, LAYOUT_ACTIVITYCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_circle, LAYOUT_ACTIVITYCREATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise, LAYOUT_ACTIVITYEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_apply, LAYOUT_ACTIVITYEXERCISEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_detail, LAYOUT_ACTIVITYEXERCISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_join_type, LAYOUT_ACTIVITYEXERCISEJOINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_manage_setting, LAYOUT_ACTIVITYEXERCISEMANAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_member, LAYOUT_ACTIVITYEXERCISEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_remark, LAYOUT_ACTIVITYEXERCISEREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_setting, LAYOUT_ACTIVITYEXERCISESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_collection, LAYOUT_ACTIVITYGROUPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_collection_detail, LAYOUT_ACTIVITYGROUPCOLLECTIONDETAIL);
    // With this pair in place, R.layout.activity_home reaches case 32; without it, getDataBinder
    // would return null at the localizedLayoutId > 0 test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_circle_into, LAYOUT_ACTIVITYINPUTCIRCLEINTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_circle_require, LAYOUT_ACTIVITYINPUTCIRCLEREQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loc_circle, LAYOUT_ACTIVITYLOCCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_permission, LAYOUT_ACTIVITYLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_language, LAYOUT_ACTIVITYMULTILANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myqrcode, LAYOUT_ACTIVITYMYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_message, LAYOUT_ACTIVITYP2PMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_book_list, LAYOUT_ACTIVITYPHONEBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_book_permission, LAYOUT_ACTIVITYPHONEBOOKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_exercise_success, LAYOUT_ACTIVITYPUBLISHEXERCISESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_success, LAYOUT_ACTIVITYSCANSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_contact, LAYOUT_ACTIVITYSEARCHCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_exercise_poi, LAYOUT_ACTIVITYSEARCHEXERCISEPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_more_contact, LAYOUT_ACTIVITYSEARCHMORECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_users, LAYOUT_ACTIVITYSEARCHUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_ait, LAYOUT_ACTIVITYSELECTAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_exercise_position, LAYOUT_ACTIVITYSELECTEXERCISEPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_group_collection_member, LAYOUT_ACTIVITYSELECTGROUPCOLLECTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_personal_info, LAYOUT_ACTIVITYSELECTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_apply_sms, LAYOUT_ACTIVITYSENDAPPLYSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_exercise_name, LAYOUT_ACTIVITYSETEXERCISENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_sup, LAYOUT_ACTIVITYSETSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sup_icon, LAYOUT_ACTIVITYSUPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_detail, LAYOUT_ACTIVITYUSERINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_input, LAYOUT_ACTIVITYUSERINFOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_preview, LAYOUT_ACTIVITYUSERINFOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_search, LAYOUT_ACTIVITYUSERINFOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // A layout missing from this table gets null from getDataBinder before its view's tag is even
    // read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brush_empty_view, LAYOUT_BRUSHEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brush_play_pb_view, LAYOUT_BRUSHPLAYPBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_photo_view, LAYOUT_CERTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chana_play_pb_view, LAYOUT_CHANAPLAYPBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chana_share_to_friends_view, LAYOUT_CHANASHARETOFRIENDSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chana_share_view, LAYOUT_CHANASHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_marekr_view, LAYOUT_CIRCLEMAREKRVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_more_view, LAYOUT_CONTACTMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_view, LAYOUT_CONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_search, LAYOUT_CUSTOMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_alias, LAYOUT_EDITALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_think_memo, LAYOUT_EDITTHINKMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_group_collection, LAYOUT_ENDGROUPCOLLECTION);
    // exercise_apply resolves to 86, distinct from activity_exercise_apply at 23 and
    // item_exercise_apply at 132.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_apply, LAYOUT_EXERCISEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_change_img, LAYOUT_EXERCISECHANGEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_edit, LAYOUT_EXERCISEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_invite, LAYOUT_EXERCISEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_live_status, LAYOUT_EXERCISELIVESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_marker_view, LAYOUT_EXERCISEMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_multi_marker_view, LAYOUT_EXERCISEMULTIMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_permission, LAYOUT_EXERCISEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_poi_info, LAYOUT_EXERCISEPOIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_status, LAYOUT_EXERCISESTATUS);
    // R ids are not numbered 1 to 199, so this table translates them into the compact range that
    // the switch labels use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brush, LAYOUT_FRAGMENTBRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chana_camera, LAYOUT_FRAGMENTCHANACAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chana_list, LAYOUT_FRAGMENTCHANALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chana_make, LAYOUT_FRAGMENTCHANAMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chana_picture, LAYOUT_FRAGMENTCHANAPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chana_play, LAYOUT_FRAGMENTCHANAPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_list, LAYOUT_FRAGMENTCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_qrcode, LAYOUT_FRAGMENTMYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_contact, LAYOUT_FRAGMENTRECENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_sup, LAYOUT_FRAGMENTSETSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sup_icon, LAYOUT_FRAGMENTSUPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_edit, LAYOUT_FRAGMENTUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_preview, LAYOUT_FRAGMENTUSERINFOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_collection, LAYOUT_GROUPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friends, LAYOUT_INVITEFRIENDS);
    // R.layout.item_add_circles yields 117, while the similarly named R.layout.item_circles yields
    // 129, and each number has its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_circles, LAYOUT_ITEMADDCIRCLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_money, LAYOUT_ITEMADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avchat, LAYOUT_ITEMAVCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brush, LAYOUT_ITEMBRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brush_detail, LAYOUT_ITEMBRUSHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brush_interest_label_view, LAYOUT_ITEMBRUSHINTERESTLABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chana_list, LAYOUT_ITEMCHANALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chana_list_view, LAYOUT_ITEMCHANALISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chana_picture, LAYOUT_ITEMCHANAPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chana_share_friends, LAYOUT_ITEMCHANASHAREFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_group, LAYOUT_ITEMCHANGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circles, LAYOUT_ITEMCIRCLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_view, LAYOUT_ITEMCOUNTRYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_brush, LAYOUT_ITEMEDITBRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_apply, LAYOUT_ITEMEXERCISEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_list, LAYOUT_ITEMEXERCISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_member, LAYOUT_ITEMEXERCISEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_member_for_ac, LAYOUT_ITEMEXERCISEMEMBERFORAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_poi_view, LAYOUT_ITEMEXERCISEPOIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_apply, LAYOUT_ITEMFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_collection, LAYOUT_ITEMGROUPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_collection_member, LAYOUT_ITEMGROUPCOLLECTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro, LAYOUT_ITEMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_layout, LAYOUT_ITEMINTROLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friends, LAYOUT_ITEMINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friends_to_circle, LAYOUT_ITEMINVITEFRIENDSTOCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friends_to_exercise, LAYOUT_ITEMINVITEFRIENDSTOEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifition, LAYOUT_ITEMNOTIFITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_detail, LAYOUT_ITEMPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_book_of_codein, LAYOUT_ITEMPHONEBOOKOFCODEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_book_of_contact, LAYOUT_ITEMPHONEBOOKOFCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_book_of_search, LAYOUT_ITEMPHONEBOOKOFSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_book_per, LAYOUT_ITEMPHONEBOOKPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_card, LAYOUT_ITEMPROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_contact_list, LAYOUT_ITEMRECENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_search, LAYOUT_ITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school, LAYOUT_ITEMSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_brush_info_type_normal, LAYOUT_ITEMSEARCHBRUSHINFOTYPENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_brush_info_type_search, LAYOUT_ITEMSEARCHBRUSHINFOTYPESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_exercise_poi, LAYOUT_ITEMSEARCHEXERCISEPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_of_codein, LAYOUT_ITEMSEARCHOFCODEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_of_contact, LAYOUT_ITEMSEARCHOFCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_group_collection_member, LAYOUT_ITEMSELECTEDGROUPCOLLECTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_chana, LAYOUT_ITEMSENDCHANA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_think_grid, LAYOUT_ITEMTHINKGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_think_line, LAYOUT_ITEMTHINKLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tip, LAYOUT_ITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unknow, LAYOUT_ITEMUNKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_think_vp, LAYOUT_ITEMUSERTHINKVP);
    // Removing only this put would make R.layout.item_video look up as 0, so getDataBinder would
    // return null even though case 169 and the tag entry in InnerLayoutIdLookup would still exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_view, LAYOUT_LOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locate_view_bottom, LAYOUT_LOCATEVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locate_view_center, LAYOUT_LOCATEVIEWCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locate_view_searchlight, LAYOUT_LOCATEVIEWSEARCHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_top_progress, LAYOUT_LOGINTOPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_info_window, LAYOUT_MARKERINFOWINDOW);
    // my_indicator, scan_indicator, set_sup_indicator and user_center_indicator are four separate
    // entries, at 176, 182, 184 and 195, each with its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_indicator, LAYOUT_MYINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_emoji_item_layout, LAYOUT_NIMEMOJIITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_emoji_layout, LAYOUT_NIMEMOJILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_more_layout, LAYOUT_NIMMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_record_progress_view, LAYOUT_NIMRECORDPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_once_tap_tip, LAYOUT_RECORDONCETAPTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_indicator, LAYOUT_SCANINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_edit, LAYOUT_SEARCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_sup_indicator, LAYOUT_SETSUPINDICATOR);
    // R.layout.sub_exercise_info_card resolves to 185, which is the first of the six sub_ cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_exercise_info_card, LAYOUT_SUBEXERCISEINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_exercise_multi_marker_card, LAYOUT_SUBEXERCISEMULTIMARKERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_group_chat_card, LAYOUT_SUBGROUPCHATCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_think_back_container, LAYOUT_SUBTHINKBACKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_think_list_card, LAYOUT_SUBTHINKLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_user_think_card, LAYOUT_SUBUSERTHINKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_session_view, LAYOUT_TEAMSESSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.think_status_time, LAYOUT_THINKSTATUSTIME);
    // Trace: R.layout.time_pick gives 193, and case 193 then compares the view's tag with
    // layout/time_pick_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_pick, LAYOUT_TIMEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_apk_view, LAYOUT_UPDATEAPKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_indicator, LAYOUT_USERCENTERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_marker_view, LAYOUT_USERMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_guide, LAYOUT_VIEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_play_guide, LAYOUT_VIEWPLAYGUIDE);
    // This is the last put. R gives each layout its own id, so after the block the table holds 199
    // keys, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wechat_item_pop, LAYOUT_WECHATITEMPOP);
  }

  /**
   * Builds the binding for a single root view. The layout id selects a case, and that case accepts
   * the view only if its tag equals the layout's tag string. For a layout not in
   * INTERNAL_LAYOUT_ID_LOOKUP it returns null; for a listed layout it throws RuntimeException on a
   * null tag and IllegalArgumentException on a wrong tag. Example: R.layout.item_text with the tag
   * layout/item_text_0 gives an ItemTextBindingImpl, and the same id with the tag
   * layout/item_tip_0 throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray.get, so a layout from another module, or
    // any resource id that is not a listed layout, goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test relies on every constant being at least 1. A constant set to 0 would make its
    // layout look the same as an unknown one.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so an unrelated view without
      // a tag never triggers the exception below. From this point view must not be null, or getTag
      // throws a NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is refused before the switch, so not even a listed layout gets a binding
        // built from an untagged view. Because of this, the messages thrown inside the cases never
        // print the word null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string, so the layout id and the tag must agree.
      // A tag naming another layout, or one with any suffix other than _0, does not match.
      switch(localizedLayoutId) {
        // Braces give each case its own block. Every case ends by returning or throwing, so no
        // break is needed and control never reaches the next label.
        case  LAYOUT_ACTIVITYADDFRIEND: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, just compares false and leads to the throw below, not to a
          // ClassCastException.
          if ("layout/activity_add_friend_0".equals(tag)) {
            // component is passed through unchanged and is not checked here; what it is used for
            // is up to the binding class.
            return new ActivityAddFriendBindingImpl(component, view);
          }
          // Example message: a view tagged layout/activity_add_money_0, passed with
          // R.layout.activity_add_friend, yields "The tag for activity_add_friend is invalid.
          // Received: layout/activity_add_money_0". The tag's toString is appended, so a tag of
          // any type prints.
          throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMONEY: {
          // equals is exact and case-sensitive, so Layout/activity_add_money_0, or the correct
          // string with a trailing space, fails here and leads to the throw below.
          if ("layout/activity_add_money_0".equals(tag)) {
            return new ActivityAddMoneyBindingImpl(component, view);
          }
          // Reached for any non-null tag other than the string tested above, including the tag of
          // another real layout.
          throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCIRCLE: {
          // Trace: R.layout.activity_apply_circle → 3 → this test. Only a tag equal to this string
          // lets the binding for activity_apply_circle be created.
          if ("layout/activity_apply_circle_0".equals(tag)) {
            return new ActivityApplyCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVCHAT: {
          // A tag ending in _1 instead of _0, such as layout/activity_avchat_1, does not match,
          // because only the _0 string is tested.
          if ("layout/activity_avchat_0".equals(tag)) {
            return new ActivityAvchatBindingImpl(component, view);
          }
          // IllegalArgumentException is unchecked, so it propagates out of getDataBinder to
          // whoever asked for the binding; nothing in this class catches it.
          throw new IllegalArgumentException("The tag for activity_avchat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUNDLOC: {
          if ("layout/activity_background_loc_0".equals(tag)) {
            // Each call constructs a new binding for the view passed in. A second call with the
            // same view builds a second binding, because nothing in this method caches bindings.
            return new ActivityBackgroundLocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_loc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            // The declared return type is ViewDataBinding, so callers see only the base type. The
            // concrete ActivityBaseBindingImpl is chosen by the id lookup and confirmed by the tag
            // match.
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRUSHMATCH: {
          // Only the root view passed in is inspected; the tags of its children play no part in
          // this check.
          if ("layout/activity_brush_match_0".equals(tag)) {
            return new ActivityBrushMatchBindingImpl(component, view);
          }
          // The message names the layout file without the layout/ prefix and the _0 suffix, so it
          // reads activity_brush_match even though the expected tag is longer.
          throw new IllegalArgumentException("The tag for activity_brush_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRUSHSETTING: {
          // Trace: R.layout.activity_brush_setting → 8. A view tagged
          // layout/activity_brush_match_0 fails this test even though 7, its neighbouring number,
          // would have accepted it.
          if ("layout/activity_brush_setting_0".equals(tag)) {
            return new ActivityBrushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brush_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            // The binding class name follows the same name as the constant and the tag, so
            // activity_camera leads to ActivityCameraBindingImpl.
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANAEDIT: {
          // Trace: R.layout.activity_chana_edit → 10 → this test. The tag must equal
          // layout/activity_chana_edit_0 in full.
          if ("layout/activity_chana_edit_0".equals(tag)) {
            return new ActivityChanaEditBindingImpl(component, view);
          }
          // Reached, for example, when a view tagged layout/activity_chana_make_0 is passed with
          // R.layout.activity_chana_edit. The names differ only in their last word, yet the tags
          // do not match.
          throw new IllegalArgumentException("The tag for activity_chana_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANAMAKE: {
          if ("layout/activity_chana_make_0".equals(tag)) {
            return new ActivityChanaMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chana_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANAPLAY: {
          // This string must be identical to the key put for activity_chana_play in
          // InnerLayoutIdLookup, so that getLayoutId and this case agree about the same tag.
          if ("layout/activity_chana_play_0".equals(tag)) {
            return new ActivityChanaPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chana_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANASEND: {
          if ("layout/activity_chana_send_0".equals(tag)) {
            return new ActivityChanaSendBindingImpl(component, view);
          }
          // A tag equal to layout/activity_chana_send_0 but held as a different object type, such
          // as a StringBuilder, still fails, because String.equals requires another String.
          throw new IllegalArgumentException("The tag for activity_chana_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGE: {
          // Trace: R.layout.activity_change → 14. The longer tag layout/activity_change_tag_0 does
          // not match here, because equals compares whole strings and never prefixes.
          if ("layout/activity_change_0".equals(tag)) {
            return new ActivityChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEEXERCISENAME: {
          if ("layout/activity_change_exercise_name_0".equals(tag)) {
            // Reached only when the tag equals layout/activity_change_exercise_name_0, after the
            // id has resolved to 15.
            return new ActivityChangeExerciseNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_exercise_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGETAG: {
          // activity_change_tag maps to 16, and its tag string is the only one this case accepts.
          if ("layout/activity_change_tag_0".equals(tag)) {
            return new ActivityChangeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTING: {
          if ("layout/activity_chat_setting_0".equals(tag)) {
            return new ActivityChatSettingBindingImpl(component, view);
          }
          // Example message: "The tag for activity_chat_setting is invalid. Received:
          // layout/activity_setting_0" when the layout id and the tag belong to two different
          // setting layouts.
          throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLEAPPLYDETAIL: {
          // Trace: R.layout.activity_circle_apply_detail → 18 → this comparison. The tag of
          // activity_circle_detail, which is 19, fails here.
          if ("layout/activity_circle_apply_detail_0".equals(tag)) {
            return new ActivityCircleApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLEDETAIL: {
          if ("layout/activity_circle_detail_0".equals(tag)) {
            // The constructor runs only after both checks pass: the id is known and the tag
            // matches. No binding is ever built for a mismatched view.
            return new ActivityCircleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYLIST: {
          // Trace: R.layout.activity_country_list → 20 → this comparison.
          if ("layout/activity_country_list_0".equals(tag)) {
            return new ActivityCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECIRCLE: {
          if ("layout/activity_create_circle_0".equals(tag)) {
            return new ActivityCreateCircleBindingImpl(component, view);
          }
          // Reached when the tag is non-null but is not layout/activity_create_circle_0. The
          // unknown-layout case cannot reach this line, because it has already returned null
          // earlier.
          throw new IllegalArgumentException("The tag for activity_create_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISE: {
          // Trace: R.layout.activity_exercise → 22. The tag layout/activity_exercise_apply_0
          // starts with this string minus its _0 but still fails, because the strings differ in
          // length.
          if ("layout/activity_exercise_0".equals(tag)) {
            return new ActivityExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEAPPLY: {
          // Trace: R.layout.activity_exercise_apply → 23. The tag layout/exercise_apply_0, which
          // belongs to 86, is rejected here.
          if ("layout/activity_exercise_apply_0".equals(tag)) {
            return new ActivityExerciseApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEDETAIL: {
          // Trace: R.layout.activity_exercise_detail → 24 → this comparison.
          if ("layout/activity_exercise_detail_0".equals(tag)) {
            return new ActivityExerciseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEJOINTYPE: {
          if ("layout/activity_exercise_join_type_0".equals(tag)) {
            return new ActivityExerciseJoinTypeBindingImpl(component, view);
          }
          // Example message for a tag with the wrong suffix: "The tag for
          // activity_exercise_join_type is invalid. Received:
          // layout/activity_exercise_join_type_1".
          throw new IllegalArgumentException("The tag for activity_exercise_join_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEMANAGESETTING: {
          // Trace: R.layout.activity_exercise_manage_setting → 26. The tag of
          // activity_exercise_setting, which is 29, does not match here.
          if ("layout/activity_exercise_manage_setting_0".equals(tag)) {
            return new ActivityExerciseManageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_manage_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEMEMBER: {
          if ("layout/activity_exercise_member_0".equals(tag)) {
            // The binding is returned immediately, so no later case is evaluated for 27.
            return new ActivityExerciseMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEREMARK: {
          if ("layout/activity_exercise_remark_0".equals(tag)) {
            return new ActivityExerciseRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISESETTING: {
          // Trace: R.layout.activity_exercise_setting → 29 → this comparison.
          if ("layout/activity_exercise_setting_0".equals(tag)) {
            return new ActivityExerciseSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCOLLECTION: {
          // Trace: R.layout.activity_group_collection → 30. The tags of group_collection (115) and
          // item_group_collection (138) both fail here.
          if ("layout/activity_group_collection_0".equals(tag)) {
            return new ActivityGroupCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCOLLECTIONDETAIL: {
          // Trace: R.layout.activity_group_collection_detail → 31 → this comparison with the full
          // _detail_0 string.
          if ("layout/activity_group_collection_detail_0".equals(tag)) {
            return new ActivityGroupCollectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_collection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          // Trace: R.layout.activity_home → 32. A view tagged layout/fragment_home_0 fails here
          // and belongs to case 104.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // Reached, for example, when a view tagged layout/fragment_home_0 is passed with
          // R.layout.activity_home. The message then shows activity_home as the layout and
          // fragment_home's tag as the received value.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          // Trace: R.layout.activity_image → 33. The tag layout/item_image_0, which belongs to
          // 140, does not match here.
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTCIRCLEINTO: {
          // Trace: R.layout.activity_input_circle_into → 34. Its neighbour
          // activity_input_circle_require, at 35, needs a different tag.
          if ("layout/activity_input_circle_into_0".equals(tag)) {
            return new ActivityInputCircleIntoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_circle_into is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTCIRCLEREQUIRE: {
          if ("layout/activity_input_circle_require_0".equals(tag)) {
            return new ActivityInputCircleRequireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_circle_require is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          // Trace: R.layout.activity_intro → 36. The tags of item_intro and item_intro_layout both
          // fail here.
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          // Trace: R.layout.activity_invite_friends → 37. The unprefixed invite_friends tag
          // belongs to 116 and is rejected here.
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new ActivityInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCCIRCLE: {
          // Trace: R.layout.activity_loc_circle → 38 → this comparison.
          if ("layout/activity_loc_circle_0".equals(tag)) {
            return new ActivityLocCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loc_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPERMISSION: {
          if ("layout/activity_location_permission_0".equals(tag)) {
            return new ActivityLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Trace: R.layout.activity_login → 40 → this comparison. login_top_progress, at 174, has
          // its own case.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Example message: "The tag for activity_login is invalid. Received:
          // layout/login_top_progress_0".
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Trace: R.layout.activity_main → 41. Only layout/activity_main_0 passes, and
          // fragment_main's tag belongs to 105.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTILANGUAGE: {
          if ("layout/activity_multi_language_0".equals(tag)) {
            return new ActivityMultiLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQRCODE: {
          // Trace: R.layout.activity_myqrcode → 43. The tag layout/fragment_my_qrcode_0, which
          // belongs to 107, is a different string and fails here.
          if ("layout/activity_myqrcode_0".equals(tag)) {
            return new ActivityMyqrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myqrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYP2PMESSAGE: {
          // Trace: R.layout.activity_p2p_message → 44. The tag keeps the lowercase p2p exactly as
          // it appears in the file name.
          if ("layout/activity_p2p_message_0".equals(tag)) {
            return new ActivityP2pMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_p2p_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEBOOKLIST: {
          // Trace: R.layout.activity_phone_book_list → 45. The tag of
          // activity_phone_book_permission, at 46, does not match here.
          if ("layout/activity_phone_book_list_0".equals(tag)) {
            return new ActivityPhoneBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEBOOKPERMISSION: {
          if ("layout/activity_phone_book_permission_0".equals(tag)) {
            return new ActivityPhoneBookPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_book_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHEXERCISESUCCESS: {
          // Trace: R.layout.activity_publish_exercise_success → 47 → this comparison.
          if ("layout/activity_publish_exercise_success_0".equals(tag)) {
            return new ActivityPublishExerciseSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_exercise_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          // Trace: R.layout.activity_scan → 48. The tags of activity_scan_success (49) and
          // fragment_scan (109) are rejected here.
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANSUCCESS: {
          // Trace: R.layout.activity_scan_success → 49 → this comparison.
          if ("layout/activity_scan_success_0".equals(tag)) {
            return new ActivityScanSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          // Trace: R.layout.activity_search → 50. Every longer activity_search_ tag fails here
          // because the whole string is compared.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCONTACT: {
          if ("layout/activity_search_contact_0".equals(tag)) {
            return new ActivitySearchContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHEXERCISEPOI: {
          // Trace: R.layout.activity_search_exercise_poi → 52. The tag of
          // item_search_exercise_poi, at 158, is rejected here.
          if ("layout/activity_search_exercise_poi_0".equals(tag)) {
            return new ActivitySearchExercisePoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_exercise_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMORECONTACT: {
          if ("layout/activity_search_more_contact_0".equals(tag)) {
            return new ActivitySearchMoreContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_more_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHUSERS: {
          // Trace: R.layout.activity_search_users → 54 → this comparison.
          if ("layout/activity_search_users_0".equals(tag)) {
            return new ActivitySearchUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAIT: {
          // Trace: R.layout.activity_select_ait → 55 → this comparison.
          if ("layout/activity_select_ait_0".equals(tag)) {
            return new ActivitySelectAitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_ait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEXERCISEPOSITION: {
          // Trace: R.layout.activity_select_exercise_position → 57 → this comparison.
          if ("layout/activity_select_exercise_position_0".equals(tag)) {
            return new ActivitySelectExercisePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_exercise_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTGROUPCOLLECTIONMEMBER: {
          // Trace: R.layout.activity_select_group_collection_member → 58. The tag of
          // item_selected_group_collection_member, at 161, fails here.
          if ("layout/activity_select_group_collection_member_0".equals(tag)) {
            return new ActivitySelectGroupCollectionMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_group_collection_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPERSONALINFO: {
          if ("layout/activity_select_personal_info_0".equals(tag)) {
            return new ActivitySelectPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDAPPLYSMS: {
          // Trace: R.layout.activity_send_apply_sms → 60 → this comparison.
          if ("layout/activity_send_apply_sms_0".equals(tag)) {
            return new ActivitySendApplySmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_apply_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETEXERCISENAME: {
          if ("layout/activity_set_exercise_name_0".equals(tag)) {
            return new ActivitySetExerciseNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_exercise_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSUP: {
          // Trace: R.layout.activity_set_sup → 62. fragment_set_sup (110) and set_sup_indicator
          // (184) each need their own tag.
          if ("layout/activity_set_sup_0".equals(tag)) {
            return new ActivitySetSupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_sup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          // Trace: R.layout.activity_setting → 63. activity_chat_setting and
          // activity_brush_setting are separate cases with separate tags.
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          // Trace: R.layout.activity_splash → 64 → this comparison.
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPICON: {
          // Trace: R.layout.activity_sup_icon → 65. The tag layout/fragment_sup_icon_0 belongs to
          // 111 and fails here.
          if ("layout/activity_sup_icon_0".equals(tag)) {
            return new ActivitySupIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sup_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          // Trace: R.layout.activity_user_center → 66. The tag of fragment_user_center, at 112, is
          // rejected here.
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFODETAIL: {
          if ("layout/activity_user_info_detail_0".equals(tag)) {
            return new ActivityUserInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOEDIT: {
          // Trace: R.layout.activity_user_info_edit → 68. fragment_user_info_edit, at 113, has a
          // different tag.
          if ("layout/activity_user_info_edit_0".equals(tag)) {
            return new ActivityUserInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOINPUT: {
          if ("layout/activity_user_info_input_0".equals(tag)) {
            return new ActivityUserInfoInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOPREVIEW: {
          // Trace: R.layout.activity_user_info_preview → 70. fragment_user_info_preview, at 114,
          // has a different tag.
          if ("layout/activity_user_info_preview_0".equals(tag)) {
            return new ActivityUserInfoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOSEARCH: {
          if ("layout/activity_user_info_search_0".equals(tag)) {
            return new ActivityUserInfoSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // Trace: R.layout.activity_webview → 72, the last of the activity_ cases.
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BRUSHEMPTYVIEW: {
          // Trace: R.layout.brush_empty_view → 73 → this comparison.
          if ("layout/brush_empty_view_0".equals(tag)) {
            return new BrushEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brush_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BRUSHPLAYPBVIEW: {
          if ("layout/brush_play_pb_view_0".equals(tag)) {
            return new BrushPlayPbViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brush_play_pb_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTPHOTOVIEW: {
          // Trace: R.layout.cert_photo_view → 75 → this comparison.
          if ("layout/cert_photo_view_0".equals(tag)) {
            return new CertPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANAPLAYPBVIEW: {
          // Trace: R.layout.chana_play_pb_view → 76. brush_play_pb_view, at 74, differs only in
          // its first word and has its own case.
          if ("layout/chana_play_pb_view_0".equals(tag)) {
            return new ChanaPlayPbViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chana_play_pb_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANASHARETOFRIENDSVIEW: {
          // Trace: R.layout.chana_share_to_friends_view → 77. The tag of chana_share_view, at 78,
          // does not match here.
          if ("layout/chana_share_to_friends_view_0".equals(tag)) {
            return new ChanaShareToFriendsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chana_share_to_friends_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANASHAREVIEW: {
          if ("layout/chana_share_view_0".equals(tag)) {
            return new ChanaShareViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chana_share_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEMAREKRVIEW: {
          // The tag must be spelled with marekr exactly as in the layout name; any other spelling
          // reaches the throw below.
          if ("layout/circle_marekr_view_0".equals(tag)) {
            return new CircleMarekrViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_marekr_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTMOREVIEW: {
          // Trace: R.layout.contact_more_view → 80. contact_view, at 81, is a separate case.
          if ("layout/contact_more_view_0".equals(tag)) {
            return new ContactMoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_more_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTVIEW: {
          if ("layout/contact_view_0".equals(tag)) {
            return new ContactViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSEARCH: {
          // Trace: R.layout.custom_search → 82 → this comparison.
          if ("layout/custom_search_0".equals(tag)) {
            return new CustomSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_search is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITALIAS: {
          // Trace: R.layout.edit_alias → 83 → this comparison.
          if ("layout/edit_alias_0".equals(tag)) {
            return new EditAliasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_alias is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTHINKMEMO: {
          if ("layout/edit_think_memo_0".equals(tag)) {
            return new EditThinkMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_think_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDGROUPCOLLECTION: {
          // Trace: R.layout.end_group_collection → 85 → this comparison.
          if ("layout/end_group_collection_0".equals(tag)) {
            return new EndGroupCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_group_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEAPPLY: {
          // Trace: R.layout.exercise_apply → 86. activity_exercise_apply and item_exercise_apply
          // have tags of their own.
          if ("layout/exercise_apply_0".equals(tag)) {
            return new ExerciseApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISECHANGEIMG: {
          if ("layout/exercise_change_img_0".equals(tag)) {
            return new ExerciseChangeImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_change_img is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEEDIT: {
          // Trace: R.layout.exercise_edit → 88 → this comparison.
          if ("layout/exercise_edit_0".equals(tag)) {
            return new ExerciseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEINVITE: {
          if ("layout/exercise_invite_0".equals(tag)) {
            return new ExerciseInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISELIVESTATUS: {
          // Trace: R.layout.exercise_live_status → 90. exercise_status, at 95, needs a different
          // tag.
          if ("layout/exercise_live_status_0".equals(tag)) {
            return new ExerciseLiveStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_live_status is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEMARKERVIEW: {
          // Trace: R.layout.exercise_marker_view → 91. exercise_multi_marker_view, at 92, needs a
          // different tag.
          if ("layout/exercise_marker_view_0".equals(tag)) {
            return new ExerciseMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEMULTIMARKERVIEW: {
          if ("layout/exercise_multi_marker_view_0".equals(tag)) {
            return new ExerciseMultiMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_multi_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEPERMISSION: {
          // Trace: R.layout.exercise_permission → 93 → this comparison.
          if ("layout/exercise_permission_0".equals(tag)) {
            return new ExercisePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEPOIINFO: {
          // Trace: R.layout.exercise_poi_info → 94 → this comparison.
          if ("layout/exercise_poi_info_0".equals(tag)) {
            return new ExercisePoiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_poi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISESTATUS: {
          if ("layout/exercise_status_0".equals(tag)) {
            return new ExerciseStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRUSH: {
          // Trace: R.layout.fragment_brush → 96, the first fragment_ case.
          if ("layout/fragment_brush_0".equals(tag)) {
            return new FragmentBrushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brush is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANACAMERA: {
          // Trace: R.layout.fragment_chana_camera → 97 → this comparison.
          if ("layout/fragment_chana_camera_0".equals(tag)) {
            return new FragmentChanaCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chana_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANALIST: {
          if ("layout/fragment_chana_list_0".equals(tag)) {
            return new FragmentChanaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chana_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANAMAKE: {
          // Trace: R.layout.fragment_chana_make → 99. The tag of activity_chana_make, at 11, fails
          // here.
          if ("layout/fragment_chana_make_0".equals(tag)) {
            return new FragmentChanaMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chana_make is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANAPICTURE: {
          if ("layout/fragment_chana_picture_0".equals(tag)) {
            return new FragmentChanaPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chana_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANAPLAY: {
          // Trace: R.layout.fragment_chana_play → 101. The tag of activity_chana_play, at 12,
          // fails here.
          if ("layout/fragment_chana_play_0".equals(tag)) {
            return new FragmentChanaPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chana_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLELIST: {
          if ("layout/fragment_circle_list_0".equals(tag)) {
            return new FragmentCircleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISE: {
          // Trace: R.layout.fragment_exercise → 103. The tag of activity_exercise, at 22, fails
          // here.
          if ("layout/fragment_exercise_0".equals(tag)) {
            return new FragmentExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          // Trace: R.layout.fragment_main → 105. Only layout/fragment_main_0 passes, not
          // activity_main's tag.
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          // Trace: R.layout.fragment_map → 106 → this comparison.
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYQRCODE: {
          // Trace: R.layout.fragment_my_qrcode → 107. The tag keeps the underscore between my and
          // qrcode, unlike activity_myqrcode.
          if ("layout/fragment_my_qrcode_0".equals(tag)) {
            return new FragmentMyQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTCONTACT: {
          // Trace: R.layout.fragment_recent_contact → 108. item_recent_contact_list, at 153, has a
          // different tag.
          if ("layout/fragment_recent_contact_0".equals(tag)) {
            return new FragmentRecentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETSUP: {
          if ("layout/fragment_set_sup_0".equals(tag)) {
            return new FragmentSetSupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_sup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPICON: {
          // Trace: R.layout.fragment_sup_icon → 111 → this comparison.
          if ("layout/fragment_sup_icon_0".equals(tag)) {
            return new FragmentSupIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sup_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFOEDIT: {
          if ("layout/fragment_user_info_edit_0".equals(tag)) {
            return new FragmentUserInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFOPREVIEW: {
          // Trace: R.layout.fragment_user_info_preview → 114, the last fragment_ case.
          if ("layout/fragment_user_info_preview_0".equals(tag)) {
            return new FragmentUserInfoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCOLLECTION: {
          // Trace: R.layout.group_collection → 115 → this comparison.
          if ("layout/group_collection_0".equals(tag)) {
            return new GroupCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEFRIENDS: {
          // Trace: R.layout.invite_friends → 116. The longer item_invite_friends tags fail here.
          if ("layout/invite_friends_0".equals(tag)) {
            return new InviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCIRCLES: {
          // Trace: R.layout.item_add_circles → 117, the first item_ case. item_circles, at 129,
          // has its own tag.
          if ("layout/item_add_circles_0".equals(tag)) {
            return new ItemAddCirclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_circles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDMONEY: {
          // Trace: R.layout.item_add_money → 118. The tag of activity_add_money, at 2, fails here.
          if ("layout/item_add_money_0".equals(tag)) {
            return new ItemAddMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIO: {
          // Trace: R.layout.item_audio → 119 → this comparison.
          if ("layout/item_audio_0".equals(tag)) {
            return new ItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVCHAT: {
          // Trace: R.layout.item_avchat → 120. The tag of activity_avchat, at 4, fails here.
          if ("layout/item_avchat_0".equals(tag)) {
            return new ItemAvchatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avchat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRUSH: {
          // Trace: R.layout.item_brush → 121. item_brush_detail, at 122, needs a longer tag.
          if ("layout/item_brush_0".equals(tag)) {
            return new ItemBrushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brush is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRUSHDETAIL: {
          if ("layout/item_brush_detail_0".equals(tag)) {
            return new ItemBrushDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brush_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRUSHINTERESTLABELVIEW: {
          // Trace: R.layout.item_brush_interest_label_view → 123 → this comparison.
          if ("layout/item_brush_interest_label_view_0".equals(tag)) {
            return new ItemBrushInterestLabelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brush_interest_label_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANALIST: {
          // Trace: R.layout.item_chana_list → 124. The tag of item_chana_list_view, at 125, fails
          // here.
          if ("layout/item_chana_list_0".equals(tag)) {
            return new ItemChanaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chana_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANALISTVIEW: {
          if ("layout/item_chana_list_view_0".equals(tag)) {
            return new ItemChanaListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chana_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANAPICTURE: {
          // Trace: R.layout.item_chana_picture → 126. fragment_chana_picture, at 100, needs a
          // different tag.
          if ("layout/item_chana_picture_0".equals(tag)) {
            return new ItemChanaPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chana_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANASHAREFRIENDS: {
          if ("layout/item_chana_share_friends_0".equals(tag)) {
            return new ItemChanaShareFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chana_share_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEGROUP: {
          // Trace: R.layout.item_change_group → 128 → this comparison.
          if ("layout/item_change_group_0".equals(tag)) {
            return new ItemChangeGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLES: {
          if ("layout/item_circles_0".equals(tag)) {
            return new ItemCirclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYVIEW: {
          // Trace: R.layout.item_country_view → 130 → this comparison.
          if ("layout/item_country_view_0".equals(tag)) {
            return new ItemCountryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITBRUSH: {
          // Trace: R.layout.item_edit_brush → 131 → this comparison.
          if ("layout/item_edit_brush_0".equals(tag)) {
            return new ItemEditBrushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_brush is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEAPPLY: {
          if ("layout/item_exercise_apply_0".equals(tag)) {
            return new ItemExerciseApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISELIST: {
          // Trace: R.layout.item_exercise_list → 133 → this comparison.
          if ("layout/item_exercise_list_0".equals(tag)) {
            return new ItemExerciseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEMEMBER: {
          // Trace: R.layout.item_exercise_member → 134. item_exercise_member_for_ac, at 135, needs
          // the longer tag.
          if ("layout/item_exercise_member_0".equals(tag)) {
            return new ItemExerciseMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEMEMBERFORAC: {
          if ("layout/item_exercise_member_for_ac_0".equals(tag)) {
            return new ItemExerciseMemberForAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_member_for_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEPOIVIEW: {
          // Trace: R.layout.item_exercise_poi_view → 136 → this comparison.
          if ("layout/item_exercise_poi_view_0".equals(tag)) {
            return new ItemExercisePoiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_poi_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDAPPLY: {
          // Trace: R.layout.item_friend_apply → 137 → this comparison.
          if ("layout/item_friend_apply_0".equals(tag)) {
            return new ItemFriendApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCOLLECTION: {
          if ("layout/item_group_collection_0".equals(tag)) {
            return new ItemGroupCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCOLLECTIONMEMBER: {
          // Trace: R.layout.item_group_collection_member → 139.
          // item_selected_group_collection_member, at 161, has a different tag.
          if ("layout/item_group_collection_member_0".equals(tag)) {
            return new ItemGroupCollectionMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_collection_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          // Trace: R.layout.item_image → 140. The tag of activity_image, at 33, fails here.
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTRO: {
          // Trace: R.layout.item_intro → 141. The tag layout/item_intro_layout_0 fails here.
          if ("layout/item_intro_0".equals(tag)) {
            return new ItemIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTROLAYOUT: {
          if ("layout/item_intro_layout_0".equals(tag)) {
            return new ItemIntroLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intro_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFRIENDS: {
          // Trace: R.layout.item_invite_friends → 143. The _to_circle and _to_exercise tags, at
          // 144 and 145, fail here.
          if ("layout/item_invite_friends_0".equals(tag)) {
            return new ItemInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFRIENDSTOCIRCLE: {
          if ("layout/item_invite_friends_to_circle_0".equals(tag)) {
            return new ItemInviteFriendsToCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_friends_to_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFRIENDSTOEXERCISE: {
          if ("layout/item_invite_friends_to_exercise_0".equals(tag)) {
            return new ItemInviteFriendsToExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_friends_to_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFITION: {
          // Trace: R.layout.item_notifition → 146. The tag must keep the layout name's spelling
          // exactly.
          if ("layout/item_notifition_0".equals(tag)) {
            return new ItemNotifitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYDETAIL: {
          // Trace: R.layout.item_pay_detail → 147 → this comparison.
          if ("layout/item_pay_detail_0".equals(tag)) {
            return new ItemPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEBOOKOFCODEIN: {
          // Trace: R.layout.item_phone_book_of_codein → 148 → this comparison.
          if ("layout/item_phone_book_of_codein_0".equals(tag)) {
            return new ItemPhoneBookOfCodeinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_book_of_codein is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEBOOKOFCONTACT: {
          if ("layout/item_phone_book_of_contact_0".equals(tag)) {
            return new ItemPhoneBookOfContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_book_of_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEBOOKOFSEARCH: {
          // Trace: R.layout.item_phone_book_of_search → 150 → this comparison.
          if ("layout/item_phone_book_of_search_0".equals(tag)) {
            return new ItemPhoneBookOfSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_book_of_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEBOOKPER: {
          if ("layout/item_phone_book_per_0".equals(tag)) {
            return new ItemPhoneBookPerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_book_per is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECARD: {
          // Trace: R.layout.item_profile_card → 152 → this comparison.
          if ("layout/item_profile_card_0".equals(tag)) {
            return new ItemProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTCONTACTLIST: {
          if ("layout/item_recent_contact_list_0".equals(tag)) {
            return new ItemRecentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTSEARCH: {
          // Trace: R.layout.item_recent_search → 154 → this comparison.
          if ("layout/item_recent_search_0".equals(tag)) {
            return new ItemRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOL: {
          // Trace: R.layout.item_school → 155 → this comparison.
          if ("layout/item_school_0".equals(tag)) {
            return new ItemSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBRUSHINFOTYPENORMAL: {
          // Trace: R.layout.item_search_brush_info_type_normal → 156. The _search variant's tag
          // fails here.
          if ("layout/item_search_brush_info_type_normal_0".equals(tag)) {
            return new ItemSearchBrushInfoTypeNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_brush_info_type_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBRUSHINFOTYPESEARCH: {
          if ("layout/item_search_brush_info_type_search_0".equals(tag)) {
            return new ItemSearchBrushInfoTypeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_brush_info_type_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEXERCISEPOI: {
          if ("layout/item_search_exercise_poi_0".equals(tag)) {
            return new ItemSearchExercisePoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_exercise_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHOFCODEIN: {
          // Trace: R.layout.item_search_of_codein → 159. item_phone_book_of_codein, at 148, has a
          // different tag.
          if ("layout/item_search_of_codein_0".equals(tag)) {
            return new ItemSearchOfCodeinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_of_codein is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHOFCONTACT: {
          if ("layout/item_search_of_contact_0".equals(tag)) {
            return new ItemSearchOfContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_of_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDGROUPCOLLECTIONMEMBER: {
          if ("layout/item_selected_group_collection_member_0".equals(tag)) {
            return new ItemSelectedGroupCollectionMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_group_collection_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDCHANA: {
          // Trace: R.layout.item_send_chana → 162. The tag of activity_chana_send, at 13, fails
          // here.
          if ("layout/item_send_chana_0".equals(tag)) {
            return new ItemSendChanaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_chana is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          // Trace: R.layout.item_text → 163 → this comparison.
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHINKGRID: {
          // Trace: R.layout.item_think_grid → 164. item_think_line, at 165, needs a different tag.
          if ("layout/item_think_grid_0".equals(tag)) {
            return new ItemThinkGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_think_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHINKLINE: {
          if ("layout/item_think_line_0".equals(tag)) {
            return new ItemThinkLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_think_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIP: {
          // Trace: R.layout.item_tip → 166 → this comparison.
          if ("layout/item_tip_0".equals(tag)) {
            return new ItemTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNKNOW: {
          // Trace: R.layout.item_unknow → 167. The tag must match the layout name's spelling
          // exactly.
          if ("layout/item_unknow_0".equals(tag)) {
            return new ItemUnknowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unknow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERTHINKVP: {
          if ("layout/item_user_think_vp_0".equals(tag)) {
            return new ItemUserThinkVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_think_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          // Trace: R.layout.item_video → 169, the last item_ case.
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGVIEW: {
          // Trace: R.layout.loading_view → 170 → this comparison.
          if ("layout/loading_view_0".equals(tag)) {
            return new LoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATEVIEWBOTTOM: {
          // Trace: R.layout.locate_view_bottom → 171. The three locate_view_ layouts at 171 to 173
          // each need their own tag.
          if ("layout/locate_view_bottom_0".equals(tag)) {
            return new LocateViewBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locate_view_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATEVIEWCENTER: {
          if ("layout/locate_view_center_0".equals(tag)) {
            return new LocateViewCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locate_view_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATEVIEWSEARCHLIGHT: {
          if ("layout/locate_view_searchlight_0".equals(tag)) {
            return new LocateViewSearchlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locate_view_searchlight is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINTOPPROGRESS: {
          // Trace: R.layout.login_top_progress → 174. The tag of activity_login, at 40, fails
          // here.
          if ("layout/login_top_progress_0".equals(tag)) {
            return new LoginTopProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_top_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERINFOWINDOW: {
          // Trace: R.layout.marker_info_window → 175 → this comparison.
          if ("layout/marker_info_window_0".equals(tag)) {
            return new MarkerInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_info_window is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINDICATOR: {
          if ("layout/my_indicator_0".equals(tag)) {
            return new MyIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMEMOJIITEMLAYOUT: {
          // Trace: R.layout.nim_emoji_item_layout → 177. The tag of nim_emoji_layout, at 178,
          // fails here.
          if ("layout/nim_emoji_item_layout_0".equals(tag)) {
            return new NimEmojiItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_emoji_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMEMOJILAYOUT: {
          if ("layout/nim_emoji_layout_0".equals(tag)) {
            return new NimEmojiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_emoji_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMMORELAYOUT: {
          // Trace: R.layout.nim_more_layout → 179 → this comparison.
          if ("layout/nim_more_layout_0".equals(tag)) {
            return new NimMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMRECORDPROGRESSVIEW: {
          // Trace: R.layout.nim_record_progress_view → 180 → this comparison.
          if ("layout/nim_record_progress_view_0".equals(tag)) {
            return new NimRecordProgressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_record_progress_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDONCETAPTIP: {
          // Trace: R.layout.record_once_tap_tip → 181 → this comparison.
          if ("layout/record_once_tap_tip_0".equals(tag)) {
            return new RecordOnceTapTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_once_tap_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANINDICATOR: {
          if ("layout/scan_indicator_0".equals(tag)) {
            return new ScanIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHEDIT: {
          // Trace: R.layout.search_edit → 183. custom_search, at 82, has a different tag.
          if ("layout/search_edit_0".equals(tag)) {
            return new SearchEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_SETSUPINDICATOR: {
          if ("layout/set_sup_indicator_0".equals(tag)) {
            return new SetSupIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_sup_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBEXERCISEINFOCARD: {
          // Trace: R.layout.sub_exercise_info_card → 185. sub_exercise_multi_marker_card, at 186,
          // needs a different tag.
          if ("layout/sub_exercise_info_card_0".equals(tag)) {
            return new SubExerciseInfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_exercise_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBEXERCISEMULTIMARKERCARD: {
          if ("layout/sub_exercise_multi_marker_card_0".equals(tag)) {
            return new SubExerciseMultiMarkerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_exercise_multi_marker_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBGROUPCHATCARD: {
          // Trace: R.layout.sub_group_chat_card → 187 → this comparison.
          if ("layout/sub_group_chat_card_0".equals(tag)) {
            return new SubGroupChatCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_group_chat_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBTHINKBACKCONTAINER: {
          // Trace: R.layout.sub_think_back_container → 188 → this comparison.
          if ("layout/sub_think_back_container_0".equals(tag)) {
            return new SubThinkBackContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_think_back_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBTHINKLISTCARD: {
          if ("layout/sub_think_list_card_0".equals(tag)) {
            return new SubThinkListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_think_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBUSERTHINKCARD: {
          // Trace: R.layout.sub_user_think_card → 190, the last sub_ case.
          if ("layout/sub_user_think_card_0".equals(tag)) {
            return new SubUserThinkCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_user_think_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMSESSIONVIEW: {
          // Trace: R.layout.team_session_view → 191 → this comparison.
          if ("layout/team_session_view_0".equals(tag)) {
            return new TeamSessionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_session_view is invalid. Received: " + tag);
        }
        case  LAYOUT_THINKSTATUSTIME: {
          // Trace: R.layout.think_status_time → 192 → this comparison.
          if ("layout/think_status_time_0".equals(tag)) {
            return new ThinkStatusTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for think_status_time is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEPICK: {
          // Trace: R.layout.time_pick → 193 → this comparison.
          if ("layout/time_pick_0".equals(tag)) {
            return new TimePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEAPKVIEW: {
          // Trace: R.layout.update_apk_view → 194 → this comparison.
          if ("layout/update_apk_view_0".equals(tag)) {
            return new UpdateApkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_apk_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERINDICATOR: {
          if ("layout/user_center_indicator_0".equals(tag)) {
            return new UserCenterIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMARKERVIEW: {
          // Trace: R.layout.user_marker_view → 196. exercise_marker_view, at 91, has a different
          // tag.
          if ("layout/user_marker_view_0".equals(tag)) {
            return new UserMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGUIDE: {
          // Trace: R.layout.view_guide → 197. The tag of view_play_guide, at 198, fails here.
          if ("layout/view_guide_0".equals(tag)) {
            return new ViewGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLAYGUIDE: {
          if ("layout/view_play_guide_0".equals(tag)) {
            return new ViewPlayGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_play_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_WECHATITEMPOP: {
          // Trace: the last resource id → 199, the highest local number and the last case in the
          // switch.
          if ("layout/wechat_item_pop_0".equals(tag)) {
            return new WechatItemPopBindingImpl(component, view);
          }
          // Like every throw above, this one is reached only after a successful lookup and a
          // non-null tag that does not match.
          throw new IllegalArgumentException("The tag for wechat_item_pop is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup. Every number stored in
    // INTERNAL_LAYOUT_ID_LOOKUP has a case here, and each case either returns or throws.
    return null;
  }

  /**
   * Overload for a binding whose content is spread over several root views. It returns null for a
   * null or empty array and reads the tag of the first view only for a listed layout. Its switch
   * has no case labels, so after that tag check it returns null for every layout; for a listed
   * layout, a null tag on the first view still throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first, so views[0] below never indexes an empty array or dereferences a null
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: unknown ids read as 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null element there throws NullPointerException from getTag,
      // and later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any local number falls out of the switch and reaches the return null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id; returns 0 for a null or unlisted tag.
   * Example: layout/item_image_0 gives R.layout.item_image, while item_image_0 without the layout/
   * prefix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer an unlisted tag gets. This keeps null tags from
    // reaching InnerLayoutIdLookup, whose class is therefore first loaded by a call with a
    // non-null tag.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values and gives null on a miss. The null test below must come
    // before unboxing, or the conditional would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name through InnerBrLookup. 1 gives groupChatSettingVM
   * and 0 gives _all; an id that was never put, such as 43 or -1, gives null, because
   * SparseArray.get returns null on a miss.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call, holding one new instance of the mapper from
   * androidx.databinding.library.baseAdapters, so layouts and ids known to that mapper can be
   * resolved alongside these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below; the list grows if more are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id-to-name table lives in a nested class, so Java builds it when convertBrIdToString first
   * reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The ids run from 0 to 42 without gaps, 43 names in all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is _all. The other names follow in the order listed here, which is not alphabetical,
      // so an id cannot be worked out from a name and must be read from this table.
      sKeys.put(0, "_all");
      // convertBrIdToString(1) returns groupChatSettingVM. The numbers are fixed by this table
      // alone, so callers must use the same numbering.
      sKeys.put(1, "groupChatSettingVM");
      sKeys.put(2, "userInfo");
      sKeys.put(3, "brushType");
      sKeys.put(4, "groupChatInfo");
      sKeys.put(5, "editBrushInfoFM");
      sKeys.put(6, "changeVM");
      sKeys.put(7, "webviewAC");
      sKeys.put(8, "selectExercisePositionVM");
      sKeys.put(9, "recentContactVM");
      sKeys.put(10, "selectPersonalInfoVM");
      sKeys.put(11, "createCircleVM");
      sKeys.put(12, "publichExerciseSuccessVM");
      sKeys.put(13, "addFriendVM");
      // Example: convertBrIdToString(14) returns roomId. Every id from 0 to 42 is present, so none
      // of them gives null.
      sKeys.put(14, "roomId");
      sKeys.put(15, "exerciseRemarkVM");
      sKeys.put(16, "homeVM");
      sKeys.put(17, "settingVM");
      sKeys.put(18, "circleDetailBean");
      sKeys.put(19, "exerciseManageSetVM");
      sKeys.put(20, "exerciseVM");
      sKeys.put(21, "partyId");
      sKeys.put(22, "userCenterVM");
      sKeys.put(23, "exerciseDetailVM");
      // Lookups compare ints only, so a name stored under two ids would not be caught; each name
      // in this table appears once.
      sKeys.put(24, "bean");
      sKeys.put(25, "changeExerciseVM");
      sKeys.put(26, "contactId");
      sKeys.put(27, "kind");
      sKeys.put(28, "inviteFriendsVM");
      sKeys.put(29, "userCenterFM");
      sKeys.put(30, "tagName");
      sKeys.put(31, "showNextIcon");
      sKeys.put(32, "phoneBookListVM");
      sKeys.put(33, "setSupVM");
      sKeys.put(34, "chanaListFM");
      sKeys.put(35, "editBrushInfoVM");
      sKeys.put(36, "partyBean");
      sKeys.put(37, "friendSettingVM");
      sKeys.put(38, "recentContactFM");
      sKeys.put(39, "groupCollectionDetailVM");
      sKeys.put(40, "exerciseFmVm");
      sKeys.put(41, "changeTagVM");
      // 42 is the highest id: convertBrIdToString(42) returns account, and 43 returns null.
      sKeys.put(42, "account");
    }
  }

  /**
   * The tag-string-to-resource-id table for getLayoutId, also in a nested class, so it is built on
   * the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap because the keys are strings. Each key has the form layout/<name>_0, and each
     * value is an R.layout id that is also a key of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(199);

    static {
      // Each string here must equal, character for character, the literal in the matching
      // getDataBinder case. Otherwise a tag that getLayoutId resolves would be rejected by
      // getDataBinder for the same layout.
      sKeys.put("layout/activity_add_friend_0", R.layout.activity_add_friend);
      // The values are the same R ids that key INTERNAL_LAYOUT_ID_LOOKUP, so
      // layout/activity_add_money_0 goes through getLayoutId to R.layout.activity_add_money, and
      // then through that table to 2.
      sKeys.put("layout/activity_add_money_0", R.layout.activity_add_money);
      sKeys.put("layout/activity_apply_circle_0", R.layout.activity_apply_circle);
      sKeys.put("layout/activity_avchat_0", R.layout.activity_avchat);
      sKeys.put("layout/activity_background_loc_0", R.layout.activity_background_loc);
      // HashMap keys compare by String.equals, so this lookup is exact and case-sensitive, like
      // the checks in getDataBinder.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_brush_match_0", R.layout.activity_brush_match);
      sKeys.put("layout/activity_brush_setting_0", R.layout.activity_brush_setting);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_chana_edit_0", R.layout.activity_chana_edit);
      sKeys.put("layout/activity_chana_make_0", R.layout.activity_chana_make);
      sKeys.put("layout/activity_chana_play_0", R.layout.activity_chana_play);
      sKeys.put("layout/activity_chana_send_0", R.layout.activity_chana_send);
      // getLayoutId("layout/activity_change_0") returns R.layout.activity_change, not the id of
      // activity_change_tag, because a key has to match as a whole.
      sKeys.put("layout/activity_change_0", R.layout.activity_change);
      sKeys.put("layout/activity_change_exercise_name_0", R.layout.activity_change_exercise_name);
      sKeys.put("layout/activity_change_tag_0", R.layout.activity_change_tag);
      sKeys.put("layout/activity_chat_setting_0", R.layout.activity_chat_setting);
      sKeys.put("layout/activity_circle_apply_detail_0", R.layout.activity_circle_apply_detail);
      sKeys.put("layout/activity_circle_detail_0", R.layout.activity_circle_detail);
      sKeys.put("layout/activity_country_list_0", R.layout.activity_country_list);
      sKeys.put("layout/activity_create_circle_0", R.layout.activity_create_circle);
      sKeys.put("layout/activity_exercise_0", R.layout.activity_exercise);
      sKeys.put("layout/activity_exercise_apply_0", R.layout.activity_exercise_apply);
      sKeys.put("layout/activity_exercise_detail_0", R.layout.activity_exercise_detail);
      sKeys.put("layout/activity_exercise_join_type_0", R.layout.activity_exercise_join_type);
      sKeys.put("layout/activity_exercise_manage_setting_0", R.layout.activity_exercise_manage_setting);
      sKeys.put("layout/activity_exercise_member_0", R.layout.activity_exercise_member);
      sKeys.put("layout/activity_exercise_remark_0", R.layout.activity_exercise_remark);
      sKeys.put("layout/activity_exercise_setting_0", R.layout.activity_exercise_setting);
      sKeys.put("layout/activity_group_collection_0", R.layout.activity_group_collection);
      sKeys.put("layout/activity_group_collection_detail_0", R.layout.activity_group_collection_detail);
      // Round trip: layout/activity_home_0 → R.layout.activity_home → 32 → case 32, which accepts
      // this same string.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_input_circle_into_0", R.layout.activity_input_circle_into);
      sKeys.put("layout/activity_input_circle_require_0", R.layout.activity_input_circle_require);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
      sKeys.put("layout/activity_loc_circle_0", R.layout.activity_loc_circle);
      sKeys.put("layout/activity_location_permission_0", R.layout.activity_location_permission);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // layout/activity_main_0 and layout/fragment_main_0 are separate keys that lead to separate
      // resource ids.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_multi_language_0", R.layout.activity_multi_language);
      sKeys.put("layout/activity_myqrcode_0", R.layout.activity_myqrcode);
      sKeys.put("layout/activity_p2p_message_0", R.layout.activity_p2p_message);
      sKeys.put("layout/activity_phone_book_list_0", R.layout.activity_phone_book_list);
      sKeys.put("layout/activity_phone_book_permission_0", R.layout.activity_phone_book_permission);
      sKeys.put("layout/activity_publish_exercise_success_0", R.layout.activity_publish_exercise_success);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_scan_success_0", R.layout.activity_scan_success);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_contact_0", R.layout.activity_search_contact);
      sKeys.put("layout/activity_search_exercise_poi_0", R.layout.activity_search_exercise_poi);
      sKeys.put("layout/activity_search_more_contact_0", R.layout.activity_search_more_contact);
      sKeys.put("layout/activity_search_users_0", R.layout.activity_search_users);
      sKeys.put("layout/activity_select_ait_0", R.layout.activity_select_ait);
      sKeys.put("layout/activity_select_city_0", R.layout.activity_select_city);
      sKeys.put("layout/activity_select_exercise_position_0", R.layout.activity_select_exercise_position);
      sKeys.put("layout/activity_select_group_collection_member_0", R.layout.activity_select_group_collection_member);
      sKeys.put("layout/activity_select_personal_info_0", R.layout.activity_select_personal_info);
      sKeys.put("layout/activity_send_apply_sms_0", R.layout.activity_send_apply_sms);
      sKeys.put("layout/activity_set_exercise_name_0", R.layout.activity_set_exercise_name);
      sKeys.put("layout/activity_set_sup_0", R.layout.activity_set_sup);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sup_icon_0", R.layout.activity_sup_icon);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_user_info_detail_0", R.layout.activity_user_info_detail);
      sKeys.put("layout/activity_user_info_edit_0", R.layout.activity_user_info_edit);
      sKeys.put("layout/activity_user_info_input_0", R.layout.activity_user_info_input);
      sKeys.put("layout/activity_user_info_preview_0", R.layout.activity_user_info_preview);
      sKeys.put("layout/activity_user_info_search_0", R.layout.activity_user_info_search);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      // put replaces the value of an existing key, so if two layouts shared one tag string,
      // getLayoutId would report only the one put later.
      sKeys.put("layout/brush_empty_view_0", R.layout.brush_empty_view);
      sKeys.put("layout/brush_play_pb_view_0", R.layout.brush_play_pb_view);
      sKeys.put("layout/cert_photo_view_0", R.layout.cert_photo_view);
      sKeys.put("layout/chana_play_pb_view_0", R.layout.chana_play_pb_view);
      sKeys.put("layout/chana_share_to_friends_view_0", R.layout.chana_share_to_friends_view);
      sKeys.put("layout/chana_share_view_0", R.layout.chana_share_view);
      sKeys.put("layout/circle_marekr_view_0", R.layout.circle_marekr_view);
      sKeys.put("layout/contact_more_view_0", R.layout.contact_more_view);
      sKeys.put("layout/contact_view_0", R.layout.contact_view);
      sKeys.put("layout/custom_search_0", R.layout.custom_search);
      sKeys.put("layout/edit_alias_0", R.layout.edit_alias);
      sKeys.put("layout/edit_think_memo_0", R.layout.edit_think_memo);
      sKeys.put("layout/end_group_collection_0", R.layout.end_group_collection);
      // layout/exercise_apply_0 resolves to R.layout.exercise_apply, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 86.
      sKeys.put("layout/exercise_apply_0", R.layout.exercise_apply);
      sKeys.put("layout/exercise_change_img_0", R.layout.exercise_change_img);
      sKeys.put("layout/exercise_edit_0", R.layout.exercise_edit);
      sKeys.put("layout/exercise_invite_0", R.layout.exercise_invite);
      sKeys.put("layout/exercise_live_status_0", R.layout.exercise_live_status);
      sKeys.put("layout/exercise_marker_view_0", R.layout.exercise_marker_view);
      sKeys.put("layout/exercise_multi_marker_view_0", R.layout.exercise_multi_marker_view);
      sKeys.put("layout/exercise_permission_0", R.layout.exercise_permission);
      sKeys.put("layout/exercise_poi_info_0", R.layout.exercise_poi_info);
      sKeys.put("layout/exercise_status_0", R.layout.exercise_status);
      // Round trip: layout/fragment_brush_0 → R.layout.fragment_brush → 96 → case 96.
      sKeys.put("layout/fragment_brush_0", R.layout.fragment_brush);
      sKeys.put("layout/fragment_chana_camera_0", R.layout.fragment_chana_camera);
      sKeys.put("layout/fragment_chana_list_0", R.layout.fragment_chana_list);
      sKeys.put("layout/fragment_chana_make_0", R.layout.fragment_chana_make);
      sKeys.put("layout/fragment_chana_picture_0", R.layout.fragment_chana_picture);
      sKeys.put("layout/fragment_chana_play_0", R.layout.fragment_chana_play);
      sKeys.put("layout/fragment_circle_list_0", R.layout.fragment_circle_list);
      sKeys.put("layout/fragment_exercise_0", R.layout.fragment_exercise);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_my_qrcode_0", R.layout.fragment_my_qrcode);
      sKeys.put("layout/fragment_recent_contact_0", R.layout.fragment_recent_contact);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_set_sup_0", R.layout.fragment_set_sup);
      sKeys.put("layout/fragment_sup_icon_0", R.layout.fragment_sup_icon);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/fragment_user_info_edit_0", R.layout.fragment_user_info_edit);
      sKeys.put("layout/fragment_user_info_preview_0", R.layout.fragment_user_info_preview);
      // layout/group_collection_0 resolves only to R.layout.group_collection; the activity_ and
      // item_ variants have keys of their own.
      sKeys.put("layout/group_collection_0", R.layout.group_collection);
      sKeys.put("layout/invite_friends_0", R.layout.invite_friends);
      // layout/item_add_circles_0 → R.layout.item_add_circles → 117, while layout/item_circles_0 →
      // R.layout.item_circles → 129.
      sKeys.put("layout/item_add_circles_0", R.layout.item_add_circles);
      sKeys.put("layout/item_add_money_0", R.layout.item_add_money);
      sKeys.put("layout/item_audio_0", R.layout.item_audio);
      sKeys.put("layout/item_avchat_0", R.layout.item_avchat);
      sKeys.put("layout/item_brush_0", R.layout.item_brush);
      sKeys.put("layout/item_brush_detail_0", R.layout.item_brush_detail);
      sKeys.put("layout/item_brush_interest_label_view_0", R.layout.item_brush_interest_label_view);
      sKeys.put("layout/item_chana_list_0", R.layout.item_chana_list);
      sKeys.put("layout/item_chana_list_view_0", R.layout.item_chana_list_view);
      sKeys.put("layout/item_chana_picture_0", R.layout.item_chana_picture);
      sKeys.put("layout/item_chana_share_friends_0", R.layout.item_chana_share_friends);
      sKeys.put("layout/item_change_group_0", R.layout.item_change_group);
      sKeys.put("layout/item_circles_0", R.layout.item_circles);
      sKeys.put("layout/item_country_view_0", R.layout.item_country_view);
      sKeys.put("layout/item_edit_brush_0", R.layout.item_edit_brush);
      sKeys.put("layout/item_exercise_apply_0", R.layout.item_exercise_apply);
      sKeys.put("layout/item_exercise_list_0", R.layout.item_exercise_list);
      sKeys.put("layout/item_exercise_member_0", R.layout.item_exercise_member);
      sKeys.put("layout/item_exercise_member_for_ac_0", R.layout.item_exercise_member_for_ac);
      sKeys.put("layout/item_exercise_poi_view_0", R.layout.item_exercise_poi_view);
      sKeys.put("layout/item_friend_apply_0", R.layout.item_friend_apply);
      sKeys.put("layout/item_group_collection_0", R.layout.item_group_collection);
      sKeys.put("layout/item_group_collection_member_0", R.layout.item_group_collection_member);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_intro_0", R.layout.item_intro);
      // The keys layout/item_intro_0 and layout/item_intro_layout_0 are distinct, and each leads
      // to its own resource id.
      sKeys.put("layout/item_intro_layout_0", R.layout.item_intro_layout);
      sKeys.put("layout/item_invite_friends_0", R.layout.item_invite_friends);
      sKeys.put("layout/item_invite_friends_to_circle_0", R.layout.item_invite_friends_to_circle);
      sKeys.put("layout/item_invite_friends_to_exercise_0", R.layout.item_invite_friends_to_exercise);
      sKeys.put("layout/item_notifition_0", R.layout.item_notifition);
      sKeys.put("layout/item_pay_detail_0", R.layout.item_pay_detail);
      sKeys.put("layout/item_phone_book_of_codein_0", R.layout.item_phone_book_of_codein);
      sKeys.put("layout/item_phone_book_of_contact_0", R.layout.item_phone_book_of_contact);
      sKeys.put("layout/item_phone_book_of_search_0", R.layout.item_phone_book_of_search);
      sKeys.put("layout/item_phone_book_per_0", R.layout.item_phone_book_per);
      sKeys.put("layout/item_profile_card_0", R.layout.item_profile_card);
      sKeys.put("layout/item_recent_contact_list_0", R.layout.item_recent_contact_list);
      sKeys.put("layout/item_recent_search_0", R.layout.item_recent_search);
      sKeys.put("layout/item_school_0", R.layout.item_school);
      // layout/item_search_brush_info_type_normal_0 and
      // layout/item_search_brush_info_type_search_0 differ only in their last word, and each maps
      // to its own resource id.
      sKeys.put("layout/item_search_brush_info_type_normal_0", R.layout.item_search_brush_info_type_normal);
      sKeys.put("layout/item_search_brush_info_type_search_0", R.layout.item_search_brush_info_type_search);
      sKeys.put("layout/item_search_exercise_poi_0", R.layout.item_search_exercise_poi);
      sKeys.put("layout/item_search_of_codein_0", R.layout.item_search_of_codein);
      sKeys.put("layout/item_search_of_contact_0", R.layout.item_search_of_contact);
      sKeys.put("layout/item_selected_group_collection_member_0", R.layout.item_selected_group_collection_member);
      sKeys.put("layout/item_send_chana_0", R.layout.item_send_chana);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_think_grid_0", R.layout.item_think_grid);
      sKeys.put("layout/item_think_line_0", R.layout.item_think_line);
      sKeys.put("layout/item_tip_0", R.layout.item_tip);
      sKeys.put("layout/item_unknow_0", R.layout.item_unknow);
      sKeys.put("layout/item_user_think_vp_0", R.layout.item_user_think_vp);
      // Round trip: layout/item_video_0 → R.layout.item_video → 169 → case 169.
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/loading_view_0", R.layout.loading_view);
      sKeys.put("layout/locate_view_bottom_0", R.layout.locate_view_bottom);
      sKeys.put("layout/locate_view_center_0", R.layout.locate_view_center);
      sKeys.put("layout/locate_view_searchlight_0", R.layout.locate_view_searchlight);
      sKeys.put("layout/login_top_progress_0", R.layout.login_top_progress);
      sKeys.put("layout/marker_info_window_0", R.layout.marker_info_window);
      sKeys.put("layout/my_indicator_0", R.layout.my_indicator);
      // layout/nim_emoji_item_layout_0 → R.layout.nim_emoji_item_layout → 177.
      sKeys.put("layout/nim_emoji_item_layout_0", R.layout.nim_emoji_item_layout);
      sKeys.put("layout/nim_emoji_layout_0", R.layout.nim_emoji_layout);
      sKeys.put("layout/nim_more_layout_0", R.layout.nim_more_layout);
      sKeys.put("layout/nim_record_progress_view_0", R.layout.nim_record_progress_view);
      sKeys.put("layout/record_once_tap_tip_0", R.layout.record_once_tap_tip);
      sKeys.put("layout/scan_indicator_0", R.layout.scan_indicator);
      sKeys.put("layout/search_edit_0", R.layout.search_edit);
      sKeys.put("layout/set_sup_indicator_0", R.layout.set_sup_indicator);
      // layout/sub_exercise_info_card_0 → R.layout.sub_exercise_info_card → 185.
      sKeys.put("layout/sub_exercise_info_card_0", R.layout.sub_exercise_info_card);
      sKeys.put("layout/sub_exercise_multi_marker_card_0", R.layout.sub_exercise_multi_marker_card);
      sKeys.put("layout/sub_group_chat_card_0", R.layout.sub_group_chat_card);
      sKeys.put("layout/sub_think_back_container_0", R.layout.sub_think_back_container);
      sKeys.put("layout/sub_think_list_card_0", R.layout.sub_think_list_card);
      sKeys.put("layout/sub_user_think_card_0", R.layout.sub_user_think_card);
      sKeys.put("layout/team_session_view_0", R.layout.team_session_view);
      sKeys.put("layout/think_status_time_0", R.layout.think_status_time);
      // Round trip: layout/time_pick_0 → R.layout.time_pick → 193 → case 193.
      sKeys.put("layout/time_pick_0", R.layout.time_pick);
      sKeys.put("layout/update_apk_view_0", R.layout.update_apk_view);
      sKeys.put("layout/user_center_indicator_0", R.layout.user_center_indicator);
      sKeys.put("layout/user_marker_view_0", R.layout.user_marker_view);
      sKeys.put("layout/view_guide_0", R.layout.view_guide);
      // layout/view_play_guide_0 → R.layout.view_play_guide → 198. The shorter layout/view_guide_0
      // is a separate key that leads to 197.
      sKeys.put("layout/view_play_guide_0", R.layout.view_play_guide);
      // After this put the map holds 199 entries, one for each tag string checked in
      // getDataBinder.
      sKeys.put("layout/wechat_item_pop_0", R.layout.wechat_item_pop);
    }
  }
}
