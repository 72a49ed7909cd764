/*
 * Serializable wrapper around an Article list, null until set.
 */
package com.dallara.mobile.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ArticleList implements Serializable {
    public List<Article> articles;
}
