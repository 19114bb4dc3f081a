/*
 * Abstract base with a single method; T is the type of the result passed.
 */
package com.online.common.interfaces;

/**
 * One result handed back from an asynchronous step.
 */
public abstract class CommonCallback<T> {
    public abstract void callback(T bean);
}
