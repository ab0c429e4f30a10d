/*
 * Robolectric tests of how bets are checked against draws. They cover the menu item that asks for
 * ServicoDownloadResultados, the download of draw pages by JsoupConsulta, the saving of draws and
 * marking of hits by the controllers, and the bet list. A ServidorStub server started before each
 * test serves the result pages, with JsoupConsulta.URL_RESULTADOS pointed at its port. The
 * service's static concluiu flag is reset before each test and set after it. executarServicoPedido
 * runs the service the app asked to start and waits for that run to end.
 */
package com.solmeren.lotericagerador;

import static com.solmeren.lotericagerador.Apoio.abrirMain;
import static com.solmeren.lotericagerador.Apoio.aguardar;
import static com.solmeren.lotericagerador.Apoio.aposta;
import static com.solmeren.lotericagerador.Apoio.contexto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmeren.lotericagerador.Controller.JogoController;
import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.Controller.ResultadoController;
import com.solmeren.lotericagerador.Controller.SorteioController;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.jogo.NumeroJogo;
import com.solmeren.lotericagerador.model.jogo.StatusJogo;
import com.solmeren.lotericagerador.model.sorteio.NumerosSorteados;
import com.solmeren.lotericagerador.model.sorteio.Sorteio;
import com.solmeren.lotericagerador.service.ServicoDownloadResultados;
import com.solmeren.lotericagerador.util.consulta_resultados.JsoupConsulta;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import servidor.ServidorStub;

@RunWith(RobolectricTestRunner.class)
public class ConferenciaTest {

	/**
	 * Built on the test application's context, the same one the activities opened here share.
	 */
	private final LoteriaController controller = new LoteriaController(contexto());
	private HttpServer servidor;

	@Before
	public void iniciarServidor() throws Exception {
		ligarServidor();
		// Reset so that a finished run of an earlier test cannot end a wait on concluiu.
		ServicoDownloadResultados.concluiu = false;
	}

	private void ligarServidor() throws Exception {
		servidor = ServidorStub.iniciar(0, Paths.get("stubs/servidor"));
		// Pages are requested at this prefix plus tipo, "/" and concurso, so only the prefix needs
		// the stub's port. ligarServidor is called again later to bring the server back and point
		// the prefix at it.
		JsoupConsulta.URL_RESULTADOS = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/resultados/";
	}

	@After
	public void pararServidor() {
		// Runs even when a test fails, so the stub's port is released.
		servidor.stop(0);
		// Ends the polling threads of Main and of the list.
		ServicoDownloadResultados.concluiu = true;
	}

	/**
	 * Runs the service the app asked the host to start, as the host does, until it ends.
	 */
	private void executarServicoPedido() throws InterruptedException {
		// Takes the start request the app left with the shadow application, and checks that the
		// manifest resolves it to ServicoDownloadResultados.
		Intent pedido = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(ServicoDownloadResultados.class.getName(),
				contexto().getPackageManager().resolveService(pedido, 0).serviceInfo.name);
		// Cleared just before this run, so the wait below ends only when this run's finally block
		// sets it, whether the download worked or failed.
		ServicoDownloadResultados.concluiu = false;
		// onStartCommand starts its own worker thread and returns at once, which is why the wait
		// follows.
		Robolectric.buildService(ServicoDownloadResultados.class, pedido).create().startCommand(0, 1);
		aguardar(() -> ServicoDownloadResultados.concluiu);
	}

	/**
	 * Builds a draw of concurso 2500 of the given type, with the numbers in the given order, to
	 * save directly without the server.
	 */
	private Sorteio sorteio2500(TipoJogo tipo, String... dezenas) {
		List<NumerosSorteados> numeros = new ArrayList<>();
		for (String n : dezenas) {
			numeros.add(new NumerosSorteados().setNumero(n));
		}
		return new Sorteio().setConcurso(2500L).setTipoJogo(tipo)
				.setDataSorteio("10/08/2022").setValorPremio("R$ 1,00").setNumerosSorteados(numeros);
	}

	/**
	 * Keys the map by concurso alone, so of two bets sharing a concurso only the last listed would
	 * stay. The tests that use it give each bet its own concurso.
	 */
	private Map<Long, JogoVO> jogosPorConcurso() {
		Map<Long, JogoVO> jogos = new HashMap<>();
		for (JogoVO jogo : controller.listAll()) {
			jogos.put(jogo.getConcurso(), jogo);
		}
		return jogos;
	}

	/**
	 * Returns the numbers marked as hits, in the order the bet stores them.
	 */
	private List<String> acertos(JogoVO jogo) {
		List<String> acertos = new ArrayList<>();
		for (NumeroJogo n : jogo.getNumerosJogados()) {
			if (n.isAcertou()) {
				acertos.add(n.getNumeroJogado());
			}
		}
		return acertos;
	}

	@Test
	public void conferirBaixaOsResultadosMarcaOsAcertosEAvisa() throws Exception {
		// The assertions below expect draw pages for Mega-Sena 2500 and Quina 5901, and none for
		// Quina 5999.
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "04", "05", "11", "12", "13", "14"));
		controller.save(aposta(TipoJogo.QUINA, 5901, StatusJogo.AGUARDANDO_SORTEIO, "03", "18", "20", "21", "22"));
		controller.save(aposta(TipoJogo.QUINA, 5999, StatusJogo.AGUARDANDO_SORTEIO, "03", "18", "20", "21", "22"));

		Main main = abrirMain();
		// The menu item only asks for the service; executarServicoPedido is what runs it.
		shadowOf(main).clickMenuItem(R.id.action_conferir);
		executarServicoPedido();

		assertTrue(ServicoDownloadResultados.conectado);
		Map<Long, JogoVO> jogos = jogosPorConcurso();
		assertEquals(StatusJogo.CONFERIDO, jogos.get(2500L).getStatusJogo());
		assertEquals(Arrays.asList("04", "05"), acertos(jogos.get(2500L)));
		assertEquals(StatusJogo.CONFERIDO, jogos.get(5901L).getStatusJogo());
		assertEquals(Arrays.asList("03", "18"), acertos(jogos.get(5901L)));
		// There is no page for 5999, so the 404 is only logged and the bet keeps waiting, while
		// the run still counts as connected.
		assertEquals(StatusJogo.AGUARDANDO_SORTEIO, jogos.get(5999L).getStatusJogo());
		// avisarConclusao posts its notification with id 1, so each run shows a single
		// notification.
		assertEquals(1, shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().size());

		// The list opens with a bet still waiting, so it checks again and then shows the hits.
		shadowOf(main).clickMenuItem(R.id.action_ver_jogos);
		MegasenaJogosLista lista = Robolectric.buildActivity(MegasenaJogosLista.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// The list's check is a second run that must be executed here. Otherwise the list, which
		// polls concluiu, would keep its progress bar showing.
		executarServicoPedido();
		aguardar(() -> lista.findViewById(R.id.progressBarAtualizar).getVisibility() == View.GONE);
		ListView linhas = lista.findViewById(R.id.listaJogosMegasena);
		List<String> acertosNaLista = new ArrayList<>();
		for (int i = 0; i < linhas.getAdapter().getCount(); i++) {
			View linha = linhas.getAdapter().getView(i, null, linhas);
			acertosNaLista.add(((TextView) linha.findViewById(R.id.tvAcertos)).getText().toString());
		}
		// Two rows have 2 hits each, the checked Mega-Sena 2500 and Quina 5901 bets, and the bet
		// still waiting shows 0.
		assertEquals(Arrays.asList("Acertos.: [2]", "Acertos.: [2]", "Acertos.: [0]"), acertosNaLista);
	}

	@Test
	public void semConexaoAMainAvisaESemJogosAListaAvisa() throws Exception {
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "04", "05", "11", "12", "13", "14"));
		// Stopped after the bet is saved and before Main opens, so the service's request fails
		// with an IOException and getResultadosLoterias returns false.
		servidor.stop(0);
		Main main = abrirMain();
		shadowOf(main).clickMenuItem(R.id.action_conferir);
		executarServicoPedido();
		assertFalse(ServicoDownloadResultados.conectado);
		// The failure toast appears only after Main sees the run end, so the test waits for it
		// rather than checking at once.
		aguardar(() -> ShadowToast.getTextOfLatestToast().startsWith("Jogos não foram conferidos."));
		assertEquals(StatusJogo.AGUARDANDO_SORTEIO, controller.listAll().get(0).getStatusJogo());

		// With the server back, a second "conferir" waits for its own run and reports no failure.
		ligarServidor();
		shadowOf(main).clickMenuItem(R.id.action_conferir);
		// A fixed pause lets Main's background work post its toast. Idling the main looper then
		// shows it, before the service itself is run.
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Conferindo jogos."));
		executarServicoPedido();
		assertEquals(StatusJogo.CONFERIDO, controller.listAll().get(0).getStatusJogo());

		controller.delete(controller.listAll().get(0));
		// Built without an intent, unlike the list opened from Main's menu.
		MegasenaJogosLista lista = Robolectric.buildActivity(MegasenaJogosLista.class).setup().get();
		// With no bets left, the update button answers with the message at once, without asking
		// for a run.
		lista.findViewById(R.id.ibUpdate).performClick();
		assertEquals("Você não possui jogos para serem conferidos", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void difusaoLoteriasAbreAListaDeJogos() {
		// Sent as a broadcast, not a service start. The test expects something registered for this
		// action to open MegasenaJogosLista.
		contexto().sendBroadcast(new Intent("LOTERIAS"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent aberta = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MegasenaJogosLista.class.getName(),
				contexto().getPackageManager().resolveActivity(aberta, 0).activityInfo.name);
	}

	@Test
	public void conferirJogosMarcaSoOConcursoEOTipoDoSorteio() {
		// Two draws of concurso 2500 of different types are saved directly, without the network,
		// so conferirJogos has to match each bet by both concurso and type.
		new ResultadoController(contexto()).save(sorteio2500(TipoJogo.MEGASENA, "04", "05", "10", "34", "58", "59"));
		new ResultadoController(contexto()).save(sorteio2500(TipoJogo.LOTOMANIA, "00", "01", "02", "03", "04", "50"));
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "01", "04", "07", "10", "20", "30"));
		controller.save(aposta(TipoJogo.LOTOMANIA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "00", "01", "05", "10", "34"));
		// This bet has the same type but concurso 2501, which has no draw, so it must end with no
		// hits and still waiting.
		controller.save(aposta(TipoJogo.MEGASENA, 2501, StatusJogo.AGUARDANDO_SORTEIO, "04", "07", "10", "20", "30", "40"));
		// No Lotofácil draw exists for 2500, so this bet must stay untouched even though a
		// Mega-Sena draw of that concurso exists.
		controller.save(aposta(TipoJogo.LOTOFACIL, 2500, StatusJogo.AGUARDANDO_SORTEIO, "04", "07", "10", "20", "21", "22",
				"01", "02", "03", "06", "08", "09", "11", "12", "13"));

		controller.conferirJogos();

		for (JogoVO jogo : controller.listAll()) {
			if (jogo.getTipoJogo() == TipoJogo.MEGASENA && jogo.getConcurso() == 2500) {
				assertEquals(StatusJogo.CONFERIDO, jogo.getStatusJogo());
				// The bet 01 04 07 10 20 30 against the draw 04 05 10 34 58 59 shares only 04 and
				// 10.
				assertEquals(Arrays.asList("04", "10"), acertos(jogo));
				for (NumeroJogo n : jogo.getNumerosJogados()) {
					// A hit also gets the selected button background, and every other number keeps
					// the default one.
					assertEquals(n.isAcertou() ? R.drawable.background_button_megasena_select
							: R.drawable.background_button_mesena_default, n.getBackgroundButtonColorId());
				}
			} else if (jogo.getTipoJogo() == TipoJogo.LOTOMANIA) {
				assertEquals(StatusJogo.CONFERIDO, jogo.getStatusJogo());
				// The bet 00 01 05 10 34 against the Lotomania draw 00 01 02 03 04 50 shares 00
				// and 01.
				assertEquals(Arrays.asList("00", "01"), acertos(jogo));
			} else {
				// The message names type and concurso, so a failure shows which bet broke.
				assertEquals(jogo.getTipoJogo() + " " + jogo.getConcurso(), 0, acertos(jogo).size());
				assertEquals(StatusJogo.AGUARDANDO_SORTEIO, jogo.getStatusJogo());
			}
		}
	}

	@Test
	public void sorteioEJogoControllerConferemCadaJogoComOSorteioDoSeuTipo() {
		new ResultadoController(contexto()).save(sorteio2500(TipoJogo.LOTOMANIA, "00", "01", "02", "03", "04", "50"));
		// The Mega-Sena draw goes through SorteioController.salvar, which reports success as a
		// boolean, while the Lotomania draw above goes through ResultadoController.
		assertTrue(new SorteioController(contexto()).salvar(sorteio2500(TipoJogo.MEGASENA, "04", "05", "10", "34", "58", "59")));
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "01", "04", "07", "10", "20", "30"));
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "04", "05", "07", "10", "20", "30"));
		JogoController jogos = new JogoController(contexto());
		// Against 04 05 10 34 58 59, the bet 01 04 07 10 20 30 shares 04 and 10, and the bet 04 05
		// 07 10 20 30 shares 04, 05 and 10. That gives totals of 2 and 3.
		jogos.conferirBilhetes2();
		List<Integer> totais = new ArrayList<>();
		for (JogoVO jogo : controller.listAll()) {
			assertEquals(StatusJogo.CONFERIDO, jogo.getStatusJogo());
			totais.add(jogo.getTotalAcertos());
		}
		assertEquals(Arrays.asList(2, 3), totais);

		// Checking a Mega-Sena bet leaves the numbers of a Lotomania bet of that concurso alone.
		controller.save(aposta(TipoJogo.LOTOMANIA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "00", "05", "10", "34"));
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "05", "07", "20", "30", "40", "50"));
		// The Lotomania bet 00 05 10 34 shares only 00 with its own draw. Against the Mega-Sena
		// draw it would also match 05, 10 and 34.
		jogos.conferirBilhetes();
		for (JogoVO jogo : controller.listAll()) {
			if (jogo.getTipoJogo() == TipoJogo.LOTOMANIA) {
				assertEquals(Arrays.asList("00"), acertos(jogo));
			}
		}
	}

	@Test
	public void salvarOMesmoSorteioDuasVezesSubstitui() {
		ResultadoController resultados = new ResultadoController(contexto());
		resultados.save(sorteio2500(TipoJogo.MEGASENA, "01", "02", "03", "04", "05", "06"));
		resultados.save(sorteio2500(TipoJogo.MEGASENA, "04", "05", "10", "34", "58", "59"));
		List<String> guardados = new ArrayList<>();
		// getSorteioByConcurso takes the concurso as text.
		for (NumerosSorteados n : resultados.getSorteioByConcurso("2500", TipoJogo.MEGASENA).getNumerosSorteados()) {
			guardados.add(n.getNumero());
		}
		assertEquals(Arrays.asList("04", "05", "10", "34", "58", "59"), guardados);
	}

	@Test
	public void consultaLeAPaginaDoSorteioEPulaONaoPublicado() {
		// The stub serves a page for 2350 and none for 2999. The run still returns true, because a
		// 404 is only logged.
		controller.save(aposta(TipoJogo.LOTOMANIA, 2350, StatusJogo.AGUARDANDO_SORTEIO, "00", "01"));
		controller.save(aposta(TipoJogo.LOTOMANIA, 2999, StatusJogo.AGUARDANDO_SORTEIO, "00", "01"));

		assertTrue(new JsoupConsulta(contexto()).getResultadosLoterias());

		ResultadoController resultados = new ResultadoController(contexto());
		Sorteio sorteio = resultados.getSorteioByConcurso("2350", TipoJogo.LOTOMANIA);
		assertEquals(TipoJogo.LOTOMANIA, sorteio.getTipoJogo());
		assertEquals("01/07/2022", sorteio.getDataSorteio());
		assertEquals("R$ 2.800.000,00", sorteio.getValorPremio());
		// A Lotomania page lists 20 numbers, read from the ul.dezenas items in page order.
		assertEquals(20, sorteio.getNumerosSorteados().size());
		assertEquals("00", sorteio.getNumerosSorteados().get(0).getNumero());
		// A draw that was not stored comes back as a new Sorteio, whose id is 0.
		assertEquals(Long.valueOf(0), resultados.getSorteioByConcurso("2999", TipoJogo.LOTOMANIA).getId());
	}
}
