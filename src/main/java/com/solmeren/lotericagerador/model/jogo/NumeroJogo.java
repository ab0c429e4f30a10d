/*
 * One played number of a JogoVO. It links back to its owner through idJogoVo and holds the number
 * as text, an int button colour id and a hit flag. It also repeats the game type and the contest.
 * Setters return this for chaining, and toString prints all seven fields.
 */
package com.solmeren.lotericagerador.model.jogo;

import com.solmeren.lotericagerador.enums.TipoJogo;

public class NumeroJogo {

    private Long id;
    /**
     * Holds the owning JogoVO's id. The accessors are spelled getidJogoVO and setidJogoVO, so
     * callers must use that exact casing.
     */
    private Long idJogoVo;
    /**
     * Stored as text, so comparing two numbers as strings orders "10" before "9".
     */
    private String numeroJogado;
    private int backgroundButtonColorId;
    /**
     * False until a check sets it.
     */
    private boolean acertou;
    private TipoJogo tipoJogo;
    private Long concurso;

    public TipoJogo getTipoJogo() {
        return tipoJogo;
    }

    public NumeroJogo setTipoJogo(TipoJogo tipoJogo) {
        this.tipoJogo = tipoJogo;
        return this;
    }

    public Long getConcurso() {
        return concurso;
    }

    public NumeroJogo setConcurso(Long concurso) {
        this.concurso = concurso;
        return this;
    }

    public Long getId() {
        return id;
    }

    public NumeroJogo setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getidJogoVO() {
        return idJogoVo;
    }

    public NumeroJogo setidJogoVO(Long idJogoVO) {
        this.idJogoVo = idJogoVO;
        return this;
    }

    public String getNumeroJogado() {
        return numeroJogado;
    }

    public NumeroJogo setNumeroJogado(String numeroJogado) {
        this.numeroJogado = numeroJogado;
        return this;
    }

    public int getBackgroundButtonColorId() {
        return backgroundButtonColorId;
    }

    public NumeroJogo setBackgroundButtonColorId(int backgroundButtonColorId) {
        this.backgroundButtonColorId = backgroundButtonColorId;
        return this;
    }

    public boolean isAcertou() {
        return acertou;
    }

    public NumeroJogo setAcertou(boolean acertou) {
        this.acertou = acertou;
        return this;
    }

    @Override
    public String toString() {
        // Only numeroJogado is quoted. Null Longs print as null, and tipoJogo prints its constant
        // name because TipoJogo does not override toString.
        return "NumeroJogo{" +
                "id=" + id +
                ", idJogoVo=" + idJogoVo +
                ", numeroJogado='" + numeroJogado + '\'' +
                ", backgroundButtonColorId=" + backgroundButtonColorId +
                ", acertou=" + acertou +
                ", tipoJogo=" + tipoJogo +
                ", concurso=" + concurso +
                '}';
    }
}
