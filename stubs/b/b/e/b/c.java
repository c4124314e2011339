/*
 * Stand-in for the TopOn ad SDK's interstitial listener (an ad service, not rebuilt here).
 */
package b.b.e.b;

import b.b.d.b.a_2;
import b.b.d.b.n;

public interface c {
    /** Loaded. */
    void a();

    /** Clicked. */
    void a(a_2 adInfo);

    /** Play failed. */
    void a(n error);

    /** Closed. */
    void b(a_2 adInfo);

    /** Load failed. */
    void b(n error);

    /** Shown. */
    void c(a_2 adInfo);

    /** Video started. */
    void d(a_2 adInfo);

    /** Video ended. */
    void e(a_2 adInfo);
}
