/*
 * Stand-in for the material servers the code names (s1.materials.example, materials.example,
 * s1.examplesoft.example, s1.collage-server.example). Tests only, as a JUnit rule: a small HTTP
 * server on a free local port that serves the files of a temporary folder by path. With the system property
 * material.server=BASE, MaterialServer.resolve turns https://HOST/PATH into BASE/HOST/PATH, so
 * this server answers it with the file FOLDER/HOST/PATH (the query is ignored), or 404.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

public class MaterialServerStub extends ExternalResource {

    private final TemporaryFolder files = new TemporaryFolder();
    private File folder;
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        files.create();
        folder = files.getRoot();
        start();
    }

    @Override
    protected void after() {
        stop();
        files.delete();
    }

    /** Starts serving and points material.server at this server. */
    private void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, exchange.getRequestURI().getPath());
                boolean inside = file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
                if (!inside || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.setProperty("material.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Writes the file the server answers the URL (https://HOST/PATH?QUERY) with. */
    public File put(String url, byte[] content) throws IOException {
        String hostAndPath = url.substring(url.indexOf("://") + 3).split("\\?")[0];
        File file = new File(folder, hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    private void stop() {
        System.clearProperty("material.server");
        if (server != null) {
            server.stop(0);
        }
    }
}
