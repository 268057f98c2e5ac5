package M6;

/**
 * A stored token: a is the distributor, b the connector token. Read under its readable names as
 * model.Token and model.DistributorEntry.
 */
public final class Token {
    public final String a;
    public final String b;

    public Token(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public String getDistributor() {
        return a;
    }

    public String getName() {
        return a;
    }

    public String getConnectorToken() {
        return b;
    }

    // Sets of tokens compare by value.
    @Override
    public boolean equals(Object other) {
        return other instanceof Token && a.equals(((Token) other).a) && b.equals(((Token) other).b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b.hashCode();
    }
}
