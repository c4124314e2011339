/*
 * Stand-in for the TopOn ad SDK's ad info (an ad service, not rebuilt here): the placement it is for.
 */
package b.b.d.b;

public class a_2 {
    public final String placementId;

    public a_2(String placementId) {
        this.placementId = placementId;
    }
}
