/*
 * Immutable holder whose three fields are set once by the constructor. It does not override
 * equals, so two holders with the same fields are still unequal in a set.
 */
package M6;

/**
 * A registration as one distributor sees it: the distributor, its connector token and the
 * registration. Read as model.Entry.
 */
public final class DistributorRegistration {
    public final String distributor;
    public final String connectorToken;
    public final Registration registration;

    public DistributorRegistration(String distributor, String connectorToken, Registration registration) {
        this.distributor = distributor;
        this.connectorToken = connectorToken;
        this.registration = registration;
    }
}
