/*
 * One played number of a MegasenaVO. It holds a nullable id, the owner id, the number as text, an
 * int button colour id and a hit flag, and its setters return this for chaining. It has no game
 * type, contest or toString, so printing it gives Object's default class-and-hash text.
 */
package com.solmeren.lotericagerador.model.megasena;

public class NumeroMegasena {

    private Long id;
    /**
     * Holds the owning MegasenaVO's id, and nothing here checks that it matches that object's id.
     */
    private Long idMegasenaVO;
    private String numeroJogado;
    /**
     * Holds an int colour identifier, which stays 0 until it is set.
     */
    private int backgroundButtonColorId;
    private boolean acertou;

    public Long getId() {
        return id;
    }

    public NumeroMegasena setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdMegasenaVO() {
        return idMegasenaVO;
    }

    public NumeroMegasena setIdMegasenaVO(Long idMegasenaVO) {
        this.idMegasenaVO = idMegasenaVO;
        return this;
    }

    public String getNumeroJogado() {
        return numeroJogado;
    }

    public NumeroMegasena setNumeroJogado(String numeroJogado) {
        this.numeroJogado = numeroJogado;
        return this;
    }

    public int getBackgroundButtonColorId() {
        return backgroundButtonColorId;
    }

    public NumeroMegasena setBackgroundButtonColorId(int backgroundButtonColorId) {
        this.backgroundButtonColorId = backgroundButtonColorId;
        return this;
    }

    public boolean isAcertou() {
        return acertou;
    }

    public NumeroMegasena setAcertou(boolean acertou) {
        this.acertou = acertou;
        return this;
    }
}
