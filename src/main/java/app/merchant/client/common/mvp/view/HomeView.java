/*
 * Home screen contract with one callback for each result type the screen receives, from basic
 * data, banners and bound status through notices, verification status, living data and version
 * info. The data callbacks share no state, so a presenter may call them in any order. onHomeDone
 * carries no data.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;

public abstract interface HomeView
{
  public abstract void hideLoading();

  public abstract void onHomeDone();

  public abstract void showBasicInfo(BasicDataBean paramBasicDataBean);

  public abstract void showBanner(BannerData paramGBannerModel);

  public abstract void showBound(BoundBean paramGBoundModel);

  public abstract void showDataModel(DataModel paramDataModel);

  public abstract void showDoubleRecord(GDoubleRecordModel paramGDoubleRecordModel);

  /**
   * The boxed Boolean allows null as well as true and false.
   */
  public abstract void showFlag(Boolean paramBoolean);

  public abstract void showHome(HomeBean bean);

  public abstract void showLiving(LivingBean paramLivingBean);

  public abstract void showLoading(String paramString);

  /**
   * showMessage, showMessageM, showMessageV and showMessageY all take a plain string. They are
   * separate entry points that are told apart only by which method is called.
   */
  public abstract void showMessage(String paramString);

  /**
   * showMessageBean and showMessageList both take a MessageBean. Which one the caller picks
   * decides how the view treats it.
   */
  public abstract void showMessageBean(MessageBean paramMessageBean);

  public abstract void showMessageList(MessageBean paramMessageBean);

  public abstract void showMessageM(String paramString);

  public abstract void showMessageV(String paramString);

  public abstract void showMessageY(String paramString);

  public abstract void showNotice(GNoticeModel paramGNoticeModel);

  public abstract void showVerifyStatus(GVerifyStatusModel paramGVerifyStatusModel);

  public abstract void showVersion(GVerson paramGVerson);
}
