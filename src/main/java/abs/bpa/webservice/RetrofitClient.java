/*
 * Builds the Retrofit proxy for ApiRestService. Each getApiRestService call creates a new
 * OkHttpClient and Retrofit and reads the server address and credentials from
 * BulkPackingAssistantApp at that moment, so changes to them apply from the next call; nothing is
 * cached.
 */
package abs.bpa.webservice;

import abs.bpa.essential.BulkPackingAssistantApp;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Timeouts are in seconds: 5 to connect, 5 per write and 20 per read, giving a slow response
     * longer to arrive than a connection gets to open.
     */
    private static final int WS_CONNECT_TIMEOUT = 5;
    private static final int WS_WRITE_TIMEOUT = 5;
    private static final int WS_READ_TIMEOUT = 20;

    private RetrofitClient() {
    }

    //create OkHttpClient
    private static OkHttpClient getOkHttpClient() {

        // The interceptor is given the username and password values exactly as
        // BulkPackingAssistantApp returns them when this client is built.
        return new OkHttpClient.Builder()
                //set the connection timeout
                .connectTimeout(WS_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                //set the writing timeout
                .writeTimeout(WS_WRITE_TIMEOUT, TimeUnit.SECONDS)
                //set the reading timeout
                .readTimeout(WS_READ_TIMEOUT, TimeUnit.SECONDS)

                .sslSocketFactory(SSLConnection.getSocketFactory(), SSLConnection.getTrustManager())
                //set basic authentication with encrypted username and password
                .addInterceptor(new BasicAuthInterceptor(BulkPackingAssistantApp.getAES256EncryptedUsername(),
                        BulkPackingAssistantApp.getAES256EncryptedPassword()))

                .build();
    }

    private static Retrofit getRetrofit() {
        // Retrofit rejects a base URL whose path does not end in a slash, so the configured server
        // address must end with one. Lenient Gson accepts some malformed JSON, such as unquoted
        // names.
        return new Retrofit.Builder()
                //url for the REST call
                .baseUrl(BulkPackingAssistantApp.getServerAddress())
                //add OkHttpClient
                .client(getOkHttpClient())
                .addConverterFactory(
                        GsonConverterFactory.create(
                                new GsonBuilder()
                                        .setLenient()
                                        .create()
                        )
                )
                .build();
    }

    public static ApiRestService getApiRestService() {
        return getRetrofit().create(ApiRestService.class);
    }

}
