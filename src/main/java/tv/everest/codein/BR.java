/*
 * Constant int ids, one per binding variable name, that code can compare instead of the names
 * themselves. Each is a public static final int, so Java copies the literal value into every class
 * that reads it. Changing a number therefore takes effect only after those classes are recompiled.
 */
package tv.everest.codein;

public  class BR {

    /**
     * Values run without gaps from 0 to 44 and are unique. A new id should take 45, because
     * reusing a number makes two names indistinguishable wherever these ids are compared.
     */
    public static final int _all = 0;
    /**
     * _all holds 0, so the named variables start at 1.
     */
    public static final int groupChatSettingVM = 1;
    public static final int userInfo = 2;
    public static final int brushType = 3;
    public static final int groupChatInfo = 4;
    public static final int editBrushInfoFM = 5;
    public static final int changeVM = 6;
    public static final int webviewAC = 7;
    public static final int selectExercisePositionVM = 8;
    public static final int recentContactVM = 9;
    public static final int selectPersonalInfoVM = 10;
    public static final int createCircleVM = 11;
    public static final int publichExerciseSuccessVM = 12;
    public static final int addFriendVM = 13;
    /**
     * roomId, partyId, contactId and kind are plain values bound next to the view models, and each
     * has its own id like any other variable.
     */
    public static final int roomId = 14;
    public static final int exerciseRemarkVM = 15;
    public static final int homeVM = 16;
    public static final int settingVM = 17;
    public static final int circleDetailBean = 18;
    public static final int exerciseManageSetVM = 19;
    public static final int exerciseVM = 20;
    public static final int partyId = 21;
    public static final int userCenterVM = 22;
    public static final int exerciseDetailVM = 23;
    public static final int bean = 24;
    public static final int changeExerciseVM = 25;
    public static final int contactId = 26;
    public static final int kind = 27;
    public static final int inviteFriendsVM = 28;
    public static final int userCenterFM = 29;
    public static final int tagName = 30;
    public static final int showNextIcon = 31;
    public static final int phoneBookListVM = 32;
    public static final int setSupVM = 33;
    public static final int chanaListFM = 34;
    public static final int editBrushInfoVM = 35;
    public static final int partyBean = 36;
    public static final int friendSettingVM = 37;
    public static final int recentContactFM = 38;
    public static final int groupCollectionDetailVM = 39;
    public static final int exerciseFmVm = 40;
    public static final int changeTagVM = 41;
    public static final int account = 42;
    public static final int presenter = 43;
    /**
     * loader holds 44, the highest value in the list. The ids carry no ordering meaning beyond
     * being distinct.
     */
    public static final int loader = 44;
}
