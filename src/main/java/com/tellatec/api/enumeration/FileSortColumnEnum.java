/*
 * Columns a file listing can be sorted by: name or creation time.
 */
package com.tellatec.api.enumeration;

public enum FileSortColumnEnum {
    FILE_NAME, CREATION_TIME
}
