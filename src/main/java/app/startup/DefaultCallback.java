package app.startup;

public final class DefaultCallback implements f.m.a.b.b.d.c_2 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
