/*
 * Immutable bundle of one instance's keys, as stored in the keys table. The m_2 store builds it
 * from a row and writes its fields back column by column. In that table auth, pubkey and privkey
 * are NOT NULL, while iv may be null.
 */
package M6;

/**
 * The Web Push keys of an instance: its auth secret, public key, encrypted private key and that
 * key's IV (null for keys moved from the legacy preferences without one). Read as
 * model.WebPushKeys.
 */
public final class WebPushKeys {
    public final String instance;
    public final String authSecret;
    public final String publicKey;
    public final String privateKey;
    public final String iv;

    public WebPushKeys(String instance, String authSecret, String publicKey, String privateKey, String iv) {
        this.instance = instance;
        this.authSecret = authSecret;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.iv = iv;
    }

    public String getIv() {
        return iv;
    }
}
