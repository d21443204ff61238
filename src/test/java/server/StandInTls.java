package server;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.concurrent.Callable;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

/**
 * One self-signed certificate for "localhost", made with the JDK's keytool, that the stand-ins
 * serve and the test JVM trusts.
 */
public final class StandInTls {
    private static final char[] PASS = "standin".toCharArray();
    private static KeyManager[] keyManagers;

    private StandInTls() {
    }

    public static synchronized KeyManager[] keyManagers() throws Exception {
        if (keyManagers != null) return keyManagers;
        File store = File.createTempFile("standin", ".p12");
        store.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        store.deleteOnExit();
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            ks.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        keyManagers = kmf.getKeyManagers();
        return keyManagers;
    }

    /**
     * Starts a stand-in once for the whole run and leaves it up: start answers the value the system
     * property takes (where clients find the stand-in), which marks it started. A property, as each
     * Robolectric sandbox has statics of its own.
     */
    public static void once(String property, Callable<String> start) throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperty(property) == null) System.setProperty(property, start.call());
        }
    }
}
