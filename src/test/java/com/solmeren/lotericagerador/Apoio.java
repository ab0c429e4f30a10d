package com.solmeren.lotericagerador;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.jogo.NumeroJogo;
import com.solmeren.lotericagerador.model.jogo.StatusJogo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the app opened from its launcher, bets to store and waiting on the
 * app's worker threads.
 */
class Apoio {

	static Context contexto() {
		return RuntimeEnvironment.getApplication();
	}

	static Main abrirMain() {
		Intent launcher = contexto().getPackageManager().getLaunchIntentForPackage(contexto().getPackageName());
		return Robolectric.buildActivity(Main.class, launcher).setup().get();
	}

	/**
	 * A bet as the bet screen builds it; a number written "*04" is a hit.
	 */
	static JogoVO aposta(TipoJogo tipo, long concurso, StatusJogo status, String... numeros) {
		List<NumeroJogo> lista = new ArrayList<>();
		for (String n : numeros) {
			boolean acertou = n.startsWith("*");
			lista.add(new NumeroJogo().setNumeroJogado(n.replace("*", "")).setBackgroundButtonColorId(acertou
					? R.drawable.background_button_megasena_select : R.drawable.background_button_mesena_default));
		}
		return new JogoVO().setConcurso(concurso).setTipoJogo(tipo).setStatusJogo(status).setNumerosJogados(lista);
	}

	/**
	 * Runs the main thread's pending work until the condition holds, for at most 20 seconds.
	 */
	static void aguardar(BooleanSupplier condicao) throws InterruptedException {
		long limite = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condicao.getAsBoolean()) {
				return;
			}
			assertTrue("tempo esgotado", System.currentTimeMillis() < limite);
			Thread.sleep(50);
		}
	}
}
