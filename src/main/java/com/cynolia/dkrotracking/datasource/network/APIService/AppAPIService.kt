package com.cynolia.dkrotracking.datasource.network.APIService

import com.cynolia.dkrotracking.model.AddressSuggestion
import com.cynolia.dkrotracking.model.Alert
import com.cynolia.dkrotracking.model.File
import com.cynolia.dkrotracking.model.Team
import com.cynolia.dkrotracking.model.User
import com.cynolia.dkrotracking.model.UserStatistics
import com.cynolia.dkrotracking.model.request.LocationTrackingRequest
import com.cynolia.dkrotracking.model.request.ScheduleRequest
import com.cynolia.dkrotracking.model.response.LoginResponse
import com.cynolia.dkrotracking.model.response.ScheduleResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's own calls; the session token goes in the Authorization header (RetrofitProvider).
 */
interface AppAPIService {
    /**
     * The interceptor in RetrofitProvider still adds a stored token here if there is one.
     */
    @POST("login")
    fun login(@Body user: User): Observable<LoginResponse>

    @GET("userdata")
    fun getUserData(): Single<LoginResponse>

    /**
     * The day's tasks changed since lastSyncTimestamp (all of them when it is null), and the ids
     * deleted since then.
     */
    @POST("tasks")
    fun getTasks(@Body request: ScheduleRequest): Single<ScheduleResponse>

    /**
     * The id goes into the path, for example files/42.
     */
    @GET("files/{taskFileId}")
    fun downloadFile(@Path("taskFileId") taskFileId: Long): Observable<File>

    /**
     * The newest alerts, or with before ("dd/MM/yyyy HH:mm:ss") the page older than that.
     */
    @GET("alerts")
    fun getAlerts(@Query("before") before: String?): Observable<List<Alert>>

    @GET("statistics/{userId}")
    fun getStatistics(@Path("userId") userId: Long): Observable<UserStatistics>

    @GET("team")
    fun getTeam(): Observable<Team>

    @POST("profileimage")
    fun uploadProfileImage(@Body image: Map<String, String>): Completable

    /**
     * Retrofit URL-encodes the query text.
     */
    @GET("addresses")
    fun findAddress(@Query("query") query: String): Single<List<AddressSuggestion>>

    /**
     * Stores a batch of fixes and answers the ids it took.
     */
    @POST("locations")
    fun saveLocations(@Header("Authorization") token: String?, @Body request: LocationTrackingRequest): Observable<List<Int>>

    /**
     * One queued operation: the row's JSON, with the row's own token; a row the server can't take
     * is answered 400 with its guid.
     */
    @POST("sync/{method}")
    fun sync(
        @Header("Authorization") token: String?,
        @Path("method") method: String,
        @Query("guid") guid: String,
        @Body json: RequestBody
    ): Observable<ResponseBody>
}
