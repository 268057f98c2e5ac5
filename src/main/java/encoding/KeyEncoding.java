/*
 * Writes bytes and EC public keys as unpadded base64url; encodePublicKey builds the 65-byte point
 * and then passes it through encode.
 */
package encoding;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.util.Base64;

/**
 * Web Push encodings: base64url without padding, and a P-256 public key as its uncompressed
 * point (0x04, X, Y; 65 bytes).
 */
public final class KeyEncoding {
    public static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public static String encodePublicKey(ECPublicKey key) {
        byte[] point = new byte[65];
        point[0] = 4;
        copyCoordinate(key.getW().getAffineX(), point, 1);
        copyCoordinate(key.getW().getAffineY(), point, 33);
        return encode(point);
    }

    // Right-aligns the coordinate in 32 bytes, dropping a sign byte.
    private static void copyCoordinate(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        // For example, 33 bytes (a leading sign zero) copy their last 32 to offset, while 31 bytes
        // copy to offset+1 and leave one zero byte of left padding.
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }
}
