// Stand-in for franmontiel PersistentCookieJar (not the real library): persistent cookies in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> list = new ArrayList<>();
        for (Object v : prefs.getAll().values()) {
            String[] p = String.valueOf(v).split("\n", 2);
            HttpUrl url = p.length == 2 ? HttpUrl.parse(p[0]) : null;
            Cookie c = url == null ? null : Cookie.parse(url, p[1]);
            if (c != null) list.add(c);
        }
        return list;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor e = prefs.edit();
        // Each entry holds a URL and the cookie's header text, read back with Cookie.parse, while
        // the library stores a serialized cookie.
        for (Cookie c : cookies)
            if (c.persistent()) e.putString(c.name() + "|" + c.domain() + "|" + c.path(),
                    (c.secure() ? "https://" : "http://") + c.domain() + c.path() + "\n" + c);
        e.apply();
    }
}
