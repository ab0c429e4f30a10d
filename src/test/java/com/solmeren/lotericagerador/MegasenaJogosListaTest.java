/*
 * Checks the saved-bets list screen that Main's "ver jogos" menu opens, and the LoteriaController
 * queries behind it. Each test saves bets through the controller first, then opens the screen or
 * queries the database. Every count it asserts assumes the database starts empty for each test.
 * Rows are built straight from the list's adapter, and their buttons are clicked to archive,
 * delete or redo a bet. Results are read back through the controller and a raw count of the number
 * rows.
 */
package com.solmeren.lotericagerador;

import static com.solmeren.lotericagerador.Apoio.abrirMain;
import static com.solmeren.lotericagerador.Apoio.aposta;
import static com.solmeren.lotericagerador.Apoio.contexto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.Dao.DBHelper;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.jogo.NumeroJogo;
import com.solmeren.lotericagerador.model.jogo.StatusJogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MegasenaJogosListaTest {

	/**
	 * Shares the database with the screen through contexto(), so bets saved here are the ones the
	 * list loads.
	 */
	private final LoteriaController controller = new LoteriaController(contexto());

	/**
	 * The list as Main's menu "ver jogos" opens it.
	 */
	private MegasenaJogosLista abrirLista() {
		Main main = abrirMain();
		shadowOf(main).clickMenuItem(R.id.action_ver_jogos);
		// Builds the list from the intent Main actually started, so it gets whatever extras Main
		// put there.
		return Robolectric.buildActivity(MegasenaJogosLista.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private ListView lista(MegasenaJogosLista tela) {
		return tela.findViewById(R.id.listaJogosMegasena);
	}

	private View linha(MegasenaJogosLista tela, int posicao) {
		ListView lista = lista(tela);
		// A null convertView makes the adapter inflate a new row with its button listeners already
		// set, so clicks on it reach the screen without the row being on display.
		return lista.getAdapter().getView(posicao, null, lista);
	}

	private String texto(View linha, int id) {
		return ((TextView) linha.findViewById(id)).getText().toString();
	}

	private long numerosGuardados() {
		// Counts the number rows straight from their table, because listAll only shows bets and
		// can't tell whether a deleted bet's numbers were left behind.
		return DatabaseUtils.queryNumEntries(new DBHelper(contexto()).getReadableDatabase(), "tbl_numeros_jogo");
	}

	@Test
	public void mostraOsJogosNaoArquivadosEAlternaParaTodos() {
		// The two starred numbers make the test expect two hits, and b1 to show "04" without its
		// star.
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.CONFERIDO, "*04", "05", "11", "*58", "20", "30"));
		controller.save(aposta(TipoJogo.QUINA, 5900, StatusJogo.ARQUIVADO, "07", "13", "42", "61", "80"));
		MegasenaJogosLista tela = abrirLista();

		// Only the Megasena bet is counted, because the archived Quina bet is left out of the
		// first view.
		assertEquals(1, lista(tela).getAdapter().getCount());
		View linha = linha(tela, 0);
		assertEquals("Acertos.: [2]", texto(linha, R.id.tvAcertos));
		assertEquals("CONFERIDO", texto(linha, R.id.tvInformacao));
		assertEquals("2500", texto(linha, R.id.tvConcursoNumero));
		assertEquals("04", ((TextView) linha.findViewWithTag("b1")).getText().toString());
		// Six numbers fill b1 to b6, so the seventh slot is hidden.
		assertEquals(View.VISIBLE, linha.findViewWithTag("b6").getVisibility());
		assertEquals(View.GONE, linha.findViewWithTag("b7").getVisibility());

		// Each click swaps between all bets (2 here) and the non-archived ones (1).
		tela.findViewById(R.id.ibListarTodos).performClick();
		assertEquals(2, lista(tela).getAdapter().getCount());
		tela.findViewById(R.id.ibListarTodos).performClick();
		assertEquals(1, lista(tela).getAdapter().getCount());

		tela.findViewById(R.id.ibBack).performClick();
		assertTrue(tela.isFinishing());
	}

	@Test
	public void arquivarTiraDaListaMasNaoDeTodos() {
		controller.save(aposta(TipoJogo.LOTOFACIL, 2600, StatusJogo.CONFERIDO, "01", "02", "03", "04", "05", "06",
				"07", "08", "09", "10", "11", "12", "13", "14", "15"));
		MegasenaJogosLista tela = abrirLista();
		linha(tela, 0).findViewById(R.id.ibArquivar).performClick();

		assertEquals(0, lista(tela).getAdapter().getCount());
		// Archiving only changes the stored status, so the bet comes back when every bet is
		// listed.
		assertEquals(StatusJogo.ARQUIVADO, controller.listAll().get(0).getStatusJogo());
		tela.findViewById(R.id.ibListarTodos).performClick();
		assertEquals(1, lista(tela).getAdapter().getCount());
	}

	@Test
	public void excluirApagaOJogoESeusNumeros() {
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.CONFERIDO, "04", "05", "11", "58", "20", "30"));
		MegasenaJogosLista tela = abrirLista();
		linha(tela, 0).findViewById(R.id.ibExcluir).performClick();

		assertEquals(0, lista(tela).getAdapter().getCount());
		assertEquals(0, controller.listAll().size());
		assertEquals(0, numerosGuardados());
	}

	@Test
	public void refazerGuardaOsMesmosNumerosParaOProximoConcurso() {
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.CONFERIDO, "*04", "05", "11", "58", "20", "30"));
		MegasenaJogosLista tela = abrirLista();
		linha(tela, 0).findViewById(R.id.ibRefazer).performClick();

		// The original bet stays, so the list grows to two.
		assertEquals("Jogo refeito com os mesmos números, para o próximo concurso", ShadowToast.getTextOfLatestToast());
		assertEquals(2, lista(tela).getAdapter().getCount());
		// This is the only unchecked bet, since the original is CONFERIDO.
		JogoVO novo = controller.listarNaoConferidos().get(0);
		// The new contest is 2500 + 1; its numbers lose their hit marks and get the default
		// background.
		assertEquals(Long.valueOf(2501), novo.getConcurso());
		assertEquals(TipoJogo.MEGASENA, novo.getTipoJogo());
		assertEquals(6, novo.getNumerosJogados().size());
		for (NumeroJogo n : novo.getNumerosJogados()) {
			assertFalse(n.isAcertou());
			assertEquals(R.drawable.background_button_mesena_default, n.getBackgroundButtonColorId());
		}
	}

	@Test
	public void naoArquivadosListAllEDeleteNoBanco() {
		controller.save(aposta(TipoJogo.MEGASENA, 2500, StatusJogo.AGUARDANDO_SORTEIO, "01", "02", "03", "04", "05", "06"));
		controller.save(aposta(TipoJogo.QUINA, 5900, StatusJogo.CONFERIDO, "07", "13", "42", "61", "80"));
		controller.save(aposta(TipoJogo.QUINA, 5901, StatusJogo.ARQUIVADO, "03", "18", "27", "55", "69"));

		List<JogoVO> naoArquivados = controller.naoArquivados();
		assertEquals(2, naoArquivados.size());
		for (JogoVO jogo : naoArquivados) {
			assertFalse(jogo.getStatusJogo() == StatusJogo.ARQUIVADO);
		}
		assertEquals(3, controller.listAll().size());

		// Expects 7, which is the Megasena bet's row plus its 6 numbers, so this relies on
		// naoArquivados returning the Megasena bet first. That leaves the two Quina bets with 5 +
		// 5 = 10 number rows.
		assertEquals(7, controller.delete(naoArquivados.get(0)));
		assertEquals(2, controller.listAll().size());
		assertEquals(10, numerosGuardados());
	}
}
