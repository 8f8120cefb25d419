/*
 * Retrofit service for the content server. It fetches the current contents version, then the
 * subject and equipment lists for a given version and locale path segment. Each call returns a
 * Single that emits one parsed response or an error.
 */
package jp.melbenix.dreamlinerexplorer.api

import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.model.api.Subject

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface Api {
    @GET("contents/version")
    fun contentsVersion(): Single<ContentsVersion>

    @GET("{version}/{locale}/subject/list")
    fun subjects(@Path("version") version: String,
                 @Path("locale") locale: String): Single<List<Subject>>

    @GET("{version}/{locale}/equipment/list")
    fun equipments(@Path("version") version: String,
                   @Path("locale") locale: String): Single<List<Equipment>>
}
