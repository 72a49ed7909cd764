package com.tuia.ad_base.okgo.cache;

/**
 * Stand-in for the com.tuia ad library's cache entry type; the project's code uses it as a type
 * only.
 */
public class CacheEntity<T> {
}
