package com.tellatec.fastjson;

/**
 * The repackaged fastjson that the person-picker fragments use: the calls are handed on to
 * com.alibaba.fastjson.
 */
public class JSON {

    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(text, clazz);
    }
}
