/*
 * Uppercase hexadecimal digit characters, indexed by nibble value from 0 to 15.
 */
package com.huawei.appgallery.serviceverifykit.util;

public final class HexTable {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private HexTable() {
    }
}
