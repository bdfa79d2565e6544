/*
 * Address-book entry with id, name and avatar URL, plugged into an index-bar base class. Its
 * identity for equality and hashing is the id alone.
 */
package com.belvabex.xindi.model.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/** One address-book row; rows with the same id are equal. */
public class LinkmanBean extends BaseIndexPinyinBean {

    private int id;
    private String name;
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Hands the name to the base class as its target, so a null name gives a null target.
     */
    @Override
    public String getTarget() {
        return name;
    }

    /**
     * The instanceof test makes null return false. Two entries both left at id 0 are equal, so a
     * HashSet keeps only the first of them.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LinkmanBean && ((LinkmanBean) o).id == id;
    }

    /**
     * Returns the id itself, so entries that are equal by id always share a hash code.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
