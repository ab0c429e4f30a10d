package com.solmeren.lotericagerador.util.consulta_resultados;

import android.content.Context;
import android.util.Log;

import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.Controller.ResultadoController;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.sorteio.NumerosSorteados;
import com.solmeren.lotericagerador.model.sorteio.Sorteio;

import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fetches from the results site the draw of each game type and concurso that bets still wait for,
 * and saves it with ResultadoController.
 */
public class JsoupConsulta {

    /**
     * The page of a draw is this address followed by "{TIPO}/{concurso}".
     */
    public static String URL_RESULTADOS = "http://127.0.0.1:8089/resultados/";

    private Context context;

    public JsoupConsulta(Context context) {
        this.context = context;
    }

    /**
     * A draw not published yet (HTTP 404) is skipped. Returns false when the site can't be
     * reached, true otherwise.
     */
    public boolean getResultadosLoterias() {
        Set<String> consultados = new HashSet<>();
        ResultadoController resultadoController = new ResultadoController(context);
        for (JogoVO jogo : new LoteriaController(context).listarNaoConferidos()) {
            String endereco = URL_RESULTADOS + jogo.getTipoJogo().getTipo() + "/" + jogo.getConcurso();
            if (!consultados.add(endereco)) {
                continue;
            }
            try {
                Sorteio sorteio = lerSorteio(Jsoup.connect(endereco).get()).setTipoJogo(jogo.getTipoJogo());
                resultadoController.save(sorteio);
            } catch (HttpStatusException e) {
                Log.i("Resultados", "Sorteio ainda não publicado " + endereco);
            } catch (IOException e) {
                Log.i("Resultados", "Sem acesso aos resultados " + e);
                return false;
            }
        }
        return true;
    }

    /**
     * Reads concurso, date, prize and the drawn numbers of a draw's page.
     */
    Sorteio lerSorteio(Document pagina) {
        List<NumerosSorteados> numeros = new ArrayList<>();
        for (Element dezena : pagina.select("ul.dezenas li")) {
            numeros.add(new NumerosSorteados().setNumero(dezena.text()));
        }
        return new Sorteio()
                .setConcurso(Long.valueOf(pagina.select(".concurso").text()))
                .setDataSorteio(pagina.select(".data").text())
                .setValorPremio(pagina.select(".premio").text())
                .setNumerosSorteados(numeros);
    }
}
