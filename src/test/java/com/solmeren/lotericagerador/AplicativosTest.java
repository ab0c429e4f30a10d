/*
 * Robolectric tests of the screen that lists other apps, fed by an HTTP server that ServidorStub
 * starts from stubs/servidor, whose port is read back with getAddress().getPort(). Each test
 * points AplicativoRepository at that server, opens the screen through Main's menu and waits until
 * the list has an adapter. One test checks the names, a subtitle and the store link that a tap
 * opens. The other checks that an unreachable server leaves the list empty.
 */
package com.solmeren.lotericagerador;

import static com.solmeren.lotericagerador.Apoio.abrirMain;
import static com.solmeren.lotericagerador.Apoio.aguardar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmeren.lotericagerador.repository.AplicativoRepository;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import servidor.ServidorStub;

@RunWith(RobolectricTestRunner.class)
public class AplicativosTest {

	/**
	 * The screen as Main's menu "outros" opens it, once its list has arrived.
	 */
	private Aplicativos abrir(HttpServer servidor) throws InterruptedException {
		// The static address is replaced before Main opens, so the screen's load reaches the stub
		// and not the default local address.
		AplicativoRepository.URL_APLICATIVOS = "http://127.0.0.1:" + servidor.getAddress().getPort()
				+ "/aplicativos_publicados/aplicativos.json";
		Main main = abrirMain();
		shadowOf(main).clickMenuItem(R.id.action_outros);
		Aplicativos tela = Robolectric.buildActivity(Aplicativos.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The list comes over the network, so the adapter may not be set when setup() returns.
		// aguardar idles the main looper until it is, for up to 20 seconds.
		aguardar(() -> ((ListView) tela.findViewById(R.id.listViewLinha)).getAdapter() != null);
		return tela;
	}

	@Test
	public void listaOsAplicativosPorNomeEAbreOEscolhido() throws Exception {
		HttpServer servidor = ServidorStub.iniciar(0, Paths.get("stubs/servidor"));
		try {
			Aplicativos tela = abrir(servidor);
			assertEquals("Outros Aplicativos", ((TextView) tela.findViewById(R.id.tvInfo)).getText().toString());
			ListView lista = tela.findViewById(R.id.listViewLinha);
			List<String> nomes = new ArrayList<>();
			for (int i = 0; i < lista.getAdapter().getCount(); i++) {
				View linha = lista.getAdapter().getView(i, null, lista);
				nomes.add(((TextView) linha.findViewById(R.id.tvTitle)).getText().toString());
			}
			// The expected order is alphabetical by name.
			assertEquals(Arrays.asList("Calculadora de Juros", "Lista de Compras", "Tabuada Divertida"), nomes);

			View primeira = lista.getAdapter().getView(0, null, lista);
			assertEquals("Finanças", ((TextView) primeira.findViewById(R.id.tvSubTitle)).getText().toString());
			primeira.findViewById(R.id.tvTitle).performClick();
			Intent aberta = shadowOf(tela).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, aberta.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.exemplo.juros", aberta.getDataString());
		} finally {
			servidor.stop(0);
		}
	}

	@Test
	public void semServidorATelaAbreVazia() throws Exception {
		HttpServer servidor = ServidorStub.iniciar(0, Paths.get("stubs/servidor"));
		// Stopping the server first keeps its port in the address with nothing listening there.
		// The repository's connection therefore fails, and it gives an empty list. The screen
		// still sets an adapter, with zero rows.
		servidor.stop(0);
		Aplicativos tela = abrir(servidor);
		assertEquals(0, ((ListView) tela.findViewById(R.id.listViewLinha)).getAdapter().getCount());
	}
}
