/*
 * Immutable pair of a name and a nullable Integer id, with getters only.
 */
package com.nornevel.watchlive.database.entity;

public class IdName {
    private String name;
    private Integer id;

    public IdName(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }
}
