/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.online.common.event;

public class CheckInEvent {
}
