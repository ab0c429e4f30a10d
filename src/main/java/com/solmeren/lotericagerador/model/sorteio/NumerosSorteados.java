/*
 * Holds one drawn number of a draw together with that draw's id, concurso and game type. Each
 * setter returns the object itself, so JsoupConsulta can build a number in one chained call from a
 * list item's text.
 */
package com.solmeren.lotericagerador.model.sorteio;

import com.solmeren.lotericagerador.enums.TipoJogo;

/**
 * One drawn number, kept as the two-character text that the bets store ("01".."99", "00").
 */
public class NumerosSorteados {

    private Long id;
    private Long idSorteio;
    /**
     * This is text rather than a number, so a leading zero, as in "04", is kept.
     */
    private String numero;
    /**
     * This is a String here, while Sorteio keeps its concurso as a Long.
     */
    private String concurso;
    private TipoJogo tipoJogo;

    public Long getId() {
        return id;
    }

    public NumerosSorteados setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdSorteio() {
        return idSorteio;
    }

    public NumerosSorteados setIdSorteio(Long idSorteio) {
        this.idSorteio = idSorteio;
        return this;
    }

    public String getNumero() {
        return numero;
    }

    public NumerosSorteados setNumero(String numero) {
        this.numero = numero;
        return this;
    }

    public String getConcurso() {
        return concurso;
    }

    public NumerosSorteados setConcurso(String concurso) {
        this.concurso = concurso;
        return this;
    }

    public TipoJogo getTipoJogo() {
        return tipoJogo;
    }

    public NumerosSorteados setTipoJogo(TipoJogo tipoJogo) {
        this.tipoJogo = tipoJogo;
        return this;
    }
}
