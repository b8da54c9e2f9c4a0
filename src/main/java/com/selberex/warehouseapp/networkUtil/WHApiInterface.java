/*
 * Declares the HTTP endpoints as a Retrofit service interface; WHApiCallbackImpl obtains an
 * implementation through ApiClient.createService and executes the returned Call objects. Each
 * method takes a header map, which the callers fill with the timeout header, plus its parameters.
 * Most send those as form fields, while dataUpload sends a raw body, uploadThirdPartyDeviceData a
 * multipart body, and downloadFile a GET to a caller-given URL.
 */
package com.selberex.warehouseapp.networkUtil;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Package-private, so only classes in networkUtil can build this service.
 */
interface WHApiInterface {
    @FormUrlEncoded
    @POST(ApiConstants.URL.LOGIN_URL)
    Call<ResponseBody> login(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam
    );


    @FormUrlEncoded
    @POST(ApiConstants.URL.GET_UNASSIGNDEVICE_LIST)
    Call<ResponseBody> getUnassignedDevicesResponse(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam
    );

    @FormUrlEncoded
    @POST(ApiConstants.URL.GET_UNASSIGN_DEVICE_LIST_V3)
    Call<ResponseBody> callUnassignedDevicesV3(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> bodyParam);


    @FormUrlEncoded
    @POST(ApiConstants.URL.WHITE_LIST_DEVICE_URL)
    Call<ResponseBody> callWhiteListDevice(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> bodyParam);

    @FormUrlEncoded
    @POST(ApiConstants.URL.GMC5_ASSOCIATE_OR_NOT)
    Call<ResponseBody> isGMC5Associated(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam
    );

    @FormUrlEncoded
    @POST(ApiConstants.URL.VERSION_CHECK)
    Call<ResponseBody>  checkVersionUpdate(@HeaderMap Map<String, String> headerMap,
                                           @FieldMap Map<String, String> bodyParam
    );

    @FormUrlEncoded
    @POST(ApiConstants.URL.FORGOT_PASSWORD)
    Call<ResponseBody> forgotPassword(@HeaderMap Map<String, String> headerMap,
                                      @FieldMap Map<String, String> bodyParam);

    @FormUrlEncoded
    @POST(ApiConstants.URL.GET_COOLER_DETAILS_V5)
    Call<ResponseBody> getCoolerDetailsV5(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam);

    @FormUrlEncoded
    @POST(ApiConstants.URL.GET_COOLER_DETAILS_V7)
    Call<ResponseBody> getCoolerDetailsV7(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam);


    @POST(ApiConstants.URL.DATA_UPLOAD)
    Call<ResponseBody> dataUpload(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, String> queryParam,@Body RequestBody body);

    @FormUrlEncoded
    @POST(ApiConstants.URL.SMART_DEVICE_TYPE)
    Call<ResponseBody> getSmartDeviceType(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, String> queryParams,
            @FieldMap Map<String, String> bodyParam);

    @FormUrlEncoded
    @POST(ApiConstants.URL.ADD_ASSOCIATION)
    Call<ResponseBody> callAddAssociation(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam
    );
    @FormUrlEncoded
    @POST(ApiConstants.URL.ADD_ASSOCIATION_GMC5_V3)
    Call<ResponseBody> callAddAssociationGMC5V3(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam
    );

    @FormUrlEncoded
    @POST(ApiConstants.URL.DELETE_ASSOCIATION)
    Call<ResponseBody> callDeleteAssociation(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam
    );





    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@HeaderMap Map<String, String> headerMap,
                                    @Url String fileUrl);

    @Multipart
    @POST("controllers/DataUploadWellington.ashx?")
    Call<ResponseBody> uploadThirdPartyDeviceData(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, String> queryParam,
            @PartMap Map<String, RequestBody> partMap,
            @Part MultipartBody.Part filePart
    );

    @FormUrlEncoded
    @POST(ApiConstants.URL.GET_SMART_DEVICE_PASSWORD)
    Call<ResponseBody> callFetchDevicePassword(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> bodyParam
    );
}
