/*
 * Puts an HTTP basic Authorization header, built from one username and password, on every request
 * that passes through the OkHttp client.
 */
package abs.bpa.webservice;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds basic authentication of the given username and password to every request.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final String credentials;

    public BasicAuthInterceptor(String username, String password) {
        // The header value is encoded once here, so settings changed later don't reach an
        // interceptor that is already built.
        credentials = Credentials.basic(username, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", credentials)
                .build();
        return chain.proceed(request);
    }
}
