/*
 * Builds a TLS socket factory that checks servers against the platform's default trusted
 * certificates, and returns it together with the trust manager it uses for callers that need both.
 */
package unnamed;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https：系统信任的证书
 */
public final class SslHelper {
    private SslHelper() {
    }

    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslSocketFactory() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // If several are offered, the last X509TrustManager is the one kept.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers means no client certificate is presented, and a null random source
            // means the default one is used.
            context.init(null, new TrustManager[]{trustManager}, null);
            SslParams params = new SslParams();
            params.sslSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            // Any setup failure surfaces as an unchecked IllegalStateException that carries the
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
