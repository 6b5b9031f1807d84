package com.tellatec.xntalk.uikit.team.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.uikit.team.model.Announcement;

/**
 * A team's announcements are stored in its announcement field as a JSON array of
 * {creator, title, time (seconds), content}.
 */
public class AnnouncementHelper {

    /** The last announcement, or null when the team has none. */
    public static Announcement getLastAnnouncement(String teamId, String announcement) {
        JSONArray array = parse(announcement);
        if (array == null || array.isEmpty()) {
            return null;
        }
        JSONObject last = array.getJSONObject(array.size() - 1);
        return new Announcement(last.getString("creator"), last.getString("title"),
                last.getLongValue("time"), last.getString("content"));
    }

    /** The announcements of old (when it holds any) with a new one by the signed-in account. */
    public static String makeAnnounceJson(String old, String title, String content) {
        JSONArray array = parse(old);
        if (array == null) {
            array = new JSONArray();
        }
        JSONObject item = new JSONObject();
        item.put("creator", XNTalkCache.getAccount());
        item.put("title", title);
        item.put("time", System.currentTimeMillis() / 1000);
        item.put("content", content);
        array.add(item);
        return array.toJSONString();
    }

    private static JSONArray parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
