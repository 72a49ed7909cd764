package com.tuia.ad_base.okgo.request.base;

/**
 * Stand-in for the com.tuia ad library's request base type; the project's code uses it as a type
 * only.
 */
public abstract class Request<T, R extends Request> {
}
