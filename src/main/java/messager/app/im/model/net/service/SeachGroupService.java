/*
 * Retrofit service that posts form-encoded fields from a map to group/groupList and emits the
 * wrapped list of matching groups.
 */
package messager.app.im.model.net.service;

import common.app.base.model.http.bean.Result;
import common.app.im.model.entity.ImGroup;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SeachGroupService {
    @FormUrlEncoded
    @POST("group/groupList")
    Observable<Result<List<ImGroup>>>searchGroupOnLine(@FieldMap Map<String,Object> params);
}
