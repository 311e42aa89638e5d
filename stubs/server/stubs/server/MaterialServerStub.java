/*
 * Stand-in for the material servers the code names (s1.materials.example, materials.example,
 * s1.examplesoft.example, s1.collage-server.example). Tests only: a small HTTP server on a free
 * local port that serves the files of a folder by path. With the system property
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

public class MaterialServerStub {

    private final File folder;
    private HttpServer server;

    public MaterialServerStub(File folder) {
        this.folder = folder;
    }

    /** Starts serving and points material.server at this server; returns its base URL. */
    public String start() throws IOException {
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
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("material.server", base);
        return base;
    }

    /** Writes the file the server answers the URL (https://HOST/PATH?QUERY) with. */
    public File put(String url, byte[] content) throws IOException {
        String hostAndPath = url.substring(url.indexOf("://") + 3).split("\\?")[0];
        File file = new File(folder, hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    public void stop() {
        System.clearProperty("material.server");
        if (server != null) {
            server.stop(0);
        }
    }
}
