/*
 * A final JsonConvert subclass for ResponseData<UploadImageBean>, the same type uploadTypedImage
 * builds as an anonymous subclass.
 */
package api.merchant;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

public final class UploadImageConverter extends JsonConvert<ResponseData<UploadImageBean>> {}
