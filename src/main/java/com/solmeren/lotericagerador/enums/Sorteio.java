package com.solmeren.lotericagerador.enums;

import java.util.List;

/**
 * Contract for draw generators. Numbers come back as strings, not integers.
 */
public interface Sorteio {

    /**
     * Metodo responsável por executar o sorteio de números.
     * @return lista contendo os números já sorteados.
     */
    public List<String> sortear();
}
