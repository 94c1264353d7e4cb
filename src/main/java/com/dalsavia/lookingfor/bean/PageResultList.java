/*
 * A generic page wrapper whose content list has entries of type T.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * One page of a paged reply.
 */
public class PageResultList<T> {

    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
