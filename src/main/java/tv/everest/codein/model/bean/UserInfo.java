/*
 * Holds one user's account and profile: uid, token and neteasy_im_token, lat/lng as doubles, text
 * profile fields, picture urls, interests and two UI selection ints. The full constructor sets
 * every field except headimgs. The no-arg constructor leaves all defaults, so brushSelect starts
 * at -1 there, but it takes whatever value the full constructor is passed. Each getter and setter
 * reads or writes its field directly, with no checks or conversions.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;
import java.util.List;

/** greenDAO entity, stored by UserInfoDao. */
public class UserInfo implements Serializable {
    /**
     * id is a boxed Long and can be null, unlike the primitive uid; the two are separate values.
     */
    private Long id;
    private long uid;
    private String token;
    private String neteasy_im_token;
    /**
     * isnewer is a boolean while old_user is an int; both are stored as given, with no link
     * between them.
     */
    private boolean isnewer;
    private int old_user;
    /**
     * lat and lng default to 0.0 when never set.
     */
    private double lat;
    private double lng;
    private String mobile;
    private String headimg;
    private String nickname;
    /**
     * sex is a raw int; no allowed values are checked here.
     */
    private int sex;
    private String birthday;
    private String age;
    private boolean is_friend;
    private String job;
    private String company;
    private String school;
    private String hometown;
    private String about;
    /**
     * height is an int that defaults to 0; no unit is fixed by this code.
     */
    private int height;
    /**
     * The constructor and the setters store img_urls and interests by reference, so later changes
     * to the caller's list show here.
     */
    private List<String> img_urls;
    /**
     * interests is a list of string lists; the grouping of the inner lists is not checked.
     */
    private List<List<String>> interests;
    /**
     * selectIndex is 0 after the no-arg constructor.
     */
    private int selectIndex;
    /** No choice yet: 0, 1 and 2 mark a left, up or right swipe (BrushAdapter draws 0 and 2). */
    private int brushSelect = -1;
    /** Read from the server's JSON only; UserInfoDao does not store it. */
    private List<HeadimgsBean> headimgs;

    /**
     * Sets every stored field in declaration order. headimgs is not a parameter, so it stays null.
     * brushSelect takes the passed value in place of its -1 initializer, so passing 0 records a
     * left swipe rather than no choice.
     */
    public UserInfo(Long id, long uid, String token, String neteasy_im_token, boolean isnewer, int old_user, double lat, double lng, String mobile, String headimg, String nickname, int sex, String birthday, String age, boolean is_friend, String job, String company, String school, String hometown, String about, int height, List<String> img_urls, List<List<String>> interests, int selectIndex, int brushSelect) {
        this.id = id;
        this.uid = uid;
        this.token = token;
        this.neteasy_im_token = neteasy_im_token;
        this.isnewer = isnewer;
        this.old_user = old_user;
        this.lat = lat;
        this.lng = lng;
        this.mobile = mobile;
        this.headimg = headimg;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.age = age;
        this.is_friend = is_friend;
        this.job = job;
        this.company = company;
        this.school = school;
        this.hometown = hometown;
        this.about = about;
        this.height = height;
        this.img_urls = img_urls;
        this.interests = interests;
        this.selectIndex = selectIndex;
        this.brushSelect = brushSelect;
    }

    /**
     * Leaves every field at its default: null references, false, 0 and 0.0, with brushSelect at
     * -1.
     */
    public UserInfo() {
    }

    public Long getId() { return this.id; }
    public void setId(Long id) { this.id = id; }
    public long getUid() { return this.uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getToken() { return this.token; }
    public void setToken(String token) { this.token = token; }
    public String getNeteasy_im_token() { return this.neteasy_im_token; }
    public void setNeteasy_im_token(String neteasy_im_token) { this.neteasy_im_token = neteasy_im_token; }
    public boolean getIsnewer() { return this.isnewer; }
    public void setIsnewer(boolean isnewer) { this.isnewer = isnewer; }
    public int getOld_user() { return this.old_user; }
    public void setOld_user(int old_user) { this.old_user = old_user; }
    public double getLat() { return this.lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return this.lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getMobile() { return this.mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getHeadimg() { return this.headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getNickname() { return this.nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getSex() { return this.sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getBirthday() { return this.birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    /**
     * age is a string independent of birthday; setting one never updates the other.
     */
    public String getAge() { return this.age; }
    public void setAge(String age) { this.age = age; }
    public boolean getIs_friend() { return this.is_friend; }
    public void setIs_friend(boolean is_friend) { this.is_friend = is_friend; }
    public String getJob() { return this.job; }
    public void setJob(String job) { this.job = job; }
    public String getCompany() { return this.company; }
    public void setCompany(String company) { this.company = company; }
    public String getSchool() { return this.school; }
    public void setSchool(String school) { this.school = school; }
    public String getHometown() { return this.hometown; }
    public void setHometown(String hometown) { this.hometown = hometown; }
    public String getAbout() { return this.about; }
    public void setAbout(String about) { this.about = about; }
    public int getHeight() { return this.height; }
    public void setHeight(int height) { this.height = height; }
    /**
     * headimgs has no setter and no constructor parameter, so it stays null unless filled without
     * going through these methods.
     */
    public List<HeadimgsBean> getHeadimgs() { return this.headimgs; }
    public List<String> getImg_urls() { return this.img_urls; }
    public void setImg_urls(List<String> img_urls) { this.img_urls = img_urls; }
    public List<List<String>> getInterests() { return this.interests; }
    public void setInterests(List<List<String>> interests) { this.interests = interests; }
    public int getSelectIndex() { return this.selectIndex; }
    public void setSelectIndex(int selectIndex) { this.selectIndex = selectIndex; }
    /**
     * Returns -1 on an instance built with the no-arg constructor until setBrushSelect is called.
     */
    public int getBrushSelect() { return this.brushSelect; }
    /**
     * Stores any int with no range check.
     */
    public void setBrushSelect(int brushSelect) { this.brushSelect = brushSelect; }
}
