/*
 * Converts bytes to and from Base64 text with the A–Z, a–z, 0–9, '+', '/' alphabet and '='
 * padding. encode packs each three bytes into a 24-bit value and emits four 6-bit indexes, adding
 * a space after every 15 groups. decode reads four characters at a time through sextetValue,
 * skipping spaces and control characters between groups, and stops at the first '='.
 */
package com.velsavel.cdsf.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Coder {

    /**
     * Index i holds the character for sextet value i; sextetValue is its inverse.
     */
    private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * 编码为base64，每60个字符后插入一个空格
     *
     * @param buf
     * @return
     */
    public static String encode(byte[] buf) {
        int size = buf.length;
        StringBuffer nbf = new StringBuffer(buf.length * 3 / 2);
        int end = size - 3;
        int groups = 0;
        int i = 0;
        // Example: bytes 0x4D 0x61 0x6E ("Man") give tri 0x4D616E, whose sextets 19, 22, 5 and 46
        // become "TWFu".
        while (i <= end) {
            int tri = ((buf[i] & 0xFF) << 16) | ((buf[i + 1] & 0xFF) << 8) | (buf[i + 2] & 0xFF);
            nbf.append(BASE64_ALPHABET[(tri >> 18) & 0x3F]);
            nbf.append(BASE64_ALPHABET[(tri >> 12) & 0x3F]);
            nbf.append(BASE64_ALPHABET[(tri >> 6) & 0x3F]);
            nbf.append(BASE64_ALPHABET[tri & 0x3F]);
            i += 3;
            // groups counts the full groups since the last space. The check is true on the 15th
            // group, so a space follows every 60 characters, including after the last group when
            // the input length is a multiple of 45.
            if (groups++ >= 14) {
                nbf.append(" ");
                groups = 0;
            }
        }
        // With two bytes left, "Ma" gives 0x4D6100, whose three sextets make "TWE", plus "=". With
        // one byte left, "M" gives "TQ==". An empty array yields an empty string.
        if (i == size - 2) {
            int tri = ((buf[i] & 0xFF) << 16) | ((buf[i + 1] & 0xFF) << 8);
            nbf.append(BASE64_ALPHABET[(tri >> 18) & 0x3F]);
            nbf.append(BASE64_ALPHABET[(tri >> 12) & 0x3F]);
            nbf.append(BASE64_ALPHABET[(tri >> 6) & 0x3F]);
            nbf.append("=");
        } else if (i == size - 1) {
            int tri = (buf[i] & 0xFF) << 16;
            nbf.append(BASE64_ALPHABET[(tri >> 18) & 0x3F]);
            nbf.append(BASE64_ALPHABET[(tri >> 12) & 0x3F]);
            nbf.append("==");
        }
        return nbf.toString();
    }

    /**
     * Translates the specified character, which is assumed to be in the "Base 64 Alphabet" into its equivalent 6-bit positive integer.
     *
     * @throws RuntimeException if 'c' is something other than one of the allowed 65 characters.
     */
    private static int sextetValue(char c) {
        // '=' maps to 0, so padding adds only zero bits, which decodeToStream then drops.
        int i = c;
        if (i >= 'A' && i <= 'Z')
            return i - 65;
        else if (i >= 'a' && i <= 'z')
            return i - 97 + 26;
        else if (i >= '0' && i <= '9')
            return i - 48 + 26 + 26;
        else
            switch (i) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
    }

    /**
     * 解码base64 to a byte array.
     * <p/>
     *
     * @param s 编码后的base64
     * @return 解码后的字节.
     */
    public static byte[] decode(String s) {
        // An invalid character makes sextetValue throw a RuntimeException, which passes through
        // decode unchanged.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeToStream(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
        }
        return decodedBytes;
    }

    /**
     * Decodes a BASE-64 encoded string to recover the original data. White space before each group of four characters is skipped.
     */
    private static void decodeToStream(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();

        while (true) {
            // Skips every char up to and including ' ', so spaces, tabs and newlines are ignored
            // between groups but not inside one.
            while (i < len && s.charAt(i) <= ' ')
                i++;
            if (i == len)
                return;
            // Assumes four characters remain; a truncated group throws
            // StringIndexOutOfBoundsException. Example: "TWE=" gives 0x4D6100.
            int tri = (sextetValue(s.charAt(i)) << 18)
                    + (sextetValue(s.charAt(i + 1)) << 12)
                    + (sextetValue(s.charAt(i + 2)) << 6)
                    + (sextetValue(s.charAt(i + 3)));
            out.write((tri >> 16) & 255);
            // A '=' in third place ends decoding after one byte, and a '=' in fourth place after
            // two, so "TWE=" writes 0x4D 0x61. Any text after a padded group is ignored.
            if (s.charAt(i + 2) == '=')
                return;
            out.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=')
                return;
            out.write(tri & 255);
            i += 4;
        }
    }
}
