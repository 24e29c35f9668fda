// Stand-in for the app's REST server: friend requests (sent from a profile, a scan or an invite), each also a system message in the receiver's IM account.
package backend;

import com.google.gson.JsonObject;
import com.netease.nimlib.impl.ImCloud;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer.ApiError;

final class FriendRequestRoutes {
    private FriendRequestRoutes() {
    }

    static void register(BackendServer s) {
        final Store st = s.store;
        s.on("PUT api/friend/request", r -> {
            Store.User me = r.user();
            Store.User to;
            try {
                to = st.users.get(Long.parseLong(r.str("fauid")));
            } catch (NumberFormatException e) {
                to = null;
            }
            if (to == null) {
                throw new ApiError(404, "User not found");
            }
            if (to == me) {
                throw new ApiError(400, "You can't add yourself");
            }
            if (st.friendsOf(me.uid).contains(to.uid)) {
                throw new ApiError(400, "You are already friends");
            }
            Map<Long, String> got = st.friendRequests.get(to.uid);
            if (got == null) {
                got = new LinkedHashMap<>();
                st.friendRequests.put(to.uid, got);
            }
            got.put(me.uid, r.opt("msg"));
            ImCloud.friendRequest(String.valueOf(me.uid), String.valueOf(to.uid), r.opt("msg"));
            return new JsonObject();
        });
    }
}
