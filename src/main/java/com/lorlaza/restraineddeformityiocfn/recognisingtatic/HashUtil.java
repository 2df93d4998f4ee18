/*
 * hash turns a string into its digest as hex; a null input throws NullPointerException from
 * getBytes, and a missing MD5 provider becomes IllegalStateException.
 */
package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the UTF-8 bytes, as 32 lowercase hex digits.
 */
public class HashUtil {

    public static String hash(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a negative byte into 0 to 255 and %02x pads it: byte -1 gives
                // "ff", byte 10 gives "0a"; 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
