/*
 * Lists the bet states (awaiting draw, checked, archived), each holding a string equal to its
 * name. setStatusJogo changes the shared constant for the whole process.
 */
package com.solmeren.lotericagerador.model.jogo;

public enum StatusJogo {
    AGUARDANDO_SORTEIO("AGUARDANDO_SORTEIO"),
    CONFERIDO("CONFERIDO"),
    ARQUIVADO("ARQUIVADO");

    private String statusJogo;

    StatusJogo(String statusJogo) {
        this.statusJogo = statusJogo;
    }

    public String getStatusJogo() {
        return statusJogo;
    }

    public void setStatusJogo(String statusJogo) {
        this.statusJogo = statusJogo;
    }
}
