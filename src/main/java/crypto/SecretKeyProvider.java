/*
 * Fetches the AES key stored under a fixed alias in the Android keystore. If no secret-key entry
 * exists, it generates a 256-bit AES key there for GCM encryption and decryption.
 */
package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The keystore secret ("UnifiedPush" in AndroidKeyStore) that encrypts the Web Push private keys;
 * made on first use.
 */
public final class SecretKeyProvider {
    public static SecretKey getKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded before use, and it takes no stream or password,
        // hence null.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("UnifiedPush", null);
        // An entry of another type, or no entry at all, falls through to generating a new key.
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // GCM requires padding NONE; the builder fixes the purposes, block mode and size for every
        // use of this key.
        generator.init(new KeyGenParameterSpec.Builder("UnifiedPush", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        // The key material stays inside the keystore; callers get a keystore-backed SecretKey
        // handle.
        return generator.generateKey();
    }
}
