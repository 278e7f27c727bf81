package com.telrorix.two.onetq.common.util;

import android.text.TextUtils;

import com.telrorix.two.onetq.common.network.ZClient;

import java.util.regex.Pattern;

/**
 * Small shared helpers: string lookup, input rules and image URLs.
 */
public class CommonUtils {
    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 16 letters, digits or underscores. */
    private static final Pattern PASSWORD = Pattern.compile("^\\w{6,16}$");

    /**
     * ContextHolder.init must have run first, or the context is null.
     */
    public static String getString(int resId) {
        return ContextHolder.getContext().getString(resId);
    }

    /**
     * Null is rejected; "abc_123" passes, "abc12" is one character short.
     */
    public static boolean checkPassword(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * Null is rejected; "13800000000" passes, "12800000000" fails on its second digit.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * A path without a scheme is taken as relative to the server's base URL; empty values and full
     * URLs come back unchanged.
     */
    public static String addHttpPrefix(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // One leading slash is dropped, so "/img/a.png" and "img/a.png" give the same URL.
        return ZClient.baseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * True for a name ending in a common image extension, in any case.
     */
    public static boolean isPhotoFile(String name) {
        if (name == null) {
            return false;
        }
        String n = name.toLowerCase();
        return n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".gif")
                || n.endsWith(".bmp") || n.endsWith(".webp");
    }
}
