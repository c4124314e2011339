/*
 * Stand-in for the analytics SDK's init config (not rebuilt here): the app id, the channel and the
 * switches the app sets, which a_2.a(Context, l) logs.
 */
package b.c.a;

public class l {
    private final String appId;
    private final String channel;
    private int a;
    private boolean b;
    private boolean c;
    private boolean log;

    public l(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void a(int value) {
        a = value;
    }

    public void a(boolean enableLog) {
        log = enableLog;
    }

    public void b(boolean value) {
        b = value;
    }

    public void c(boolean value) {
        c = value;
    }

    @Override
    public String toString() {
        return "appId=" + appId + " channel=" + channel + " a=" + a + " b=" + b + " c=" + c + " log=" + log;
    }
}
