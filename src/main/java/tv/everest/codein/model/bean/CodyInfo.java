package tv.everest.codein.model.bean;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;

/**
 * The customer-service account ("10000") that every contact list shows; screens draw its avatar
 * themselves.
 */
public class CodyInfo implements NimUserInfo {
    @Override
    public String getAccount() { return "10000"; }
    @Override
    public String getName() { return AppUtils.getString(R.string.cody_customer_service); }
    @Override
    public String getAvatar() { return null; }
}
