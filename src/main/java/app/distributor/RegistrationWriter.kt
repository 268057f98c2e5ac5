/*
 * Records an app instance's push registration in SQLite and returns one entry per stored token.
 * invoke first updates or inserts the registrations row, then applies each configured distributor.
 * If a key holder is present, it makes sure Web Push keys exist, generating and encrypting a new
 * EC key pair when needed. It then upserts the given tokens and reads every token for the instance
 * back. Tokens are written before that read, so the returned list includes them.
 */
package app.distributor

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import collections.ListUtils
import crypto.SecretKeyProvider
import encoding.KeyEncoding
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import javax.crypto.Cipher
import keys.KeyRecordStore
import model.DistributorEntry
import model.Entry
import model.Message
import model.Token
import model.WebPushKeys
import registration.KeyHolder
import util.IterableHelper

class RegistrationWriter(
    @JvmField val instance: String,
    @JvmField val database: SQLiteDatabase,
    @JvmField val settings: Settings,
    @JvmField val keyHolder: KeyHolder?,
    @JvmField val tokens: Set<Token>,
    @JvmField val message: String?,
    @JvmField val vapid: String?,
    keyHolder2: KeyHolder?,
) : () -> Any {
    override fun invoke(): Any =
        run {
            // One selection argument, shared by the lookup query and the update's "instance = ?"
            // clause.
            val slots = arrayOf(instance)
            val cursor =
                database.query(
                    "registrations",
                    null,
                    "instance = ?",
                    slots,
                    null,
                    null,
                    null,
                )
            // use closes the cursor even if moveToFirst throws; exists is true when at least one
            // row matches the instance.
            val exists = cursor.use { it.moveToFirst() }
            if (exists) {
                // A null message or vapid is written as SQL NULL, so a re-registration without one
                // clears the earlier value rather than keeping it.
                val values =
                    ContentValues().apply {
                        val msg = message
                        if (msg != null) put("message", msg) else putNull("message")
                        val s = vapid
                        if (s != null) put("vapid", s) else putNull("vapid")
                    }
                database.update(
                    "registrations",
                    values,
                    "instance = ?",
                    slots,
                )
            } else {
                // Only the insert sets the instance column. CONFLICT_REPLACE makes a row added
                // between the query and this insert get replaced instead of failing.
                val values =
                    ContentValues().apply {
                        put("instance", instance)
                        val msg = message
                        if (msg != null) put("message", msg) else putNull("message")
                        val s = vapid
                        if (s != null) put("vapid", s) else putNull("vapid")
                    }
                database.insertWithOnConflict(
                    "registrations",
                    null,
                    values,
                    android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE,
                )
            }
            for (element in IterableHelper.toIterable(settings.distributors)) {
                // Each element must be a DistributorEntry; any other element type throws
                // ClassCastException.
                KeyHolder.applyDistributor(instance, (element as DistributorEntry).name, database)
            }
            val holder = keyHolder
            if (holder != null) {
                // The holder's store must be a KeyRecordStore, or the cast throws.
                val store = holder.store as KeyRecordStore
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // An AndroidKeyStore must be loaded with a null parameter before containsAlias or
                // getEntry can be called.
                keyStore.load(null)
                val keys = store.get(instance)
                // Regenerate the key pair when the stored keys or the keystore secret are missing
                if (keys?.iv == null ||
                    !keyStore.containsAlias("UnifiedPush") ||
                    keyStore.getEntry("UnifiedPush", null) as KeyStore.SecretKeyEntry? == null
                ) {
                    Log.d("UnifiedPush", "Generating WebPushKeys")
                    val generator = KeyPairGenerator.getInstance("EC")
                    generator.initialize(ECGenParameterSpec("secp256r1"))
                    val pair = generator.generateKeyPair()
                    // A 16-byte random auth secret for the Web Push keys.
                    val auth = ByteArray(16)
                    SecureRandom().nextBytes(auth)
                    val secretKey = SecretKeyProvider.getKey()
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    // No IV is passed, so the GCM cipher generates a fresh one. It is read from
                    // cipher.iv and stored beside the ciphertext, because decrypting the private
                    // key needs it.
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                    val encryptedPrivateKey = cipher.doFinal(pair.private.encoded)
                    val authSecret = KeyEncoding.encode(auth)
                    val publicKey = KeyEncoding.encodePublicKey(pair.public as ECPublicKey)
                    val privateKey = KeyEncoding.encode(encryptedPrivateKey)
                    val iv = KeyEncoding.encode(cipher.iv)
                    store.put(WebPushKeys(instance, authSecret, publicKey, privateKey, iv))
                }
            }
            // Each token row is written with CONFLICT_REPLACE, so a row that clashes on a table
            // constraint is replaced, not rejected.
            for (token in tokens) {
                val distributor = token.distributor
                val connectorToken = token.connectorToken
                val values =
                    ContentValues().apply {
                        put("instance", instance)
                        put("distributor", distributor)
                        put("connectorToken", connectorToken)
                    }
                database.insertWithOnConflict(
                    "tokens",
                    null,
                    values,
                    android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE,
                )
            }
            // A single Message built from the values just stored is shared by every returned
            // Entry.
            val registration = Message(instance, message, vapid)
            ListUtils.copyOf(
                KeyHolder.getTokens(instance, database).map { token ->
                    Entry(token.distributor, token.connectorToken, registration)
                },
            )
        }
}
