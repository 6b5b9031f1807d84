/*
 * Builds a flat list of provinces and cities by reading the asset regions.txt line by line, each
 * line adding one province followed by its cities. Ids come from one running counter, and each
 * entry's pinyin and initials come from CharacterParser. Each call rereads the asset and returns a
 * new list.
 */
package com.tellatec.xntalk.utils;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces of China and their cities, read from the asset regions.txt
 * ("province:city,city,..." per line).
 */
public class ChineseData {
    public static final String PROVINCE = "province";
    public static final String CITY = "city";

    public static List<Address> getList() {
        List<Address> list = new ArrayList<Address>();
        // One counter serves provinces and cities alike. For example, lines "A:B,C" and "D:E" give
        // A=1, B=2, C=3, D=4, E=5, with pids 0, 1, 1, 0, 4.
        long id = 0;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    GlobalContext.getInstance().getAssets().open("regions.txt"), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split(":");
                    // A line with no colon, or with nothing after it, is skipped and uses no ids,
                    // because split drops the trailing empty part of "A:". Text after a second
                    // colon is ignored.
                    if (parts.length < 2) {
                        continue;
                    }
                    long provinceId = ++id;
                    list.add(address(provinceId, PROVINCE, 0L, parts[0]));
                    for (String city : parts[1].split(",")) {
                        list.add(address(++id, CITY, provinceId, city));
                    }
                }
            } finally {
                // Closing in finally releases the asset stream even when a read fails.
                reader.close();
            }
        } catch (IOException e) {
            // Asset failures become unchecked, so callers get either the whole list or an
            // exception, never a partial list.
            throw new IllegalStateException("regions.txt", e);
        }
        return list;
    }

    private static Address address(long id, String type, long pid, String name) {
        CharacterParser parser = CharacterParser.getInstance();
        StringBuilder py = new StringBuilder();
        for (char c : name.toCharArray()) {
            String p = parser.getSelling(String.valueOf(c));
            // Keeps the first letter of each character's pinyin. If the parser gives "bei" and
            // "jing" for a two-character name, py becomes "bj". Characters with empty pinyin add
            // nothing.
            py.append(p.isEmpty() ? "" : p.substring(0, 1));
        }
        return new Address(id, type, pid, name, parser.getSelling(name), py.toString());
    }
}
