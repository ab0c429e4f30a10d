/*
 * Lists the lottery game types, and each constant carries a string equal to its constant name.
 * setTipo changes that string on the shared constant for the whole process, so getTipo can stop
 * matching name().
 */
package com.solmeren.lotericagerador.enums;

public enum TipoJogo {
    MEGASENA("MEGASENA"),
    LOTOFACIL("LOTOFACIL"),
    QUINA("QUINA"),
    LOTOMANIA("LOTOMANIA"),
    TIMEMANIA("TIMEMANIA"),
    DUPLA_SENA("DUPLA_SENA"),
    FEDERAL("FEDERAL"),
    LOTECA("LOTECA"),
    LOTOGOL("LOTOGOL"),
    INSTANTANEA("INSTANTANEA");

    private String tipo;

    TipoJogo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
