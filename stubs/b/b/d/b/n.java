/*
 * Stand-in for the TopOn ad SDK's ad error (an ad service, not rebuilt here): b() gives its text.
 */
package b.b.d.b;

public class n {
    private final String message;

    public n(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
