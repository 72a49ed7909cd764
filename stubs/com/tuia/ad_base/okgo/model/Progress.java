package com.tuia.ad_base.okgo.model;

/**
 * Stand-in for the com.tuia ad library's transfer progress type; the project's code uses it as a
 * type only.
 */
public class Progress {
}
