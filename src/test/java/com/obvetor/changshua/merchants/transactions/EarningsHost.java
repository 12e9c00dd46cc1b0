package com.obvetor.changshua.merchants.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;

import org.robolectric.Robolectric;

/**
 * Holds the earnings tab as MainActivity adds it, and hands the filter's result to MainActivity's own
 * onActivityResult, which posts it to the tab.
 */
public class EarningsHost extends FragmentActivity {
    public EarningsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout host = new FrameLayout(this);
        host.setId(View.generateViewId());
        setContentView(host);
        fragment = new EarningsFragment();
        getSupportFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Robolectric.buildActivity(MainActivity.class).get().onActivityResult(requestCode, resultCode, data);
    }
}
