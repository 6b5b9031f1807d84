/*
 * Stateless static helpers for connectivity, the device id and local IPv4 address, and a
 * mobile-number check. Others decode down-sampled images, size a ListView for nesting in a
 * ScrollView and highlight keywords. The rest find the first URL in text, read the version name,
 * make a UUID or an MD5, clear WebView storage and read the navigation bar height.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebStorage;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tellatec.framework.android.util.NetworkUtils;
import com.tellatec.xntalk.app.GlobalContext;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device, network, text and view helpers.
 */
public class Utility {

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    /** The IMEI where the phone gives it, else the Android id. */
    public static String getDeviceIMEI(Context context) {
        String id = null;
        try {
            // getDeviceId may throw a SecurityException without the phone-state permission. It is
            // caught as a RuntimeException and handled like a missing id.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm == null ? null : tm.getDeviceId();
        } catch (RuntimeException e) {
            id = null;
        }
        // An empty or null id falls back to ANDROID_ID; if that is null too, the method returns
        // "".
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /** The WiFi address, else the first non-loopback IPv4 address, else "". */
    public static String getLocalIPAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // No WiFi service or no WiFi address gives 0, which moves on to the interface scan below.
        int ip = wm == null ? 0 : wm.getConnectionInfo().getIpAddress();
        if (ip != 0) {
            // The int holds the address lowest byte first, so 0x0100000A yields 10.0.0.1.
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4, and the first match in enumeration order wins.
                    if (!a.isLoopbackAddress() && a.getAddress().length == 4) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobile) {
        // "13812345678" matches. "12812345678" fails on its second digit, and "138 1234 5678"
        // fails because of its spaces.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** Decodes the picture at path, down-sampled to at most about 800 px a side. */
    public static Bitmap lessenUriImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass reads only the dimensions into options and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        // Uses integer division: a longest side of 3000 gives 3, 1599 gives 1, and anything up to
        // 800 gives 1. An unreadable file reports -1, gets 1, and the second decode then returns
        // null.
        options.inSampleSize = side > 800 ? side / 800 : 1;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Gives a ListView inside a ScrollView the height of all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) measures each row with an UNSPECIFIED width and height.
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n-1 dividers, so 3 rows of 100 px with a 2 px divider give 304 and an empty
        // adapter gives 0. Call this again after the adapter's data changes.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** The text with each occurrence of key in blue. */
    public static SpannableStringBuilder highlight(String text, String key) {
        // Null text gives an empty builder with no spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(key)) {
            return builder;
        }
        // quote makes the key literal, so "a.b" matches only "a.b". Matches are found left to
        // right without overlapping.
        Matcher m = Pattern.compile(Pattern.quote(key)).matcher(text);
        while (m.find()) {
            // Each match needs its own span object, because setting the same span again would move
            // it instead of adding a second range.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The first http(s) URL in the text, or "" when there is none. */
    public static String getUrlFromHtml(String text) {
        if (text == null) {
            return "";
        }
        // A URL runs until whitespace, a quote or an angle bracket, so it stops before a closing
        // tag or an attribute's closing quote.
        Matcher m = Pattern.compile("https?://[^\\s\"'<>]+").matcher(text);
        return m.find() ? m.group() : "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty version string.
            return "";
        }
    }

    public static String getUUID() {
        // A random 36-character UUID string with hyphens.
        return UUID.randomUUID().toString();
    }

    public static String md5(String text) {
        // The same lower-case hex digest as EncryptUtil.MD5.
        return EncryptUtil.MD5(text);
    }

    public static void clearWebViewCache() {
        // Deletes all WebStorage data, then the two named app databases. deleteDatabase just
        // returns false when a file does not exist.
        WebStorage.getInstance().deleteAllData();
        GlobalContext.getInstance().deleteDatabase("webview.db");
        GlobalContext.getInstance().deleteDatabase("webviewCache.db");
    }

    public static int getNavigationBarHeight(Activity activity) {
        // Looks up the framework dimension by name and returns 0 when that resource is absent.
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
