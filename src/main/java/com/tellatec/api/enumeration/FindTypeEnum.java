/*
 * File categories a search can filter on, with ALL as one choice.
 */
package com.tellatec.api.enumeration;

public enum FindTypeEnum {
    ALL, DOCUMENT, PICTURE, AUDIO_VIDEO
}
