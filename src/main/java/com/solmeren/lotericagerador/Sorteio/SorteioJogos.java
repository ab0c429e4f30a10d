/*
 * Draws distinct lottery numbers for one game type. The constructor builds a pool of two-digit
 * strings from the type's range, and sortear removes one random element from that pool per
 * requested number, so no value repeats within a draw.
 */
package com.solmeren.lotericagerador.Sorteio;

import com.solmeren.lotericagerador.enums.Sorteio;
import com.solmeren.lotericagerador.enums.TipoJogo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SorteioJogos implements Sorteio {
    public static final int SEIS = 6;
    public static final int SETE = 7;
    public static final int OITO = 8;
    public static final int NOVE = 9;
    public static final int DEZ = 10;
    public static final int ONZE = 11;
    public static final int DOZE = 12;
    public static final int TREZE = 13;
    public static final int QUATORZE = 14;
    public static final int QUINZE = 15;
    private List<String> numeros = new ArrayList<>();

    /**
     * Count of numbers each sortear call removes. The pool is never refilled, so a second call on
     * the same object draws from what is left, and asking for more numbers than remain makes
     * nextInt(0) throw.
     */
    int totalDezenas;

    public SorteioJogos(int totalDezenas, TipoJogo tipoJogo) {
        this.totalDezenas = totalDezenas;
        preencherLista(tipoJogo);
    }

    @Override
    public List<String> sortear() {
        List<String> resultado = new ArrayList<>();
        Random random = new Random();
        for (int i = 1; i <= totalDezenas; i++) {
            int indice = random.nextInt(numeros.size());
            resultado.add(numeros.remove(indice));
        }
        return resultado;
    }

    private void preencherLista(TipoJogo tipoJogo) {
        int totalDeNumeros = 0;
        switch (tipoJogo) {
            case MEGASENA:
                totalDeNumeros = 60;
                break;
            case QUINA:
                totalDeNumeros = 80;
                break;
            case LOTOFACIL:
                totalDeNumeros = 25;
                break;
            case LOTOMANIA:
                totalDeNumeros = 100;
                break;

        }
        // Example for LOTOMANIA: 1 to 9 become '01' to '09', 10 to 99 stay as they are, and 100
        // becomes '00'. A type not listed leaves the pool empty.
        for (int i = 1; i <= totalDeNumeros; i++) {
            if (i == 100) {
                this.numeros.add("00");
            } else if (i < 10) {
                this.numeros.add("0" + i);
            } else {
                this.numeros.add(String.valueOf(i));
            }
        }
    }
}
