package com.tellatec.xntalk.tab.tab_chat.activity.group;

/**
 * A contact already picked, as a search screen receives it (JSON "selectIds").
 */
public class IContact {
}
