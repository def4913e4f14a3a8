/*
 * Every createSocket overload asks the wrapped factory for a socket and passes it through
 * enableTLS before returning it, while the two cipher-suite queries go to the wrapped factory
 * unchanged. The wrapped factory comes from an SSLContext built once in the constructor and is
 * kept for the object's lifetime. enableTLS only adds protocols and never removes one, so any
 * protocol the platform already enables stays enabled next to TLS 1.2 and 1.3.
 */
package evcl.energyabsolute.co.th.evcl.API;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory of the default TLS context that turns on TLS 1.2, and TLS 1.3 where the platform
 * supports it, on every socket it makes. Everything else goes to the context's own factory.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * These are appended in this order after the socket's already enabled protocols.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2", "TLSv1.3"};

    private final SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the platform's
        // installed defaults, so certificate checks stay the standard ones.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The socket is not yet connected, so protocols set here take effect at the later
        // handshake.
        return enableTLS(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over a socket that is already connected; autoClose decides whether closing
        // this socket also closes that one.
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Adds the wanted protocols the socket supports to those already enabled.
     */
    private Socket enableTLS(Socket socket) {
        // Anything that is not an SSLSocket is returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Only supported names may be passed to setEnabledProtocols, which rejects unknown
            // ones; on a platform without TLS 1.3 only TLSv1.2 is added.
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // add would throw.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            for (String protocol : PROTOCOLS) {
                if (supported.contains(protocol) && !enabled.contains(protocol))
                    enabled.add(protocol);
            }
            // Example: enabled [TLSv1, TLSv1.1] with both wanted protocols supported becomes
            // [TLSv1, TLSv1.1, TLSv1.2, TLSv1.3].
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
