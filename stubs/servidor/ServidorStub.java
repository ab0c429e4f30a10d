/*
 * Stand-in for the lottery results site and for the maker's list of published apps, which can't
 * be reached from here: one small HTTP server on 127.0.0.1 that answers from the data files kept
 * beside it.
 *   GET /resultados/{TIPO}/{concurso}               HTML page of that draw, 404 when not drawn
 *   GET /aplicativos_publicados/aplicativos.json   the JSON array of published apps
 * Start it from the project's root: java stubs/servidor/ServidorStub.java [porta] [pasta]
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ServidorStub {

    public static final int PORTA_PADRAO = 8089;

    /**
     * Serves the files of the folder on the port (0 takes a free one) until stop is called.
     */
    public static HttpServer iniciar(int porta, Path pasta) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        servidor.createContext("/resultados/", troca -> {
            String[] partes = troca.getRequestURI().getPath().split("/");
            String pagina = partes.length == 4 ? paginaDoSorteio(pasta.resolve("resultados.csv"), partes[2], partes[3]) : null;
            if (pagina == null) {
                responder(troca, 404, "text/html", "<html><body>Sorteio não encontrado</body></html>");
            } else {
                responder(troca, 200, "text/html", pagina);
            }
        });
        servidor.createContext("/aplicativos_publicados/aplicativos.json", troca ->
                responder(troca, 200, "application/json", Files.readString(pasta.resolve("aplicativos.json"))));
        servidor.start();
        return servidor;
    }

    /**
     * Each line of the file is "TIPO;concurso;data;prêmio;dezenas separated by spaces".
     */
    static String paginaDoSorteio(Path arquivo, String tipo, String concurso) throws IOException {
        for (String linha : Files.readAllLines(arquivo, StandardCharsets.UTF_8)) {
            String[] campos = linha.split(";");
            if (campos.length == 5 && campos[0].equals(tipo) && campos[1].equals(concurso)) {
                StringBuilder dezenas = new StringBuilder();
                for (String dezena : campos[4].trim().split(" +")) {
                    dezenas.append("<li>").append(dezena).append("</li>");
                }
                return "<html><body><h1>" + tipo + "</h1>"
                        + "<p>Concurso <span class=\"concurso\">" + concurso + "</span>"
                        + " de <span class=\"data\">" + campos[2] + "</span></p>"
                        + "<p>Prêmio: <span class=\"premio\">" + campos[3] + "</span></p>"
                        + "<ul class=\"dezenas\">" + dezenas + "</ul></body></html>";
            }
        }
        return null;
    }

    private static void responder(HttpExchange troca, int status, String tipo, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", tipo + "; charset=utf-8");
        troca.sendResponseHeaders(status, bytes.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : PORTA_PADRAO;
        Path pasta = Paths.get(args.length > 1 ? args[1] : "stubs/servidor");
        iniciar(porta, pasta);
        System.out.println("Servidor stub em http://127.0.0.1:" + porta + "/ com os dados de " + pasta.toAbsolutePath());
    }
}
