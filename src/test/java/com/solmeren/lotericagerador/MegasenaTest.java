/*
 * Drives the bet screen that Main opens for each game button. It taps number buttons and reads the
 * selection back from their text colour and from the visible buttons of the display row. It also
 * covers the draw button, the save checks with their toasts and dialogs, and SorteioJogos
 * directly. Helpers walk the panels as rows of buttons, so each test works only on what the layout
 * shows.
 */
package com.solmeren.lotericagerador;

import static com.solmeren.lotericagerador.Apoio.abrirMain;
import static com.solmeren.lotericagerador.Apoio.contexto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.Sorteio.SorteioJogos;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.jogo.StatusJogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MegasenaTest {

	/**
	 * The bet screen as Main opens it for the game of that button.
	 */
	private Megasena abrir(int botaoDoJogo) {
		Main main = abrirMain();
		main.findViewById(botaoDoJogo).performClick();
		// Every game opens the same Megasena activity, and the intent Main starts tells it which
		// game it is.
		return Robolectric.buildActivity(Megasena.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * The buttons of a panel, row after row.
	 */
	private List<Button> botoes(Megasena tela, int painel) {
		List<Button> botoes = new ArrayList<>();
		LinearLayout linhas = tela.findViewById(painel);
		// Assumes each child of the panel is a LinearLayout row that holds only Buttons; anything
		// else fails the cast.
		for (int l = 0; l < linhas.getChildCount(); l++) {
			LinearLayout linha = (LinearLayout) linhas.getChildAt(l);
			for (int b = 0; b < linha.getChildCount(); b++) {
				botoes.add((Button) linha.getChildAt(b));
			}
		}
		return botoes;
	}

	private Button numero(Megasena tela, String texto) {
		for (Button botao : botoes(tela, R.id.llJogo)) {
			if (botao.getText().toString().equals(texto)) {
				return botao;
			}
		}
		// Fails the test with the missing number, for example "61" on a game whose buttons don't
		// show it.
		throw new AssertionError(texto);
	}

	/**
	 * The numbers the display row below shows, in order.
	 */
	private List<String> exibidas(Megasena tela) {
		List<String> dezenas = new ArrayList<>();
		for (Button botao : botoes(tela, R.id.llDezenas)) {
			// Hidden buttons are spare slots, so only visible ones count as shown numbers.
			if (botao.getVisibility() == View.VISIBLE) {
				dezenas.add(botao.getText().toString());
			}
		}
		return dezenas;
	}

	private int selecionados(Megasena tela) {
		int total = 0;
		for (Button botao : botoes(tela, R.id.llJogo)) {
			// White text marks a selected number and black an unselected one.
			if (botao.getCurrentTextColor() == Color.WHITE) {
				total++;
			}
		}
		return total;
	}

	private void tocar(Megasena tela, String... numeros) {
		for (String n : numeros) {
			numero(tela, n).performClick();
		}
	}

	private String tituloDoDialogo() {
		Dialog dialogo = ShadowDialog.getLatestDialog();
		// Reads the title from the appcompat alertTitle view of the most recent dialog.
		return ((TextView) dialogo.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
	}

	@Test
	public void escolherMarcaDesmarcaLimitaEMostraEmOrdem() {
		Megasena tela = abrir(R.id.ibMegasena);
		// Megasena ends at 60, so the button for 61 stays hidden.
		assertEquals(View.GONE, numero(tela, "61").getVisibility());

		// Tapped out of order, yet the display row shows them sorted.
		tocar(tela, "10", "02", "01");
		assertEquals(Color.WHITE, numero(tela, "02").getCurrentTextColor());
		assertEquals(Arrays.asList("01", "02", "10"), exibidas(tela));

		tocar(tela, "02");
		assertEquals(Color.BLACK, numero(tela, "02").getCurrentTextColor());
		assertEquals(Arrays.asList("01", "10"), exibidas(tela));

		// Adds 13 to the 2 still marked, which reaches the maximum of 15.
		tocar(tela, "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32");
		assertEquals(15, exibidas(tela).size());
		// A 16th tap is refused: the button stays black and the toast gives the limits.
		tocar(tela, "40");
		assertEquals(Color.BLACK, numero(tela, "40").getCurrentTextColor());
		assertEquals(15, exibidas(tela).size());
		assertEquals("Você pode selecionar no mínimo 6 dezenas e no máximo 15 dezenas", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sortearPintaEMostraAsDezenasDoJogo() {
		Megasena tela = abrir(R.id.ibQuina);
		((EditText) tela.findViewById(R.id.edtTotalDezenas)).setText("7");
		tela.findViewById(R.id.ibSortear).performClick();
		List<String> dezenas = exibidas(tela);
		// The set size proves the 7 numbers are distinct, and the sort proves they are shown in
		// order. Sorting as strings works because every number has two digits.
		assertEquals(7, new HashSet<>(dezenas).size());
		assertEquals(7, selecionados(tela));
		List<String> ordenadas = new ArrayList<>(dezenas);
		ordenadas.sort(null);
		assertEquals(ordenadas, dezenas);
		for (String d : dezenas) {
			assertTrue(d, Integer.parseInt(d) >= 1 && Integer.parseInt(d) <= 80);
		}
		// A count that can't be drawn leaves the screen without numbers and says the limits.
		for (String total : new String[] {"", "81"}) {
			((EditText) tela.findViewById(R.id.edtTotalDezenas)).setText(total);
			// An empty count and 81, above Quina's maximum of 7, both draw nothing.
			tela.findViewById(R.id.ibSortear).performClick();
			assertEquals(0, exibidas(tela).size());
			assertEquals("Você pode selecionar no mínimo 5 dezenas e no máximo 7 dezenas", ShadowToast.getTextOfLatestToast());
		}

		Megasena lotomania = abrir(R.id.ibLotoMania);
		// The count is not set here, yet the test expects a draw of 50 numbers.
		lotomania.findViewById(R.id.ibSortear).performClick();
		assertEquals(50, new HashSet<>(exibidas(lotomania)).size());
		assertEquals(50, selecionados(lotomania));
	}

	@Test
	public void cadaJogoSorteiaSoDoSeuConjuntoSemRepetir() {
		// Each game is paired with the size of its number set; drawing that many must give every
		// number exactly once.
		Object[][] jogos = {{TipoJogo.MEGASENA, 60}, {TipoJogo.LOTOFACIL, 25}, {TipoJogo.QUINA, 80}, {TipoJogo.LOTOMANIA, 100}};
		for (Object[] jogo : jogos) {
			int total = (Integer) jogo[1];
			HashSet<String> esperado = new HashSet<>();
			for (int n = 1; n <= total; n++) {
				// Uses n % 100, so Lotomania's 100 is written "00".
				esperado.add(String.format("%02d", n % 100));
			}
			List<String> sorteadas = new SorteioJogos(total, (TipoJogo) jogo[0]).sortear();
			assertEquals(total, sorteadas.size());
			assertEquals(esperado, new HashSet<>(sorteadas));
		}
	}

	@Test
	public void salvarGuardaOJogoDoConcurso() {
		Megasena tela = abrir(R.id.ibLotoFacil);
		((EditText) tela.findViewById(R.id.edtConcurso)).setText("2600");
		// The fifteenth number, 25, is still the last one in sorted order.
		tocar(tela, "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "25");
		tela.findViewById(R.id.ibSalvar).performClick();

		assertEquals("Jogo salvo!!!!", ShadowToast.getTextOfLatestToast());
		// A successful save clears the display row.
		assertEquals(0, exibidas(tela).size());
		List<JogoVO> jogos = new LoteriaController(contexto()).listAll();
		assertEquals(1, jogos.size());
		JogoVO jogo = jogos.get(0);
		assertEquals(TipoJogo.LOTOFACIL, jogo.getTipoJogo());
		assertEquals(StatusJogo.AGUARDANDO_SORTEIO, jogo.getStatusJogo());
		assertEquals(Long.valueOf(2600), jogo.getConcurso());
		assertEquals(15, jogo.getNumerosJogados().size());
		assertEquals("25", jogo.getNumerosJogados().get(14).getNumeroJogado());
	}

	@Test
	public void salvarSemConcursoOuForaDosLimitesSoAvisa() {
		Megasena tela = abrir(R.id.ibMegasena);
		tocar(tela, "01", "02", "03", "04", "05", "06");
		tela.findViewById(R.id.ibSalvar).performClick();
		assertEquals("Dados incompleto", tituloDoDialogo());

		((EditText) tela.findViewById(R.id.edtConcurso)).setText("2500");
		// Tapping 06 again unmarks it, leaving five numbers, one short of the minimum of 6.
		tocar(tela, "06");
		tela.findViewById(R.id.ibSalvar).performClick();
		assertEquals("Total de Dezenas inválido", tituloDoDialogo());

		((EditText) tela.findViewById(R.id.edtTotalDezenas)).setText("16");
		tela.findViewById(R.id.ibSortear).performClick();
		// Forgets the earlier dialogs, so the title read next can only come from this save.
		ShadowDialog.reset();
		tela.findViewById(R.id.ibSalvar).performClick();
		assertEquals("Total de Dezenas inválido", tituloDoDialogo());

		// None of the three attempts stored a bet.
		assertEquals(0, new LoteriaController(contexto()).listAll().size());
	}
}
