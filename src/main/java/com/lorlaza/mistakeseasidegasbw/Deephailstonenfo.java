/*
 * Plain bean of four string fields, the server id, role id, role name and role level, with
 * getters, setters and a toString; Dirtnfo inherits it unchanged.
 */
package com.lorlaza.mistakeseasidegasbw;

/**
 * The server and role the player entered, reported by the game through kfmacbServerLoginReport
 * (Dirtnfo has the same fields).
 */
public class Deephailstonenfo {

    private String sid;
    private String role_id;
    private String role_name;
    /**
     * The level is kept as a String, so it is passed on as given and never checked as a number.
     */
    private String role_level;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    @Override
    public String toString() {
        // getSimpleName makes a Dirtnfo print as "Dirtnfo{...}"; null fields print as 'null'.
        return getClass().getSimpleName() + "{" + "sid='" + sid + "'" + ", role_id='" + role_id + "'" + ", role_name='" + role_name + "'" + ", role_level='" + role_level + "'" + "}";
    }
}
