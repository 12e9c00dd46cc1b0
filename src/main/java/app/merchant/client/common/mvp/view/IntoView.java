/*
 * Screen contract that receives an AreaBeanVO, a BasicDataBean, an IntoBean and a LivingBean
 * through separate callbacks, along with the loading pair.
 */
package app.merchant.client.common.mvp.view;

import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;

public abstract interface IntoView
{
  public abstract void hideLoading();
  
  public abstract void showArea(AreaBeanVO paramAreaBeanVO);
  
  public abstract void showBasicInfo(BasicDataBean paramBasicDataBean);
  
  /**
   * Problems reach this view in three ways: with an int code, as showIntoError text, or as plain
   * messages through showIntoMessage and showMessage.
   */
  public abstract void showCodeError(int paramInt, String paramString);
  
  public abstract void showIntoBean(IntoBean paramIntoBean);
  
  public abstract void showIntoError(String paramString);
  
  public abstract void showIntoMessage(String paramString);
  
  public abstract void showLiving(LivingBean paramLivingBean);
  
  public abstract void showLoading(String paramString);
  
  public abstract void showMessage(String paramString);
}
