/*
 * Robolectric tests of Main opened as from the launcher. They cover its game buttons, the
 * analytics log lines, and the single daily alarm it schedules. They also cover the rate, exit and
 * share menu items, and the result page each of five lotteries opens in MyWebView. Started intents
 * are read from the shadows, and where needed the target activity is built with that intent to
 * check what it then does.
 */
package com.solmeren.lotericagerador;

import static com.solmeren.lotericagerador.Apoio.abrirMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solmeren.lotericagerador.service.ServicoDownloadResultados;
import com.solmeren.lotericagerador.util.CompartilharFull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * The store address that the rate item opens and that the share text must contain.
	 */
	private static final String LOJA = "https://play.google.com/store/apps/details?id=com.solmeren.lotericagerador";

	@Test
	public void abreComOsDezJogosOsHitsEUmSoAlarmeDiario() {
		Main main = abrirMain();

		int[] jogos = {R.id.ibMegasena, R.id.ibLotoFacil, R.id.ibLotoMania, R.id.ibTimeMania, R.id.ibQuina,
				R.id.ibDuplaSena, R.id.ibFederal, R.id.ibLoteca, R.id.ibInstantanea, R.id.ibLotogol};
		for (int id : jogos) {
			// isShown also requires every parent to be visible, so it catches a button hidden by
			// its layout.
			assertTrue(main.findViewById(id).isShown());
		}
		// Hits are seen only through the log tag Analytics.
		String hits = ShadowLog.getLogsForTag("Analytics").toString();
		assertTrue(hits.contains("Inicializou"));
		assertTrue(hits.contains("Pagina Inicial"));

		List<ShadowAlarmManager.ScheduledAlarm> alarmes =
				shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(1, alarmes.size());
		// 86400000 ms is 24 × 60 × 60 × 1000, one day.
		assertEquals(86400000L, alarmes.get(0).getIntervalMs());
		// The alarm's PendingIntent holds a service start with action LOTERIAS, and the manifest
		// must resolve it to ServicoDownloadResultados.
		Intent servico = shadowOf(alarmes.get(0).operation).getSavedIntent();
		assertEquals("LOTERIAS", servico.getAction());
		assertEquals(ServicoDownloadResultados.class.getName(),
				main.getPackageManager().resolveService(servico, 0).serviceInfo.name);

		// The log is cleared first, so the line from the second open is the first entry. This
		// shows that the alarm was found and no second one was added.
		ShadowLog.clear();
		abrirMain();
		assertEquals("Alarme de consultas já existe!!!!", ShadowLog.getLogsForTag("Alarme::").get(0).msg);
	}

	@Test
	public void classificarAbreALojaESairFecha() {
		Main main = abrirMain();
		shadowOf(main).clickMenuItem(R.id.action_classificar);
		Intent loja = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, loja.getAction());
		assertEquals(LOJA, loja.getDataString());

		shadowOf(main).clickMenuItem(R.id.action_sair);
		assertTrue(main.isFinishing());
	}

	@Test
	public void cadaLoteriaAbreSuaPaginaDeResultados() {
		Main main = abrirMain();
		// Pairs each page's path word with its button id as text; the id is parsed back for the
		// click.
		String[][] paginas = {{"duplasena", "" + R.id.ibDuplaSena}, {"federal", "" + R.id.ibFederal},
				{"loteca", "" + R.id.ibLoteca}, {"lotogol", "" + R.id.ibLotogol}, {"instantanea", "" + R.id.ibInstantanea}};
		Set<String> abertas = new HashSet<>();
		for (String[] pagina : paginas) {
			main.findViewById(Integer.parseInt(pagina[1])).performClick();
			Intent it = shadowOf(main).getNextStartedActivity();
			assertEquals(MyWebView.class.getName(), it.getComponent().getClassName());
			MyWebView tela = Robolectric.buildActivity(MyWebView.class, it).setup().get();
			// MyWebView sets the WebView as its content view, so it is the first child of
			// android.R.id.content.
			WebView web = (WebView) ((ViewGroup) tela.findViewById(android.R.id.content)).getChildAt(0);
			String url = shadowOf(web).getLastLoadedUrl();
			assertTrue(url, url.contains("/landing/" + pagina[0]));
			abertas.add(url);
		}
		// Five distinct addresses, so no two buttons open the same page.
		assertEquals(5, abertas.size());
	}

	@Test
	public void compartilharPeloMenuEPelaListaOfereceOEnderecoDaLoja() {
		Main main = abrirMain();
		shadowOf(main).clickMenuItem(R.id.action_compartilhar);
		Intent pelaMain = shadowOf(main).getNextStartedActivity();

		shadowOf(main).clickMenuItem(R.id.action_ver_jogos);
		MegasenaJogosLista lista = Robolectric.buildActivity(MegasenaJogosLista.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		lista.findViewById(R.id.ibCompartilhar).performClick();
		Intent pelaLista = shadowOf(lista).getNextStartedActivity();

		// Both routes must start CompartilharFull, which opens a chooser around an ACTION_SEND
		// carrying the store link and finishes itself at once.
		for (Intent it : new Intent[]{pelaMain, pelaLista}) {
			assertEquals(CompartilharFull.class.getName(), it.getComponent().getClassName());
			CompartilharFull compartilhar = Robolectric.buildActivity(CompartilharFull.class, it).setup().get();
			Intent escolha = shadowOf(compartilhar).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
			// The chooser carries the send intent under EXTRA_INTENT.
			Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, envio.getAction());
			assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains(LOJA));
			assertTrue(compartilhar.isFinishing());
		}
	}
}
