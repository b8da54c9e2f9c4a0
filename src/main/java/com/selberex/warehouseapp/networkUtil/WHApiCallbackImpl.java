/*
 * Runs the server requests synchronously and packs each outcome into an HttpModel instead of
 * throwing. The constructor sets up the ApiClient with a base URL. Each request method then builds
 * a WHApiInterface service from that client, passes a timeout header map with its parameters, and
 * calls execute() on the calling thread. It copies the status code and body (bytes for dataUpload)
 * or the caught exception onto a fresh HttpModel. downloadFile instead streams a response to disk
 * through createRootDir and writeResponseBodyToDisk and reports only a boolean.
 */
package com.selberex.warehouseapp.networkUtil;

import android.content.Context;
import android.util.Log;

import com.bugfender.sdk.MyBugfender;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.networkUtils.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class WHApiCallbackImpl {
    private static final String TAG = "WHApiCallbackImpl";
    private ApiClient apiClient;


    /**
     * create(baseurl) must run before any service is built, since every method builds its service
     * from this client. The URL strings the request methods take are only recorded on HttpModel
     * and are never passed to the annotated calls.
     */
    public WHApiCallbackImpl(String baseurl, Context context) {
        apiClient = ApiClient.getInstance(context);
        apiClient.create(baseurl);

    }

    /**
     * Delegates to ApiClient; the resulting RequestBody suits the partMap values of
     * uploadThirdPartyDeviceData.
     */
    public RequestBody createStringPart(String value) {
        return apiClient.createStringPart(value);
    }

    /**
     * Supplies the MultipartBody.Part that uploadThirdPartyDeviceData needs; that method returns
     * without sending a request when the part is null.
     */
    @SuppressWarnings("SameParameterValue")
    public MultipartBody.Part createFilePart(
            String partName, MediaType mediaType, File file) {
        return apiClient.createFilePart(partName, mediaType, file);
    }


    /**
     * Posts params as a form to ADD_ASSOCIATION with 120000 for all three timeout values. The
     * recorded URL is BASE_URL plus the relative path, so a base ending in /api/ gives
     * /api/Controllers/mobilev2/warehouseAssociation/add.
     */
    public HttpModel callAddAssociation(String BASE_URL, Map<String, String> params) {
        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(BASE_URL + ApiConstants.URL.ADD_ASSOCIATION);
        Call<ResponseBody> call;

        try {
            // execute() blocks until the response arrives or fails, so this must run off Android's
            // main thread; any failure lands in the catch below.
            call = apiClient.createService(WHApiInterface.class).callAddAssociation(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), params);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            // Retrofit leaves body() null for non-2xx statuses and puts that text in errorBody().
            // On an error status only the status code is recorded.
            if (responseApi.body() != null) {
                // string() reads the whole body into memory and closes it, so it can be read only
                // once.
                baseResponse.setResponse(responseApi.body().string());
            }
            return baseResponse;

        } catch (Exception e) {
            // Nothing is rethrown: callers see a failure only through the exception stored on the
            // returned model.
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Same flow as callAddAssociation, against DELETE_ASSOCIATION.
     */
    public HttpModel callDeleteAssociation(String BASE_URL, Map<String, String> params) {
        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(BASE_URL + ApiConstants.URL.DELETE_ASSOCIATION);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).callDeleteAssociation(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), params);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            if (responseApi.body() != null) {
                baseResponse.setResponse(responseApi.body().string());
            }
            return baseResponse;

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Same flow, but uses 120000 for the first timeout value and 10000 for the second and third,
     * lower than in the other requests here.
     */
    public HttpModel callLogin(String BASE_URL, Map<String, String> params) {
        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(BASE_URL + ApiConstants.URL.LOGIN_URL);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).login(apiClient.getTimeoutHeader(120000L, 10000L, 10000L), params);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            // isSuccessful() limits reading to 2xx codes; for example, a 401 records status 401
            // with no response text.
            if (responseApi.isSuccessful() && responseApi.body() != null) {
                baseResponse.setResponse(responseApi.body().string());
            }

            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }

    }


    /**
     * Unlike the association calls, this stores baseUrl unchanged as the URL, so the caller
     * decides whether it already includes the endpoint path.
     */
    public HttpModel callUnassignedDevicesV3(String baseUrl, Map<String, String> params) {

        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseUrl);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).callUnassignedDevicesV3(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), params);
            Response<ResponseBody> responseApi = call.execute();
            if (responseApi != null) {
                baseResponse.setStatusCode(responseApi.code());
                if (responseApi.body() != null) {
                    baseResponse.setResponse(responseApi.body().string());
                }
            }
            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }


    /**
     * Posts params to WHITE_LIST_DEVICE_URL with the same handling as callUnassignedDevicesV3.
     */
    public HttpModel callWhileListDevices(String baseUrl, Map<String, String> params) {

        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseUrl);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).callWhiteListDevice(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), params);
            Response<ResponseBody> responseApi = call.execute();
            if (responseApi != null) {
                baseResponse.setStatusCode(responseApi.code());
                if (responseApi.body() != null) {
                    baseResponse.setResponse(responseApi.body().string());
                }
            }
            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }

    }


    /**
     * Uses 200000 for all three timeout values. dataUpload, callSmartDeviceType,
     * uploadThirdPartyDeviceData and callFetchDevicePassword do the same.
     */
    public HttpModel checkVersionUpdate(String baseurl, Map<String, String> params) {

        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseurl);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).checkVersionUpdate(apiClient.getTimeoutHeader(200000L, 200000L, 200000L), params);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            if (responseApi.body() != null) {
                baseResponse.setResponse(responseApi.body().string());
            }
            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Returns true when the parent directory of filePath already exists or when mkdirs() created
     * it along with any missing ancestors; for example, downloads/fw/a.bin creates downloads/fw.
     * filePath must contain a directory part.
     */
    public boolean createRootDir(String filePath) {
        File file = new File(filePath);
        boolean mkRoot = true;
        File mFile = file.getParentFile();
        if (!mFile.exists())
            mkRoot = file.getParentFile().mkdirs();
        return mkRoot;
    }

    /**
     * Copies the streamed body into file, creating or overwriting it. Returns true only if
     * reading, writing, flushing and closing all succeed; I/O errors are logged and reported as
     * false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        boolean written;

        try {
            // Each read fills at most 4096 bytes; a 10000-byte body could take reads of 4096, 4096
            // and 1808 before read() returns -1.
            byte[] fileReader = new byte[4096];

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

            }

            outputStream.flush();

            written = true;
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
            written = false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // a failed close counts as a failed write
                MyBugfender.Log.e(TAG, e);
                return false;
            }
        }
        return written;
    }


    /**
     * Records BASE_URL plus FORGOT_PASSWORD and, like callLogin, keeps response text only for 2xx
     * statuses.
     */
    public HttpModel callForgotPassword(String baseUrl, Map<String, String> param) {
        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseUrl + ApiConstants.URL.FORGOT_PASSWORD);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).forgotPassword(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), param);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            if (responseApi.isSuccessful() && responseApi.body() != null) {
                baseResponse.setResponse(responseApi.body().string());
            }

            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }

    }

    /**
     * Posts to GET_COOLER_DETAILS_V7 and records baseurl as given.
     */
    public HttpModel getCoolerDetailsV7(String baseurl, Map<String, String> params) {

        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseurl);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).getCoolerDetailsV7(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), params);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            if (responseApi.body() != null) {
                baseResponse.setResponse(responseApi.body().string());
            }
            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Sends lmsJsonParts as the raw request body rather than as form fields, with queryParams
     * appended to the DATA_UPLOAD query string.
     */
    public HttpModel dataUpload(String baseurl, Map<String, String> queryParams, RequestBody lmsJsonParts) {
        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseurl);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).dataUpload(apiClient.getTimeoutHeader(200000L, 200000L, 200000L), queryParams, lmsJsonParts);
            Response<ResponseBody> responseApi = call.execute();
            if (responseApi != null) {
                baseResponse.setStatusCode(responseApi.code());
                if (responseApi.body() != null) {
                    // The reply is stored as bytes through setPostBinary, not as response text.
                    baseResponse.setPostBinary(responseApi.body().bytes());
                }
            }
            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Sends queryParams in the URL and formParams as form fields in one POST to SMART_DEVICE_TYPE.
     */
    public HttpModel callSmartDeviceType(String baseurl, Map<String, String> queryParams, Map<String, String> formParams) {

        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseurl);
        Call<ResponseBody> call;

        try {
            call = apiClient.createService(WHApiInterface.class).getSmartDeviceType(apiClient.getTimeoutHeader(200000L, 200000L, 200000L), queryParams, formParams);
            Response<ResponseBody> responseApi = call.execute();
            if (responseApi != null) {
                baseResponse.setStatusCode(responseApi.code());
                if (responseApi.body() != null) {
                    baseResponse.setResponse(responseApi.body().string());
                }
            }
            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Fetches the URL in baseUrl with a GET and streams it to filePath. Returns false when the
     * status is not 200, when there is no body, when the file can't be written, or on an
     * IOException; otherwise returns whether the file exists.
     */
    public boolean downloadFile(String baseUrl, String filePath) {
        File file = null;
        Response<ResponseBody> response;
        try {
            // Unlike the HttpModel methods, this catches only IOException; other exceptions from
            // execute() or the file steps reach the caller.
            response = apiClient.createService(WHApiInterface.class).downloadFile(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), baseUrl).execute();
            if (response.code() == 200 && response.body() != null) {
                boolean isCreated = createRootDir(filePath);
                Log.e(TAG, "downloadFile: filePath => " + filePath);
                if (!isCreated)
                    throw new IOException("Unable to create root directory");
                file = new File(filePath);
                if (!writeResponseBodyToDisk(response.body(), file)) {
                    // A partly written file is deleted so the file.exists() check below does not
                    // count it as a download.
                    file.delete();
                    return false;
                }
            }
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
        }

        if (file == null)
            return false;
        return file.exists();
    }

    /**
     * Sends a multipart POST with reqBody as query parameters, each partMap entry as a named part,
     * and filePart as the file.
     */
    public HttpModel uploadThirdPartyDeviceData(String baseurl, Map<String, String> reqBody, Map<String, RequestBody> partMap, MultipartBody.Part filePart) {

        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(baseurl);
        Call<ResponseBody> call;

        try {

            // A missing file part returns at once with status 0 and a message as the response
            // text, without any request.
            if (filePart == null) {
                baseResponse.setStatusCode(0);
                baseResponse.setResponse("File missing for upload");
                return baseResponse;
            }


            call = apiClient.createService(WHApiInterface.class).uploadThirdPartyDeviceData(apiClient.getTimeoutHeader(200000L, 200000L, 200000L), reqBody, partMap, filePart);
            Response<ResponseBody> responseApi = call.execute();
            if (responseApi != null) {
                baseResponse.setStatusCode(responseApi.code());
                if (responseApi.body() != null) {
                    baseResponse.setResponse(responseApi.body().string());
                }
            }
            return baseResponse;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Posts params to ADD_ASSOCIATION_GMC5_V3; apart from the path and the recorded URL, it
     * matches callAddAssociation.
     */
    public HttpModel callAddAssociationGMC5V3(String BASE_URL, Map<String, String> params) {
        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(BASE_URL + ApiConstants.URL.ADD_ASSOCIATION_GMC5_V3);
        Call<ResponseBody> call;

        try {

            call = apiClient.createService(WHApiInterface.class).callAddAssociationGMC5V3(apiClient.getTimeoutHeader(120000L, 120000L, 120000L), params);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            if (responseApi.body() != null) {
                baseResponse.setResponse(responseApi.body().string());
            }
            return baseResponse;

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

    /**
     * Posts params to GET_SMART_DEVICE_PASSWORD with 200000 timeout values and records BASE_URL
     * plus that path.
     */
    public HttpModel callFetchDevicePassword(String BASE_URL, Map<String, String> params){
        HttpModel baseResponse = new HttpModel();
        baseResponse.setUrl(BASE_URL + ApiConstants.URL.GET_SMART_DEVICE_PASSWORD);
        Call<ResponseBody> call;

        try {

            call = apiClient.createService(WHApiInterface.class).callFetchDevicePassword(apiClient.getTimeoutHeader(200000L, 200000L, 200000L), params);
            Response<ResponseBody> responseApi = call.execute();
            baseResponse.setStatusCode(responseApi.code());
            if (responseApi.body() != null) {
                baseResponse.setResponse(responseApi.body().string());
            }
            return baseResponse;

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            baseResponse.setException(e);
            return baseResponse;
        }
    }

}
