/*
 * Mutable bean for one stored number of a game. It holds a nullable Long id and owner id, the
 * number and contest as strings, an int colour id, an int icon status and a checked flag. Each
 * setter returns this for chaining. The ints start at zero, the flag starts false and the object
 * fields start null.
 */
package com.solmeren.lotericagerador.model;

public class MegasenaJogoModel {
    private Long id;
    /**
     * Holds the id of an owning record, and nothing here checks that such a record exists.
     */
    private Long megasenaId;
    private String numero;
    /**
     * Holds an int colour identifier, which stays 0 until it is set.
     */
    private int botaoBackgroundColorId;
    private boolean foiConferido;
    /**
     * Holds an int identifier for the icon, which also stays 0 until it is set.
     */
    private int iconStatus;
    private String concurso;

    /**
     * The contest is a String here, while JogoVO and NumeroJogo hold it as a Long, so values moved
     * between them need conversion.
     */
    public String getConcurso() {
        return concurso;
    }

    public MegasenaJogoModel setConcurso(String concurso) {
        this.concurso = concurso;
        return this;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public MegasenaJogoModel setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
        return this;
    }

    public Long getId() {
        return id;
    }

    public MegasenaJogoModel setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getMegasenaId() {
        return megasenaId;
    }

    public MegasenaJogoModel setMegasenaId(Long megasenaId) {
        this.megasenaId = megasenaId;
        return this;
    }

    public String getNumero() {
        return numero;
    }

    public MegasenaJogoModel setNumero(String numero) {
        this.numero = numero;
        return this;
    }

    public int getBotaoBackgroundColorId() {
        return botaoBackgroundColorId;
    }

    public MegasenaJogoModel setBotaoBackgroundColorId(int botaoBackgroundColorId) {
        this.botaoBackgroundColorId = botaoBackgroundColorId;
        return this;
    }

    public boolean isFoiConferido() {
        return foiConferido;
    }

    public MegasenaJogoModel setFoiConferido(boolean foiConferido) {
        this.foiConferido = foiConferido;
        return this;
    }
}
