/*
 * Tests PushDatabase's registrations, distributors and Web Push key tables through the task and
 * function classes that act on them, each test on a database opened in setUp and closed in
 * tearDown. register records instance "a" with one token per name/token pair, fallback runs
 * FallbackUpdateTask, and distributors renders the distributors table as sorted
 * "distributor:ack:fallback_from" entries. Results come back both as return values and through
 * kotlin Ref holders. The tests cover acknowledging, clearing and replacing fallbacks, key
 * creation and reuse, migration from SharedPreferences, row mapping and deletion.
 */
package app.distributor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import keystore.AndroidKeyStoreStandIn;
import kotlin.Unit;
import registration.KeyHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class PushDatabaseTest {
    PushDatabase push;
    SQLiteDatabase db;

    @Before
    public void setUp() {
        push = new PushDatabase(RuntimeEnvironment.getApplication());
        db = push.getWritableDatabase();
    }

    @After
    public void tearDown() {
        push.close();
    }

    // Registers instance "a" with one token per distributor; no Web Push keys.
    void register(String... distributorTokens) {
        // Arguments are read in name/token pairs, so an odd count fails on the last index;
        // insertion order is kept.
        Set tokens = new java.util.LinkedHashSet();
        for (int i = 0; i < distributorTokens.length; i += 2) {
            tokens.add(new M6.Token(distributorTokens[i], distributorTokens[i + 1]));
        }
        // No vapid and no key holder, so no Web Push keys are made.
        push.registrations.register("a", "m", null, null, tokens);
    }

    void fallback(String distributor, String endpoint, Ref.ObjectRef remaining) {
        new FallbackUpdateTask(distributor, push.registrations, db, endpoint, new Ref.BooleanRef(), remaining).invoke();
    }

    // distributor:ack:fallback_from for each row.
    String distributors() {
        StringBuilder rows = new StringBuilder();
        // Sorted by distributor so the string is predictable; a null fallback_from prints as
        // "null".
        try (Cursor c = db.rawQuery("SELECT distributor, ack, fallback_from FROM distributors ORDER BY distributor", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append(':').append(c.getInt(1)).append(':').append(c.getString(2)).append(' ');
            }
        }
        // trim drops the space after the last entry.
        return rows.toString().trim();
    }

    @Test
    public void acknowledgeDropsItsFallbacks() {
        register("main", "tm", "fb", "tf");
        fallback("fb", "main", new Ref.ObjectRef());
        Ref.ObjectRef removed = new Ref.ObjectRef();
        // Acknowledging main returns 1, hands back the tokens of the distributor falling back to
        // it, deletes that row, sets main's ack to 1 and leaves only main's token for "a".
        assertEquals(1, new DistributorTask("main", db, removed, push.registrations).invoke());
        assertEquals(Set.of(new M6.Token("fb", "tf")), removed.element);
        assertEquals("main:1:null", distributors());
        assertEquals(List.of(new M6.Token("main", "tm")), KeyHolder.getTokens("a", db));
    }

    @Test
    public void clearMakesTheOnlyDistributorWithoutFallback() {
        register("main", "tm", "other", "to", "fb", "tf");
        fallback("fb", "main", new Ref.ObjectRef());
        Ref.BooleanRef existing = new Ref.BooleanRef();
        Ref.ObjectRef removed = new Ref.ObjectRef();
        // Clearing fb's fallback returns 2, reports that fb existed, hands back the tokens of main
        // and other and leaves fb as the only row, unacknowledged.
        assertEquals(2, new FallbackClearTask("fb", existing, db, removed, push.registrations, 0).invoke());
        assertTrue(existing.element);
        assertEquals(Set.of(new M6.Token("main", "tm"), new M6.Token("other", "to")), removed.element);
        assertEquals("fb:0:null", distributors());
    }

    @Test
    public void newFallbackReplacesTheOldOne() {
        register("main", "tm", "fb1", "t1");
        fallback("fb1", "main", new Ref.ObjectRef());
        Ref.BooleanRef found = new Ref.BooleanRef();
        Ref.ObjectRef remaining = new Ref.ObjectRef();
        new FallbackUpdateTask("fb2", push.registrations, db, "main", found, remaining).invoke();
        // fb2 was unknown, so its row is inserted; fb1 falling back to main is dropped.
        assertEquals(false, found.element);
        assertEquals(Set.of(new M6.Token("fb1", "t1")), remaining.element);
        // Rows sort as "fb2" before "main"; fb1's row is gone.
        assertEquals("fb2:0:main main:0:null", distributors());
    }

    @Test
    public void fallbackRegisteredUnderTheDistributorIsRefused() {
        register("main", "tm");
        Ref.ObjectRef remaining = new Ref.ObjectRef();
        // A distributor may not fall back to itself; the exception leaves the table as it was.
        assertThrows(DuplicateDistributorException.class, () -> fallback("main", "main", remaining));
        assertEquals("main:0:null", distributors());
        // An endpoint without its own row changes nothing.
        fallback("fb", "unknown", remaining);
        assertEquals("main:0:null", distributors());
    }

    @Test
    public void registerMakesKeysOnceAndReturnsEveryToken() throws Exception {
        AndroidKeyStoreStandIn.install();
        KeyHolder holder = new KeyHolder(push.keys);
        List first = push.registrations.register("a", "m", "v", holder, Set.of(new M6.Token("main", "tm")));
        M6.DistributorRegistration entry = (M6.DistributorRegistration) first.get(0);
        // The first registration returns one entry carrying the distributor, its token and the
        // instance, message and vapid.
        assertEquals(Arrays.asList(1, "main", "tm", "a", "m", "v"), Arrays.asList(first.size(), entry.distributor, entry.connectorToken, entry.registration.instance, entry.registration.message, entry.registration.vapid));
        M6.WebPushKeys keys = push.keys.get("a");
        Base64.Decoder base64 = Base64.getUrlDecoder();
        // The auth secret is 16 bytes after base64url decoding.
        assertEquals(16, base64.decode(keys.authSecret).length);
        byte[] point = base64.decode(keys.publicKey);
        assertEquals(65, point.length);
        // 65 bytes starting with 4 is an uncompressed EC point: X is bytes 1 to 32, Y bytes 33 to
        // 64.
        assertEquals(4, point[0]);
        // The private key opens with the keystore secret and signs for the stored public point.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The stored IV is used with a 128-bit GCM tag; the decrypted bytes are a PKCS#8 private
        // key.
        cipher.init(Cipher.DECRYPT_MODE, crypto.SecretKeyProvider.getKey(), new GCMParameterSpec(128, base64.decode(keys.iv)));
        KeyFactory ec = KeyFactory.getInstance("EC");
        ECPrivateKey privateKey = (ECPrivateKey) ec.generatePrivate(new PKCS8EncodedKeySpec(cipher.doFinal(base64.decode(keys.privateKey))));
        ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOfRange(point, 1, 33)), new BigInteger(1, Arrays.copyOfRange(point, 33, 65)));
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(privateKey);
        signer.update(new byte[]{1});
        byte[] signature = signer.sign();
        // The public key is rebuilt from the stored point with the private key's curve, so a
        // verified signature proves the two keys pair.
        signer.initVerify(ec.generatePublic(new ECPublicKeySpec(w, privateKey.getParams())));
        signer.update(new byte[]{1});
        assertTrue(signer.verify(signature));

        // A second registration keeps the keys, clears the message and returns the earlier token too.
        List second = push.registrations.register("a", null, "v", holder, Set.of(new M6.Token("fb", "tf")));
        // The same public key shows the keys were kept, not regenerated.
        assertEquals(keys.publicKey, push.keys.get("a").publicKey);
        // Two entries: main from the first registration plus fb.
        assertEquals(2, second.size());
        assertNull(((M6.DistributorRegistration) second.get(1)).registration.message);
    }

    @Test
    public void legacyKeysMoveIntoTheDatabase() {
        SharedPreferences preferences = new PushPreferences(RuntimeEnvironment.getApplication()).sharedPreferences;
        // Legacy keys sit under "<instance>/unifiedpush.webpush.*"; "b" has no privkey entry.
        preferences.edit().putString("a/unifiedpush.webpush.auth", "au").putString("a/unifiedpush.webpush.pubkey", "pu")
                .putString("a/unifiedpush.webpush.privkey", "pr").putString("b/unifiedpush.webpush.auth", "bu")
                .putString("b/unifiedpush.webpush.pubkey", "bp").commit();
        PushActionRunner migrate = new PushActionRunner(0, push, new PushPreferences(RuntimeEnvironment.getApplication()));
        // Both invocations return TRUE, including "b" with its incomplete key set.
        assertEquals(Boolean.TRUE, migrate.invoke(new M6.DistributorRegistration("main", "tm", new M6.Registration("a", "m", null))));
        assertEquals(Boolean.TRUE, migrate.invoke(new M6.DistributorRegistration("main", "tb", new M6.Registration("b", null, null))));
        M6.WebPushKeys keys = push.keys.get("a");
        // Migrated keys have no IV.
        assertArrayEquals(new String[]{"au", "pu", "pr", null}, new String[]{keys.authSecret, keys.publicKey, keys.privateKey, keys.iv});
        // "b" lacks its private key: registered, but no keys, and its partial set is dropped too.
        assertNull(push.keys.get("b"));
        assertEquals(List.of(new M6.Token("main", "tb")), KeyHolder.getTokens("b", db));
        // Every legacy entry is removed, "b"'s partial ones included.
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void registrationRowsMapWithNulls() {
        register("main", "tm");
        try (Cursor c = db.query("registrations", new String[]{"instance", "message", "vapid"}, null, null, null, null, null)) {
            c.moveToFirst();
            M6.Registration row = (M6.Registration) new EndpointRowMapper(0, push, 1, 2).invoke(c);
            // The null vapid column maps to a null field.
            assertEquals(Arrays.asList("a", "m", null), Arrays.asList(row.instance, row.message, row.vapid));
        }
        // Invoking SwitchFunction(0) with true returns Unit.
        assertEquals(Unit.INSTANCE, new SwitchFunction(0).invoke(true));
    }

    @Test
    public void deleteDropsRegistrationAndKeysAndReturnsTheOthers() {
        AndroidKeyStoreStandIn.install();
        KeyHolder holder = new KeyHolder(push.keys);
        push.registrations.register("a", "m", null, holder, Set.of(new M6.Token("main", "ta")));
        push.registrations.register("b", "m", null, holder, Set.of(new M6.Token("main", "tb")));
        Object left = new RegistrationTask("a", db, new A0.RegistrationKeyHolder(push.keys), new A0.RegistrationKeyHolder(push.registrations), 0).invoke();
        // Deleting "a" returns the instance names still registered, here only "b"; "a"'s keys and
        // tokens are gone while "b"'s keys stay.
        assertEquals(Set.of("b"), left);
        assertNull(push.keys.get("a"));
        assertTrue(push.keys.get("b") != null);
        assertEquals(List.of(), KeyHolder.getTokens("a", db));
    }
}
