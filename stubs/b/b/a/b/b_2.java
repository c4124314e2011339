/*
 * Stand-in for the TopOn ad SDK's banner listener (an ad service, not rebuilt here).
 */
package b.b.a.b;

import b.b.d.b.a_2;
import b.b.d.b.n;

public interface b_2 {
    /** Loaded. */
    void a();

    /** Auto refresh failed. */
    void a(n adError);

    /** Shown. */
    void a(a_2 entity);

    /** Auto refreshed. */
    void b(a_2 entity);

    /** Load failed. */
    void b(n adError);

    /** Clicked. */
    void c(a_2 entity);

    /** Closed. */
    void d(a_2 entity);
}
