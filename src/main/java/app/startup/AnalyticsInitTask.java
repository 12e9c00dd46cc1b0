/*
 * Runs two startup steps when executed: initialises FlashlightUtils with the application context,
 * then sets the MobclickAgent page collection mode to automatic.
 */
package app.startup;

import com.obvetor.changshua.merchants.app.App;
import com.umeng.analytics.MobclickAgent;

import app.util.FlashlightUtils;

public class AnalyticsInitTask implements Runnable {

    public final App app;

    public AnalyticsInitTask(App app) {
        this.app = app;
    }

    @Override
    public void run(){
        FlashlightUtils.init(app.getApplicationContext());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
