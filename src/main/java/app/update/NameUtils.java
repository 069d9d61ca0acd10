/*
 * Hashes the URL's UTF-8 bytes with MD5 and prints the 128-bit digest as 32 hex digits. %032x
 * restores the leading zeros that BigInteger drops.
 */
package app.update;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** File names for downloads: the same URL always gives the same safe name. */
public class NameUtils {
    public static String toFileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
