/*
 * Holds five strings describing an application entry (name, url, type, logo and status) as a
 * serializable value object. Each setter returns this, so calls can be chained, for example new
 * AplicativoVO().setName(n).setUrl(u).
 */
package com.solmeren.lotericagerador.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and adding or
 * removing fields changes it for serialized copies.
 */
public class AplicativoVO implements Serializable {
    private String name;
    private String url;
    private String type;
    private String logo;
    private String status;

    public String getName() {
        return name;
    }

    public AplicativoVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public AplicativoVO setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getType() {
        return type;
    }

    public AplicativoVO setType(String type) {
        this.type = type;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public AplicativoVO setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public AplicativoVO setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        // Unset fields print inside the quotes as name='null', because string concatenation turns
        // a null reference into the text null.
        return "AplicativoVO{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", logo='" + logo + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
