/*
 * Serializable pair of Article and Category lists, each starting empty so reads avoid null.
 */
package com.dallara.mobile.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CategoryAndArticle implements Serializable {
    public List<Article> articles = new ArrayList<>();
    public List<Category> category = new ArrayList<>();
}
