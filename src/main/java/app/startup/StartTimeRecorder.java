package app.startup;

import android.app.Activity;

import com.obvetor.changshua.merchants.app.App;

import app.util.NetworkUtils;

import java.util.List;

public final class StartTimeRecorder implements f.c.a.g.d_2 {
    public final long startTime;

    @Override
    public final void a(int code, String message) {
        long startTime = this.startTime;
        List<Activity> activities = App.activities;
        // time elapsed since the start request was issued
        NetworkUtils.elapsedTime = System.currentTimeMillis() - startTime;
    }

    public StartTimeRecorder(long startTime) {
        this.startTime = startTime;
    }
}
