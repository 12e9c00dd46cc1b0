package app.startup;

public final class NoOpCallback implements f.m.a.b.b.d.b_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
