package jp.melbenix.dreamlinerexplorer.api

import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.model.api.Subject

import l.a.r_2

import retrofit2.http.GET
import retrofit2.http.Path

interface Api {
    @GET("contents/version")
    fun contentsVersion(): r_2<ContentsVersion>

    @GET("{version}/{locale}/subject/list")
    fun subjects(@Path("version") version: String,
                 @Path("locale") locale: String): r_2<List<Subject>>

    @GET("{version}/{locale}/equipment/list")
    fun equipments(@Path("version") version: String,
                   @Path("locale") locale: String): r_2<List<Equipment>>
}
