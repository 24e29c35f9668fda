// Stand-in for the app's REST server: the static web pages (terms, privacy, help) that WebviewActivity shows.
package backend;

import java.nio.charset.StandardCharsets;

import backend.BackendServer.Raw;

final class PageRoutes {
    private PageRoutes() {
    }

    static void register(BackendServer s) {
        page(s, "terms", "User License Agreement",
                "By using the app you agree to use it lawfully and to respect other users. Content you post stays yours; "
                        + "you allow the app to show it to the people you share it with. Accounts that abuse others may be closed.");
        page(s, "privacy", "Privacy Policy",
                "The app stores your phone number, profile, friends and, while you allow it, your location, to show you "
                        + "to your friends. Your data is not sold. Signing out removes your session from this device.");
        page(s, "help", "Help",
                "Sign in with your phone number and the code sent by SMS. Add friends by scanning their QR code. "
                        + "Set a status on the map to let friends know what you are up to.");
    }

    private static void page(BackendServer s, String name, String title, String text) {
        final byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        s.on("GET " + name + ".html", r -> new Raw(200, "text/html; charset=utf-8", html));
    }
}
