/*
 * Robolectric tests showing that the REST client takes the server address from settings anew on
 * each call, and that stored credentials reach requests through BasicAuthInterceptor. Settings go
 * into the same default SharedPreferences that BulkPackingAssistantApp reads, and commit stores
 * each value before the next line reads it.
 */
package abs.bpa.webservice;

import static abs.bpa.essential.BulkPackingAssistantApp.KEY_AES256_ENCRYPTED_PASSWORD;
import static abs.bpa.essential.BulkPackingAssistantApp.KEY_AES256_ENCRYPTED_USERNAME;
import static abs.bpa.essential.BulkPackingAssistantApp.KEY_SERVER_ADDRESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import abs.bpa.essential.BulkPackingAssistantApp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    private static SharedPreferences.Editor settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    @Test
    public void eachCallReadsTheServerAddressAgain() {
        settings().putString(KEY_SERVER_ADDRESS, "https://localhost/bpa/api/").commit();
        assertNotNull(RetrofitClient.getApiRestService());

        // Without the trailing slash Retrofit rejects the base URL, and the throw shows that the
        // previous call's client was not reused.
        settings().putString(KEY_SERVER_ADDRESS, "https://localhost/bpa/api").commit();
        assertThrows(IllegalArgumentException.class, RetrofitClient::getApiRestService);

        // Without a scheme the string is not an HTTP URL, which also throws.
        settings().putString(KEY_SERVER_ADDRESS, "localhost/bpa/").commit();
        assertThrows(IllegalArgumentException.class, RetrofitClient::getApiRestService);
    }

    @Test
    public void requestsCarryTheStoredCredentials() throws Exception {
        settings().putString(KEY_AES256_ENCRYPTED_USERNAME, "dXNlcg==")
                .putString(KEY_AES256_ENCRYPTED_PASSWORD, "cGFzcw==").commit();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            // Port 0 lets the system choose a free loopback port, and the queued empty response
            // answers the single request.
            server.start(InetAddress.getLoopbackAddress(), 0);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BasicAuthInterceptor(BulkPackingAssistantApp.getAES256EncryptedUsername(),
                            BulkPackingAssistantApp.getAES256EncryptedPassword()))
                    .build();
            client.newCall(new Request.Builder().url(server.url("/")).build()).execute().close();

            // The stored strings are sent as they are, not decoded first: they are joined by a
            // colon and Base64 encoded from ISO-8859-1 bytes, which is OkHttp's default for basic
            // credentials.
            String expected = "Basic " + Base64.getEncoder()
                    .encodeToString("dXNlcg==:cGFzcw==".getBytes(StandardCharsets.ISO_8859_1));
            assertEquals(expected, server.takeRequest().getHeader("Authorization"));
        }
    }
}
