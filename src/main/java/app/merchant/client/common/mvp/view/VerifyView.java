/*
 * Contract fed with basic data, a DataModel, a double-record model, living data and verification
 * status, each through its own callback. onVerifyDone carries no data.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;

public abstract interface VerifyView
{
  public abstract void hideLoading();
  
  public abstract void onVerifyDone();
  
  public abstract void showBasicInfo(BasicDataBean paramBasicDataBean);
  
  public abstract void showDataModel(DataModel paramDataModel);
  
  public abstract void showDoubleRecord(GDoubleRecordModel paramGDoubleRecordModel);
  
  public abstract void showLiving(LivingBean paramLivingBean);
  
  public abstract void showLoading(String paramString);
  
  /**
   * showMessageS, showMessageV and showMessageX all take a plain string. They are separate entry
   * points that only the method called tells apart.
   */
  public abstract void showMessageS(String paramString);
  
  public abstract void showMessageV(String paramString);
  
  public abstract void showMessageX(String paramString);
  
  public abstract void showVerifyStatus(GVerifyStatusModel paramGVerifyStatusModel);
}
