/*
 * Carries one official draw: its concurso, game type, date and prize as text, and its drawn
 * numbers. Setters return the object so a draw is built in one chain. JsoupConsulta.lerSorteio
 * leaves the game type unset, and getResultadosLoterias then fills it from the bet that asked for
 * the draw.
 */
package com.solmeren.lotericagerador.model.sorteio;

import com.solmeren.lotericagerador.enums.TipoJogo;

import java.util.ArrayList;
import java.util.List;

/**
 * One official draw. A new Sorteio has id 0 and no numbers, which is what the controllers get
 * back when the draw is not stored.
 */
public class Sorteio {

    /**
     * Starts at 0L rather than null, so a caller can compare getId() with 0 to tell that nothing
     * was found. The test for an unpublished concurso does exactly that.
     */
    private Long id = 0L;
    private Long concurso;
    private TipoJogo tipoJogo;
    private String dataSorteio;
    private String valorPremio;
    /**
     * Starts as an empty list, so a draw never filled still gives a list to loop over.
     * setNumerosSorteados stores the list it is given as the field, replacing this one.
     */
    private List<NumerosSorteados> numerosSorteados = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public Sorteio setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getConcurso() {
        return concurso;
    }

    public Sorteio setConcurso(Long concurso) {
        this.concurso = concurso;
        return this;
    }

    public TipoJogo getTipoJogo() {
        return tipoJogo;
    }

    public Sorteio setTipoJogo(TipoJogo tipoJogo) {
        this.tipoJogo = tipoJogo;
        return this;
    }

    public String getDataSorteio() {
        return dataSorteio;
    }

    public Sorteio setDataSorteio(String dataSorteio) {
        this.dataSorteio = dataSorteio;
        return this;
    }

    public String getValorPremio() {
        return valorPremio;
    }

    public Sorteio setValorPremio(String valorPremio) {
        this.valorPremio = valorPremio;
        return this;
    }

    public List<NumerosSorteados> getNumerosSorteados() {
        return numerosSorteados;
    }

    public Sorteio setNumerosSorteados(List<NumerosSorteados> numerosSorteados) {
        this.numerosSorteados = numerosSorteados;
        return this;
    }
}
