/*
 * Describes one bet of any game type. It holds an id, a contest number, a StatusJogo, a TipoJogo,
 * a hit count, the played numbers and the draw date. Setters return this for fluent construction.
 * The list is stored and returned by reference, so edits through getNumerosJogados change this
 * object.
 */
package com.solmeren.lotericagerador.model.jogo;

import com.solmeren.lotericagerador.enums.TipoJogo;

import java.util.Date;
import java.util.List;

public class JogoVO {

    private Long id;
    /**
     * The contest is a nullable Long, unlike the String contest in MegasenaModel.
     */
    private Long concurso;
    private StatusJogo statusJogo;
    private TipoJogo tipoJogo;
    /**
     * Stays 0 until it is set, and nothing here derives it from how many NumeroJogo entries have
     * acertou true.
     */
    private int totalAcertos;
    /**
     * Each NumeroJogo keeps its own copy of tipoJogo and concurso, and nothing here keeps those in
     * step with this object's fields.
     */
    private List<NumeroJogo> numerosJogados;
    private Date dataSorteio;

    public Long getId() {
        return id;
    }

    public JogoVO setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getConcurso() {
        return concurso;
    }

    public JogoVO setConcurso(Long concurso) {
        this.concurso = concurso;
        return this;
    }

    public int getTotalAcertos() {
        return totalAcertos;
    }

    public JogoVO setTotalAcertos(int totalAcertos) {
        this.totalAcertos = totalAcertos;
        return this;
    }

    public List<NumeroJogo> getNumerosJogados() {
        return numerosJogados;
    }

    public JogoVO setNumerosJogados(List<NumeroJogo> numerosJogados) {
        this.numerosJogados = numerosJogados;
        return this;
    }

    public Date getDataSorteio() {
        return dataSorteio;
    }

    public JogoVO setDataSorteio(Date dataSorteio) {
        this.dataSorteio = dataSorteio;
        return this;
    }

    public StatusJogo getStatusJogo() {
        return statusJogo;
    }

    public JogoVO setStatusJogo(StatusJogo statusJogo) {
        this.statusJogo = statusJogo;
        return this;
    }

    public TipoJogo getTipoJogo() {
        return tipoJogo;
    }

    public JogoVO setTipoJogo(TipoJogo tipoJogo) {
        this.tipoJogo = tipoJogo;
        return this;
    }
}
