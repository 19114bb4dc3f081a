/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.online.main.adapter;

public interface ReportListener {}
