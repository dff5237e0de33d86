// Stand-in for Play Billing's PendingPurchasesParams.
package billingsetup;

public class PendingPurchaseOptions {
    public final int flags;

    public PendingPurchaseOptions(int flags) {
        this.flags = flags;
    }
}
