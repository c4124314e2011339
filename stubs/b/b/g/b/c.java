/*
 * Stand-in for the TopOn ad SDK's rewarded video listener (an ad service, not rebuilt here).
 */
package b.b.g.b;

import b.b.d.b.a_2;
import b.b.d.b.n;

public interface c {
    /** Loaded. */
    void a();

    /** Reward earned. */
    void a(a_2 adInfo);

    /** Load failed. */
    void a(n error);

    /** Play failed. */
    void a(n error, a_2 adInfo);

    /** Play ended. */
    void b(a_2 adInfo);

    /** Play started. */
    void c(a_2 adInfo);

    /** Closed. */
    void d(a_2 adInfo);

    /** Clicked. */
    void e(a_2 adInfo);
}
