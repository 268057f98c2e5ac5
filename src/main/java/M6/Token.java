/*
 * Immutable pair of a distributor and its connector token. getDistributor and getName both read
 * the same field.
 */
package M6;

/**
 * A stored token: the distributor and its connector token. Read under its readable names as
 * model.Token and model.DistributorEntry.
 */
public final class Token {
    public final String distributor;
    public final String connectorToken;

    public Token(String distributor, String connectorToken) {
        this.distributor = distributor;
        this.connectorToken = connectorToken;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getName() {
        return distributor;
    }

    public String getConnectorToken() {
        return connectorToken;
    }

    // Sets of tokens compare by value.
    @Override
    public boolean equals(Object other) {
        return other instanceof Token && distributor.equals(((Token) other).distributor) && connectorToken.equals(((Token) other).connectorToken);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields equals compares: distributor's hash times 31
        // plus connectorToken's. Equal pairs therefore always hash alike. Both fields must be
        // non-null, because equals and this line call methods on them.
        return distributor.hashCode() * 31 + connectorToken.hashCode();
    }
}
