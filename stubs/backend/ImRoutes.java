// Stand-in for the app's REST server: the contact sheet's friend switches ("forbid" flags a user sets on a friend).
package backend;

import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;

final class ImRoutes {
    private ImRoutes() {
    }

    static void register(final BackendServer s) {
        // forbid names the switch (1 or 2), value 1 sets it and 0 clears it; only on a friend.
        s.on("PUT api/friend/forbid", r -> {
            Store.User u = r.user();
            long friend = Long.parseLong(r.str("fuid"));
            int kind = r.num("forbid");
            if (!s.store.areFriends(u.uid, friend) || kind < 1 || kind > 2) {
                throw new ApiError(400, "Not a friend or no such switch");
            }
            s.store.forbidsOf(u.uid, friend).remove(kind);
            if (r.num("value") == 1) {
                s.store.forbidsOf(u.uid, friend).add(kind);
            }
            return new JsonObject();
        });
    }
}
