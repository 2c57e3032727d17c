/*
 * Retrofit endpoint form-encoding a field map into a POST to a per-call URL, emitting the JSON
 * reply as an Observable.
 */
package common.app.im.model.base;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST
    Observable<JsonObject> executePost(@Url String url, @FieldMap Map<String, Object> data);

}
