/*
 * Holds nine independent boolean settings, plus whatever BaseBean declares. They fall into
 * party-related switches, push switches, map display switches and stranger visibility switches.
 * The getters use the "is" prefix because the fields are booleans. Each flag is a Java primitive,
 * so one that is never set reads as false, and an absent setting therefore behaves as off.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class MySettingBean extends BaseBean implements Serializable{
    /**
     * The two flags that follow concern parties: one for friend party creation and one for nearby
     * party recommendations.
     */
    private boolean friend_party_created;
    private boolean nearby_party_recommend;
    /**
     * The three push_ flags are stored and read separately; setting one never changes another.
     */
    private boolean push_mission_nearby;
    private boolean push_mission_friend;
    private boolean push_meet_friend;
    /**
     * The map_ flags control nearby friends and nearby missions.
     */
    private boolean map_friend_nearby;
    private boolean map_mission_nearby;
    /**
     * The stranger_ flags cover showing dynamics and photos to strangers.
     */
    private boolean stranger_dynamic_show;
    private boolean stranger_photo_show;

    public boolean isFriend_party_created() {
        return friend_party_created;
    }

    public void setFriend_party_created(boolean friend_party_created) {
        this.friend_party_created = friend_party_created;
    }

    public boolean isNearby_party_recommend() {
        return nearby_party_recommend;
    }

    public void setNearby_party_recommend(boolean nearby_party_recommend) {
        this.nearby_party_recommend = nearby_party_recommend;
    }

    public boolean isPush_mission_nearby() {
        return push_mission_nearby;
    }

    public void setPush_mission_nearby(boolean push_mission_nearby) {
        this.push_mission_nearby = push_mission_nearby;
    }

    public boolean isPush_mission_friend() {
        return push_mission_friend;
    }

    public void setPush_mission_friend(boolean push_mission_friend) {
        this.push_mission_friend = push_mission_friend;
    }

    public boolean isPush_meet_friend() {
        return push_meet_friend;
    }

    public void setPush_meet_friend(boolean push_meet_friend) {
        this.push_meet_friend = push_meet_friend;
    }

    public boolean isMap_friend_nearby() {
        return map_friend_nearby;
    }

    public void setMap_friend_nearby(boolean map_friend_nearby) {
        this.map_friend_nearby = map_friend_nearby;
    }

    public boolean isMap_mission_nearby() {
        return map_mission_nearby;
    }

    public void setMap_mission_nearby(boolean map_mission_nearby) {
        this.map_mission_nearby = map_mission_nearby;
    }

    public boolean isStranger_dynamic_show() {
        return stranger_dynamic_show;
    }

    public void setStranger_dynamic_show(boolean stranger_dynamic_show) {
        this.stranger_dynamic_show = stranger_dynamic_show;
    }

    public boolean isStranger_photo_show() {
        return stranger_photo_show;
    }

    public void setStranger_photo_show(boolean stranger_photo_show) {
        this.stranger_photo_show = stranger_photo_show;
    }
}
