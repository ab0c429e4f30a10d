/*
 * Mega-Sena specific form of a bet. It holds an id, a contest number, a nested Status, a hit
 * count, a list of NumeroMegasena and the draw date, and its setters return this for chaining.
 */
package com.solmeren.lotericagerador.model.megasena;

import java.util.Date;
import java.util.List;

public class MegasenaVO {

    /**
     * Unlike StatusJogo, the label of AGUARDANDO_SORTEIO contains a space ("AGUARDANDO SORTEIO"),
     * so getStatus() and name() differ for that constant. The label has no setter and stays fixed.
     */
    public enum Status {
        AGUARDANDO_SORTEIO("AGUARDANDO SORTEIO"),
        CONFERIDO("CONFERIDO"),
        ARQUIVADO("ARQUIVADO");

        private String status;

        Status(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    private Long id;
    private Long concurso;
    private Status status;
    /**
     * Stays 0 until it is set, and it is not counted from the list.
     */
    private int totalAcertos;
    /**
     * Stored by reference. Its elements point back through NumeroMegasena.idMegasenaVO, which
     * nothing here keeps equal to id.
     */
    private List<NumeroMegasena> numerosJogados;
    private Date dataSorteio;

    public Long getId() {
        return id;
    }

    public MegasenaVO setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getConcurso() {
        return concurso;
    }

    public MegasenaVO setConcurso(Long concurso) {
        this.concurso = concurso;
        return this;
    }

    public int getTotalAcertos() {
        return totalAcertos;
    }

    public MegasenaVO setTotalAcertos(int totalAcertos) {
        this.totalAcertos = totalAcertos;
        return this;
    }

    public List<NumeroMegasena> getNumerosJogados() {
        return numerosJogados;
    }

    public MegasenaVO setNumerosJogados(List<NumeroMegasena> numerosJogados) {
        this.numerosJogados = numerosJogados;
        return this;
    }

    public Date getDataSorteio() {
        return dataSorteio;
    }

    public MegasenaVO setDataSorteio(Date dataSorteio) {
        this.dataSorteio = dataSorteio;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public MegasenaVO setStatus(Status status) {
        this.status = status;
        return this;
    }
}
