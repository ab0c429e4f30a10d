/*
 * Mutable header record with a nullable Long id, a contest string and two flags, checked and
 * archived, both false until set. Setters return this for chaining.
 */
package com.solmeren.lotericagerador.model;

public class MegasenaModel {
    private Long id;
    private String concurso;
    private boolean foiConferido;
    private boolean isAquivado;

    public boolean isAquivado() {
        return isAquivado;
    }

    /**
     * The setter returns this, so it can start or continue a chain such as new
     * MegasenaModel().setId(1L).setIsAquivado(true).
     */
    public MegasenaModel setIsAquivado(boolean isAquivado) {
        this.isAquivado = isAquivado;
        return this;
    }

    public Long getId() {
        return id;
    }

    public MegasenaModel setId(Long id) {
        this.id = id;
        return this;
    }

    public String getConcurso() {
        return concurso;
    }

    public MegasenaModel setConcurso(String concurso) {
        this.concurso = concurso;
        return this;
    }

    public boolean isFoiConferido() {
        return foiConferido;
    }

    public MegasenaModel setFoiConferido(boolean foiConferido) {
        this.foiConferido = foiConferido;
        return this;
    }

}
