/*
 * Builds one TLS socket factory on the platform's default X509 trust manager and hands out both,
 * so a client can get the factory together with the trust manager behind it. Any failure becomes
 * an IllegalStateException during class initialization, which leaves the class unusable
 * afterwards.
 */
package abs.bpa.webservice;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS for the REST client, on the platform's default trust manager. Both are made once, when the
 * class is first used, and the socket factory is built on that same trust manager.
 */
public class SSLConnection {

    /**
     * Must stay above SOCKET_FACTORY, because static fields initialize in text order and swapped
     * lines would pass null to createSocketFactory.
     */
    private static final X509TrustManager TRUST_MANAGER = createTrustManager();
    private static final SSLSocketFactory SOCKET_FACTORY = createSocketFactory(TRUST_MANAGER);

    private SSLConnection() {
    }

    public static SSLSocketFactory getSocketFactory() {
        return SOCKET_FACTORY;
    }

    public static X509TrustManager getTrustManager() {
        return TRUST_MANAGER;
    }

    private static SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // takes the default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // authorities.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
